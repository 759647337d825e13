/*
 * Wraps the mirror help page, a ScrollView with four entries where each optionN container goes
 * with the optionLabelN text of the same number. inflate builds the view tree and bind resolves
 * the eight children by id into final fields.
 */
package com.quavidex.microscope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.quavidex.microscope.R;

/**
 * Binding for the mirror help page: four questions, each with its answer.
 */
public final class FragmentMirrorBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  /**
   * Containers 1 to 4 pair with labels 1 to 4 by number only, and nothing else in the class links
   * them.
   */
  @NonNull
  public final LinearLayout option1;

  @NonNull
  public final LinearLayout option2;

  @NonNull
  public final LinearLayout option3;

  @NonNull
  public final LinearLayout option4;

  @NonNull
  public final TextView optionLabel1;

  @NonNull
  public final TextView optionLabel2;

  @NonNull
  public final TextView optionLabel3;

  @NonNull
  public final TextView optionLabel4;

  /**
   * Expects the four containers in order, then the four labels in order, matching the bind call.
   * Same-typed neighbours would swap silently if misordered.
   */
  public FragmentMirrorBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout option1,
      @NonNull LinearLayout option2,
      @NonNull LinearLayout option3,
      @NonNull LinearLayout option4,
      @NonNull TextView optionLabel1,
      @NonNull TextView optionLabel2,
      @NonNull TextView optionLabel3,
      @NonNull TextView optionLabel4) {
    this.rootView = rootView;
    this.option1 = option1;
    this.option2 = option2;
    this.option3 = option3;
    this.option4 = option4;
    this.optionLabel1 = optionLabel1;
    this.optionLabel2 = optionLabel2;
    this.optionLabel3 = optionLabel3;
    this.optionLabel4 = optionLabel4;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMirrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMirrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment is done by hand below, so the parent serves only for layout parameters. It must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_mirror, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMirrorBinding bind(@NonNull View root) {
    // The root must be a ScrollView for the cast, and each missing id leaves its field null.
    return new FragmentMirrorBinding((ScrollView) root,
        root.findViewById(R.id.option1),
        root.findViewById(R.id.option2),
        root.findViewById(R.id.option3),
        root.findViewById(R.id.option4),
        root.findViewById(R.id.option_label1),
        root.findViewById(R.id.option_label2),
        root.findViewById(R.id.option_label3),
        root.findViewById(R.id.option_label4));
  }
}
