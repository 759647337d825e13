package note.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.quavidex.microscope.note.activity.NoteListActivity;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class SearchTextWatcher implements TextWatcher {
    public final NoteListActivity activity;

    public SearchTextWatcher(NoteListActivity act) {
        activity = act;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Restarts a 400 ms timer on each change; disposing the previous one means only the last
     * keystroke reloads the list.
     */
    @Override
    public void afterTextChanged(Editable s) {
        NoteListActivity listActivity = this.activity;
        listActivity.searchKeyword = s.toString();
        c.a.j.b_2 previousSearch = listActivity.noteHelper;

        if (previousSearch != null) {
            previousSearch.e();
        }

        // Cleared before reassigning, so a failed subscribe does not leave a disposed handle
        // behind.
        listActivity.noteHelper = null;
        NoteListActivity listActivity1 = this.activity;
        Objects.requireNonNull(listActivity1);
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        // Debounce: reload the list 400 ms after the last keystroke
        listActivity1.noteHelper = c.a.c_2.m(400L, timeUnit).i(c.a.i.a.a_2.a())
                .k(new NoteSearchConsumer(listActivity1), c.a.m.b.a_2.e, c.a.m.b.a_2.c, c.a.m.b.a_2.d);
    }
}
