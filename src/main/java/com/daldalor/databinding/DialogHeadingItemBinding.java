/*
 * Binds the dialog_heading_item layout, a LinearLayout root with two TextInputEditText fields,
 * etHeadingEng and etHeadingUrdu, and a title TextView. inflate builds the tree, and bind resolves
 * all three children, throwing a NullPointerException that names the first absent ID before any
 * instance is built.
 */
package com.daldalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.daldalor.R;

import androidx.viewbinding.ViewBindings;

public final class DialogHeadingItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText etHeadingEng;

  @NonNull
  public final TextInputEditText etHeadingUrdu;

  /**
   * A plain TextView, unlike the two editable fields, yet bind still requires it.
   */
  @NonNull
  public final TextView tvHeadingTitle;

  private DialogHeadingItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText etHeadingEng, @NonNull TextInputEditText etHeadingUrdu,
      @NonNull TextView tvHeadingTitle) {
    this.rootView = rootView;
    this.etHeadingEng = etHeadingEng;
    this.etHeadingUrdu = etHeadingUrdu;
    this.tvHeadingTitle = tvHeadingTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHeadingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHeadingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is refused here and done below by hand, so the returned root is the inflated
    // LinearLayout; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_heading_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHeadingItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // The checks run etHeadingEng, then etHeadingUrdu, then tvHeadingTitle, and the first absent
    // view in that order is the one reported.
    missingId: {
      id = R.id.etHeadingEng;
      TextInputEditText etHeadingEng = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etHeadingEng == null) {
        break missingId;
      }

      id = R.id.etHeadingUrdu;
      TextInputEditText etHeadingUrdu = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etHeadingUrdu == null) {
        break missingId;
      }

      id = R.id.tvHeadingTitle;
      TextView tvHeadingTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHeadingTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new DialogHeadingItemBinding((LinearLayout) rootView, etHeadingEng, etHeadingUrdu,
          tvHeadingTitle);
    }
    // Turns the failed ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
