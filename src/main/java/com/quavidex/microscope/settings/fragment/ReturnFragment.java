/*
 * A settings page that only inflates its layout. It attaches no listeners and uses the base
 * class's no-op click and visibility handlers.
 */
package com.quavidex.microscope.settings.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavidex.microscope.databinding.FragmentReturnBinding;

public class ReturnFragment extends BaseFragment<FragmentReturnBinding> {

    /**
     * Left empty, so the page is static and ignores taps.
     */
    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public FragmentReturnBinding getViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentReturnBinding.inflate(inflater, container, false);
    }

}
