/*
 * Binds the item_board layout: a MaterialCardView root with one ImageView and one TextView. The
 * inflate overloads inflate item_board and pass the result to bind. bind resolves both children
 * and returns a binding only if both exist; otherwise it throws a NullPointerException naming the
 * missing ID. getRoot hands back the card for use as an item view.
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

public final class ItemBoardBinding {
  /**
   * This is the view given to bind, cast to MaterialCardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView boardImage;

  @NonNull
  public final TextView boardName;

  private ItemBoardBinding(@NonNull final MaterialCardView rootView,
      @NonNull final ImageView boardImage, @NonNull final TextView boardName) {
    this.rootView = rootView;
    this.boardImage = boardImage;
    this.boardName = boardName;
  }

  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBoardBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * For item views, passing the container as parent with attachToParent false gives the card
   * layout params from that container without adding it. With true, parent must be non-null.
   */
  @NonNull
  public static ItemBoardBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.item_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBoardBinding bind(@NonNull final View rootView) {
    // Each required child is looked up in turn; the first missing one is named in the error.
    int id;
    // boardImage is checked before boardName. If both are missing, only R.id.boardImage is
    // reported.
    missingId: {
      id = R.id.boardImage;
      final ImageView boardImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (boardImage == null) {
        break missingId;
      }

      id = R.id.boardName;
      final TextView boardName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (boardName == null) {
        break missingId;
      }

      // Both children were found; the cast needs the layout root to be a MaterialCardView.
      return new ItemBoardBinding((MaterialCardView) rootView, boardImage, boardName);
    }
    // id holds the ID of the lookup that broke out of the block.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
