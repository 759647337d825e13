/*
 * A settings page with a single option that toggles on tap; the option's label is visible only
 * while the option is selected.
 */
package com.quavidex.microscope.settings.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavidex.microscope.databinding.FragmentAccessBinding;

public class AccessFragment extends BaseFragment<FragmentAccessBinding> {

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        // The base class is the click listener, so this fragment's onClick receives the tap.
        binding.option1.setOnClickListener(this);
    }

    @Override
    public FragmentAccessBinding getViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentAccessBinding.inflate(inflater, container, false);
    }

    @Override
    public void onClick(View v) {
        // Reads the state before flipping it: if it was selected (true), it becomes unselected and
        // the label is hidden; if it was unselected, the label is shown.
        boolean selected = binding.option1.isSelected();
        binding.option1.setSelected(!selected);
        binding.optionLabel1.setVisibility(selected ? View.GONE : View.VISIBLE);
    }

}
