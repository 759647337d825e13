/*
 * Gives dialog fragments a shared set-up order. onCreateView inflates the subclass's binding into
 * bindView. onViewCreated then applies the outside-touch setting and calls initAllMembersData, so
 * subclasses can use bindView there. The setters only store options, so call them before the
 * dialog is shown. The stored click listener is left for subclasses to invoke.
 */
package com.quavidex.baselibrary.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBinding;

/**
 * A dialog whose content is a view binding; subclasses wire it in initAllMembersData.
 */
public abstract class BaseDialogFragment<T extends ViewBinding> extends DialogFragment {
    /**
     * Null until onCreateView runs.
     */
    public T bindView;
    public View.OnClickListener onClickListener;
    public boolean canceledOnTouchOutside = true;

    public abstract T getViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container);

    public abstract void initAllMembersData(View view, Bundle savedInstanceState);

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        bindView = getViewBinding(inflater, container);
        return bindView.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Applied here rather than in the setter, because the setter can run before any dialog
        // object exists.
        getDialog().setCanceledOnTouchOutside(canceledOnTouchOutside);
        initAllMembersData(view, savedInstanceState);
    }

    public void setCanceledOnBack(boolean canceled) {
        setCancelable(canceled);
    }

    public void setCanceledOnTouchOutside(boolean canceled) {
        canceledOnTouchOutside = canceled;
    }

    public void setOnClickListener(View.OnClickListener listener) {
        onClickListener = listener;
    }

    public void showDialog(FragmentManager manager) {
        // The class's simple name is used as the fragment tag.
        show(manager, getClass().getSimpleName());
    }
}
