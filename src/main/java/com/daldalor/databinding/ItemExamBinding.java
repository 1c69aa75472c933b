/*
 * Wraps the ConstraintLayout row of the item_exam layout and exposes three action icons, their
 * LinearLayout holder and five text labels as typed final fields. inflate builds the row and hands
 * it to bind, and bind can also be called directly on an inflated row. bind resolves each of the
 * nine ids in a fixed order and creates an instance only when all of them resolve, so callers
 * never see a partly bound row.
 */
package com.daldalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldalor.R;

/**
 * Every field is final and set once by the constructor, so one instance stays tied to one row view
 * for its whole life.
 */
public final class ItemExamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final ImageView btnEnterMarks;

  @NonNull
  public final ImageView btnViewResults;

  @NonNull
  public final LinearLayout layoutActions;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvExamDate;

  @NonNull
  public final TextView tvExamName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSubjectsCount;

  /**
   * Private so that an instance can only come from bind, after all nine lookups have succeeded.
   */
  private ItemExamBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnDelete,
      @NonNull ImageView btnEnterMarks, @NonNull ImageView btnViewResults,
      @NonNull LinearLayout layoutActions, @NonNull TextView tvClass, @NonNull TextView tvExamDate,
      @NonNull TextView tvExamName, @NonNull TextView tvStatus, @NonNull TextView tvSubjectsCount) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnEnterMarks = btnEnterMarks;
    this.btnViewResults = btnViewResults;
    this.layoutActions = layoutActions;
    this.tvClass = tvClass;
    this.tvExamDate = tvExamDate;
    this.tvExamName = tvExamName;
    this.tvStatus = tvStatus;
    this.tvSubjectsCount = tvSubjectsCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the row has no parent to supply layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that inflate returns the row root itself, not the parent; bind
    // needs that root for both its lookups and its cast.
    View root = inflater.inflate(R.layout.item_exam, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamBinding bind(@NonNull View rootView) {
    int id;
    // The id is assigned before each lookup so that a break leaves it naming the view that failed.
    // If tvClass is absent, for example, the first four lookups succeed and id stays R.id.tvClass.
    missingId: {
      id = R.id.btnDelete;
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnEnterMarks;
      ImageView btnEnterMarks = ViewBindings.findChildViewById(rootView, id);
      if (btnEnterMarks == null) {
        break missingId;
      }

      id = R.id.btnViewResults;
      ImageView btnViewResults = ViewBindings.findChildViewById(rootView, id);
      if (btnViewResults == null) {
        break missingId;
      }

      // layoutActions is looked up like any other child, and the icons are resolved on their own,
      // so they are found wherever they sit under the root.
      id = R.id.layoutActions;
      LinearLayout layoutActions = ViewBindings.findChildViewById(rootView, id);
      if (layoutActions == null) {
        break missingId;
      }

      id = R.id.tvClass;
      TextView tvClass = ViewBindings.findChildViewById(rootView, id);
      if (tvClass == null) {
        break missingId;
      }

      id = R.id.tvExamDate;
      TextView tvExamDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExamDate == null) {
        break missingId;
      }

      id = R.id.tvExamName;
      TextView tvExamName = ViewBindings.findChildViewById(rootView, id);
      if (tvExamName == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvSubjectsCount;
      TextView tvSubjectsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectsCount == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a row whose root is of another type throws
      // ClassCastException instead of binding.
      return new ItemExamBinding((ConstraintLayout) rootView, btnDelete, btnEnterMarks,
          btnViewResults, layoutActions, tvClass, tvExamDate, tvExamName, tvStatus,
          tvSubjectsCount);
    }
    // Runs only after a break and turns the failing int id into its resource name for the
    // exception text, such as "com.daldalor:id/tvClass".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
