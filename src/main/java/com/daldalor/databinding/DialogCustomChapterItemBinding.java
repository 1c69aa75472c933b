/*
 * Binds the dialog_custom_chapter_item layout, whose root is a MaterialCardView, to typed
 * references for nine text inputs and two text views. inflate creates the card from the layout
 * resource and passes it to bind. bind resolves each child by ID in a fixed order and builds the
 * holder only when every one is found. Each call to inflate produces a separate card with its own
 * set of views, so one binding instance belongs to one card.
 */
package com.daldalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.daldalor.R;

import androidx.viewbinding.ViewBindings;

public final class DialogCustomChapterItemBinding implements ViewBinding {
  /**
   * Returned by getRoot as a MaterialCardView, so callers can add or style the card without a
   * cast.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextInputEditText etLongQ5;

  @NonNull
  public final TextInputEditText etLongQ6;

  @NonNull
  public final TextInputEditText etLongQ7;

  @NonNull
  public final TextInputEditText etLongQ8;

  @NonNull
  public final TextInputEditText etLongQ9;

  @NonNull
  public final TextInputEditText etMcqCount;

  @NonNull
  public final TextInputEditText etShortQ2;

  @NonNull
  public final TextInputEditText etShortQ3;

  @NonNull
  public final TextInputEditText etShortQ4;

  @NonNull
  public final TextView tvAvailableCounts;

  @NonNull
  public final TextView tvChapterName;

  /**
   * Private and reached only from bind, after each of the eleven child views has been checked for
   * null, so every field holds a view from the same card.
   */
  private DialogCustomChapterItemBinding(@NonNull MaterialCardView rootView,
      @NonNull TextInputEditText etLongQ5, @NonNull TextInputEditText etLongQ6,
      @NonNull TextInputEditText etLongQ7, @NonNull TextInputEditText etLongQ8,
      @NonNull TextInputEditText etLongQ9, @NonNull TextInputEditText etMcqCount,
      @NonNull TextInputEditText etShortQ2, @NonNull TextInputEditText etShortQ3,
      @NonNull TextInputEditText etShortQ4, @NonNull TextView tvAvailableCounts,
      @NonNull TextView tvChapterName) {
    this.rootView = rootView;
    this.etLongQ5 = etLongQ5;
    this.etLongQ6 = etLongQ6;
    this.etLongQ7 = etLongQ7;
    this.etLongQ8 = etLongQ8;
    this.etLongQ9 = etLongQ9;
    this.etMcqCount = etMcqCount;
    this.etShortQ2 = etShortQ2;
    this.etShortQ3 = etShortQ3;
    this.etShortQ4 = etShortQ4;
    this.tvAvailableCounts = tvAvailableCounts;
    this.tvChapterName = tvChapterName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomChapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the card is returned detached and without container
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomChapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent, the inflater uses it only for layout parameters, because false is
    // always passed here.
    View root = inflater.inflate(R.layout.dialog_custom_chapter_item, parent, false);
    if (attachToParent) {
      // Attaching is done here, so attachToParent true with a null parent throws
      // NullPointerException at this call.
      parent.addView(root);
    }
    // bind runs after the card may have been added to parent, so a missing view throws with the
    // card already attached.
    return bind(root);
  }

  @NonNull
  public static DialogCustomChapterItemBinding bind(@NonNull View rootView) {
    // The first required child view that cannot be found ends the lookup with an exception.
    int id;
    missingId: {
      id = R.id.etLongQ5;
      // findChildViewById searches below rootView. A null result breaks out, while a
      // non-TextInputEditText view under this ID throws ClassCastException at the cast.
      TextInputEditText etLongQ5 = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etLongQ5 == null) {
        break missingId;
      }

      id = R.id.etLongQ6;
      TextInputEditText etLongQ6 = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etLongQ6 == null) {
        break missingId;
      }

      id = R.id.etLongQ7;
      TextInputEditText etLongQ7 = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etLongQ7 == null) {
        break missingId;
      }

      id = R.id.etLongQ8;
      TextInputEditText etLongQ8 = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etLongQ8 == null) {
        break missingId;
      }

      id = R.id.etLongQ9;
      TextInputEditText etLongQ9 = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etLongQ9 == null) {
        break missingId;
      }

      // Looked up after the five etLongQ fields and before the three etShortQ fields. When several
      // views are missing, this order decides which one the exception names.
      id = R.id.etMcqCount;
      TextInputEditText etMcqCount = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etMcqCount == null) {
        break missingId;
      }

      id = R.id.etShortQ2;
      TextInputEditText etShortQ2 = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etShortQ2 == null) {
        break missingId;
      }

      id = R.id.etShortQ3;
      TextInputEditText etShortQ3 = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etShortQ3 == null) {
        break missingId;
      }

      id = R.id.etShortQ4;
      TextInputEditText etShortQ4 = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etShortQ4 == null) {
        break missingId;
      }

      id = R.id.tvAvailableCounts;
      TextView tvAvailableCounts = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableCounts == null) {
        break missingId;
      }

      id = R.id.tvChapterName;
      TextView tvChapterName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChapterName == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The root must be a MaterialCardView or this
      // cast throws ClassCastException.
      return new DialogCustomChapterItemBinding((MaterialCardView) rootView, etLongQ5, etLongQ6,
          etLongQ7, etLongQ8, etLongQ9, etMcqCount, etShortQ2, etShortQ3, etShortQ4,
          tvAvailableCounts, tvChapterName);
    }
    // Converts the last attempted ID into its package:type/entry name. For example, a missing
    // tvChapterName gives a name ending in id/tvChapterName for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
