/*
 * Wraps the CardView row of the item_editable_short layout and exposes three image buttons, two
 * edit fields, a MathView and a number label as typed final fields. Either inflate overload builds
 * the view tree and passes its root to bind, or a caller can call bind directly on a row that
 * already exists. bind looks up each child by id and calls the private constructor only after all
 * seven are found, so every public field is non-null once an instance exists.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldalor.R;

import katex.hourglass.in.mathlib.MathView;

/**
 * Holds only the references captured at bind time and never looks the views up again, so a
 * replaced child view would not be seen through these fields.
 */
public final class ItemEditableShortBinding implements ViewBinding {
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

  @NonNull
  public final MathView katexView;

  @NonNull
  public final TextView tvQuestionNumber;

  /**
   * Private so that bind, which checks every lookup first, is the only way to build an instance.
   */
  private ItemEditableShortBinding(@NonNull CardView rootView, @NonNull ImageButton btnDelete,
      @NonNull ImageButton btnEdit, @NonNull ImageButton btndrage, @NonNull EditText etMarks,
      @NonNull EditText etQuestion, @NonNull MathView katexView,
      @NonNull TextView tvQuestionNumber) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.btndrage = btndrage;
    this.etMarks = etMarks;
    this.etQuestion = etQuestion;
    this.katexView = katexView;
    this.tvQuestionNumber = tvQuestionNumber;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditableShortBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned root is detached and the caller must add it
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditableShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params, and attach is fixed to false.
    // With attach true the inflater would return the parent, not the card, and bind would then
    // search and cast the wrong view.
    View root = inflater.inflate(R.layout.item_editable_short, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditableShortBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so after a break, id names the first missing view
    // in this order. For example, if btnDelete is found but btnEdit is not, id is left at
    // R.id.btnEdit.
    missingId: {
      id = R.id.btnDelete;
      ImageButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      ImageButton btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btndrage;
      ImageButton btndrage = ViewBindings.findChildViewById(rootView, id);
      if (btndrage == null) {
        break missingId;
      }

      id = R.id.et_marks;
      EditText etMarks = ViewBindings.findChildViewById(rootView, id);
      if (etMarks == null) {
        break missingId;
      }

      id = R.id.et_question;
      EditText etQuestion = ViewBindings.findChildViewById(rootView, id);
      if (etQuestion == null) {
        break missingId;
      }

      id = R.id.katexView;
      MathView katexView = ViewBindings.findChildViewById(rootView, id);
      if (katexView == null) {
        break missingId;
      }

      id = R.id.tv_question_number;
      TextView tvQuestionNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionNumber == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CardView; any other root type throws
      // ClassCastException here.
      return new ItemEditableShortBinding((CardView) rootView, btnDelete, btnEdit, btndrage,
          etMarks, etQuestion, katexView, tvQuestionNumber);
    }
    // Reached only through a break. The resource name makes the message readable, for example
    // "com.daldalor:id/btnEdit" for the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
