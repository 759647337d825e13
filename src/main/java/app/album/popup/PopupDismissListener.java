/*
 * On dismiss, it clears the popup's clickListener so that a handler set for one showing cannot
 * fire on a later one.
 */
package app.album.popup;

import android.widget.PopupWindow;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final ActionPopup popup;

    @Override
    public final void onDismiss() {
        popup.clickListener = null;
    }

    public PopupDismissListener(ActionPopup popup) {
        this.popup = popup;
    }
}
