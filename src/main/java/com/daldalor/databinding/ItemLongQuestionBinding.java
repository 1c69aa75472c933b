/*
 * Wraps the CardView row of the item_long_question layout and exposes a selection CheckBox, a
 * MathView and two number labels as typed final fields. inflate builds the card and passes it to
 * bind, and bind can also wrap an existing card. bind looks up all four children in a fixed order
 * and only then calls the private constructor, so a bound instance never holds a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldalor.R;

import katex.hourglass.in.mathlib.MathView;

/**
 * The references are final and captured once, so the binding always points at the card it was
 * built from.
 */
public final class ItemLongQuestionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final MathView katexView;

  @NonNull
  public final TextView tvChapterNumber;

  @NonNull
  public final TextView tvQuestionNumber;

  /**
   * Private, leaving bind as the only path to an instance.
   */
  private ItemLongQuestionBinding(@NonNull CardView rootView, @NonNull CheckBox cbSelect,
      @NonNull MathView katexView, @NonNull TextView tvChapterNumber,
      @NonNull TextView tvQuestionNumber) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.katexView = katexView;
    this.tvChapterNumber = tvChapterNumber;
    this.tvQuestionNumber = tvQuestionNumber;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLongQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach give a detached card with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLongQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the inflater returns the card itself; attaching is handled by hand
    // below.
    View root = inflater.inflate(R.layout.item_long_question, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLongQuestionBinding bind(@NonNull View rootView) {
    int id;
    // Because id is stored before each lookup, a break leaves it on the first absent child. For
    // example, a card without tv_ChapterNumber ends with id equal to R.id.tv_ChapterNumber.
    missingId: {
      id = R.id.cbSelect;
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.katexView;
      MathView katexView = ViewBindings.findChildViewById(rootView, id);
      if (katexView == null) {
        break missingId;
      }

      // The id mixes an underscore with camel case, tv_ChapterNumber, and must match the layout
      // exactly.
      id = R.id.tv_ChapterNumber;
      TextView tvChapterNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterNumber == null) {
        break missingId;
      }

      id = R.id.tv_question_number;
      TextView tvQuestionNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionNumber == null) {
        break missingId;
      }

      // The root must be a CardView, otherwise this cast throws ClassCastException.
      return new ItemLongQuestionBinding((CardView) rootView, cbSelect, katexView, tvChapterNumber,
          tvQuestionNumber);
    }
    // Runs only after a break and puts the id's resource name into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
