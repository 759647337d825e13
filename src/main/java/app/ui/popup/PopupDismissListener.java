/*
 * On every dismissal, drops the popup's clickListener so a handler set for one showing does not
 * carry over to the next.
 */
package app.ui.popup;

import android.widget.PopupWindow;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final ActionPopupWindow popup;

    @Override
    public final void onDismiss() {
        popup.clickListener = null;
    }

    public PopupDismissListener(ActionPopupWindow popup) {
        this.popup = popup;
    }
}
