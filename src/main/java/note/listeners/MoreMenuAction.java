/*
 * Title-bar icon action on the note list that opens an action popup near the tapped icon. Clicks
 * inside the popup are handled by ToolbarClickListener, which branches on the clicked view's id.
 */
package note.listeners;

import android.view.Gravity;
import android.view.View;

import com.quavidex.baselibrary.utils.DensityUtil;
import com.quavidex.baselibrary.widget.TitleBar;
import com.quavidex.microscope.note.activity.NoteListActivity;

import app.ui.popup.ActionPopupWindow;

public class MoreMenuAction extends TitleBar.ImageAction {
    public final NoteListActivity activity;

    public MoreMenuAction(NoteListActivity act, int drawableResId) {
        super(drawableResId);
        activity = act;
    }

    @Override
    public void performAction(View view) {
        NoteListActivity act = activity;
        ActionPopupWindow lActionPopupWindow = new ActionPopupWindow(act);
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int x = location[0];
        int measuredWidth = lActionPopupWindow.contentView.getMeasuredWidth();
        // Places the popup's right edge 28 dp right of the icon's left edge; with the icon at
        // x=1000, popup width 400 and 28 dp = 84 px, the popup starts at 684.
        int xOffset = x - measuredWidth + DensityUtil.dp2px(28.0f);
        int y = location[1];
        int height = view.getHeight();
        // The popup's top sits 8 dp above the icon's bottom edge, so it overlaps the icon
        // slightly.
        int yOffset = y + height - DensityUtil.dp2px(8.0f);
        lActionPopupWindow.showAtLocation(view, Gravity.NO_GRAVITY, xOffset, yOffset);
        ToolbarClickListener lOnClickListener = new ToolbarClickListener(act);
        lActionPopupWindow.clickListener = lOnClickListener;
    }
}
