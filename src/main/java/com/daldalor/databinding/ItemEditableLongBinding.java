/*
 * Binds the item_editable_long layout: a CardView root holding three ImageButtons, two EditTexts,
 * a MathView from the katex library and a TextView. The inflate overloads inflate that layout and
 * pass the root to bind. bind checks all seven children in a fixed order and creates the binding
 * through the private constructor only if every one is present; otherwise a NullPointerException
 * names the first missing resource ID. The public fields give direct access to the buttons,
 * editors and formula view.
 */
package com.daldalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.daldalor.R;

import katex.hourglass.in.mathlib.MathView;

import androidx.viewbinding.ViewBindings;

public final class ItemEditableLongBinding {
  /**
   * This is the view given to bind, cast to CardView only after all seven lookups succeed.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton btnDelete;

  @NonNull
  public final ImageButton btnEdit;

  @NonNull
  public final ImageButton btndrage;

  @NonNull
  public final EditText etMarks;

  @NonNull
  public final EditText etQuestion;

  /**
   * Its type is the katex library's MathView, so the layout must declare that exact class under
   * R.id.katexView or the cast in bind fails.
   */
  @NonNull
  public final MathView katexView;

  @NonNull
  public final TextView tvQuestionNumber;

  /**
   * Private, so every instance comes from bind with seven non-null children. The argument order
   * must match the call at the end of bind.
   */
  private ItemEditableLongBinding(@NonNull final CardView rootView,
      @NonNull final ImageButton btnDelete, @NonNull final ImageButton btnEdit,
      @NonNull final ImageButton btndrage, @NonNull final EditText etMarks,
      @NonNull final EditText etQuestion, @NonNull final MathView katexView,
      @NonNull final TextView tvQuestionNumber) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.btndrage = btndrage;
    this.etMarks = etMarks;
    this.etQuestion = etQuestion;
    this.katexView = katexView;
    this.tvQuestionNumber = tvQuestionNumber;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditableLongBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to inflate with false attaches nothing but lets the root take layout params
   * from parent. attachToParent set to true then needs a non-null parent.
   */
  @NonNull
  public static ItemEditableLongBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.item_editable_long, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditableLongBinding bind(@NonNull final View rootView) {
    // Each required child is looked up in turn; the first missing one is named in the error.
    int id;
    // Lookups are scoped to this root, so the btnDelete and btnEdit IDs can be shared with other
    // layouts without resolving to another item's views.
    missingId: {
      id = R.id.btnDelete;
      final ImageButton btnDelete = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      final ImageButton btnEdit = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btndrage;
      final ImageButton btndrage = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btndrage == null) {
        break missingId;
      }

      // et_marks and et_question must be EditText instances. A view of another class under either
      // ID makes the cast throw a ClassCastException.
      id = R.id.et_marks;
      final EditText etMarks = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etMarks == null) {
        break missingId;
      }

      id = R.id.et_question;
      final EditText etQuestion = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etQuestion == null) {
        break missingId;
      }

      // A MathView lookup works like the others; if it is missing, the error names R.id.katexView.
      id = R.id.katexView;
      final MathView katexView = (MathView) ViewBindings.findChildViewById(rootView, id);
      if (katexView == null) {
        break missingId;
      }

      id = R.id.tv_question_number;
      final TextView tvQuestionNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionNumber == null) {
        break missingId;
      }

      // Reached only when no lookup broke out. The root cast needs a CardView.
      return new ItemEditableLongBinding((CardView) rootView, btnDelete, btnEdit, btndrage, etMarks,
          etQuestion, katexView, tvQuestionNumber);
    }
    // id holds the failed lookup. For example, with only tv_question_number absent, the six
    // earlier lookups succeed, id ends as R.id.tv_question_number, and that name is reported.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
