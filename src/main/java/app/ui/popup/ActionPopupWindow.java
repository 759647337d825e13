/*
 * Focusable popup built from the pop_action_real layout, whose tvSelect and tvSort entries both
 * forward their click to the one clickListener the caller assigns, then dismiss. Dismissal clears
 * that listener, so it must be set again before each showing.
 */
package app.ui.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.quavidex.microscope.R;

public class ActionPopupWindow extends PopupWindow {
    public View contentView;
    public View.OnClickListener clickListener;

    public ActionPopupWindow(Context context) {
        super(context);
        this.contentView = LayoutInflater.from(context).inflate(R.layout.pop_action_real, null);
        // Measured up front with unspecified specs so the content's own size is known before the
        // popup is shown.
        this.contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        this.contentView.findViewById(R.id.tvSelect)
                .setOnClickListener(new PopupPositiveClickListener(this));
        this.contentView.findViewById(R.id.tvSort)
                .setOnClickListener(new PopupNegativeClickListener(this));
        setContentView(this.contentView);
        setFocusable(true);
        setAnimationStyle(R.style.PopupWindow_Horizontal);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOnDismissListener(new PopupDismissListener(this));
    }
}
