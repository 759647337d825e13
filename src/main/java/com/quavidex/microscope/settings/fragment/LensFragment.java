/*
 * A settings page with ten options that toggle independently. Each option is paired with a label
 * by position in two parallel arrays. The clicked view's tag gives that position, and the label is
 * shown while its option is selected.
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

import com.quavidex.microscope.databinding.FragmentLensBinding;

public class LensFragment extends BaseFragment<FragmentLensBinding> {

    public LinearLayout[] optionLayouts;
    public TextView[] optionLabels;

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        // Both arrays follow the same order, so index i in one array matches index i in the other;
        // adding an option means adding it to both at the same position.
        optionLayouts = new LinearLayout[]{
                binding.option1, binding.option2, binding.option3, binding.option4,
                binding.option5, binding.option6, binding.option7, binding.option8,
                binding.option9, binding.option10
        };
        optionLabels = new TextView[]{
                binding.optionLabel1, binding.optionLabel2, binding.optionLabel3, binding.optionLabel4,
                binding.optionLabel5, binding.optionLabel6, binding.optionLabel7, binding.optionLabel8,
                binding.optionLabel9, binding.optionLabel10
        };
        // Every option goes to the same onClick, which tells them apart only by tag.
        for (LinearLayout layout : optionLayouts) {
            layout.setOnClickListener(this);
        }
    }

    @Override
    public FragmentLensBinding getViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentLensBinding.inflate(inflater, container, false);
    }

    @Override
    public void onClick(View v) {
        // The clicked option's tag holds its index in the arrays
        int index = Integer.parseInt((String) v.getTag());
        // The tag must be a numeric string from "0" to "9". For example, "3" selects option4 and
        // optionLabel4. A non-numeric tag throws a NumberFormatException, and "10" or higher goes
        // past the array.
        LinearLayout layout = optionLayouts[index];
        TextView label = optionLabels[index];
        boolean selected = layout.isSelected();
        layout.setSelected(!selected);
        // Uses the state read before the flip: an option that was selected is now cleared and its
        // label is hidden.
        label.setVisibility(selected ? View.GONE : View.VISIBLE);
    }

}
