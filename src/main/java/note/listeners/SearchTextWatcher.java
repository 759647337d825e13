/*
 * Watches the note list's search field; only afterTextChanged acts. Each edit stores the text as
 * searchKeyword, disposes any pending searchTimer and starts a new 400 ms timer. When the timer
 * fires, NoteSearchConsumer reloads the notes on the main thread.
 */
package note.listeners;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import android.text.Editable;
import android.text.TextWatcher;

import com.quavidex.microscope.note.activity.NoteListActivity;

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

    @Override
    public void afterTextChanged(Editable s) {
        NoteListActivity listActivity = this.activity;
        listActivity.searchKeyword = s.toString();
        // Disposing the previous timer means only the last edit in a quick burst reaches
        // loadNotes; three letters typed 100 ms apart reload once, 400 ms after the third.
        Disposable previousSearch = listActivity.searchTimer;

        if (previousSearch != null) {
            previousSearch.dispose();
        }

        listActivity.searchTimer = null;
        NoteListActivity listActivity1 = this.activity;
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        // Debounce: reload the list 400 ms after the last keystroke
        listActivity1.searchTimer = Observable.timer(400L, timeUnit).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NoteSearchConsumer(listActivity1));
    }
}
