/*
 * Inflates or wraps the dialog_loading layout and keeps typed references to its CardView root and
 * its one TextView. Both inflate overloads hand the new root to bind. bind looks the TextView up
 * and calls the private constructor only when it is found.
 */
package com.daldalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.daldalor.R;

import androidx.viewbinding.ViewBindings;

public final class DialogLoadingBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvLoadingText;

  private DialogLoadingBinding(@NonNull CardView rootView, @NonNull TextView tvLoadingText) {
    this.rootView = rootView;
    this.tvLoadingText = tvLoadingText;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so inflate returns the layout's own root instead of parent,
    // which is the view bind must search; any attaching is done by hand below. A true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // A missing view breaks out of this labeled block, which skips the return and reaches the
    // throw with id still holding the failed lookup.
    missingId: {
      id = R.id.tvLoadingText;
      TextView tvLoadingText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingText == null) {
        break missingId;
      }

      // The cast is unchecked, so a root of another type throws ClassCastException here instead of
      // the missing-view error.
      return new DialogLoadingBinding((CardView) rootView, tvLoadingText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
