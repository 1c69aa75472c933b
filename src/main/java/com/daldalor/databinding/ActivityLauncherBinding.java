/*
 * Holds typed references to the launcher layout's scroll view, content frame and card, image view,
 * and several LinearLayout containers. inflate builds the layout and passes its root to bind. bind
 * looks up nine children by id and takes the root itself as mainContainer, returning an instance
 * only when all of them are present. Any absent child ends bind with an exception that names it.
 */
package com.daldalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;
import com.daldalor.R;

import androidx.viewbinding.ViewBindings;

/**
 * Fields are final and never reassigned; inflating again requires a new instance.
 */
public final class ActivityLauncherBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout App;

  @NonNull
  public final LinearLayout about;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final MaterialCardView contentCardView;

  @NonNull
  public final LinearLayout layout;

  /**
   * Typed as LinearLayout, so a Button with this id in the layout would fail the cast in bind.
   */
  @NonNull
  public final LinearLayout logoutBtn;

  /**
   * Not found by id: bind assigns the root view here, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final ScrollView mainScrollView;

  @NonNull
  public final ImageView myAdView;

  @NonNull
  public final LinearLayout privacy;

  /**
   * Called only by bind after all nine lookups succeed.
   */
  private ActivityLauncherBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout App,
      @NonNull LinearLayout about, @NonNull FrameLayout content,
      @NonNull MaterialCardView contentCardView, @NonNull LinearLayout layout,
      @NonNull LinearLayout logoutBtn, @NonNull LinearLayout mainContainer,
      @NonNull ScrollView mainScrollView, @NonNull ImageView myAdView,
      @NonNull LinearLayout privacy) {
    this.rootView = rootView;
    this.App = App;
    this.about = about;
    this.content = content;
    this.contentCardView = contentCardView;
    this.layout = layout;
    this.logoutBtn = logoutBtn;
    this.mainContainer = mainContainer;
    this.mainScrollView = mainScrollView;
    this.myAdView = myAdView;
    this.privacy = privacy;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout's own root reaches bind; the parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_launcher, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLauncherBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // Each failed check breaks out of this labelled block, so the statement after it sees the id
    // of the first absent child.
    missingId: {
      id = R.id.App;
      LinearLayout App = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (App == null) {
        break missingId;
      }

      id = R.id.about;
      LinearLayout about = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }

      id = R.id.content;
      // If a view with this id exists but is not a FrameLayout, ClassCastException is thrown
      // instead of the missing-view error.
      FrameLayout content = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.contentCardView;
      MaterialCardView contentCardView =
          (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (contentCardView == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.logoutBtn;
      LinearLayout logoutBtn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (logoutBtn == null) {
        break missingId;
      }

      // No lookup is made and id is not changed, so this step cannot be reported as missing; it
      // fails only by ClassCastException.
      LinearLayout mainContainer = (LinearLayout) rootView;

      id = R.id.mainScrollView;
      ScrollView mainScrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (mainScrollView == null) {
        break missingId;
      }

      id = R.id.myAdView;
      ImageView myAdView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (myAdView == null) {
        break missingId;
      }

      id = R.id.privacy;
      LinearLayout privacy = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      // Reached only when every child was found.
      return new ActivityLauncherBinding((LinearLayout) rootView, App, about, content,
          contentCardView, layout, logoutBtn, mainContainer, mainScrollView, myAdView, privacy);
    }
    // Converts the failing int id to its full resource name. For example, if about and privacy are
    // both absent, only about is named, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
