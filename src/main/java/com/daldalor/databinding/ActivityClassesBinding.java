/*
 * Wraps the activity_classes layout: a CoordinatorLayout root with an app bar, a toolbar, a
 * LinearLayout bound as adView, an error text view, a progress bar and a RecyclerView. Both
 * inflate overloads pass the new tree to bind, which checks six ids in a fixed order and throws a
 * NullPointerException naming the first one absent. mainContainer is the root itself, so it and
 * getRoot return one view.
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

public final class ActivityClassesBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout adView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final CoordinatorLayout mainContainer;

  /**
   * Found under R.id.progress_bar, while ActivityBoardsBinding binds its progressBar field under
   * R.id.progressBar.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvClasses;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityClassesBinding(@NonNull CoordinatorLayout rootView, @NonNull LinearLayout adView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView errorText,
      @NonNull CoordinatorLayout mainContainer, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvClasses, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.adView = adView;
    this.appBarLayout = appBarLayout;
    this.errorText = errorText;
    this.mainContainer = mainContainer;
    this.progressBar = progressBar;
    this.rvClasses = rvClasses;
    this.toolbar = toolbar;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attachToParent true adds the root next and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_classes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      // Order of checks: ad_view, appBarLayout, error_text, progress_bar, rvClasses, toolbar. The
      // first lookup that returns null breaks out with id still naming it; if only toolbar is
      // absent, all five earlier views are found and the message names toolbar.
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

      // The root cast needs no lookup and leaves id unchanged.
      CoordinatorLayout mainContainer = (CoordinatorLayout) rootView;

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvClasses;
      RecyclerView rvClasses = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvClasses == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast needs the root to be a CoordinatorLayout, or ClassCastException is thrown.
      return new ActivityClassesBinding((CoordinatorLayout) rootView, adView, appBarLayout,
          errorText, mainContainer, progressBar, rvClasses, toolbar);
    }
    // id holds the id of the lookup that broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
