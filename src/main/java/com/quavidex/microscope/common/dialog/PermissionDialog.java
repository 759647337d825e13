/*
 * A dialog with one button. It inflates its layout by hand into a DialogPermissionBinding and
 * makes itself that button's listener. On a tap it closes the dialog, then passes the click on to
 * the onClickListener field it inherits from BaseDialogFragment, if one is set.
 */
package com.quavidex.microscope.common.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavidex.baselibrary.dialog.BaseDialogFragment;
import com.quavidex.microscope.R;
import com.quavidex.microscope.databinding.DialogPermissionBinding;

public class PermissionDialog extends BaseDialogFragment<DialogPermissionBinding> implements View.OnClickListener {

    @Override
    public DialogPermissionBinding getViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // With attachToRoot false, the returned view is the layout's own top view, not the
        // container. That view is cast to LinearLayout when the binding is built.
        View root = inflater.inflate(R.layout.dialog_permission, container, false);
        Button btnNext = (Button) root.findViewById(R.id.btn_next);
        // If the button is missing, this fails at once and names the resource, rather than
        // returning a binding that holds null.
        if (btnNext == null) {
            String resourceName = root.getResources().getResourceName(R.id.btn_next);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new DialogPermissionBinding((LinearLayout) root, btnNext);
    }

    @Override
    public void initAllMembersData(View view, Bundle savedInstanceState) {
        bindView.btnNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismissal comes first and uses the state-loss variant, so a tap after the host has saved
        // its state does not throw. The listener then runs while the dialog is already closing.
        dismissAllowingStateLoss();
        if (onClickListener != null) {
            onClickListener.onClick(v);
        }
    }
}
