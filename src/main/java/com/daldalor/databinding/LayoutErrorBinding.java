/*
 * Binds layout_error, a LinearLayout holding an image, a text and a Button. inflate delegates to
 * bind. bind resolves the children in the order image, button, text and builds the holder only
 * when all three are found.
 */
package com.daldalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldalor.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutErrorBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView3;

  /**
   * Typed as Button, so a view of another class under this id fails the cast in bind with
   * ClassCastException.
   */
  @NonNull
  public final Button mTryAgainBtn;

  @NonNull
  public final TextView textView4;

  private LayoutErrorBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView3,
      @NonNull Button mTryAgainBtn, @NonNull TextView textView4) {
    this.rootView = rootView;
    this.imageView3 = imageView3;
    this.mTryAgainBtn = mTryAgainBtn;
    this.textView4 = textView4;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. Attachment happens through addView below, so a true
    // flag needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If the image is missing, the exception names imageView3 even when the other two are also
      // absent, because the block exits on the first null.
      id = R.id.imageView3;
      ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.mTryAgainBtn;
      Button mTryAgainBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (mTryAgainBtn == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // All three lookups succeeded, so every field passed here is non-null.
      return new LayoutErrorBinding((LinearLayout) rootView, imageView3, mTryAgainBtn, textView4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
