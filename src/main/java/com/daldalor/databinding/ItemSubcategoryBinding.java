/*
 * Gives typed access to the image and name views in the item_subcategory layout. Both inflate
 * overloads build the view tree and pass it to bind. bind finds each required child, casts it and
 * builds the holder. getRoot then returns the LinearLayout at the top, which the caller places on
 * screen.
 */
package com.daldalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldalor.R;

import androidx.viewbinding.ViewBindings;

public final class ItemSubcategoryBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView subcategoryImage;

  @NonNull
  public final TextView subcategoryName;

  /**
   * Private, so an instance can only come from bind, which has already checked every argument for
   * null.
   */
  private ItemSubcategoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView subcategoryImage, @NonNull TextView subcategoryName) {
    this.rootView = rootView;
    this.subcategoryImage = subcategoryImage;
    this.subcategoryName = subcategoryName;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubcategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubcategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it. Attaching is decided
    // separately below, so when attachToParent is true the parent must not be null.
    View root = inflater.inflate(R.layout.item_subcategory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubcategoryBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried. Breaking out of this block therefore leaves it set to the
    // first view that was not found.
    missingId: {
      id = R.id.subcategory_image;
      ImageView subcategoryImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (subcategoryImage == null) {
        break missingId;
      }

      id = R.id.subcategory_name;
      TextView subcategoryName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subcategoryName == null) {
        break missingId;
      }

      return new ItemSubcategoryBinding((LinearLayout) rootView, subcategoryImage,
          subcategoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
