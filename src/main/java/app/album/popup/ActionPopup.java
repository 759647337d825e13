/*
 * Builds a popup whose tv_move and tv_copy views each pass the click to the shared clickListener
 * field and then close the popup. Dismissing clears that field, so a caller sets clickListener
 * again before each showing.
 */
package app.album.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.quavidex.microscope.R;

/**
 * Delete、ShareTo PopupWindow
 */

public class ActionPopup extends PopupWindow {

    /**
     * Set by the caller, read by both click handlers and set to null on dismiss by
     * PopupDismissListener.
     */
    public View.OnClickListener clickListener;
    public View contentView;

    public ActionPopup(Context context) {
        super(context);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_delete_share_to, null);
        contentView.findViewById(R.id.tv_move).setOnClickListener(new PopupOkClickListener(this));
        contentView.findViewById(R.id.tv_copy).setOnClickListener(new PopupCancelClickListener(this));

        this.setContentView(this.contentView);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.PopWindowAlphaSlideAnimation);
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOnDismissListener(new PopupDismissListener(this));
    }
}
