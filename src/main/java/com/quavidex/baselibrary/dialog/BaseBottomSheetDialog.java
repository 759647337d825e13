package com.quavidex.baselibrary.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * A BaseDialogFragment that shows as a sheet from the bottom of the screen.
 */
public abstract class BaseBottomSheetDialog<T extends ViewBinding> extends BaseDialogFragment<T> {

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The fragment's view becomes the bottom sheet's content. getTheme passes any style set on
        // the fragment through to the sheet.
        return new BottomSheetDialog(requireContext(), getTheme());
    }
}
