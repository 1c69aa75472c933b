/*
 * Holds typed references into the item_subject layout, whose top view is a MaterialCardView
 * holding an image and a name text. The inflate overloads build the tree and hand it to bind. bind
 * fills the fields only after both children are found, so no field is null once an instance
 * exists.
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

public final class ItemSubjectBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same object as the private rootView, so this field and getRoot return one view.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView imgSubject;

  @NonNull
  public final TextView tvSubjectName;

  private ItemSubjectBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView, @NonNull ImageView imgSubject,
      @NonNull TextView tvSubjectName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imgSubject = imgSubject;
    this.tvSubjectName = tvSubjectName;
  }

  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubjectBinding bind(@NonNull View rootView) {
    // The root view itself is the card.
    MaterialCardView cardView = (MaterialCardView) rootView;

    int id;
    // The lookups below search only beneath the root, which is why the card is cast directly above
    // rather than found. A missing image or name view exits this block with id still set to that
    // view's id.
    missingId: {
      id = R.id.imgSubject;
      ImageView imgSubject = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgSubject == null) {
        break missingId;
      }

      id = R.id.tvSubjectName;
      TextView tvSubjectName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectName == null) {
        break missingId;
      }

      return new ItemSubjectBinding((MaterialCardView) rootView, cardView, imgSubject,
          tvSubjectName);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
