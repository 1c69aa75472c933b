/*
 * Binds the item_subject_row layout: a LinearLayout row with a name label and two EditText fields
 * for passing and total marks. inflate creates the row and delegates to bind. bind looks up the
 * three children in a fixed order and either returns a holder with all of them or throws.
 */
package com.daldalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldalor.R;

import androidx.viewbinding.ViewBindings;

public final class ItemSubjectRowBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPassingMarks;

  @NonNull
  public final EditText etTotalMarks;

  @NonNull
  public final TextView tvSubjectName;

  private ItemSubjectRowBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etPassingMarks, @NonNull EditText etTotalMarks,
      @NonNull TextView tvSubjectName) {
    this.rootView = rootView;
    this.etPassingMarks = etPassingMarks;
    this.etTotalMarks = etTotalMarks;
    this.tvSubjectName = tvSubjectName;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubjectRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubjectRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView afterwards means the row is added at most once.
    // With attachToParent true and a null parent, addView fails with a NullPointerException.
    View root = inflater.inflate(R.layout.item_subject_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubjectRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order passing marks, total marks, name. If both EditTexts are missing,
      // only etPassingMarks is reported, because the block exits on the first null.
      id = R.id.etPassingMarks;
      EditText etPassingMarks = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etPassingMarks == null) {
        break missingId;
      }

      id = R.id.etTotalMarks;
      EditText etTotalMarks = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etTotalMarks == null) {
        break missingId;
      }

      id = R.id.tvSubjectName;
      TextView tvSubjectName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectName == null) {
        break missingId;
      }

      // Reached only when all three children were found. A root that is not a LinearLayout fails
      // this cast with ClassCastException.
      return new ItemSubjectRowBinding((LinearLayout) rootView, etPassingMarks, etTotalMarks,
          tvSubjectName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
