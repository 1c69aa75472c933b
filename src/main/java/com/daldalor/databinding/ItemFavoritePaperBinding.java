/*
 * Wraps the MaterialCardView row of the item_favorite_paper layout and exposes its container, two
 * icons and a file-name label as typed final fields. inflate builds the card and passes it to
 * bind, and bind can also wrap a card inflated elsewhere. bind finds all four children by id
 * before calling the private constructor, so each field is non-null whenever an instance exists.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.daldalor.R;

/**
 * Keeps no state beyond the four child references and the root captured in bind.
 */
public final class ItemFavoritePaperBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout favoriteItemContainer;

  @NonNull
  public final ImageView ivDeleteFavorite;

  @NonNull
  public final ImageView ivFavoriteIcon;

  @NonNull
  public final TextView tvFavoriteFileName;

  /**
   * Private so that bind, which rejects any missing child, is the only way to construct an
   * instance.
   */
  private ItemFavoritePaperBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout favoriteItemContainer, @NonNull ImageView ivDeleteFavorite,
      @NonNull ImageView ivFavoriteIcon, @NonNull TextView tvFavoriteFileName) {
    this.rootView = rootView;
    this.favoriteItemContainer = favoriteItemContainer;
    this.ivDeleteFavorite = ivDeleteFavorite;
    this.ivFavoriteIcon = ivFavoriteIcon;
    this.tvFavoriteFileName = tvFavoriteFileName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavoritePaperBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies a null parent and no attach, so the card comes back detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavoritePaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the inflater returns the card itself and not the parent;
    // attaching, if asked for, is done separately below.
    View root = inflater.inflate(R.layout.item_favorite_paper, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavoritePaperBinding bind(@NonNull View rootView) {
    int id;
    // Because each id is set before its lookup, breaking out leaves id on the first missing view.
    // For example, a layout without ivFavoriteIcon stops here with id equal to
    // R.id.ivFavoriteIcon.
    missingId: {
      id = R.id.favoriteItemContainer;
      LinearLayout favoriteItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (favoriteItemContainer == null) {
        break missingId;
      }

      id = R.id.ivDeleteFavorite;
      ImageView ivDeleteFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteFavorite == null) {
        break missingId;
      }

      id = R.id.ivFavoriteIcon;
      ImageView ivFavoriteIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFavoriteIcon == null) {
        break missingId;
      }

      id = R.id.tvFavoriteFileName;
      TextView tvFavoriteFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFavoriteFileName == null) {
        break missingId;
      }

      // Requires the root to be a MaterialCardView; otherwise the cast throws ClassCastException.
      return new ItemFavoritePaperBinding((MaterialCardView) rootView, favoriteItemContainer,
          ivDeleteFavorite, ivFavoriteIcon, tvFavoriteFileName);
    }
    // The resource name, for example "com.daldalor:id/ivFavoriteIcon", is put into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
