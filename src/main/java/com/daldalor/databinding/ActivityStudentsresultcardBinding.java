/*
 * Wraps the activity_studentsresultcard layout in a typed holder for ten of its child views. The
 * inflate methods build the view tree from the layout resource and pass its root to bind. bind
 * looks up each required child by ID, casts it to its widget type and hands all of them to the
 * private constructor. Callers then reach the widgets through the public final fields and the
 * LinearLayout root through getRoot. They can attach that root themselves or let the
 * three-argument inflate do it.
 */
package com.daldalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.daldalor.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityStudentsresultcardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCancelEdit;

  @NonNull
  public final MaterialButton btnSaveStudent;

  @NonNull
  public final TextInputEditText etRollNumber;

  @NonNull
  public final TextInputEditText etStudentName;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvStudents;

  @NonNull
  public final Spinner spinnerClass;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvFormTitle;

  /**
   * Private, so bind is the only way to build an instance, and every field is set exactly once to
   * a non-null view from the same tree.
   */
  private ActivityStudentsresultcardBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCancelEdit, @NonNull MaterialButton btnSaveStudent,
      @NonNull TextInputEditText etRollNumber, @NonNull TextInputEditText etStudentName,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvStudents,
      @NonNull Spinner spinnerClass, @NonNull MaterialToolbar toolbar, @NonNull TextView tvEmpty,
      @NonNull TextView tvFormTitle) {
    this.rootView = rootView;
    this.btnCancelEdit = btnCancelEdit;
    this.btnSaveStudent = btnSaveStudent;
    this.etRollNumber = etRollNumber;
    this.etStudentName = etStudentName;
    this.progressBar = progressBar;
    this.rvStudents = rvStudents;
    this.spinnerClass = spinnerClass;
    this.toolbar = toolbar;
    this.tvEmpty = tvEmpty;
    this.tvFormTitle = tvFormTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudentsresultcardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentsresultcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater only uses parent to create layout parameters.
    // Attaching, when asked, is done by addView below, so attachToParent true needs a non-null
    // parent or that call throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_studentsresultcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only after root has already been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityStudentsresultcardBinding bind(@NonNull View rootView) {
    // The first required child view that cannot be found ends the lookup with an exception.
    int id;
    missingId: {
      id = R.id.btnCancelEdit;
      // findChildViewById searches the views below rootView. A null result breaks out of the
      // block, while a view of another type under this ID fails the cast with ClassCastException
      // instead.
      MaterialButton btnCancelEdit = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCancelEdit == null) {
        break missingId;
      }

      id = R.id.btnSaveStudent;
      MaterialButton btnSaveStudent = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSaveStudent == null) {
        break missingId;
      }

      id = R.id.etRollNumber;
      TextInputEditText etRollNumber = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etRollNumber == null) {
        break missingId;
      }

      id = R.id.etStudentName;
      TextInputEditText etStudentName = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etStudentName == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvStudents;
      RecyclerView rvStudents = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvStudents == null) {
        break missingId;
      }

      id = R.id.spinnerClass;
      Spinner spinnerClass = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spinnerClass == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvFormTitle;
      TextView tvFormTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFormTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. rootView itself must be a LinearLayout or this
      // cast throws ClassCastException.
      return new ActivityStudentsresultcardBinding((LinearLayout) rootView, btnCancelEdit,
          btnSaveStudent, etRollNumber, etStudentName, progressBar, rvStudents, spinnerClass,
          toolbar, tvEmpty, tvFormTitle);
    }
    // id still holds the ID of the lookup that broke out, so getResourceName turns that one ID
    // into its package:type/entry name. For example, a missing tvEmpty yields a name ending in
    // id/tvEmpty, which points the message at the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
