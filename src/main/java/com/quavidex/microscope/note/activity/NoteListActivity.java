/*
 * Lists saved notes from DBManager, grouped under local-day header rows, with a search box and a
 * selection mode for bulk delete. loadNotes rebuilds adapter.items from the database on every
 * onResume and after deletes, using the searchKeyword field and the sortType read from MMKV.
 * SearchTextWatcher and NoteSelectionListener connect the views to this state. setEditMode
 * switches the toolbar and adapter between browsing and selection. The selection lives in
 * adapter.selectedNotes, keyed by item index.
 */
package com.quavidex.microscope.note.activity;

import io.reactivex.disposables.Disposable;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import app.media.storage.DeleteNoteFilesTask;
import note.listeners.MoreMenuAction;
import note.listeners.NoteSelectionListener;
import note.listeners.SearchTextWatcher;


import com.quavidex.microscope.common.activity.BaseActivity;
import com.quavidex.microscope.common.db.DBManager;
import com.quavidex.microscope.common.db.NoteEntity;
import com.quavidex.microscope.databinding.ActivityNoteListBinding;
import com.quavidex.microscope.note.adapter.NoteAdapter;
import com.quavidex.microscope.note.bean.NoteItem;
import com.quavidex.microscope.R;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public class NoteListActivity extends BaseActivity<ActivityNoteListBinding> {

    public NoteAdapter adapter;

    public boolean editMode = false;

    public String searchKeyword = "";

    public Disposable searchTimer;
    /**
     * A value of 1 sorts and groups by creation time; any other value uses edit time. It is 1 when
     * MMKV has no stored value or is unavailable.
     */
    public int sortType;

    @Override
    public ViewBinding inflateBinding() {
        return ActivityNoteListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        MMKV mmkv = MMKV.defaultMMKV();
        sortType = mmkv != null ? mmkv.decodeInt("KEY_ORDER_TYPE", 1) : 1;

        // 在初始化时设置正确的Title（普通模式）
        binding.collapsingToolbar.setTitle(getString(R.string.all_note));

        // 同时设置展开和折叠状态的颜色（如果需要）
        binding.collapsingToolbar.setExpandedTitleColor(getResources().getColor(R.color.note_title));
        binding.collapsingToolbar.setCollapsedTitleTextColor(getResources().getColor(R.color.note_title));

        MoreMenuAction centerAction = new MoreMenuAction(this, R.mipmap.ic_note_menu);
        getTitleBar2().addAction(centerAction);

        binding.noteList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NoteAdapter(this);
        adapter.listener = new NoteSelectionListener(this);
        binding.noteList.setAdapter(adapter);

        binding.searchEdit.addTextChangedListener(new SearchTextWatcher(this));
    }

    /**
     * An empty or null keyword loads every note. Otherwise the keyword is wrapped in % wildcards
     * for a substring match.
     */
    public final void loadNotes(String keyword) {
        List<NoteEntity> noteList;
        if (TextUtils.isEmpty(keyword)) {
            noteList = DBManager.getInstance().getAllNote(sortType);
        } else {
            noteList = DBManager.getInstance().searchNote(sortType, "%" + keyword + "%");
        }

        List<NoteItem> noteItems = new ArrayList<>();
        long lastTime = 0;
        for (NoteEntity note : noteList) {
            long time;
            if (sortType == 1) {
                time = note.getCreateTime();
            } else {
                time = note.getEditTime();
            }

            // Pinned notes are listed without a header and do not change lastTime.
            if (note.isTop()) {
                noteItems.add(new NoteItem(note, time));
                continue;
            }

            // Add a day header (start of the local day) when a new day begins
            if (lastTime == 0 || time < lastTime) {
                lastTime = time;
                TimeZone tz = TimeZone.getDefault();
                long t = lastTime + tz.getRawOffset();
                // Rounds down to local midnight. With a raw offset of 28,800,000 ms and a time of
                // 90,000,000, t is 118,800,000, t mod 86,400,000 is 32,400,000, and lastTime
                // becomes 57,600,000.
                lastTime -= t % (24 * 60 * 60 * 1000);
                noteItems.add(new NoteItem(null, lastTime));
            }

            noteItems.add(new NoteItem(note, time));
        }

        if (noteItems.isEmpty()) {
            binding.emptyLayout.setEnabled(false);
            binding.emptyLayout.setAlpha(0.5f);
        } else {
            binding.emptyLayout.setEnabled(true);
            binding.emptyLayout.setAlpha(1.0f);
        }
        // Counts come from noteList, so header rows are left out of both the count text and
        // totalCount, which select-all compares against.
        binding.countText.setText(getString(R.string.note_count, noteList.size()));
        int size = noteList.size();
        adapter.items.clear();
        // The selection is dropped on reload because its keys are item indexes that may no longer
        // match the new list.
        adapter.selectedNotes.clear();
        adapter.items.addAll(noteItems);
        adapter.totalCount = size;
        if (adapter.listener != null && adapter.inSelectionMode) {
            ((NoteSelectionListener) adapter.listener).updateSelection(0, false);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Pass true to enter selection mode. Leaving it clears the selection and restores the back
     * icon and the normal title.
     */
    public final void setEditMode(boolean edit) {
        editMode = edit;
        if (edit) {
            binding.addButton.setVisibility(View.GONE);
            binding.listLayout.setEnabled(false);
            binding.listLayout.setAlpha(0.5f);
            binding.emptyLayout.setSelected(false);
            binding.toolbarLayout.setVisibility(View.VISIBLE);
            getTitleBar2().setLeftImageResource(R.mipmap.ic_cancel);

            // 更新Title为编辑模式
            binding.collapsingToolbar.setTitle(getString(R.string.select_none));
        } else {
            binding.addButton.setVisibility(View.VISIBLE);
            binding.toolbarLayout.setVisibility(View.GONE);
            getTitleBar2().setLeftImageResource(R.mipmap.ic_back);

            // 恢复Title为普通模式
            binding.collapsingToolbar.setTitle(getString(R.string.all_note));
        }
        adapter.inSelectionMode = edit;
        if (!edit) {
            adapter.selectedNotes.clear();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.home) {
            if (editMode) {
                setEditMode(false);
            } else {
                finish();
            }
        } else if (view.getId() == R.id.addButton) {
            NoteEditorActivity.start(this, null);
        } else if (view.getId() == R.id.deleteLayout) {
            // Each selected note contributes its share path and its note path. Database rows are
            // deleted first, the files are deleted on a separate thread, and the list reloads at
            // once.
            List<NoteEntity> notes = new ArrayList<>();
            List<String> pathList = new ArrayList<>();
            for (int i = 0; i < adapter.selectedNotes.size(); i++) {
                NoteEntity note = adapter.selectedNotes.valueAt(i);
                notes.add(note);
                pathList.add(note.getSharePath());
                pathList.add(note.getNotePath());
            }
            DBManager.getInstance().deleteNote(notes);

            Thread removeFileThread = new Thread(new DeleteNoteFilesTask(pathList));
            removeFileThread.start();
            loadNotes(searchKeyword);
        } else if (view.getId() == R.id.selectAllLayout) {
            // Select-all acts as a toggle. When every note is already selected it clears the
            // selection; otherwise every note row is stored under its item index, and header rows,
            // which have no note, are skipped.
            if (adapter.selectedNotes.size() == adapter.totalCount) {
                adapter.selectedNotes.clear();
            } else {
                for (int i = 0; i < adapter.items.size(); i++) {
                    NoteItem item = adapter.items.get(i);
                    if (item.getNote() != null) {
                        adapter.selectedNotes.put(i, item.getNote());
                    }
                }
            }
            if (adapter.listener != null) {
                ((NoteSelectionListener) adapter.listener).updateSelection(adapter.selectedNotes.size(), adapter.selectedNotes.size() == adapter.totalCount);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here shows edits and new notes from NoteEditorActivity after the user returns.
        loadNotes(searchKeyword);
    }
}
