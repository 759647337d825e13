package note.listeners;

import com.quavidex.microscope.note.activity.NoteEditorActivity;
import com.quavidex.microscope.note.bean.EditorItem;

import java.util.List;

/**
 * Carries the List of EditorItem generic type for JSON deserialization.
 */
public class EditorItemListType extends b.e.b.b0.a_2<List<EditorItem>> {
    public EditorItemListType(NoteEditorActivity activity) {
    }
}
