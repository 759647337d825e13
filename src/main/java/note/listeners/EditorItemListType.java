/*
 * TypeToken subclass that keeps the generic type List<EditorItem> for Gson parsing; the activity
 * argument is not stored.
 */
package note.listeners;

import com.google.gson.reflect.TypeToken;

import com.quavidex.microscope.note.activity.NoteEditorActivity;
import com.quavidex.microscope.note.bean.EditorItem;

import java.util.List;

public class EditorItemListType extends TypeToken<List<EditorItem>> {
    public EditorItemListType(NoteEditorActivity activity) {
    }
}
