/*
 * Gives the marks entry screen typed access to its toolbar, exam and class text views, quick-fill
 * input, marks table container and four action buttons. inflate creates the view tree from the
 * layout resource and passes it to bind, which looks up the eleven children by id. A returned
 * instance therefore has every field set; if any child is absent, bind throws before any instance
 * exists.
 */
package com.daldalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.daldalor.R;

import androidx.viewbinding.ViewBindings;

/**
 * Immutable once built; re-binding the same root produces a separate instance that holds the same
 * view objects.
 */
public final class ActivityEnterMarksBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnClearAll;

  @NonNull
  public final MaterialButton btnFillAll;

  @NonNull
  public final MaterialButton btnFillPassing;

  @NonNull
  public final MaterialButton btnSaveMarks;

  /**
   * Must be a TextInputEditText in the layout; a plain EditText with this id would fail the cast
   * in bind.
   */
  @NonNull
  public final TextInputEditText etQuickFill;

  @NonNull
  public final LinearLayout examInfoLayout;

  /**
   * Only the container is bound; any rows added to it at runtime are not tracked by this object
   * and must be read through the container's own children.
   */
  @NonNull
  public final LinearLayout layoutMarksTable;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvClassInfo;

  @NonNull
  public final TextView tvExamDate;

  @NonNull
  public final TextView tvExamName;

  /**
   * Called only from bind after each of the eleven lookups has returned non-null.
   */
  private ActivityEnterMarksBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnClearAll, @NonNull MaterialButton btnFillAll,
      @NonNull MaterialButton btnFillPassing, @NonNull MaterialButton btnSaveMarks,
      @NonNull TextInputEditText etQuickFill, @NonNull LinearLayout examInfoLayout,
      @NonNull LinearLayout layoutMarksTable, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvClassInfo, @NonNull TextView tvExamDate, @NonNull TextView tvExamName) {
    this.rootView = rootView;
    this.btnClearAll = btnClearAll;
    this.btnFillAll = btnFillAll;
    this.btnFillPassing = btnFillPassing;
    this.btnSaveMarks = btnSaveMarks;
    this.etQuickFill = etQuickFill;
    this.examInfoLayout = examInfoLayout;
    this.layoutMarksTable = layoutMarksTable;
    this.toolbar = toolbar;
    this.tvClassInfo = tvClassInfo;
    this.tvExamDate = tvExamDate;
    this.tvExamName = tvExamName;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnterMarksBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent used for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnterMarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the layout's root, not the parent, is returned and handed to bind.
    View root = inflater.inflate(R.layout.activity_enter_marks, parent, false);
    // Needs a non-null parent when true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnterMarksBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // Each null check breaks out of this labelled block, so the statement after it always sees the
    // id of the view that was absent.
    missingId: {
      id = R.id.btnClearAll;
      // If a view with this id exists but is not a MaterialButton, the cast throws
      // ClassCastException instead of the missing-view error.
      MaterialButton btnClearAll = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnClearAll == null) {
        break missingId;
      }

      id = R.id.btnFillAll;
      MaterialButton btnFillAll = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnFillAll == null) {
        break missingId;
      }

      id = R.id.btnFillPassing;
      MaterialButton btnFillPassing = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnFillPassing == null) {
        break missingId;
      }

      id = R.id.btnSaveMarks;
      MaterialButton btnSaveMarks = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSaveMarks == null) {
        break missingId;
      }

      id = R.id.etQuickFill;
      TextInputEditText etQuickFill =
          (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etQuickFill == null) {
        break missingId;
      }

      id = R.id.examInfoLayout;
      LinearLayout examInfoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (examInfoLayout == null) {
        break missingId;
      }

      id = R.id.layoutMarksTable;
      LinearLayout layoutMarksTable = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutMarksTable == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvClassInfo;
      TextView tvClassInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClassInfo == null) {
        break missingId;
      }

      id = R.id.tvExamDate;
      TextView tvExamDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExamDate == null) {
        break missingId;
      }

      id = R.id.tvExamName;
      TextView tvExamName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExamName == null) {
        break missingId;
      }

      // Reached only when all eleven children were found; the root is cast again for the private
      // field.
      return new ActivityEnterMarksBinding((LinearLayout) rootView, btnClearAll, btnFillAll,
          btnFillPassing, btnSaveMarks, etQuickFill, examInfoLayout, layoutMarksTable, toolbar,
          tvClassInfo, tvExamDate, tvExamName);
    }
    // Converts the failing int id into its package:type/entry resource name. For example, with
    // tvClassInfo absent, lookup ends there and tvExamDate and tvExamName are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
