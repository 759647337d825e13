/*
 * Handles the tvSelect entry: calls the popup's clickListener with the clicked view if one is set,
 * then dismisses; the call must come first because dismissing clears the listener.
 */
package app.ui.popup;

import android.view.View;

public final class PopupPositiveClickListener implements View.OnClickListener {
    public final ActionPopupWindow popup;

    @Override
    public final void onClick(View view) {
        View.OnClickListener listener = popup.clickListener;
        if (listener != null) {
            listener.onClick(view);
        }
        popup.dismiss();
    }

    public PopupPositiveClickListener(ActionPopupWindow popup) {
        this.popup = popup;
    }
}
