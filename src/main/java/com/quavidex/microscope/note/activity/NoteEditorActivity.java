/*
 * Edits a single note as a vertical list of text and picture items shown in a RecyclerView.
 * initData loads the note passed to start, or creates a new one, then parses the note's stored
 * JSON into EditorItem objects and hands them to EditorAdapter. Key handling and onEvent then edit
 * adapter.items in place and refresh the affected rows themselves. Pictures added during the
 * session are tracked in adapter.deletedPaths and pictures removed by backspace in
 * adapter.imagePaths, and onDestroy deletes one of these sets of files depending on saved. New
 * pictures arrive as EVENT_SELECT_PICTURE bus events, such as the one PicturePreviewActivity
 * posts.
 */
package com.quavidex.microscope.note.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import app.media.storage.MediaFileUtils;
import note.listeners.BaseYUpdateRunnable;
import note.listeners.EditorAdapterListener;
import note.listeners.EditorItemListType;
import note.listeners.NoteRecyclerCallback;
import note.listeners.SaveNoteAction;
import note.listeners.ScrollToNextItemRunnable;
import note.listeners.ScrollToNextItemTask;

import com.quavidex.baselibrary.dialog.LoadingDialog;
import com.quavidex.microscope.common.activity.BaseActivity;
import com.quavidex.microscope.common.bean.CommonEvent;
import com.quavidex.microscope.common.db.NoteEntity;
import com.quavidex.microscope.databinding.ActivityNoteEditorBinding;
import com.quavidex.microscope.note.adapter.EditorAdapter;
import com.quavidex.microscope.note.bean.EditorItem;
import com.google.gson.Gson;
import com.quavidex.microscope.R;

import java.io.File;
import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NoteEditorActivity extends BaseActivity<ActivityNoteEditorBinding> {

    /**
     * Row positions passed to its notify calls in this class are the item index plus one, so item
     * i of adapter.items is drawn at row i+1.
     */
    public EditorAdapter adapter;

    public LoadingDialog loadingDialog;

    public NoteEntity note;
    /**
     * Raw JSON text of the note's item list. It stays empty for a new note, which leaves
     * editorItems null when the adapter is built.
     */
    public String noteContent = "";

    /**
     * Gson snapshot of the note as opened, taken before any editing.
     */
    public String originalNoteJson = "";

    public LinearLayoutManager layoutManager;

    /**
     * Chooses in onDestroy which picture list is removed from disk: imagePaths when true,
     * deletedPaths when false.
     */
    public boolean saved = false;

    /**
     * Passing a null note opens the editor on a new, empty note. The note travels as a
     * Serializable extra under EXTRA_NOTE.
     */
    public static void start(Context context, NoteEntity note) {
        Intent intent = new Intent(context, NoteEditorActivity.class);
        intent.putExtra("EXTRA_NOTE", note);
        context.startActivity(intent);
    }

    @Override
    public ViewBinding inflateBinding() {
        return ActivityNoteEditorBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        note = (NoteEntity) getIntent().getSerializableExtra("EXTRA_NOTE");

        if (note == null) {
            // A new note is built with the current time passed for both time arguments.
            long time = System.currentTimeMillis();
            note = new NoteEntity("", time, time);
        } else {
            noteContent = MediaFileUtils.readTextFile(note.getNotePath());
        }

        originalNoteJson = new Gson().toJson(note);

        SaveNoteAction moreAction = new SaveNoteAction(this, R.mipmap.ic_more);
        getTitleBar2().addAction(moreAction);

        List<EditorItem> editorItems = null;
        if (!TextUtils.isEmpty(noteContent)) {
            // The JSON is a list of EditorItem. Items whose editor type is 2 hold a picture file
            // path in their content.
            Type type = new EditorItemListType(this).getType();
            editorItems = new Gson().fromJson(noteContent, type);
            // Drop picture items whose file no longer exists
            for (Iterator<EditorItem> iterator = editorItems.iterator(); iterator.hasNext(); ) {
                EditorItem item = iterator.next();
                if (item.getEditorType() == 2) {
                    File file = new File(item.getContent());
                    if (!file.exists()) {
                        iterator.remove();
                    }
                }
            }
        }

        layoutManager = new LinearLayoutManager(this);

        binding.noteList.setLayoutManager(layoutManager);
        adapter = new EditorAdapter(this, note, editorItems);
        adapter.listener = new EditorAdapterListener(this);
        binding.noteList.setAdapter(adapter);

        binding.noteList.postDelayed(new BaseYUpdateRunnable(this), 300);

        binding.noteList.setOnTouchFocusListener(new NoteRecyclerCallback(this));

        // The guard avoids registering twice, which EventBus rejects with an exception; onDestroy
        // unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Enter inside a focused item is consumed on both key down and key up, so the text field
        // never gets a newline. Only the up event adds an empty text item below and scrolls to it
        // 50 ms later. With no focused item, Enter passes to the default handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && adapter.focusPosition != -1) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                adapter.insertText("");
                binding.noteList.postDelayed(new ScrollToNextItemTask(this), 50);
            }
            return true;
        } else if (event.getKeyCode() == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
            int position = adapter.focusPosition;

            if (position != -1) {
                // Only a delete with the cursor at the very start of the focused item changes the
                // structure. The key event still reaches super afterwards, so ordinary deletes
                // inside the text are handled by the field.
                if (adapter.selectionStart == 0 && adapter.selectionEnd == 0) {
                    EditorItem item = adapter.items.get(position);
                    // The first backspace on a checklist line just turns it back into plain text
                    // and keeps the cursor at 0.
                    if (item.isChecklist()) {
                        item.setChecklist(false);
                        item.setCheck(false);
                        adapter.pendingSelection = 0;
                        adapter.notifyItemChanged(adapter.focusPosition + 1);
                    } else {
                        if (item.getEditorType() == 2) {

                            String path = item.getContent();
                            // A picture added in this session is deleted from disk at once. A
                            // picture loaded with the note is queued in imagePaths, so its file is
                            // removed only if the note is saved.
                            if (adapter.deletedPaths.contains(path)) {
                                adapter.deletedPaths.remove(path);
                                File imagePath = new File(path);
                                if (imagePath.exists()) {
                                    imagePath.delete();
                                }
                            } else {
                                adapter.imagePaths.add(path);
                            }

                            // Here the first item is not removed; it turns into an empty text line
                            // instead.
                            if (adapter.focusPosition == 0) {
                                item.setEditorType(1);
                                item.setContent("");
                                item.setChecklist(false);
                                item.setCheck(false);
                                adapter.notifyItemChanged(adapter.focusPosition + 1);
                            } else {
                                // Example: with 5 items and focus 3, removal leaves 4 items and
                                // focus 2. notifyItemRemoved(4) drops old row 4, and rows 3 and 4
                                // (items 2 and 3) are rebound.
                                adapter.items.remove(item);
                                adapter.focusPosition = adapter.focusPosition - 1;
                                adapter.notifyItemRemoved(adapter.focusPosition + 2);
                                adapter.notifyItemRangeChanged(adapter.focusPosition + 1, adapter.items.size() - adapter.focusPosition);
                            }
                        } else if (adapter.focusPosition == 0) {
                            // On the first text item, backspace deletes the item when another item
                            // exists. Focus index 0 then points at the item that moved up.
                            if (adapter.items.size() >= 2) {
                                adapter.items.remove(item);
                                adapter.notifyItemRemoved(adapter.focusPosition + 1);
                                adapter.notifyItemRangeChanged(adapter.focusPosition + 1, adapter.items.size() - adapter.focusPosition);
                            }
                        } else {
                            EditorItem beforeItem = adapter.items.get(adapter.focusPosition - 1);

                            String lastContent = item.getContent();
                            // After a picture, an empty text line is removed and a non-empty one
                            // stays. In both cases focus moves to the picture.
                            if (beforeItem.getEditorType() == 2) {
                                boolean removed = false;
                                if (TextUtils.isEmpty(lastContent)) {
                                    adapter.items.remove(item);
                                    removed = true;
                                }
                                adapter.focusPosition = adapter.focusPosition - 1;
                                if (removed) {
                                    adapter.notifyItemRemoved(adapter.focusPosition + 2);
                                }
                                adapter.notifyItemRangeChanged(adapter.focusPosition + 1, adapter.items.size() - adapter.focusPosition);
                            } else {
                                // Text after text is merged into the previous item, and
                                // pendingSelection puts the cursor at the join. For example, "abc"
                                // followed by "de" gives "abcde" with the cursor at 3.
                                adapter.items.remove(item);
                                adapter.pendingSelection = beforeItem.getContent().length();
                                beforeItem.setContent(beforeItem.getContent() + lastContent);
                                adapter.focusPosition = adapter.focusPosition - 1;
                                adapter.notifyItemRemoved(adapter.focusPosition + 2);
                                adapter.notifyItemRangeChanged(adapter.focusPosition + 1, adapter.items.size() - adapter.focusPosition);
                            }
                        }
                    }
                }
            }
        }

        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.home) {
            finish();
        } else if (view.getId() == R.id.checklistButton) {
            // Toggling the checklist flag clears the check mark either way. Nothing happens when
            // no item is focused.
            int position = adapter.focusPosition;
            if (position >= 0) {
                EditorItem editorItem = adapter.items.get(position);
                editorItem.setChecklist(!editorItem.isChecklist());
                editorItem.setCheck(false);
                adapter.notifyItemChanged(adapter.focusPosition + 1);
            }
        } else if (view.getId() == R.id.imageButton) {
            Intent intent = new Intent(this, SelectPictureActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        // Without a save, pictures added this session are discarded; after a save, pictures
        // removed by backspace are deleted. Files that no longer exist are skipped.
        List<String> paths;
        if (saved) {
            paths = adapter.imagePaths;
        } else {
            paths = adapter.deletedPaths;
        }

        for (String path : paths) {
            File imagePath = new File(path);
            if (imagePath.exists()) {
                imagePath.delete();
            }
        }

        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommonEvent event) {
        if ("EVENT_SELECT_PICTURE".equals(event.getMessage())) {
            String imagePath = (String) event.getValue();

            // Recorded as added in this session, so the file is deleted if the editor closes
            // without saving.
            adapter.deletedPaths.add(imagePath);

            // With a header focused (focusPosition -1) the picture goes after the last item.
            if (adapter.focusPosition == -1) {
                adapter.focusPosition = adapter.items.size() - 1;
            }
            int position = adapter.focusPosition;
            EditorItem item = adapter.items.get(position);

            // An empty plain text line is reused as the picture; otherwise the picture is inserted
            // after the focused item.
            if (item.getContent().isEmpty() && !item.isChecklist()) {
                item.setEditorType(2);
                item.setContent(imagePath);
            } else {
                EditorItem itemImage = new EditorItem(2, imagePath, false, false);
                adapter.focusPosition = adapter.focusPosition + 1;
                position = adapter.focusPosition;
                adapter.items.add(position, itemImage);
            }

            // In both branches a fresh empty text line follows the picture and takes focus, so
            // typing continues below it. For example, focus 2 on text "hi" yields the picture at
            // index 3 and the text at index 4, with focus 4.
            EditorItem itemText = new EditorItem(1, "", false, false);
            adapter.focusPosition = adapter.focusPosition + 1;
            position = adapter.focusPosition;
            adapter.items.add(position, itemText);
            adapter.notifyDataSetChanged();

            if (adapter.listener != null) {
                // The scroll is posted on the list of the activity held by the listener, 50 ms
                // after the full refresh.
                NoteEditorActivity activity = ((EditorAdapterListener) adapter.listener).activity;
                activity.binding.noteList.postDelayed(new ScrollToNextItemRunnable(activity), 50);
            }
        }
    }
}
