/*
 * Binds the activity_subjectsresultcard layout to typed references for fourteen child views. These
 * include a ConstraintLayout and a LinearLayout container, three buttons, two text inputs, a list,
 * a spinner, a toolbar, a progress bar and three text views. inflate creates the tree from the
 * layout resource and hands its root to bind. bind resolves every child by ID in a fixed order and
 * calls the private constructor only after all fourteen are found, so an instance never holds a
 * partial set of views.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.daldalor.R;

import androidx.viewbinding.ViewBindings;

public final class ActivitySubjectsresultcardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnAddSubject;

  @NonNull
  public final MaterialButton btnDialogCancel;

  @NonNull
  public final MaterialButton btnDialogSave;

  /**
   * Looked up by ID like the leaf views and typed as ConstraintLayout, so the element under this
   * ID in the layout must be one or bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout dialogOverlay;

  @NonNull
  public final TextInputEditText etSubjectCode;

  @NonNull
  public final TextInputEditText etSubjectName;

  /**
   * A container found below the root rather than the root itself, even though both are
   * LinearLayouts.
   */
  @NonNull
  public final LinearLayout layoutClassCheckboxes;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvSubjects;

  @NonNull
  public final Spinner spinnerClass;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvSelectedClass;

  private ActivitySubjectsresultcardBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnAddSubject, @NonNull MaterialButton btnDialogCancel,
      @NonNull MaterialButton btnDialogSave, @NonNull ConstraintLayout dialogOverlay,
      @NonNull TextInputEditText etSubjectCode, @NonNull TextInputEditText etSubjectName,
      @NonNull LinearLayout layoutClassCheckboxes, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvSubjects, @NonNull Spinner spinnerClass,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvDialogTitle, @NonNull TextView tvEmpty,
      @NonNull TextView tvSelectedClass) {
    this.rootView = rootView;
    this.btnAddSubject = btnAddSubject;
    this.btnDialogCancel = btnDialogCancel;
    this.btnDialogSave = btnDialogSave;
    this.dialogOverlay = dialogOverlay;
    this.etSubjectCode = etSubjectCode;
    this.etSubjectName = etSubjectName;
    this.layoutClassCheckboxes = layoutClassCheckboxes;
    this.progressBar = progressBar;
    this.rvSubjects = rvSubjects;
    this.spinnerClass = spinnerClass;
    this.toolbar = toolbar;
    this.tvDialogTitle = tvDialogTitle;
    this.tvEmpty = tvEmpty;
    this.tvSelectedClass = tvSelectedClass;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubjectsresultcardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is created without container layout parameters
    // and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubjectsresultcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent, the inflater uses it only to create layout parameters, because false
    // is passed regardless of attachToParent.
    View root = inflater.inflate(R.layout.activity_subjectsresultcard, parent, false);
    if (attachToParent) {
      // Attaching happens here instead of in the inflater, so attachToParent true with a null
      // parent throws NullPointerException at this call.
      parent.addView(root);
    }
    // Runs after any attach, so a failed lookup leaves root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySubjectsresultcardBinding bind(@NonNull View rootView) {
    // The first required child view that cannot be found ends the lookup with an exception.
    int id;
    missingId: {
      id = R.id.btnAddSubject;
      // findChildViewById searches below rootView. null breaks out, and a view of the wrong type
      // under this ID throws ClassCastException at the cast.
      MaterialButton btnAddSubject = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnAddSubject == null) {
        break missingId;
      }

      id = R.id.btnDialogCancel;
      MaterialButton btnDialogCancel = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnDialogCancel == null) {
        break missingId;
      }

      id = R.id.btnDialogSave;
      MaterialButton btnDialogSave = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnDialogSave == null) {
        break missingId;
      }

      id = R.id.dialogOverlay;
      ConstraintLayout dialogOverlay = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (dialogOverlay == null) {
        break missingId;
      }

      id = R.id.etSubjectCode;
      TextInputEditText etSubjectCode = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etSubjectCode == null) {
        break missingId;
      }

      id = R.id.etSubjectName;
      TextInputEditText etSubjectName = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etSubjectName == null) {
        break missingId;
      }

      id = R.id.layoutClassCheckboxes;
      LinearLayout layoutClassCheckboxes = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutClassCheckboxes == null) {
        break missingId;
      }

      // Uses the ID progressBar. Each lookup uses its own R.id constant, so any renamed entry in
      // the layout surfaces here as a missing view.
      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvSubjects;
      RecyclerView rvSubjects = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSubjects == null) {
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

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvSelectedClass;
      TextView tvSelectedClass = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedClass == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. The root must be a LinearLayout or this
      // cast throws ClassCastException.
      return new ActivitySubjectsresultcardBinding((LinearLayout) rootView, btnAddSubject,
          btnDialogCancel, btnDialogSave, dialogOverlay, etSubjectCode, etSubjectName,
          layoutClassCheckboxes, progressBar, rvSubjects, spinnerClass, toolbar, tvDialogTitle,
          tvEmpty, tvSelectedClass);
    }
    // Turns the stored ID into its package:type/entry name. For example, a missing dialogOverlay
    // gives a name ending in id/dialogOverlay, so the message identifies the exact entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
