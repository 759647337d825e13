/*
 * Wraps the avatar dialog layout, a LinearLayout root with three text options that bind finds by
 * id and the constructor keeps in final fields. inflate creates the views and passes them to bind.
 */
package com.quavidex.microscope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.quavidex.microscope.R;

/**
 * Binding for the avatar choices: camera, gallery, cancel.
 */
public final class DialogAvatarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView option1;

  @NonNull
  public final TextView option2;

  @NonNull
  public final TextView option3;

  public DialogAvatarBinding(@NonNull LinearLayout rootView,
      @NonNull TextView option1,
      @NonNull TextView option2,
      @NonNull TextView option3) {
    this.rootView = rootView;
    this.option1 = option1;
    this.option2 = option2;
    this.option3 = option3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is deferred to the explicit addView so the parent only shapes layout parameters.
    // attachToParent with a null parent throws there.
    View root = inflater.inflate(R.layout.dialog_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAvatarBinding bind(@NonNull View root) {
    // option1 to option3 map to the ids of the same names in that order. All three are TextViews,
    // so a swapped argument would compile unnoticed.
    return new DialogAvatarBinding((LinearLayout) root,
        root.findViewById(R.id.option1),
        root.findViewById(R.id.option2),
        root.findViewById(R.id.option3));
  }
}
