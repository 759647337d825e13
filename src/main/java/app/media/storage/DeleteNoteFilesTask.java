/*
 * Runnable that deletes every path in its list. When a path contains "json", it first parses the
 * file with Gson and deletes the files named by the qualifying editor items, and only then deletes
 * the note file itself.
 */
package app.media.storage;

import com.google.gson.Gson;


import com.quavidex.microscope.note.bean.EditorItem;

import java.io.File;
import java.util.List;

public final class DeleteNoteFilesTask implements Runnable {
    public final List paths;

    @Override
    public final void run() {
        List list = paths;
        Gson gson = new Gson();
        for (Object path1 : list) {
            String path = (String) path1;
            // JSON notes list editor items; items of type 2 point to files that are deleted too
            if (path.contains("json")) {
                // The EditorItemListType token keeps the generic element type. If fromJson returns
                // null, as Gson does for empty input, the loop below throws, and the remaining
                // paths are not processed.
                List<EditorItem> editorItems = gson.fromJson(MediaFileUtils.readTextFile(path), new EditorItemListType().getType());
                for (EditorItem item : editorItems) {
                    if (item.getEditorType() == 2) {
                        File editFile = new File(item.getContent());
                        if (editFile.exists()) {
                            editFile.delete();
                        }
                    }
                }
            }
            File file = new File(path);
            // A missing file is skipped, and the boolean returned by delete is ignored.
            if (file.exists()) {
                file.delete();
            }
        }
    }

    public DeleteNoteFilesTask(List paths) {
        this.paths = paths;
    }
}
