/*
 * Binds the album name dialog layout: a LinearLayout root with cancel and OK buttons, a name
 * EditText and a title. bind looks up all four children and the constructor stores each one, so
 * every field is set once an inflate or bind call returns. A missing id still gives null.
 */
package com.quavidex.microscope.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.quavidex.microscope.R;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogAlbumBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText etName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Argument order must match bind: btn_cancel, btn_ok, et_name, then tv_title.
   */
  public DialogAlbumBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnOk, @NonNull EditText etName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.etName = etName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is built without parent-generated LayoutParams and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached and attached only by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlbumBinding bind(@NonNull View root) {
    // The root cast throws ClassCastException unless the top view is a LinearLayout.
    return new DialogAlbumBinding((LinearLayout) root,
        root.findViewById(R.id.btn_cancel),
        root.findViewById(R.id.btn_ok),
        root.findViewById(R.id.et_name),
        root.findViewById(R.id.tv_title));
  }
}
