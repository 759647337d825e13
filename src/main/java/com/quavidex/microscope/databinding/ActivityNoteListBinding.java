package com.quavidex.microscope.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.quavidex.microscope.R;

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
 * Binds the note list screen, rooted in a CoordinatorLayout, with a collapsing toolbar, a search
 * field, an add button and a swipe-menu list. bind fills the final fields through the constructor,
 * then sets three non-final fields directly. Those three are therefore set only when the binding
 * comes from bind. Every view is found by id on the root, and a missing id yields null.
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

  /**
   * This field is filled from the deleteLayout id.
   */
  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final SwipeMenuRecyclerView noteList;

  @NonNull
  public final TextView tvTitle;

  /**
   * Non-final and set by bind after construction, from the selectAllLayout id. It stays null in a
   * binding built with the constructor alone.
   */
  @NonNull
  public LinearLayout emptyLayout;

  /**
   * Set only by bind, from the count_text id.
   */
  @NonNull
  public TextView countText;

  /**
   * Set only by bind, from the toolbar_layout id.
   */
  @NonNull
  public LinearLayout toolbarLayout;


  /**
   * Eleven positional arguments. Their order must match the lookups in bind, where the listLayout
   * slot receives the deleteLayout view and title_bar and toolbar fill titleBar and toolbar.
   */
  public ActivityNoteListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull EditText searchEdit,
      @NonNull FloatingActionButton addButton, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout searchLayout, @NonNull LinearLayout listLayout,
      @NonNull SwipeMenuRecyclerView noteList, @NonNull TitleBar titleBar,
      @NonNull Toolbar toolbar, @NonNull TextView tvTitle) {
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

  @NonNull
  public static ActivityNoteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoteListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached, then added to parent only on request. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_note_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoteListBinding bind(@NonNull View root) {
    ActivityNoteListBinding binding = new ActivityNoteListBinding((CoordinatorLayout) root,
        root.findViewById(R.id.collapsing_toolbar),
        root.findViewById(R.id.search_edit),
        root.findViewById(R.id.addButton),
        root.findViewById(R.id.content_layout),
        root.findViewById(R.id.search_layout),
        root.findViewById(R.id.deleteLayout),
        root.findViewById(R.id.note_list),
        root.findViewById(R.id.title_bar),
        root.findViewById(R.id.toolbar),
        root.findViewById(R.id.tv_title));
    // These three lookups come after construction because their fields are not constructor
    // parameters. Without these lines the fields would stay null.
    binding.emptyLayout = root.findViewById(R.id.selectAllLayout);
    binding.countText = root.findViewById(R.id.count_text);
    binding.toolbarLayout = root.findViewById(R.id.toolbar_layout);
    return binding;
  }
}
