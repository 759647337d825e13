/*
 * The common base for the settings pages. onCreateView inflates the binding through the subclass,
 * calls initViews and then the visibility hook, so binding is already set inside initViews. The
 * fragment is its own click listener, so subclasses can pass this to their views. The visibility
 * hook also runs when the hidden state or the user-visible hint changes, and does nothing by
 * default.
 */
package com.quavidex.microscope.settings.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.quavidex.microscope.common.activity.BaseActivity;

public abstract class BaseFragment<T extends ViewBinding> extends Fragment implements View.OnClickListener {

    /**
     * Assigned in onCreateView and never cleared here.
     */
    public T binding;
    public BaseActivity activity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be a BaseActivity; any other host makes this cast throw a
        // ClassCastException.
        activity = (BaseActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = getViewBinding(inflater, container);
        initViews(savedInstanceState);
        onVisibilityChanged();
        return binding.getRoot();
    }

    public abstract T getViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container);

    public abstract void initViews(@Nullable Bundle savedInstanceState);

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        onVisibilityChanged();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Frameworks can deliver this hint before onCreateView, so an override of
        // onVisibilityChanged may run while binding is still null.
        onVisibilityChanged();
    }

    public void onVisibilityChanged() {
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
