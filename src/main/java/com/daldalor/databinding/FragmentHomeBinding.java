/*
 * Binds the fragment_home layout, whose ConstraintLayout root holds seventeen looked-up views:
 * four ConstraintLayouts, four ImageViews, eight TextViews and a NestedScrollView. Both inflate
 * overloads end in bind. bind resolves the views in a fixed order and creates an instance through
 * the private constructor only when none is missing, so every public field of a live binding
 * refers to a real view. A missing view stops the sequence at once and raises a
 * NullPointerException naming that view's resource ID.
 */
package com.daldalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.daldalor.R;

import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, by way of the inflate overloads or a direct call on an already
 * inflated view.
 */
public final class FragmentHomeBinding {
  /**
   * This is the view passed to bind, cast to ConstraintLayout; getRoot exposes it for attaching to
   * a fragment or container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names follow the IDs used in bind: snake_case IDs become camelCase, as btn_how_to_use
   * does here, while IDs already written in camelCase keep their spelling exactly, such as btntpg
   * and subtitletWebverson.
   */
  @NonNull
  public final ConstraintLayout btnHowToUse;

  @NonNull
  public final ConstraintLayout btnSupport;

  @NonNull
  public final ConstraintLayout btnWebversion;

  @NonNull
  public final ConstraintLayout btntpg;

  @NonNull
  public final ImageView imgHowToUse;

  @NonNull
  public final ImageView imgSupport;

  @NonNull
  public final ImageView imgWebversion;

  @NonNull
  public final ImageView imgtpg;

  @NonNull
  public final NestedScrollView mainContent;

  @NonNull
  public final TextView subtitleHowToUse;

  @NonNull
  public final TextView subtitleSupport;

  /**
   * Bound from R.id.subtitlecpg, which is a different ID from the one behind imgtpg and tvtpg.
   * Renaming either side means changing the lookup in bind.
   */
  @NonNull
  public final TextView subtitlecpg;

  @NonNull
  public final TextView subtitletWebverson;

  @NonNull
  public final TextView tvHowToUse;

  @NonNull
  public final TextView tvSupport;

  @NonNull
  public final TextView tvWebversion;

  @NonNull
  public final TextView tvtpg;

  /**
   * Stays private so that only bind, after all seventeen lookups have succeeded, can supply the
   * arguments. The argument order must match the call at the end of bind.
   */
  private FragmentHomeBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ConstraintLayout btnHowToUse, @NonNull final ConstraintLayout btnSupport,
      @NonNull final ConstraintLayout btnWebversion, @NonNull final ConstraintLayout btntpg,
      @NonNull final ImageView imgHowToUse, @NonNull final ImageView imgSupport,
      @NonNull final ImageView imgWebversion, @NonNull final ImageView imgtpg,
      @NonNull final NestedScrollView mainContent, @NonNull final TextView subtitleHowToUse,
      @NonNull final TextView subtitleSupport, @NonNull final TextView subtitlecpg,
      @NonNull final TextView subtitletWebverson, @NonNull final TextView tvHowToUse,
      @NonNull final TextView tvSupport, @NonNull final TextView tvWebversion,
      @NonNull final TextView tvtpg) {
    this.rootView = rootView;
    this.btnHowToUse = btnHowToUse;
    this.btnSupport = btnSupport;
    this.btnWebversion = btnWebversion;
    this.btntpg = btntpg;
    this.imgHowToUse = imgHowToUse;
    this.imgSupport = imgSupport;
    this.imgWebversion = imgWebversion;
    this.imgtpg = imgtpg;
    this.mainContent = mainContent;
    this.subtitleHowToUse = subtitleHowToUse;
    this.subtitleSupport = subtitleSupport;
    this.subtitlecpg = subtitlecpg;
    this.subtitletWebverson = subtitletWebverson;
    this.tvHowToUse = tvHowToUse;
    this.tvSupport = tvSupport;
    this.tvWebversion = tvWebversion;
    this.tvtpg = tvtpg;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params are not derived from any container.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Giving parent to inflate while passing false lets the inflater build layout params from it.
   * Attachment happens only through addView below, which needs a non-null parent whenever
   * attachToParent is true.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Must be given a view inflated from fragment_home, or one with the same IDs and view types.
   * Otherwise a cast fails or the missing-ID error is thrown.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull final View rootView) {
    // Each required child is looked up in turn; the first missing one is named in the error.
    int id;
    missingId: {
      // The lookups search the whole subtree below the root, so views nested deeper, for instance
      // inside main_content, are still found. A failure here skips the remaining sixteen lookups.
      id = R.id.btn_how_to_use;
      final ConstraintLayout btnHowToUse = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnHowToUse == null) {
        break missingId;
      }

      id = R.id.btn_support;
      final ConstraintLayout btnSupport = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnSupport == null) {
        break missingId;
      }

      id = R.id.btn_webversion;
      final ConstraintLayout btnWebversion = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnWebversion == null) {
        break missingId;
      }

      id = R.id.btntpg;
      final ConstraintLayout btntpg = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (btntpg == null) {
        break missingId;
      }

      id = R.id.img_how_to_use;
      final ImageView imgHowToUse = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgHowToUse == null) {
        break missingId;
      }

      id = R.id.img_support;
      final ImageView imgSupport = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgSupport == null) {
        break missingId;
      }

      id = R.id.img_webversion;
      final ImageView imgWebversion = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgWebversion == null) {
        break missingId;
      }

      id = R.id.imgtpg;
      final ImageView imgtpg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgtpg == null) {
        break missingId;
      }

      // The scroll container is checked like the other views; its absence is reported under
      // R.id.main_content.
      id = R.id.main_content;
      final NestedScrollView mainContent = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.subtitle_how_to_use;
      final TextView subtitleHowToUse = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleHowToUse == null) {
        break missingId;
      }

      id = R.id.subtitle_support;
      final TextView subtitleSupport = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleSupport == null) {
        break missingId;
      }

      id = R.id.subtitlecpg;
      final TextView subtitlecpg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitlecpg == null) {
        break missingId;
      }

      id = R.id.subtitletWebverson;
      final TextView subtitletWebverson = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitletWebverson == null) {
        break missingId;
      }

      id = R.id.tv_how_to_use;
      final TextView tvHowToUse = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHowToUse == null) {
        break missingId;
      }

      id = R.id.tv_support;
      final TextView tvSupport = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSupport == null) {
        break missingId;
      }

      id = R.id.tv_webversion;
      final TextView tvWebversion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWebversion == null) {
        break missingId;
      }

      id = R.id.tvtpg;
      final TextView tvtpg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvtpg == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups return non-null. The root cast needs the layout's
      // top view to be a ConstraintLayout.
      return new FragmentHomeBinding((ConstraintLayout) rootView, btnHowToUse, btnSupport,
          btnWebversion, btntpg, imgHowToUse, imgSupport, imgWebversion, imgtpg, mainContent,
          subtitleHowToUse, subtitleSupport, subtitlecpg, subtitletWebverson, tvHowToUse, tvSupport,
          tvWebversion, tvtpg);
    }
    // Because each lookup assigns id before testing, id holds the failed one when control leaves
    // the block. If btn_support is absent, btn_how_to_use succeeds, id becomes R.id.btn_support,
    // the break follows, and the message names that resource.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
