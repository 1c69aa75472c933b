/*
 * Binds the item_suggestion layout, whose root is a MaterialCardView, giving typed access to
 * thirteen child views. These are text views, buttons, an avatar image, a grouping LinearLayout
 * and a nested RecyclerView. inflate builds the tree and delegates to bind. bind checks every
 * child in a fixed sequence and builds the holder only when all are present. getRoot exposes the
 * card for placing in a list row or parent.
 */
package com.daldalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.daldalor.R;

import androidx.viewbinding.ViewBindings;

public final class ItemSuggestionBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * All thirteen public fields are final and set once in the constructor. Because bind checks each
   * one for null first, none is ever null on a built instance.
   */
  @NonNull
  public final ImageButton deleteButton;

  @NonNull
  public final MaterialButton dislikeButton;

  @NonNull
  public final TextView dislikeCountText;

  /**
   * Kept as a plain View, so a widget of any class with this id is accepted, and bind performs no
   * cast for it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final MaterialButton likeButton;

  @NonNull
  public final TextView likeCountText;

  @NonNull
  public final LinearLayout likeDislikeGroup;

  /**
   * Only the reference is held; this class sets no adapter or layout manager on the nested list.
   */
  @NonNull
  public final RecyclerView repliesRecyclerView;

  @NonNull
  public final MaterialButton replyButton;

  @NonNull
  public final TextView textSuggestion;

  @NonNull
  public final TextView textTimestamp;

  @NonNull
  public final TextView textUser;

  @NonNull
  public final ImageView userAvatar;

  /**
   * Private so that instances only come from bind, which guarantees every argument is non-null.
   */
  private ItemSuggestionBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageButton deleteButton, @NonNull MaterialButton dislikeButton,
      @NonNull TextView dislikeCountText, @NonNull View divider,
      @NonNull MaterialButton likeButton, @NonNull TextView likeCountText,
      @NonNull LinearLayout likeDislikeGroup, @NonNull RecyclerView repliesRecyclerView,
      @NonNull MaterialButton replyButton, @NonNull TextView textSuggestion,
      @NonNull TextView textTimestamp, @NonNull TextView textUser, @NonNull ImageView userAvatar) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.dislikeButton = dislikeButton;
    this.dislikeCountText = dislikeCountText;
    this.divider = divider;
    this.likeButton = likeButton;
    this.likeCountText = likeCountText;
    this.likeDislikeGroup = likeDislikeGroup;
    this.repliesRecyclerView = repliesRecyclerView;
    this.replyButton = replyButton;
    this.textSuggestion = textSuggestion;
    this.textTimestamp = textTimestamp;
    this.textUser = textUser;
    this.userAvatar = userAvatar;
  }

  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The separate addView leaves attachment to the caller's
    // flag, and a null parent with the flag set fails at addView.
    View root = inflater.inflate(R.layout.item_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuggestionBinding bind(@NonNull View rootView) {
    int id;
    // Thirteen lookups run in declaration order, and the first null breaks out with id naming that
    // view. For example, a layout lacking both likeButton and replyButton reports only likeButton.
    missingId: {
      id = R.id.deleteButton;
      ImageButton deleteButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.dislikeButton;
      // A child with this id that is not a MaterialButton fails this cast with ClassCastException
      // rather than the missing-view exception below.
      MaterialButton dislikeButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (dislikeButton == null) {
        break missingId;
      }

      id = R.id.dislikeCountText;
      TextView dislikeCountText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dislikeCountText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.likeButton;
      MaterialButton likeButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.likeCountText;
      TextView likeCountText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (likeCountText == null) {
        break missingId;
      }

      id = R.id.likeDislikeGroup;
      // findChildViewById searches whole subtrees beneath the root, so views nested inside this
      // group are still found directly from the root.
      LinearLayout likeDislikeGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (likeDislikeGroup == null) {
        break missingId;
      }

      id = R.id.repliesRecyclerView;
      RecyclerView repliesRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (repliesRecyclerView == null) {
        break missingId;
      }

      id = R.id.replyButton;
      MaterialButton replyButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (replyButton == null) {
        break missingId;
      }

      id = R.id.textSuggestion;
      TextView textSuggestion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textSuggestion == null) {
        break missingId;
      }

      id = R.id.textTimestamp;
      TextView textTimestamp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTimestamp == null) {
        break missingId;
      }

      id = R.id.textUser;
      TextView textUser = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textUser == null) {
        break missingId;
      }

      id = R.id.userAvatar;
      ImageView userAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView only after every child is found, so a missing child
      // is reported before a wrong root type would be.
      return new ItemSuggestionBinding((MaterialCardView) rootView, deleteButton, dislikeButton,
          dislikeCountText, divider, likeButton, likeCountText, likeDislikeGroup,
          repliesRecyclerView, replyButton, textSuggestion, textTimestamp, textUser, userAvatar);
    }
    // The message carries the full resource name of the id set in the last lookup, such as the one
    // for likeButton in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
