/*
 * Binds the item_student layout, a ConstraintLayout root with two ImageView controls for delete
 * and edit and three TextViews for class, roll number and student name. Both inflate overloads end
 * by handing the root to bind, with an optional attach to a parent in between. Bind finds the five
 * children in order and builds the binding, or throws naming the first ID that is absent. The
 * fields are final, so one binding belongs to one view tree.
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

public final class ItemStudentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both action controls are ImageViews, so bind's casts require ImageView (or a subclass) under
   * btnDelete and btnEdit.
   */
  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final ImageView btnEdit;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvRollNumber;

  @NonNull
  public final TextView tvStudentName;

  private ItemStudentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnDelete,
      @NonNull ImageView btnEdit, @NonNull TextView tvClass, @NonNull TextView tvRollNumber,
      @NonNull TextView tvStudentName) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.tvClass = tvClass;
    this.tvRollNumber = tvRollNumber;
    this.tvStudentName = tvStudentName;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent serves only for the root's layout params, and the
    // explicit addView handles attaching.
    View root = inflater.inflate(R.layout.item_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudentBinding bind(@NonNull View rootView) {
    // Look up each child view; the first missing one is reported by its resource name.
    int id;
    // Each break skips the return so that the code after the block runs with id equal to the
    // failed lookup.
    missingId: {
      id = R.id.btnDelete;
      ImageView btnDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      ImageView btnEdit = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.tvClass;
      TextView tvClass = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClass == null) {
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

      // At this point all five children were found; the root is cast to ConstraintLayout, the type
      // of this layout's root.
      return new ItemStudentBinding((ConstraintLayout) rootView, btnDelete, btnEdit, tvClass,
          tvRollNumber, tvStudentName);
    }
    // Example: if btnDelete is present and btnEdit is missing, the second lookup breaks out and
    // the message names btnEdit's resource, even if later IDs are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
