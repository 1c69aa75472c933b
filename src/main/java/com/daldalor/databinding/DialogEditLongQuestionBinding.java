/*
 * Binds the dialog_edit_long_question layout, a LinearLayout root with two plain EditText fields,
 * etMarks and etQuestion. inflate builds the tree, and bind resolves both children, throwing a
 * NullPointerException that names the first missing ID before any instance exists.
 */
package com.daldalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daldalor.R;

import androidx.viewbinding.ViewBindings;

public final class DialogEditLongQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etMarks;

  @NonNull
  public final EditText etQuestion;

  private DialogEditLongQuestionBinding(@NonNull LinearLayout rootView, @NonNull EditText etMarks,
      @NonNull EditText etQuestion) {
    this.rootView = rootView;
    this.etMarks = etMarks;
    this.etQuestion = etQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditLongQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditLongQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by hand below, and only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_edit_long_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditLongQuestionBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // etMarks is checked before etQuestion, so if both are absent, the error names etMarks.
    missingId: {
      id = R.id.etMarks;
      EditText etMarks = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etMarks == null) {
        break missingId;
      }

      id = R.id.etQuestion;
      EditText etQuestion = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etQuestion == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new DialogEditLongQuestionBinding((LinearLayout) rootView, etMarks, etQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
