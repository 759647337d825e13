/*
 * Backs a note editor list whose adapter position 0 is a header with the note's title, recorder
 * and creation time, and whose later positions show items as text rows (type 1) or image rows, so
 * an item's index is its adapter position minus one. Focus and caret are tracked through view
 * callbacks: onFocusChange records which item is focused, onSelectionChanged the caret. insertText
 * uses both to place a new text item after the focused row, before it, or by splitting it at the
 * caret. The pending fields carry a caret offset and a keyboard request to the next bind of the
 * focused row, which applies each once and clears it.
 */
package com.quavidex.microscope.note.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.quavidex.baselibrary.utils.AppUtil;
import com.quavidex.baselibrary.utils.DateUtils;
import com.quavidex.microscope.R;
import com.quavidex.microscope.common.db.NoteEntity;
import com.quavidex.microscope.databinding.ItemEditorImageBinding;
import com.quavidex.microscope.databinding.ItemEditorTextBinding;
import com.quavidex.microscope.databinding.ItemEditorTitleBinding;
import com.quavidex.microscope.note.bean.EditorItem;
import com.quavidex.microscope.note.widget.RichEditText;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class EditorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnFocusChangeListener, RichEditText.RichTextListener, View.OnClickListener {

    /**
     * Application context, so the adapter keeps no reference to the screen that built it; used for
     * strings and the locale check.
     */
    public Context context;
    public NoteEntity note;
    public List<EditorItem> items;
    /**
     * Index into items of the focused row, or -1 while a header editor has focus; it starts at 0,
     * which the constructor keeps valid by guaranteeing at least one item.
     */
    public int focusPosition = 0;
    /**
     * Caret range in the focused row, reset to 0 when a row gains focus and then updated by
     * onSelectionChanged.
     */
    public int selectionStart = 0;
    public int selectionEnd = 0;
    /**
     * Caret offset for the next bind of the focused text row; -1 means none, and the caret then
     * goes to the end of the text.
     */
    public int pendingSelection = -1;
    public boolean pendingShowKeyboard = false;
    public List<String> imagePaths = new ArrayList<>();
    public List<String> deletedPaths = new ArrayList<>();

    public EditorListener listener;

    public EditorAdapter(Context context, NoteEntity note, @Nullable List<EditorItem> items) {
        this.context = context.getApplicationContext();
        this.note = note;
        this.items = new ArrayList<>();
        // The list is copied so later inserts don't change the caller's list; a null or empty list
        // becomes one empty text item so the initial focusPosition of 0 points at a row.
        if (items != null && !items.isEmpty()) {
            this.items.addAll(items);
        } else {
            EditorItem newItem = new EditorItem(1, "", false, false);
            this.items.add(newItem);
        }
    }

    /**
     * 在光标处插入文本内容并换行
     */
    public void insertText(String text) {
        int type = 1;
        boolean isChecklist = false;
        // 创建要插入的文本对象
        EditorItem newItem = new EditorItem(type, text, isChecklist, false);
        // 焦点对象
        EditorItem item = items.get(focusPosition);
        // The new item takes checklist mode from the focused row.
        if (item.isChecklist()) {
            isChecklist = true;
            newItem.setChecklist(isChecklist);
        }
        boolean isSplit = false;
        // Image rows are never split: the new text goes right after the image. Notify positions
        // add one for the header, e.g. with focus on item 2 the new item lands at index 3, adapter
        // position 4.
        if (item.getEditorType() == 2) {
            // 焦点对象是图片
            focusPosition++;
            items.add(focusPosition, newItem);
            // 插入一个子项
            notifyItemInserted(focusPosition + 1);
            // 刷新插入位置后面的所有子项
            notifyItemRangeChanged(focusPosition + 1, items.size() - focusPosition);
        } else {
            // With the caret at the start of a non-empty text row, the new item goes above it and
            // focusPosition moves down with the original row, which pendingSelection puts back at
            // caret 0 on its next bind.
            if (selectionStart == 0 && selectionEnd == 0 && item.getEditorType() == 1 && !TextUtils.isEmpty(item.getContent())) {
                // 光标在0的位置，前插一行，此时不拆分行
                items.add(focusPosition, newItem);
                focusPosition++;
                // 设置光标位置
                pendingSelection = 0;
                // 插入一个子项
                notifyItemInserted(focusPosition);
                // 刷新插入位置后面的所有子项
                notifyItemRangeChanged(focusPosition, items.size() - focusPosition + 1);
            } else {
                // A split needs a nonzero caret short of the end; e.g. content "hello" with the
                // caret at 2 leaves "he" in this row and the new row below gets "llo" in place of
                // the given text.
                if (selectionStart != 0 && selectionEnd != 0) {
                    String content = item.getContent();
                    if (selectionStart != content.length()) {
                        // 光标不在末尾，拆分行
                        isSplit = true;
                        item.setContent(content.substring(0, selectionStart));
                        newItem.setContent(content.substring(selectionStart, content.length()));
                    }
                }
                focusPosition++;
                // 在指定位置插入一个新的子项元素
                items.add(focusPosition, newItem);
                // The range refresh starts at adapter position focusPosition, which is now the
                // truncated original row, because its text changed too; the caret lands at 0 in
                // the new focused row.
                if (isSplit) {
                    // 刷新插入位置后面的所有子项
                    pendingSelection = 0;
                    notifyItemInserted(focusPosition + 1);
                    notifyItemRangeChanged(focusPosition, items.size() - focusPosition + 1);
                } else {
                    // 插入一个子项
                    notifyItemInserted(focusPosition + 1);
                    // 刷新插入位置后面的所有子项
                    notifyItemRangeChanged(focusPosition + 1, items.size() - focusPosition);
                }
            }
        }
    }

    public void showSoftInput(EditText editText) {
        InputMethodManager manager = (InputMethodManager) editText.getContext().getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    public int getItemCount() {
        // One extra position for the header.
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header, type 0; each later position takes the type of the item one
        // index earlier.
        if (position == 0) {
            return 0;
        } else {
            return items.get(position - 1).getEditorType();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        if (viewType == 0) {
            View view = layoutInflater.inflate(R.layout.item_editor_title, parent, false);
            ItemEditorTitleBinding binding = ItemEditorTitleBinding.bind(view);
            return new TitleViewHolder(binding);
        } else if (viewType == 1) {
            View view = layoutInflater.inflate(R.layout.item_editor_text, parent, false);
            ItemEditorTextBinding binding = ItemEditorTextBinding.bind(view);
            return new TextViewHolder(binding);
        } else {
            // Any type other than 0 or 1 gets the image layout.
            View view = layoutInflater.inflate(R.layout.item_editor_image, parent, false);
            ItemEditorImageBinding binding = ItemEditorImageBinding.bind(view);
            return new ImageViewHolder(binding);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            TitleViewHolder viewHolder = (TitleViewHolder) holder;
            ItemEditorTitleBinding binding = viewHolder.binding;

            // contentEditor shows the title and titleEditor the recorder; onTextChanged writes
            // each back to the same field.
            binding.contentEditor.setText(note.getTitle());
            // 日期
            String day;
            // A creation time on the current day shows the today string; otherwise the date uses a
            // Chinese year-month-day pattern or an English day, short month, year pattern, as
            // AppUtil.isZh decides.
            if (DateUtils.isSameDay(note.getCreateTime())) {
                day = context.getString(R.string.today);
            } else {
                SimpleDateFormat format;
                if (AppUtil.isZh(context)) {
                    format = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINESE);
                } else {
                    format = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
                }
                day = format.format(new Date(note.getCreateTime()));
            }
            // 时间
            String time;
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(note.getCreateTime());
            // HOUR is the 12-hour field, where noon and midnight give 0 and show as 12; AM_PM
            // picks the string resource.
            int hour = c.get(Calendar.HOUR) == 0 ? 12 : c.get(Calendar.HOUR);
            int minute = c.get(Calendar.MINUTE);
            // e.g. 13:07 gives HOUR 1 and PM, so the pm string is formatted with 1 and 7.
            int type = c.get(Calendar.AM_PM);
            if (type == Calendar.AM) {
                time = context.getString(R.string.am, hour, minute);
            } else {
                time = context.getString(R.string.pm, hour, minute);
            }
            binding.titleEditor.setText(note.getRecorder());
            binding.hintText.setText(day + " " + time);
            binding.contentEditor.setOnFocusChangeListener(this);
            binding.titleEditor.setOnFocusChangeListener(this);
            binding.contentEditor.setonRichTextListener(this);
            binding.titleEditor.setonRichTextListener(this);
        } else if (getItemViewType(position) == 1) {
            TextViewHolder viewHolder = (TextViewHolder) holder;
            ItemEditorTextBinding binding = viewHolder.binding;
            int itemIndex = position - 1;

            // The tag carries the item index that onFocusChange and onClick read back; it is set
            // before requestFocus below so the focus callback sees this row's index.
            binding.editor.setTag(itemIndex);
            binding.editor.setOnFocusChangeListener(this);
            binding.editor.setonRichTextListener(this);
            binding.image.setTag(itemIndex);
            binding.image.setOnClickListener(this);

            EditorItem item = items.get(itemIndex);
            binding.editor.setText(item.getContent());
            // 设置可以全选
            binding.editor.setTextIsSelectable(true);
            // Only the focused row requests focus during bind, which is how focus follows a row
            // across inserts and rebinds.
            if (focusPosition == itemIndex) {
                binding.editor.setFocusable(true);
                // 设置焦点
                binding.editor.requestFocus();
                if (pendingShowKeyboard) {
                    // 显示键盘
                    pendingShowKeyboard = false;
                    showSoftInput(binding.editor);
                }
                if (pendingSelection != -1) {
                    binding.editor.setSelection(pendingSelection);
                    pendingSelection = -1;
                } else {
                    binding.editor.setSelection(item.getContent().length());
                }
            }
            // Checklist rows show the check box and divider, the box's selected state mirroring
            // isCheck.
            if (item.isChecklist()) {
                binding.image.setSelected(item.isCheck());
                binding.divider.setVisibility(View.VISIBLE);
                binding.image.setVisibility(View.VISIBLE);
            } else {
                binding.divider.setVisibility(View.GONE);
                binding.image.setVisibility(View.GONE);
            }
            binding.editor.setSelected(item.isCheck());
        } else {
            ImageViewHolder viewHolder = (ImageViewHolder) holder;
            ItemEditorImageBinding binding = viewHolder.binding;
            int itemIndex = position - 1;

            EditorItem item = items.get(itemIndex);
            // The item's content is a file path; a missing file clears the image so a recycled
            // holder doesn't keep an earlier picture.
            File file = new File(item.getContent());
            if (file.exists()) {
                binding.image.setImageURI(Uri.fromFile(file));
            } else {
                binding.image.setImageBitmap(null);
            }
            // Listeners are detached before the focus request so it doesn't report through this
            // adapter while the tag may still hold a recycled row's index; they are reattached
            // once the tag is current.
            binding.editor.setOnFocusChangeListener(null);
            binding.editor.setonRichTextListener(null);
            if (focusPosition == itemIndex) {
                binding.editor.setFocusable(true);
                // 设置焦点
                binding.editor.requestFocus();
                if (pendingShowKeyboard) {
                    // 显示键盘
                    pendingShowKeyboard = false;
                    showSoftInput(binding.editor);
                }
            }
            binding.editor.setTag(itemIndex);
            binding.editor.setOnFocusChangeListener(this);
            binding.editor.setonRichTextListener(this);
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    /**
     * 焦点切换：记录焦点对象位置和文字选择的位置
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Header editors set focusPosition to -1; a row editor resets the caret to 0 until
        // onSelectionChanged reports it; any other view has its caret range read from the
        // RichEditText.
        if (v.getId() == R.id.content_editor || v.getId() == R.id.title_editor) {
            if (hasFocus) {
                // 标题为-1
                focusPosition = -1;
            }
        } else if (v.getId() == R.id.editor) {
            if (hasFocus) {
                focusPosition = (int) v.getTag();
                selectionStart = 0;
                selectionEnd = 0;
            }
        } else {
            if (hasFocus) {
                focusPosition = (int) v.getTag();
                selectionStart = ((RichEditText) v).getSelectionStart();
                selectionEnd = ((RichEditText) v).getSelectionEnd();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The tag is an item index, so the changed row sits at adapter position index plus one.
        if (v.getId() == R.id.image) {
            int position = (int) v.getTag();
            EditorItem item = items.get(position);
            item.setCheck(!item.isCheck());
            notifyItemChanged(position + 1);
        }
    }

    /**
     * Keeps typed text: the header's editors hold the note's title and recorder, a row's editor
     * its item's content.
     */
    @Override
    public void onTextChanged(RichEditText editText, String text) {
        if (editText.getId() == R.id.content_editor) {
            note.setTitle(text);
        } else if (editText.getId() == R.id.title_editor) {
            note.setRecorder(text);
        } else if (editText.getId() != R.id.editor && editText.getTag() != null && (int) editText.getTag() < items.size()) {
            // The size check keeps a tag from indexing past the end of items.
            items.get((int) editText.getTag()).setContent(text);
        }
    }

    /**
     * Follows the caret of the focused row, which insertText splits at.
     */
    @Override
    public void onSelectionChanged(RichEditText editText, int start, int end) {
        // Only tagged views update the caret; this adapter sets no tag on the header editors, so
        // caret moves there leave the row caret as it was.
        if (editText.getTag() != null) {
            selectionStart = start;
            selectionEnd = end;
        }
    }

    /**
     * Each holder keeps its view binding for onBindViewHolder.
     */
    public static class TitleViewHolder extends RecyclerView.ViewHolder {
        public ItemEditorTitleBinding binding;

        public TitleViewHolder(@NonNull ItemEditorTitleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static class TextViewHolder extends RecyclerView.ViewHolder {
        public ItemEditorTextBinding binding;

        public TextViewHolder(@NonNull ItemEditorTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        public ItemEditorImageBinding binding;

        public ImageViewHolder(@NonNull ItemEditorImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface EditorListener {
    }

}
