/*
 * Binds the date item layout, whose only required child is the view with id tv_date, exposed as
 * dateText; inflate fails with a NullPointerException naming that id if it is absent.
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

public final class ItemDateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView dateText;

  public ItemDateBinding(@NonNull LinearLayout rootView, @NonNull TextView dateText) {
    this.rootView = rootView;
    this.dateText = dateText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent supply layout params while the
    // returned view stays the layout root; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.tv_date;
      TextView dateText = root.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout for the cast to succeed.
      return new ItemDateBinding((LinearLayout) root, dateText);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
