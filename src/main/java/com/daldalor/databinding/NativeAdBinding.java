/*
 * Holds typed references to the views of the native ad card layout, so callers can fill an ad
 * without repeated id lookups. Either inflate overload creates the layout and passes its root to
 * bind, which finds each required child by id and builds the instance through the private
 * constructor. bind can also be called on a view inflated elsewhere. Instances come only from
 * bind, so every public view field is non-null once an object exists.
 */
package com.daldalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.daldalor.R;

import androidx.viewbinding.ViewBindings;

public final class NativeAdBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view that was passed to bind, cast to
   * CardView.
   */
  private final CardView rootView;

  public final TextView adAdvertiser;

  public final ImageView adAppIcon;

  public final TextView adBody;

  public final Button adCallToAction;

  public final TextView adHeadline;

  public final MediaView adMedia;

  public final RatingBar adRatingBar;

  public final NativeAdView nativeAdView;

  private NativeAdBinding(CardView rootView, TextView adAdvertiser,
      ImageView adAppIcon, TextView adBody, Button adCallToAction,
      TextView adHeadline, MediaView adMedia, RatingBar adRatingBar,
      NativeAdView nativeAdView) {
    this.rootView = rootView;
    this.adAdvertiser = adAdvertiser;
    this.adAppIcon = adAppIcon;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adMedia = adMedia;
    this.adRatingBar = adRatingBar;
    this.nativeAdView = nativeAdView;
  }

  public CardView getRoot() {
    return rootView;
  }

  /**
   * Builds a detached card: no parent is given and attachToParent is false, so the root is
   * returned without being added anywhere.
   */
  public static NativeAdBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NativeAdBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout parameters that suit it.
    // Attaching is done separately below, so a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.native_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are checked in field order, so when several are missing the message names the
   * earliest. For example, with adBody and adMedia both absent, it reports adBody.
   */
  public static NativeAdBinding bind(View rootView) {
    // Looks up each required child view; the first missing one ends the block with its id.
    int id;
    missingId: {
      id = R.id.adAdvertiser;
      TextView adAdvertiser = ViewBindings.findChildViewById(rootView, id);
      if (adAdvertiser == null) {
        break missingId;
      }

      id = R.id.adAppIcon;
      ImageView adAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (adAppIcon == null) {
        break missingId;
      }

      id = R.id.adBody;
      TextView adBody = ViewBindings.findChildViewById(rootView, id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.adCallToAction;
      Button adCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.adHeadline;
      TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.adMedia;
      MediaView adMedia = ViewBindings.findChildViewById(rootView, id);
      if (adMedia == null) {
        break missingId;
      }

      id = R.id.adRatingBar;
      RatingBar adRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (adRatingBar == null) {
        break missingId;
      }

      id = R.id.nativeAdView;
      NativeAdView nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      // The cast runs only after all eight lookups succeed, so a root that is not a CardView
      // raises ClassCastException instead of the missing-view error.
      return new NativeAdBinding((CardView) rootView, adAdvertiser, adAppIcon, adBody,
          adCallToAction, adHeadline, adMedia, adRatingBar, nativeAdView);
    }
    // id still holds the lookup that failed, so the message names that view. For example, a
    // missing adMedia gives "Missing required view with ID: com.daldalor:id/adMedia".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
