/*
 * Binds layout_progress, a ConstraintLayout with a cancel Button, a ProgressBar and two text
 * views. The inflate overloads create the tree and pass it to bind. bind resolves four children in
 * a fixed order and builds the holder only if all of them exist. LayoutProgressFBinding covers a
 * similar tree that has no cancel button.
 */
package com.daldalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daldalor.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutProgressBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the member LayoutProgressFBinding lacks. It is checked first in bind, so its absence
   * is reported before any other.
   */
  @NonNull
  public final Button btnCancelDownload;

  @NonNull
  public final TextView mProgress;

  /**
   * Only the reference is held; this class sets no max or progress value, so those come from the
   * layout or the caller.
   */
  @NonNull
  public final ProgressBar mProgressBar;

  @NonNull
  public final TextView textView5;

  private LayoutProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancelDownload, @NonNull TextView mProgress,
      @NonNull ProgressBar mProgressBar, @NonNull TextView textView5) {
    this.rootView = rootView;
    this.btnCancelDownload = btnCancelDownload;
    this.mProgress = mProgress;
    this.mProgressBar = mProgressBar;
    this.textView5 = textView5;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false and attachment is done by addView, so the flag alone decides whether
    // the root joins the parent.
    View root = inflater.inflate(R.layout.layout_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order is btnCancelDownload, mProgress, mProgressBar, textView5. A tree lacking both
      // mProgressBar and textView5 throws naming mProgressBar.
      id = R.id.btnCancelDownload;
      Button btnCancelDownload = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCancelDownload == null) {
        break missingId;
      }

      id = R.id.mProgress;
      TextView mProgress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mProgress == null) {
        break missingId;
      }

      id = R.id.mProgressBar;
      ProgressBar mProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (mProgressBar == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      return new LayoutProgressBinding((ConstraintLayout) rootView, btnCancelDownload, mProgress,
          mProgressBar, textView5);
    }
    // id holds whichever lookup failed, and getResourceName turns it into the full name shown in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
