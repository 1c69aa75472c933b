/*
 * Binds the activity_user_suggestion layout to typed references for its toolbar, list, floating
 * action button, progress bar and empty-state text, rooted at a CoordinatorLayout. inflate builds
 * the tree and passes its root to bind. bind checks each of the five children by ID and only then
 * calls the private constructor.
 */
package com.daldalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.daldalor.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityUserSuggestionBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final FloatingActionButton fabAddSuggestion;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView suggestionRecyclerView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so every instance comes from bind with all five views already found in one tree.
   */
  private ActivityUserSuggestionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView emptyView, @NonNull FloatingActionButton fabAddSuggestion,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView suggestionRecyclerView,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.fabAddSuggestion = fabAddSuggestion;
    this.progressBar = progressBar;
    this.suggestionRecyclerView = suggestionRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root stays detached and has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses parent for layout parameters. Attaching happens in addView below,
    // which throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_user_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so a missing view is reported only after root has been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityUserSuggestionBinding bind(@NonNull View rootView) {
    // The first required child view that cannot be found ends the lookup with an exception.
    int id;
    missingId: {
      id = R.id.emptyView;
      TextView emptyView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.fabAddSuggestion;
      // Typed as FloatingActionButton, so a different widget under this ID throws
      // ClassCastException here instead of breaking out.
      FloatingActionButton fabAddSuggestion = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fabAddSuggestion == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.suggestionRecyclerView;
      RecyclerView suggestionRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (suggestionRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The root must be a CoordinatorLayout or this
      // cast fails.
      return new ActivityUserSuggestionBinding((CoordinatorLayout) rootView, emptyView,
          fabAddSuggestion, progressBar, suggestionRecyclerView, toolbar);
    }
    // Turns the stored ID into its full resource name so the message names the missing layout
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
