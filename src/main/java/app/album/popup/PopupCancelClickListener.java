/*
 * Click handler for the popup's tv_copy view: it passes the click to clickListener when one is
 * set, then dismisses the popup.
 */
package app.album.popup;

import android.view.View;

public final class PopupCancelClickListener implements View.OnClickListener {
    public final ActionPopup popup;

    @Override
    public final void onClick(View view) {
        if (popup.clickListener != null) {
            popup.clickListener.onClick(view);
        }
        popup.dismiss();
    }

    public PopupCancelClickListener(ActionPopup popup) {
        this.popup = popup;
    }
}
