/*
 * Binds the access fragment layout. The constructor sets a LinearLayout root, a content
 * LinearLayout and a title. bind assigns option1 and optionLabel1 after construction, so those two
 * are filled only when the binding comes from bind.
 */
package com.quavidex.microscope.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.quavidex.microscope.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentAccessBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * Non-final and filled only by bind, from the option1 id. A binding made with the constructor
   * alone leaves it null.
   */
  @NonNull
  public LinearLayout option1;

  /**
   * Set only by bind, from the option_label1 id.
   */
  @NonNull
  public TextView optionLabel1;


  public FragmentAccessBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached and added to parent only on request. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_access, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccessBinding bind(@NonNull View root) {
    FragmentAccessBinding binding = new FragmentAccessBinding((LinearLayout) root,
        root.findViewById(R.id.content_layout),
        root.findViewById(R.id.tv_title));
    // These two fields are not constructor parameters, so they are looked up here. A missing id
    // leaves its field null.
    binding.option1 = root.findViewById(R.id.option1);
    binding.optionLabel1 = root.findViewById(R.id.option_label1);
    return binding;
  }
}
