/*
 * Feeds a RecyclerView from a flat list of NoteItem entries: an item with no note is a date
 * header, and any other item is a note row. Note rows store their adapter position as a view tag,
 * and onClick and onLongClick read it back to act on items, so a removal must rebind the rows
 * after it. Selection lives in selectedNotes and is reported to the listener. The listener is cast
 * to NoteSelectionListener to reach its NoteListActivity for opening, sharing and reloading notes.
 * Pinning, starring and deleting also write through DBManager.
 */
package com.quavidex.microscope.note.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.media.storage.DeleteNoteFilesTask;
import note.listeners.NoteSelectionListener;

import com.quavidex.baselibrary.utils.AppUtil;
import com.quavidex.microscope.R;
import com.quavidex.microscope.common.db.DBManager;
import com.quavidex.microscope.common.db.NoteEntity;
import com.quavidex.microscope.databinding.ItemNoteBinding;
import com.quavidex.microscope.databinding.ItemNoteDateBinding;
import com.quavidex.microscope.databinding.ItemNoteEndBinding;
import com.quavidex.microscope.note.activity.NoteEditorActivity;
import com.quavidex.microscope.note.activity.NoteListActivity;
import com.quavidex.microscope.note.bean.NoteItem;
import com.swipe.SwipeHorizontalMenuLayout;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class NoteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener, View.OnLongClickListener {
    private static final int TYPE_DATE = 1;
    private static final int TYPE_NOTE = 2;
    private static final int TYPE_END = 0;

    public final long todayStartMillis;
    public final SimpleDateFormat dateFormat;
    /**
     * Every use casts this to NoteSelectionListener; when it is null, opening, pinning, sharing
     * and selection reporting are skipped, but starring and deleting still run.
     */
    public ActionListener listener;
    public boolean inSelectionMode = false;
    /**
     * Set from outside; a selection is reported as "all" only when its size equals this exactly.
     */
    public int totalCount;
    public List<NoteItem> items = new ArrayList<>();
    /**
     * Keys are positions in items, not note identities, so a key refers to whatever item sits at
     * that index.
     */
    public SparseArray<NoteEntity> selectedNotes = new SparseArray<>();

    public NoteAdapter(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        TimeZone timeZone = TimeZone.getDefault();
        // Start of the current local day in epoch milliseconds, using only the zone's raw offset,
        // so daylight saving is not counted. Example: with a +8h offset (28,800,000) and now =
        // 100,000,000, (128,800,000 % 86,400,000) = 42,400,000, so the day starts at 57,600,000.
        // It is fixed when the adapter is built.
        todayStartMillis = currentTimeMillis - (currentTimeMillis + timeZone.getRawOffset()) % 86400000L;

        // One formatter serves both header dates and note times: a Chinese year-month-day pattern
        // for a Chinese locale, otherwise day, short month name and year.
        dateFormat = AppUtil.isZh(context) ? new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINESE) : new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position items.size() is one past the last item and maps to the end type; getItemCount
        // counts only the items themselves.
        if (position == items.size()) return TYPE_END;
        return items.get(position).getNote() == null ? TYPE_DATE : TYPE_NOTE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        // Each required child is looked up by id, and a missing one fails at once with that id's
        // resource name in the message.
        if (viewType == TYPE_DATE) {
            View view = from.inflate(R.layout.item_note_date, parent, false);
            int id = R.id.time;
            TextView textView = view.findViewById(id);
            if (textView == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            }
            // The header binding wraps the root LinearLayout and its time TextView, which
            // onBindViewHolder reaches as dateText.
            ItemNoteDateBinding binding = new ItemNoteDateBinding((LinearLayout) view, textView);
            return new DateViewHolder(binding);
        } else if (viewType == TYPE_END) {
            View view = from.inflate(R.layout.item_note_end, parent, false);
            return new EndViewHolder(ItemNoteEndBinding.bind(view));
        } else {
            View view = from.inflate(R.layout.item_note, parent, false);
            final ImageView option2;
            int id = R.id.option2;
            option2 = view.findViewById(id);
            if (option2 == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            }
            final ImageView option1;
            id = R.id.option1;
            option1 = view.findViewById(id);
            if (option1 == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            }
            final ImageView image;
            id = R.id.image;
            image = view.findViewById(id);
            if (image == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            }
            final ImageView collection;
            id = R.id.collection;
            collection = view.findViewById(id);
            if (collection == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            }
            final ImageView top;
            id = R.id.top;
            top = view.findViewById(id);
            if (top == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            }
            final ImageView select;
            id = R.id.select;
            select = view.findViewById(id);
            if (select == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            }
            final ImageView option4;
            id = R.id.option4;
            option4 = view.findViewById(id);
            if (option4 == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            }
            final ImageView option3;
            id = R.id.option3;
            option3 = view.findViewById(id);
            if (option3 == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            }
            final SwipeHorizontalMenuLayout swipe_layout;
            // The inflated root is itself the swipe layout, so it is cast rather than looked up,
            // and it is passed to the binding as both root and swipeLayout.
            swipe_layout = (SwipeHorizontalMenuLayout) view;
            final LinearLayout l1;
            id = R.id.l1;
            l1 = view.findViewById(id);
            if (l1 == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            }
            final LinearLayout l0;
            id = R.id.l0;
            l0 = view.findViewById(id);
            if (l0 == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            }
            final TextView time;
            id = R.id.time;
            time = view.findViewById(id);
            if (time == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            }
            final TextView title;
            id = R.id.title;
            title = view.findViewById(id);
            if (title == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            }

            ItemNoteBinding binding = new ItemNoteBinding(swipe_layout,
                    option2,
                    option1,
                    image,
                    collection,
                    top,
                    select,
                    option4,
                    option3,
                    swipe_layout,
                    l1,
                    l0,
                    time,
                    title
            );
            return new NoteViewHolder(binding);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final int itemViewType = getItemViewType(position);
        if (itemViewType == TYPE_DATE) {
            DateViewHolder dateViewHolder = (DateViewHolder) holder;
            ItemNoteDateBinding binding = dateViewHolder.binding;
            NoteItem noteItem = items.get(position);
            // This is an exact equality test: a header reads as today only when its time is the
            // very millisecond computed in the constructor; otherwise its date is formatted.
            if (todayStartMillis == noteItem.getTime()) {
                binding.dateText.setText(R.string.today);
            } else {
                binding.dateText.setText(dateFormat.format(new Date(noteItem.getTime())));
            }
        } else if (itemViewType == TYPE_NOTE) {
            NoteViewHolder noteViewHolder = (NoteViewHolder) holder;
            ItemNoteBinding binding = noteViewHolder.binding;

            // Rows are recycled, so the position tag and the listeners are set again on every
            // bind; the click handlers trust this tag rather than asking the holder for its
            // position.
            binding.l1.setTag(position);
            binding.l1.setOnClickListener(this);
            binding.l1.setOnLongClickListener(this);

            binding.option3.setTag(position);
            // Each swipe option also carries its row's swipe layout under a second tag key, so
            // onClick can close that menu from the button alone.
            binding.option3.setTag(com.swipe.R.id.SwipeLayout, binding.swipeLayout);
            binding.option3.setOnClickListener(this);

            binding.option4.setTag(position);
            binding.option4.setTag(com.swipe.R.id.SwipeLayout, binding.swipeLayout);
            binding.option4.setOnClickListener(this);

            binding.option2.setTag(position);
            binding.option2.setTag(com.swipe.R.id.SwipeLayout, binding.swipeLayout);
            binding.option2.setOnClickListener(this);

            binding.option1.setTag(position);
            binding.option1.setTag(com.swipe.R.id.SwipeLayout, binding.swipeLayout);
            binding.option1.setOnClickListener(this);

            NoteItem noteItem = items.get(position);
            NoteEntity note = noteItem.getNote();

            binding.title.setText(note.getTitle());
            binding.time.setText(dateFormat.format(new Date(noteItem.getTime())));
            // The placeholder is shown both for an empty path and for a path whose file no longer
            // exists.
            if (TextUtils.isEmpty(note.getImage())) {
                binding.image.setImageResource(R.mipmap.placeholder);
            } else {
                File imgFile = new File(note.getImage());
                if (imgFile.exists()) {
                    binding.image.setImageURI(Uri.fromFile(imgFile));
                } else {
                    binding.image.setImageResource(R.mipmap.placeholder);
                }
            }
            binding.collection.setVisibility(note.isCollection() ? View.VISIBLE : View.GONE);
            binding.top.setVisibility(note.isTop() ? View.VISIBLE : View.GONE);

            // The checkmark state comes from selectedNotes by position, so it follows whatever
            // entry is stored at that index.
            binding.select.setSelected(selectedNotes.get(position, null) != null);
            // In selection mode the checkmark shows and swiping is turned off, so a tap on the row
            // toggles selection instead of exposing the options.
            if (inSelectionMode) {
                binding.select.setVisibility(View.VISIBLE);
                binding.swipeLayout.setSwipeEnable(false);
            } else {
                binding.select.setVisibility(View.GONE);
                binding.swipeLayout.setSwipeEnable(true);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Every view wired to this handler got an Integer position tag in onBindViewHolder, which
        // this unboxing cast depends on.
        final int position = (int) view.getTag();
        final int id = view.getId();
        if (id == R.id.l1) {
            // A tap toggles the row in or out of selectedNotes, rebinds it so the checkmark
            // updates, then reports the count and whether it reaches totalCount. Example: with
            // totalCount 3 and two notes selected, a third tap reports (3, true).
            if (inSelectionMode) {
                NoteEntity noteEntity = selectedNotes.get(position, null);
                if (noteEntity == null) {
                    selectedNotes.put(position, items.get(position).getNote());
                } else {
                    selectedNotes.delete(position);
                }
                notifyItemChanged(position);

                if (listener != null) {
                    ((NoteSelectionListener) listener).updateSelection(selectedNotes.size(), selectedNotes.size() == totalCount);
                }
            } else {
                if (listener != null) {
                    // Outside selection mode a tap opens the note in the editor, started from the
                    // listener's activity.
                    NoteEditorActivity.start(((NoteSelectionListener) listener).activity, items.get(position).getNote());
                }
            }
            return;
        }

        // All remaining branches are swipe options, so the row's menu is closed first.
        SwipeHorizontalMenuLayout swipeLayout = (SwipeHorizontalMenuLayout) view.getTag(com.swipe.R.id.SwipeLayout);
        swipeLayout.smoothCloseMenu(250);

        if (view.getId() == R.id.option3) {
            // 置顶
            if (listener != null) {
                NoteEntity note = items.get(position).getNote();
                // Pin toggles the flag, saves it, and reloads the whole list through the activity
                // with its current search keyword, rather than rebinding one row.
                note.setTop(!note.isTop());
                DBManager.getInstance().updateNote(note);
                NoteListActivity activity = ((NoteSelectionListener) listener).activity;
                activity.loadNotes(activity.searchKeyword);
            }
        } else if (view.getId() == R.id.option4) {
            // 分享
            if (listener != null) {
                NoteEntity note = items.get(position).getNote();
                String sharePath = note.getSharePath();
                Activity activity = ((NoteSelectionListener) listener).activity;
                Intent intent = new Intent();
                // The authority string must match a FileProvider declared for the app, and
                // getUriForFile throws IllegalArgumentException if the share file is not under one
                // of that provider's configured paths.
                Uri uri = FileProvider.getUriForFile(activity, "com.quavidex.microscope.fileprovider", new File(sharePath));
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                // The grant flags let the receiving app open the content URI through this app's
                // provider.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.setType("image/*");
                activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share)));
            }
        } else if (view.getId() == R.id.option2) {
            // 收藏
            NoteEntity note = items.get(position).getNote();
            // Star toggles the flag without needing the listener and rebinds only this row, since
            // no positions change.
            note.setCollection(!note.isCollection());
            DBManager.getInstance().updateNote(note);
            notifyItemChanged(position);
        } else if (view.getId() == R.id.option1) {
            // 删除
            NoteEntity note = items.get(position).getNote();
            // Both file paths are read before the item leaves the list and the entity is deleted;
            // they are later handed to a background thread so file deletion does not run on the UI
            // thread.
            final ArrayList<String> paths = new ArrayList<>();
            paths.add(note.getSharePath());
            paths.add(note.getNotePath());
            if (note.isTop()) {
                // 若该项置顶，直接删除
                items.remove(position);
                notifyItemRemoved(position);
                // Rows after the removed one move up, so they are rebound to refresh their
                // position tags; the check skips this when the last item was removed.
                if (position <= items.size() - 1) {
                    notifyItemRangeChanged(position, getItemCount() - position);
                }
            } else {
                // 若是非置顶项，需判断前一项和后一项是否为日期项
                NoteItem previousItem = items.get(position - 1);
                NoteItem nextItem = position < items.size() - 1 ? items.get(position + 1) : null;
                if (previousItem.getNote() == null && (nextItem == null || nextItem.getNote() == null)) {
                    // 该项的前一项为“日期”项
                    // 该项的后一项也是“日期”项（或该项已经为最后一项）
                    // 应该把该项与其前一项一起删除
                    items.remove(position);
                    items.remove(position - 1);
                    notifyItemRangeRemoved(position - 1, 2);
                    if (position - 1 <= items.size() - 1) {
                        notifyItemRangeChanged(position - 1, getItemCount() - (position - 1));
                    }
                } else {
                    // 仅删除该项
                    items.remove(position);
                    notifyItemRemoved(position);
                    if (position <= items.size() - 1) {
                        notifyItemRangeChanged(position, getItemCount() - position);
                    }
                }
            }
            // The database row is deleted after the list update, whichever branch ran.
            DBManager.getInstance().deleteNote(note);

            // delete in thread
            new Thread(new DeleteNoteFilesTask(paths)).start();
        }
    }

    @Override
    public boolean onLongClick(View view) {
        // A long press outside selection mode selects the pressed row, asks the activity to enter
        // edit mode and reports one selected note, which counts as all only when totalCount is 1.
        // In selection mode it changes nothing, and returning true consumes the press in both
        // cases.
        if (!inSelectionMode) {
            int position = (int) view.getTag();
            NoteItem noteItem = items.get(position);
            selectedNotes.put(position, noteItem.getNote());
            if (listener != null) {
                NoteListActivity activity = ((NoteSelectionListener) listener).activity;
                activity.setEditMode(true);
                ((NoteSelectionListener) listener).updateSelection(1, totalCount == 1);
            }
        }
        return true;
    }

    /**
     * Holds the binding so onBindViewHolder can reach a row's views without further lookups.
     */
    public static class NoteViewHolder extends RecyclerView.ViewHolder {
        public ItemNoteBinding binding;

        public NoteViewHolder(@NonNull ItemNoteBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static class DateViewHolder extends RecyclerView.ViewHolder {
        public ItemNoteDateBinding binding;

        public DateViewHolder(@NonNull ItemNoteDateBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Keeps no binding, because onBindViewHolder binds no data to the end row.
     */
    public static class EndViewHolder extends RecyclerView.ViewHolder {
        public EndViewHolder(@NonNull ItemNoteEndBinding binding) {
            super(binding.getRoot());
        }
    }

    // Implemented by NoteSelectionListener, which the adapter casts to.
    public interface ActionListener {
        /**
         * selectCount is the number of selected notes; selectAll is whether that count equals
         * totalCount.
         */
        void updateSelection(int selectCount, boolean selectAll);
    }
}
