/*
 * Gson type token for List<EditorItem>, which lets fromJson build a typed list despite erasure.
 */
package app.media.storage;

import com.google.gson.reflect.TypeToken;

import com.quavidex.microscope.note.bean.EditorItem;

import java.util.List;

public final class EditorItemListType extends TypeToken<List<EditorItem>> {
}
