/*
 * Binds the item_chapter layout, whose MaterialCardView root is exposed twice, as rootView and as
 * chapterCard. Inside the card it resolves a LinearLayout, an ImageView and a TextView. Both
 * inflate overloads lead to bind, which casts the root first and then looks up the three children
 * in order. The binding is built only when all of them are present; otherwise a
 * NullPointerException names the first missing ID.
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

import com.google.android.material.card.MaterialCardView;
import com.daldalor.R;

import androidx.viewbinding.ViewBindings;

public final class ItemChapterBinding {
  /**
   * Refers to the same object as chapterCard, since bind passes one view for both.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView chapterCard;

  @NonNull
  public final LinearLayout iconGroup;

  @NonNull
  public final ImageView imgSelected;

  @NonNull
  public final TextView tvChapterName;

  private ItemChapterBinding(@NonNull final MaterialCardView rootView,
      @NonNull final MaterialCardView chapterCard, @NonNull final LinearLayout iconGroup,
      @NonNull final ImageView imgSelected, @NonNull final TextView tvChapterName) {
    this.rootView = rootView;
    this.chapterCard = chapterCard;
    this.iconGroup = iconGroup;
    this.imgSelected = imgSelected;
    this.tvChapterName = tvChapterName;
  }

  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChapterBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. Otherwise parent only supplies layout
   * params for the card.
   */
  @NonNull
  public static ItemChapterBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.item_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root cast runs before any lookup, so a root that is not a MaterialCardView fails with a
   * ClassCastException even if every child exists. The root is cast rather than looked up because
   * findChildViewById searches only below the view it is given.
   */
  @NonNull
  public static ItemChapterBinding bind(@NonNull final View rootView) {
    // The root card itself is also exposed as chapterCard.
    final MaterialCardView chapterCard = (MaterialCardView) rootView;
    int id;
    // Lookups go icon_group, then img_selected, then tv_chapter_name, and the first null stops the
    // sequence.
    missingId: {
      id = R.id.icon_group;
      final LinearLayout iconGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (iconGroup == null) {
        break missingId;
      }

      id = R.id.img_selected;
      final ImageView imgSelected = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgSelected == null) {
        break missingId;
      }

      id = R.id.tv_chapter_name;
      final TextView tvChapterName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChapterName == null) {
        break missingId;
      }

      // rootView and chapterCard are the same object here, so a change made through one is seen
      // through the other.
      return new ItemChapterBinding((MaterialCardView) rootView, chapterCard, iconGroup, imgSelected,
          tvChapterName);
    }
    // Reached only by a break, with id set to the child whose lookup returned null.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
