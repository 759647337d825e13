package app.media.storage;

import com.quavidex.microscope.note.bean.EditorItem;

import java.util.List;

/**
 * Its field is passed to the parser as the target type for EditorItem lists.
 */
public final class EditorItemListType extends b.e.b.b0.a_2<List<EditorItem>> {
}
