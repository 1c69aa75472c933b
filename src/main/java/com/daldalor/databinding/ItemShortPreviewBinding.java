/*
 * Binds the item_short_preview layout, a LinearLayout root holding a TextView for marks, a
 * MathView field named tvQuestion and a TextView question number. Inflate builds the tree and
 * optionally adds it to a parent before passing the root to bind. Bind resolves the three IDs in
 * order and either constructs the binding or throws on the first ID not found.
 */
package com.daldalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldalor.R;

import katex.hourglass.in.mathlib.MathView;

import androidx.viewbinding.ViewBindings;

public final class ItemShortPreviewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMarks;

  /**
   * Despite the tv prefix this is a MathView, and bind casts the view under R.id.tvQuestion to
   * MathView.
   */
  @NonNull
  public final MathView tvQuestion;

  @NonNull
  public final TextView tvQuestionNumber;

  private ItemShortPreviewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMarks,
      @NonNull MathView tvQuestion, @NonNull TextView tvQuestionNumber) {
    this.rootView = rootView;
    this.tvMarks = tvMarks;
    this.tvQuestion = tvQuestion;
    this.tvQuestionNumber = tvQuestionNumber;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShortPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShortPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so parent only sets layout params, while attaching stays under the
    // caller's flag below.
    View root = inflater.inflate(R.layout.item_short_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShortPreviewBinding bind(@NonNull View rootView) {
    // Look up each child view; the first missing one is reported by its resource name.
    int id;
    // Any break jumps past the return to the throw, where id is the ID of the lookup that just
    // failed.
    missingId: {
      id = R.id.tvMarks;
      TextView tvMarks = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMarks == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      // If the layout gives this ID to a plain TextView, the cast throws ClassCastException rather
      // than the missing-view error.
      MathView tvQuestion = (MathView) ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tvQuestionNumber;
      TextView tvQuestionNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionNumber == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; the three children are non-null here.
      return new ItemShortPreviewBinding((LinearLayout) rootView, tvMarks, tvQuestion,
          tvQuestionNumber);
    }
    // Example: with tvMarks present and tvQuestion missing, id stays R.id.tvQuestion, and its
    // resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
