/*
 * A settings page with four independent toggle options, each paired with a label by position in
 * parallel arrays. The clicked view's tag gives that position, and the label is visible while its
 * option is selected.
 */
package com.quavidex.microscope.settings.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavidex.microscope.databinding.FragmentMirrorBinding;

public class MirrorFragment extends BaseFragment<FragmentMirrorBinding> {

    public LinearLayout[] optionLayouts;
    public TextView[] optionLabels;

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        // The two arrays are in the same order, so option i and label i belong together.
        optionLayouts = new LinearLayout[]{
                binding.option1, binding.option2,
                binding.option3, binding.option4
        };
        optionLabels = new TextView[]{
                binding.optionLabel1, binding.optionLabel2,
                binding.optionLabel3, binding.optionLabel4
        };
        for (LinearLayout layout : optionLayouts) {
            layout.setOnClickListener(this);
        }
    }

    @Override
    public FragmentMirrorBinding getViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentMirrorBinding.inflate(inflater, container, false);
    }

    @Override
    public void onClick(View v) {
        // The clicked option's tag holds its index in the arrays
        int index = Integer.parseInt((String) v.getTag());
        // The tag must be "0" to "3". For example, "2" maps to option3 and optionLabel3. Any
        // larger index is out of range for these four-element arrays.
        LinearLayout layout = optionLayouts[index];
        TextView label = optionLabels[index];
        boolean selected = layout.isSelected();
        layout.setSelected(!selected);
        // If the option was selected before the tap, it is now cleared and its label is hidden;
        // otherwise the label is shown.
        label.setVisibility(selected ? View.GONE : View.VISIBLE);
    }

}
