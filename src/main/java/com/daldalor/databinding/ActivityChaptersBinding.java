/*
 * Wraps the activity_chapters layout: a CoordinatorLayout root with an app bar, a toolbar, a
 * MaterialButton, a text view, a LinearLayout, a progress bar and a RecyclerView. Both inflate
 * overloads end in bind, which searches seven ids in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. The root is also exposed as
 * mainContainer, so that field and getRoot refer to one view.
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
import com.google.android.material.button.MaterialButton;
import com.daldalor.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityChaptersBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton btnProceed;

  /**
   * Found under R.id.errorText, not the R.id.error_text used by ActivityBoardsBinding and
   * ActivityClassesBinding, so the layout must use this camel-case id.
   */
  @NonNull
  public final TextView errorText;

  /**
   * A LinearLayout looked up under R.id.layout; bind requires it to exist.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final CoordinatorLayout mainContainer;

  /**
   * Found under R.id.progress_bar, although the field is named progressBar.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvChapters;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityChaptersBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialButton btnProceed,
      @NonNull TextView errorText, @NonNull LinearLayout layout,
      @NonNull CoordinatorLayout mainContainer, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvChapters, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnProceed = btnProceed;
    this.errorText = errorText;
    this.layout = layout;
    this.mainContainer = mainContainer;
    this.progressBar = progressBar;
    this.rvChapters = rvChapters;
    this.toolbar = toolbar;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChaptersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChaptersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_chapters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChaptersBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      // Order of checks: appBarLayout, btnProceed, errorText, layout, progress_bar, rvChapters,
      // toolbar. A view missing at step four, for instance, leaves id as R.id.layout and skips the
      // last three lookups.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnProceed;
      MaterialButton btnProceed = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // The root itself fills this field, so this step never breaks out.
      CoordinatorLayout mainContainer = (CoordinatorLayout) rootView;

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvChapters;
      RecyclerView rvChapters = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvChapters == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast needs the root to be a CoordinatorLayout, or ClassCastException is thrown.
      return new ActivityChaptersBinding((CoordinatorLayout) rootView, appBarLayout, btnProceed,
          errorText, layout, mainContainer, progressBar, rvChapters, toolbar);
    }
    // Only a break reaches here, so id is the first id in the order above whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
