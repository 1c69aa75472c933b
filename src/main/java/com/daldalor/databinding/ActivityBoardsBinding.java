/*
 * Wraps the activity_boards layout: a CoordinatorLayout root with an app bar, a toolbar, a
 * LinearLayout bound as adView, an error text view, a progress bar and a RecyclerView. The inflate
 * overloads pass the new tree to bind, which checks six ids in a fixed order and throws a
 * NullPointerException naming the first one missing. The root is also exposed as mainContainer, so
 * that field and getRoot return one view.
 */
package com.daldalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.daldalor.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityBoardsBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Bound as a plain LinearLayout under R.id.ad_view; bind only requires that it exists and be of
   * that type.
   */
  @NonNull
  public final LinearLayout adView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView errorText;

  /**
   * Same object as rootView, assigned directly in bind with no lookup.
   */
  @NonNull
  public final CoordinatorLayout mainContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvBoards;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityBoardsBinding(@NonNull CoordinatorLayout rootView, @NonNull LinearLayout adView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView errorText,
      @NonNull CoordinatorLayout mainContainer, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvBoards, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.adView = adView;
    this.appBarLayout = appBarLayout;
    this.errorText = errorText;
    this.mainContainer = mainContainer;
    this.progressBar = progressBar;
    this.rvBoards = rvBoards;
    this.toolbar = toolbar;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBoardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBoardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only gives layout params here; when attachToParent is true the root is added
    // afterward, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_boards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBoardsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      // Order of checks: ad_view, appBarLayout, error_text, progressBar, rvBoards, toolbar. If
      // ad_view and appBarLayout exist but error_text does not, the method breaks with id equal to
      // R.id.error_text and never searches the last three.
      id = R.id.ad_view;
      LinearLayout adView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // The root itself fills this field, so this step cannot fail on a missing id.
      CoordinatorLayout mainContainer = (CoordinatorLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvBoards;
      RecyclerView rvBoards = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvBoards == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast needs the root to be a CoordinatorLayout; another root type throws
      // ClassCastException.
      return new ActivityBoardsBinding((CoordinatorLayout) rootView, adView, appBarLayout,
          errorText, mainContainer, progressBar, rvBoards, toolbar);
    }
    // id holds the id of the lookup that broke out, as the first missing view in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
