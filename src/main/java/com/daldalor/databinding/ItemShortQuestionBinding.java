/*
 * Binds the item_short_question layout, a CardView root with a selection CheckBox, a MathView
 * named katexView and two TextViews for chapter and question numbers. Inflate creates the tree and
 * attaches it to a parent only when asked, then defers to bind. Bind looks up the four children in
 * order. It returns a binding once all exist, and otherwise throws a NullPointerException with the
 * first missing ID's resource name.
 */
package com.daldalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.daldalor.R;

import katex.hourglass.in.mathlib.MathView;

import androidx.viewbinding.ViewBindings;

public final class ItemShortQuestionBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox cbSelect;

  /**
   * A MathView; its counterpart in the multiple-choice item is split into separate question and
   * option views.
   */
  @NonNull
  public final MathView katexView;

  @NonNull
  public final TextView tvChapterNumber;

  @NonNull
  public final TextView tvQuestionNumber;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private ItemShortQuestionBinding(@NonNull CardView rootView, @NonNull CheckBox cbSelect,
      @NonNull MathView katexView, @NonNull TextView tvChapterNumber,
      @NonNull TextView tvQuestionNumber) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.katexView = katexView;
    this.tvChapterNumber = tvChapterNumber;
    this.tvQuestionNumber = tvQuestionNumber;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShortQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShortQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater does not attach; parent only provides layout params, and addView
    // runs below if attachToParent is set.
    View root = inflater.inflate(R.layout.item_short_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShortQuestionBinding bind(@NonNull View rootView) {
    // Look up each child view; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this block with id still set, which the throw after the block
    // turns into a resource name.
    missingId: {
      id = R.id.cbSelect;
      CheckBox cbSelect = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.katexView;
      MathView katexView = (MathView) ViewBindings.findChildViewById(rootView, id);
      if (katexView == null) {
        break missingId;
      }

      id = R.id.tvChapterNumber;
      TextView tvChapterNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChapterNumber == null) {
        break missingId;
      }

      id = R.id.tvQuestionNumber;
      TextView tvQuestionNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionNumber == null) {
        break missingId;
      }

      // The cast to CardView ties bind to this layout's root type; a root of another type throws
      // ClassCastException.
      return new ItemShortQuestionBinding((CardView) rootView, cbSelect, katexView, tvChapterNumber,
          tvQuestionNumber);
    }
    // Example: if cbSelect and katexView resolve but tvChapterNumber does not, id is
    // R.id.tvChapterNumber and that is the only ID reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
