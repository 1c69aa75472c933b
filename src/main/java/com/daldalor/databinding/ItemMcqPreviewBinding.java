/*
 * Wraps the LinearLayout row of the item_mcq_preview layout and exposes an options LinearLayout, a
 * marks label, a question number label and five MathViews as typed final fields: the question and
 * options A to D. inflate builds the row and passes it to bind. bind resolves all eight children
 * in a fixed order and calls the private constructor only when every one is present, so the
 * question and all four option views are always available together.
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
import androidx.viewbinding.ViewBindings;

import com.daldalor.R;

import katex.hourglass.in.mathlib.MathView;

/**
 * Every field is final and assigned once, so the binding always refers to the row it was built
 * from.
 */
public final class ItemMcqPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final TextView tvMarks;

  /**
   * The option fields hold MathViews, not TextViews, despite their tv prefix, so each option is
   * set through the MathView API.
   */
  @NonNull
  public final MathView tvOptionA;

  @NonNull
  public final MathView tvOptionB;

  @NonNull
  public final MathView tvOptionC;

  @NonNull
  public final MathView tvOptionD;

  @NonNull
  public final MathView tvQuestion;

  @NonNull
  public final TextView tvQuestionNumber;

  /**
   * Private so that bind's eight checks always run first.
   */
  private ItemMcqPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout optionsLayout, @NonNull TextView tvMarks, @NonNull MathView tvOptionA,
      @NonNull MathView tvOptionB, @NonNull MathView tvOptionC, @NonNull MathView tvOptionD,
      @NonNull MathView tvQuestion, @NonNull TextView tvQuestionNumber) {
    this.rootView = rootView;
    this.optionsLayout = optionsLayout;
    this.tvMarks = tvMarks;
    this.tvOptionA = tvOptionA;
    this.tvOptionB = tvOptionB;
    this.tvOptionC = tvOptionC;
    this.tvOptionD = tvOptionD;
    this.tvQuestion = tvQuestion;
    this.tvQuestionNumber = tvQuestionNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMcqPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the row comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMcqPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the row root; with attach true it would return the
    // parent, which bind would then search and cast.
    View root = inflater.inflate(R.layout.item_mcq_preview, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMcqPreviewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the first missing child in this order.
    // For example, if optionsLayout, tvMarks and tvOptionA resolve but tvOptionB does not, id
    // stays R.id.tvOptionB.
    missingId: {
      id = R.id.optionsLayout;
      LinearLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = R.id.tvMarks;
      TextView tvMarks = ViewBindings.findChildViewById(rootView, id);
      if (tvMarks == null) {
        break missingId;
      }

      // Each option is looked up by its own id, not through optionsLayout, so every one must exist
      // under the root.
      id = R.id.tvOptionA;
      MathView tvOptionA = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionA == null) {
        break missingId;
      }

      id = R.id.tvOptionB;
      MathView tvOptionB = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionB == null) {
        break missingId;
      }

      id = R.id.tvOptionC;
      MathView tvOptionC = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionC == null) {
        break missingId;
      }

      id = R.id.tvOptionD;
      MathView tvOptionD = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionD == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      MathView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_question_number;
      TextView tvQuestionNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionNumber == null) {
        break missingId;
      }

      // Casting requires a LinearLayout root; any other root type throws ClassCastException.
      return new ItemMcqPreviewBinding((LinearLayout) rootView, optionsLayout, tvMarks, tvOptionA,
          tvOptionB, tvOptionC, tvOptionD, tvQuestion, tvQuestionNumber);
    }
    // Turns the failing id into its resource name, such as "com.daldalor:id/tvOptionB", for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
