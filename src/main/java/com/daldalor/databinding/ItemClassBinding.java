/*
 * Binds the item_class layout: a MaterialCardView root holding an ImageView and a TextView. The
 * inflate overloads inflate item_class and pass the root to bind. bind finds both children by ID
 * and returns the binding only when both exist; otherwise it throws a NullPointerException naming
 * the missing ID. getRoot returns the card.
 */
package com.daldalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;
import com.daldalor.R;

import androidx.viewbinding.ViewBindings;

public final class ItemClassBinding {
  /**
   * This is the view passed to bind, cast to MaterialCardView once both children are found.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivClassImage;

  @NonNull
  public final TextView tvClassName;

  private ItemClassBinding(@NonNull final MaterialCardView rootView,
      @NonNull final ImageView ivClassImage, @NonNull final TextView tvClassName) {
    this.rootView = rootView;
    this.ivClassImage = ivClassImage;
    this.tvClassName = tvClassName;
  }

  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params unless attachToParent is true. In that case it must be
   * non-null, and the card is added to it.
   */
  @NonNull
  public static ItemClassBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.item_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassBinding bind(@NonNull final View rootView) {
    // Each required child is looked up in turn; the first missing one is named in the error.
    int id;
    // ivClassImage is resolved before tvClassName. If both are absent, only R.id.ivClassImage
    // appears in the error.
    missingId: {
      id = R.id.ivClassImage;
      final ImageView ivClassImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClassImage == null) {
        break missingId;
      }

      id = R.id.tvClassName;
      final TextView tvClassName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClassName == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a MaterialCardView, or a ClassCastException is
      // thrown.
      return new ItemClassBinding((MaterialCardView) rootView, ivClassImage, tvClassName);
    }
    // id still holds the ID whose lookup failed, because nothing else reaches this point.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
