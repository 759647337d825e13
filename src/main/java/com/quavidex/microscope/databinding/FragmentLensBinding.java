/*
 * Wraps the lens help page, a ScrollView holding ten entries, where each optionN container is
 * paired with the optionLabelN text of the same number. inflate builds the tree, bind resolves all
 * twenty children by id and the constructor stores them in final fields, so the page can wire each
 * container to its label without searching again.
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
 * Binding for the lens help page: ten questions, each with its answer.
 */
public final class FragmentLensBinding implements ViewBinding {
  /**
   * The root is a ScrollView rather than a LinearLayout, so the whole page scrolls and the cast in
   * bind expects that type.
   */
  @NonNull
  public final ScrollView rootView;

  /**
   * Containers are numbered 1 to 10 in step with the labels declared after them. Number N of one
   * list belongs with number N of the other.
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
  public final LinearLayout option5;

  @NonNull
  public final LinearLayout option6;

  @NonNull
  public final LinearLayout option7;

  @NonNull
  public final LinearLayout option8;

  @NonNull
  public final LinearLayout option9;

  @NonNull
  public final LinearLayout option10;

  /**
   * The labels all share one type, as the containers do theirs, so only argument position ties a
   * label to its slot.
   */
  @NonNull
  public final TextView optionLabel1;

  @NonNull
  public final TextView optionLabel2;

  @NonNull
  public final TextView optionLabel3;

  @NonNull
  public final TextView optionLabel4;

  @NonNull
  public final TextView optionLabel5;

  @NonNull
  public final TextView optionLabel6;

  @NonNull
  public final TextView optionLabel7;

  @NonNull
  public final TextView optionLabel8;

  @NonNull
  public final TextView optionLabel9;

  @NonNull
  public final TextView optionLabel10;

  /**
   * Takes the ten containers first and then the ten labels, each group in ascending order. This
   * order must match the bind call exactly.
   */
  public FragmentLensBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout option1,
      @NonNull LinearLayout option2,
      @NonNull LinearLayout option3,
      @NonNull LinearLayout option4,
      @NonNull LinearLayout option5,
      @NonNull LinearLayout option6,
      @NonNull LinearLayout option7,
      @NonNull LinearLayout option8,
      @NonNull LinearLayout option9,
      @NonNull LinearLayout option10,
      @NonNull TextView optionLabel1,
      @NonNull TextView optionLabel2,
      @NonNull TextView optionLabel3,
      @NonNull TextView optionLabel4,
      @NonNull TextView optionLabel5,
      @NonNull TextView optionLabel6,
      @NonNull TextView optionLabel7,
      @NonNull TextView optionLabel8,
      @NonNull TextView optionLabel9,
      @NonNull TextView optionLabel10) {
    this.rootView = rootView;
    this.option1 = option1;
    this.option2 = option2;
    this.option3 = option3;
    this.option4 = option4;
    this.option5 = option5;
    this.option6 = option6;
    this.option7 = option7;
    this.option8 = option8;
    this.option9 = option9;
    this.option10 = option10;
    this.optionLabel1 = optionLabel1;
    this.optionLabel2 = optionLabel2;
    this.optionLabel3 = optionLabel3;
    this.optionLabel4 = optionLabel4;
    this.optionLabel5 = optionLabel5;
    this.optionLabel6 = optionLabel6;
    this.optionLabel7 = optionLabel7;
    this.optionLabel8 = optionLabel8;
    this.optionLabel9 = optionLabel9;
    this.optionLabel10 = optionLabel10;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLensBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLensBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only lends layout parameters because the inflater is told not to
    // attach. The addView below attaches on request and fails on a null parent.
    View root = inflater.inflate(R.layout.fragment_lens, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLensBinding bind(@NonNull View root) {
    // Lookups follow the constructor order, option1 to option10 and then option_label1 to
    // option_label10. Any id absent from the layout yields null in its field, and adding an entry
    // means extending the fields, the constructor and this call together.
    return new FragmentLensBinding((ScrollView) root,
        root.findViewById(R.id.option1),
        root.findViewById(R.id.option2),
        root.findViewById(R.id.option3),
        root.findViewById(R.id.option4),
        root.findViewById(R.id.option5),
        root.findViewById(R.id.option6),
        root.findViewById(R.id.option7),
        root.findViewById(R.id.option8),
        root.findViewById(R.id.option9),
        root.findViewById(R.id.option10),
        root.findViewById(R.id.option_label1),
        root.findViewById(R.id.option_label2),
        root.findViewById(R.id.option_label3),
        root.findViewById(R.id.option_label4),
        root.findViewById(R.id.option_label5),
        root.findViewById(R.id.option_label6),
        root.findViewById(R.id.option_label7),
        root.findViewById(R.id.option_label8),
        root.findViewById(R.id.option_label9),
        root.findViewById(R.id.option_label10));
  }
}
