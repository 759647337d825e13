/*
 * A guide dialog with two steps. A hand-written lookup fills a DialogQuickStartBinding from the
 * dialog's layout, and both buttons then route to one click handler. The next button hides the
 * first step's panel and shows the second. The close button dismisses the dialog. Moving between
 * steps only changes visibility and no step counter is kept, so pressing next again repeats the
 * same swap.
 */
package com.quavidex.microscope.common.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavidex.baselibrary.dialog.BaseDialogFragment;
import com.quavidex.microscope.R;
import com.quavidex.microscope.databinding.DialogQuickStartBinding;

public class QuickStartDialog extends BaseDialogFragment<DialogQuickStartBinding> implements View.OnClickListener {

    @Override
    public DialogQuickStartBinding getViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        View root = inflater.inflate(R.layout.dialog_quick_start, container, false);
        // tracks the id of the view that is looked up, for the error message
        int missingId = R.id.btn_close;
        Button btnClose = (Button) root.findViewById(R.id.btn_close);
        // Each lookup is nested inside the previous one's success, and missingId moves forward
        // just before each findViewById. For example, if btn_next is absent, missingId holds
        // btn_next when control falls through to the throw.
        if (btnClose != null) {
            missingId = R.id.btn_next;
            Button btnNext = (Button) root.findViewById(R.id.btn_next);
            if (btnNext != null) {
                missingId = R.id.lyt_next_step;
                LinearLayout nextStepLayout = (LinearLayout) root.findViewById(R.id.lyt_next_step);
                if (nextStepLayout != null) {
                    missingId = R.id.lyt_first_step;
                    LinearLayout firstStepLayout = (LinearLayout) root.findViewById(R.id.lyt_first_step);
                    if (firstStepLayout != null) {
                        missingId = R.id.tv_title;
                        TextView tvTitle = (TextView) root.findViewById(R.id.tv_title);
                        if (tvTitle != null) {
                            return new DialogQuickStartBinding((LinearLayout) root, btnClose, btnNext,
                                    nextStepLayout, firstStepLayout, tvTitle);
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null. getResourceName turns the stored id
        // into the full resource name used in the message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initAllMembersData(View view, Bundle savedInstanceState) {
        // Both buttons share this fragment as their listener, so onClick must tell them apart.
        bindView.btnNext.setOnClickListener(this);
        bindView.btnClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks are told apart by view id. A click from any view other than these two does
        // nothing.
        if (v.getId() == R.id.btn_next) {
            // GONE rather than INVISIBLE frees the first panel's space, so the second panel takes
            // its place in the LinearLayout.
            bindView.firstStepLayout.setVisibility(View.GONE);
            bindView.nextStepLayout.setVisibility(View.VISIBLE);
        } else if (v.getId() == R.id.btn_close) {
            dismissAllowingStateLoss();
        }
    }
}
