/*
 * Holds typed references to the views of the custom paper preview layout, so an activity can reach
 * its web view, progress indicator, toolbar, bottom bar and buttons without repeated lookups.
 * Callers get an instance from inflate, which builds the view tree from the layout resource and
 * passes its root to bind. They can also call bind directly on a root that is already inflated.
 * bind resolves every required child by id and throws if one is absent, so each public field of a
 * returned instance refers to a real view. The instance keeps no other state.
 */
package com.daldalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.daldalor.R;

import androidx.viewbinding.ViewBindings;

/**
 * All fields are final and set once in the private constructor, so an instance always reflects the
 * views found at bind time; inflating the layout again requires a new instance.
 */
public final class ActivityCustomPaperPreviewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the root to ConstraintLayout, so a layout
   * whose top element is another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout adView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout bottomActionBar;

  @NonNull
  public final MaterialButton btnEdit;

  @NonNull
  public final MaterialButton btnFavorite;

  @NonNull
  public final MaterialButton btnPrint;

  @NonNull
  public final MaterialButton btnSettings;

  @NonNull
  public final MaterialButton btnViewFavorites;

  @NonNull
  public final MaterialButton btnhome;

  /**
   * Not found by id: bind assigns the root view itself here, so this field and getRoot return the
   * same object.
   */
  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final WebView webView;

  /**
   * Only bind calls this, and only after every lookup returned non-null, which is what backs the
   * NonNull annotations on the fields.
   */
  private ActivityCustomPaperPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout adView, @NonNull AppBarLayout appBarLayout,
      @NonNull LinearLayout bottomActionBar, @NonNull MaterialButton btnEdit,
      @NonNull MaterialButton btnFavorite, @NonNull MaterialButton btnPrint,
      @NonNull MaterialButton btnSettings, @NonNull MaterialButton btnViewFavorites,
      @NonNull MaterialButton btnhome, @NonNull ConstraintLayout mainContainer,
      @NonNull CircularProgressIndicator progressBar, @NonNull MaterialToolbar toolbar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.adView = adView;
    this.appBarLayout = appBarLayout;
    this.bottomActionBar = bottomActionBar;
    this.btnEdit = btnEdit;
    this.btnFavorite = btnFavorite;
    this.btnPrint = btnPrint;
    this.btnSettings = btnSettings;
    this.btnViewFavorites = btnViewFavorites;
    this.btnhome = btnhome;
    this.mainContainer = mainContainer;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomPaperPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is detached and its layout params are not resolved against
    // any container; placing getRoot somewhere is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomPaperPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it; attaching is done by
    // hand below because inflating with attach set to true returns the parent instead of the
    // layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.activity_custom_paper_preview, parent, false);
    // Passing true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomPaperPreviewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // Any break leaves this block before the constructor call and falls through to the error path
    // with id still holding the lookup that failed.
    missingId: {
      id = R.id.adView;
      // A view that has this id but a different class causes ClassCastException here, not the
      // missing-view message.
      LinearLayout adView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bottom_action_bar;
      LinearLayout bottomActionBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomActionBar == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      MaterialButton btnEdit = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btnFavorite;
      MaterialButton btnFavorite = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnFavorite == null) {
        break missingId;
      }

      id = R.id.btnPrint;
      MaterialButton btnPrint = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.btnSettings;
      MaterialButton btnSettings = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.btnViewFavorites;
      MaterialButton btnViewFavorites = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnViewFavorites == null) {
        break missingId;
      }

      id = R.id.btnhome;
      MaterialButton btnhome = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnhome == null) {
        break missingId;
      }

      // No lookup is made here and id is left unchanged, so this step can never be the one
      // reported as missing.
      ConstraintLayout mainContainer = (ConstraintLayout) rootView;

      id = R.id.progressBar;
      CircularProgressIndicator progressBar =
          (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded.
      return new ActivityCustomPaperPreviewBinding((ConstraintLayout) rootView, adView,
          appBarLayout, bottomActionBar, btnEdit, btnFavorite, btnPrint, btnSettings,
          btnViewFavorites, btnhome, mainContainer, progressBar, toolbar, webView);
    }
    // getResourceName turns the int id into its full package:type/entry name. For example, if
    // toolbar and webView are both absent, the loop stops at toolbar and only that name appears in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
