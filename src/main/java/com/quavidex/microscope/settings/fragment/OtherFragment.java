/*
 * A settings page that only inflates its layout. It wires no views, so it relies on the base
 * class's empty click and visibility handling.
 */
package com.quavidex.microscope.settings.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavidex.microscope.databinding.FragmentOtherBinding;

public class OtherFragment extends BaseFragment<FragmentOtherBinding> {

    /**
     * Nothing is wired, so no view here reaches the inherited onClick.
     */
    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public FragmentOtherBinding getViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentOtherBinding.inflate(inflater, container, false);
    }

}
