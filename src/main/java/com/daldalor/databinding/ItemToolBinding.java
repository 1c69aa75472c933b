/*
 * Binds the item_tool layout, a ConstraintLayout root containing an image, a title text and a
 * MaterialCardView. The inflate overloads produce the tree and delegate to bind. bind finds the
 * three children in order and returns a holder, or throws naming the first absent id.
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

import com.google.android.material.card.MaterialCardView;
import com.daldalor.R;

import androidx.viewbinding.ViewBindings;

public final class ItemToolBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mImage;

  @NonNull
  public final TextView mTitle;

  /**
   * The card is a descendant found by id, not the root. getRoot and this field therefore return
   * different views, and the root is a ConstraintLayout.
   */
  @NonNull
  public final MaterialCardView materialCardView2;

  private ItemToolBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView mImage,
      @NonNull TextView mTitle, @NonNull MaterialCardView materialCardView2) {
    this.rootView = rootView;
    this.mImage = mImage;
    this.mTitle = mTitle;
    this.materialCardView2 = materialCardView2;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent but false keeps its layout params while leaving attachment to the flag
    // alone. The parent must be non-null when the flag is true.
    View root = inflater.inflate(R.layout.item_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToolBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run image, title, card. If the layout lacked mTitle and materialCardView2, the
      // exception would name only mTitle.
      id = R.id.mImage;
      ImageView mImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mImage == null) {
        break missingId;
      }

      id = R.id.mTitle;
      TextView mTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mTitle == null) {
        break missingId;
      }

      id = R.id.materialCardView2;
      MaterialCardView materialCardView2 = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (materialCardView2 == null) {
        break missingId;
      }

      // The root cast happens only after all three children are found, so a missing child is
      // reported before a wrong root type would be.
      return new ItemToolBinding((ConstraintLayout) rootView, mImage, mTitle, materialCardView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
