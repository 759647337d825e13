package com.quavidex.microscope.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.quavidex.baselibrary.widget.TitleBar;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.swipe.SwipeMenuRecyclerView;

/**
 * Binding for the note list screen, whose root is a CoordinatorLayout rather than a LinearLayout.
 */
public final class ActivityNoteListBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final FloatingActionButton addButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final SwipeMenuRecyclerView noteList;

  @NonNull
  public final TextView tvTitle;

  /**
   * The title bar and toolbar are accepted but not stored; every other argument becomes a public
   * final field.
   */
  public ActivityNoteListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull EditText searchEdit,
      @NonNull FloatingActionButton addButton, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout searchLayout, @NonNull LinearLayout listLayout,
      @NonNull SwipeMenuRecyclerView noteList, @NonNull TitleBar titleBar,
      @NonNull Toolbar toolbar, @NonNull TextView tvTitle) {
    // All fields are final and set only here, so the binding always points at the views from one
    // inflation.
    this.rootView = rootView;
    this.collapsingToolbar = collapsingToolbar;
    this.searchEdit = searchEdit;
    this.addButton = addButton;
    this.contentLayout = contentLayout;
    this.searchLayout = searchLayout;
    this.listLayout = listLayout;
    this.noteList = noteList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
