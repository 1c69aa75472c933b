/*
 * Wraps the item_mcq_question layout so callers reach its views through typed final fields instead
 * of repeated ID lookups. The layout has a CardView root holding a checkbox, a correct-answer
 * LinearLayout, six MathView children and two TextViews. The MathViews hold the question, four
 * options and the correct answer. Both inflate overloads end in bind, which resolves the ten
 * children by ID and either builds the binding or throws. The private constructor sets every field
 * once, so a binding stays tied to the one view tree it was built from.
 */
package com.daldalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.daldalor.R;

import katex.hourglass.in.mathlib.MathView;

import androidx.viewbinding.ViewBindings;

public final class ItemMcqQuestionBinding {
  /**
   * Root of the inflated tree; kept private and exposed only through getRoot, which hands it to
   * whatever container shows the item.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final LinearLayout correctAnswerContainer;

  @NonNull
  public final MathView katexViewCorrectAnswer;

  @NonNull
  public final MathView katexViewOption1;

  @NonNull
  public final MathView katexViewOption2;

  @NonNull
  public final MathView katexViewOption3;

  @NonNull
  public final MathView katexViewOption4;

  @NonNull
  public final MathView katexViewQuestion;

  @NonNull
  public final TextView tvChapterNumber;

  @NonNull
  public final TextView tvQuestionNumber;

  /**
   * Private so that instances come only from bind, which has already checked that none of these
   * arguments is null.
   */
  private ItemMcqQuestionBinding(@NonNull CardView rootView, @NonNull CheckBox cbSelect,
      @NonNull LinearLayout correctAnswerContainer,
      @NonNull MathView katexViewCorrectAnswer, @NonNull MathView katexViewOption1,
      @NonNull MathView katexViewOption2, @NonNull MathView katexViewOption3,
      @NonNull MathView katexViewOption4, @NonNull MathView katexViewQuestion,
      @NonNull TextView tvChapterNumber, @NonNull TextView tvQuestionNumber) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.correctAnswerContainer = correctAnswerContainer;
    this.katexViewCorrectAnswer = katexViewCorrectAnswer;
    this.katexViewOption1 = katexViewOption1;
    this.katexViewOption2 = katexViewOption2;
    this.katexViewOption3 = katexViewOption3;
    this.katexViewOption4 = katexViewOption4;
    this.katexViewQuestion = katexViewQuestion;
    this.tvChapterNumber = tvChapterNumber;
    this.tvQuestionNumber = tvQuestionNumber;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Without a parent, LayoutInflater does not turn the root's XML width and height into layout
   * params, so those take effect only once the root is added to a container.
   */
  @NonNull
  public static ItemMcqQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMcqQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed to the inflater even when attaching, so parent only supplies the root's
    // layout params. The attach is done explicitly below, and bind then runs on the same root in
    // both cases.
    View root = inflater.inflate(R.layout.item_mcq_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMcqQuestionBinding bind(@NonNull View rootView) {
    // Look up each child view; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup break out past the return to the throw below, with
    // id still holding the ID that was searched last.
    missingId: {
      id = R.id.cbSelect;
      // The cast assumes this ID belongs to a CheckBox; a view of another type under this ID
      // raises ClassCastException, not the missing-view error.
      CheckBox cbSelect = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.correctAnswerContainer;
      LinearLayout correctAnswerContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (correctAnswerContainer == null) {
        break missingId;
      }

      id = R.id.katexViewCorrectAnswer;
      MathView katexViewCorrectAnswer = (MathView) ViewBindings.findChildViewById(rootView, id);
      if (katexViewCorrectAnswer == null) {
        break missingId;
      }

      id = R.id.katexViewOption1;
      MathView katexViewOption1 = (MathView) ViewBindings.findChildViewById(rootView, id);
      if (katexViewOption1 == null) {
        break missingId;
      }

      id = R.id.katexViewOption2;
      MathView katexViewOption2 = (MathView) ViewBindings.findChildViewById(rootView, id);
      if (katexViewOption2 == null) {
        break missingId;
      }

      id = R.id.katexViewOption3;
      MathView katexViewOption3 = (MathView) ViewBindings.findChildViewById(rootView, id);
      if (katexViewOption3 == null) {
        break missingId;
      }

      id = R.id.katexViewOption4;
      MathView katexViewOption4 = (MathView) ViewBindings.findChildViewById(rootView, id);
      if (katexViewOption4 == null) {
        break missingId;
      }

      id = R.id.katexViewQuestion;
      MathView katexViewQuestion = (MathView) ViewBindings.findChildViewById(rootView, id);
      if (katexViewQuestion == null) {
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

      // rootView is cast to CardView, the root type this layout uses; a root of another type fails
      // here even after all ten children were found.
      return new ItemMcqQuestionBinding((CardView) rootView, cbSelect, correctAnswerContainer,
          katexViewCorrectAnswer, katexViewOption1, katexViewOption2, katexViewOption3,
          katexViewOption4, katexViewQuestion, tvChapterNumber, tvQuestionNumber);
    }
    // Example: if cbSelect and correctAnswerContainer are found but katexViewCorrectAnswer is not,
    // id holds R.id.katexViewCorrectAnswer, and the message names that entry in the
    // package:type/name form getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first miss is reported, because the lookups stop there; later missing IDs stay
    // unnoticed until this one is fixed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
