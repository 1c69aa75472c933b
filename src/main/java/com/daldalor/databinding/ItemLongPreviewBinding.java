/*
 * Wraps the LinearLayout row of the item_long_preview layout and exposes a marks label, a question
 * number label and a MathView held in the field tvQuestion. inflate builds the row and hands it to
 * bind, and bind resolves all three children before building an instance. If any child is missing,
 * bind throws a NullPointerException naming that id and returns nothing.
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

public final class ItemLongPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMarks;

  /**
   * Despite the tv prefix, this field holds a MathView, so text must be set through the MathView
   * API, not TextView methods.
   */
  @NonNull
  public final MathView tvQuestion;

  @NonNull
  public final TextView tvQuestionNumber;

  /**
   * Private so that bind's checks always precede construction.
   */
  private ItemLongPreviewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMarks,
      @NonNull MathView tvQuestion, @NonNull TextView tvQuestionNumber) {
    this.rootView = rootView;
    this.tvMarks = tvMarks;
    this.tvQuestion = tvQuestion;
    this.tvQuestionNumber = tvQuestionNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLongPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the row is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLongPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the row root, which bind then searches and casts.
    View root = inflater.inflate(R.layout.item_long_preview, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLongPreviewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so on a break it names the failing child. If tvQuestion is
    // absent, id stays R.id.tvQuestion.
    missingId: {
      id = R.id.tvMarks;
      TextView tvMarks = ViewBindings.findChildViewById(rootView, id);
      if (tvMarks == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      MathView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      // The layout id uses underscores, tv_question_number, while the field is tvQuestionNumber;
      // renaming one without the other breaks this lookup.
      id = R.id.tv_question_number;
      TextView tvQuestionNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionNumber == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ItemLongPreviewBinding((LinearLayout) rootView, tvMarks, tvQuestion,
          tvQuestionNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
