/*
 * Binds the item_result layout, a ConstraintLayout root holding an ImageView print control and six
 * TextViews. The TextViews show grade, percentage, position, roll number, student name and total.
 * The inflate overloads produce the view tree and pass its root to bind, attaching it to a parent
 * only on request. Bind finds the seven children in order and either wraps them in a binding or
 * throws naming the first ID it could not find. A built binding keeps its references fixed for its
 * whole life.
 */
package com.daldalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daldalor.R;

import androidx.viewbinding.ViewBindings;

public final class ItemResultBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An ImageView, not a Button, so clicks on it go through the plain View listener API.
   */
  @NonNull
  public final ImageView btnPrint;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvPercentage;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvRollNumber;

  @NonNull
  public final TextView tvStudentName;

  @NonNull
  public final TextView tvTotal;

  /**
   * Reached only from bind after every lookup succeeded, so no field here is ever null.
   */
  private ItemResultBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnPrint,
      @NonNull TextView tvGrade, @NonNull TextView tvPercentage, @NonNull TextView tvPosition,
      @NonNull TextView tvRollNumber, @NonNull TextView tvStudentName, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.btnPrint = btnPrint;
    this.tvGrade = tvGrade;
    this.tvPercentage = tvPercentage;
    this.tvPosition = tvPosition;
    this.tvRollNumber = tvRollNumber;
    this.tvStudentName = tvStudentName;
    this.tvTotal = tvTotal;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout params. Attaching is then
    // done by addView when attachToParent is true.
    View root = inflater.inflate(R.layout.item_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResultBinding bind(@NonNull View rootView) {
    // Look up each child view; the first missing one is reported by its resource name.
    int id;
    // The labeled block jumps past the return on any miss, leaving id at the ID of the lookup that
    // failed.
    missingId: {
      id = R.id.btnPrint;
      // The cast fixes btnPrint as an ImageView; a different view type with this ID throws
      // ClassCastException instead of reaching the missing-view check.
      ImageView btnPrint = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.tvGrade;
      TextView tvGrade = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tvPercentage;
      TextView tvPercentage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPercentage == null) {
        break missingId;
      }

      id = R.id.tvPosition;
      TextView tvPosition = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tvRollNumber;
      TextView tvRollNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRollNumber == null) {
        break missingId;
      }

      id = R.id.tvStudentName;
      TextView tvStudentName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStudentName == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, the root type this layout uses.
      return new ItemResultBinding((ConstraintLayout) rootView, btnPrint, tvGrade, tvPercentage,
          tvPosition, tvRollNumber, tvStudentName, tvTotal);
    }
    // Example: if btnPrint through tvPosition resolve but tvRollNumber does not, id equals
    // R.id.tvRollNumber and the exception message ends with that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
