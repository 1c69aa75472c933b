/*
 * Binds layout_progress_f, a ConstraintLayout with a ProgressBar and two text views but no cancel
 * button. inflate creates the tree and bind resolves the three children, failing on the first
 * absent one. The field names and ids match those in LayoutProgressBinding, but the two classes
 * share no type.
 */
package com.daldalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daldalor.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutProgressFBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mProgress;

  @NonNull
  public final ProgressBar mProgressBar;

  @NonNull
  public final TextView textView5;

  /**
   * Private, so callers get instances only through bind or inflate, which check all three children
   * first.
   */
  private LayoutProgressFBinding(@NonNull ConstraintLayout rootView, @NonNull TextView mProgress,
      @NonNull ProgressBar mProgressBar, @NonNull TextView textView5) {
    this.rootView = rootView;
    this.mProgress = mProgress;
    this.mProgressBar = mProgressBar;
    this.textView5 = textView5;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProgressFBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProgressFBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. A null parent with attachToParent true fails at addView
    // below.
    View root = inflater.inflate(R.layout.layout_progress_f, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProgressFBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Uses the same R.id values as layout_progress, so a view with one of these ids in either
      // layout lands in the field of the same name.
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

      return new LayoutProgressFBinding((ConstraintLayout) rootView, mProgress, mProgressBar,
          textView5);
    }
    // If mProgress is missing, id still holds R.id.mProgress, and its resource name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
