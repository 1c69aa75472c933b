/*
 * Wraps the activity_admin_question_report layout, a LinearLayout root holding a RecyclerView. The
 * root is exposed twice, through getRoot and as layoutQuestionReports, so both refer to one view.
 * bind makes a single id lookup, for the RecyclerView, and throws a NullPointerException naming
 * that id if it is absent.
 */
package com.daldalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalor.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityAdminQuestionReportBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set to the root view itself, not to a separate child, so changing it changes what getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout layoutQuestionReports;

  @NonNull
  public final RecyclerView recyclerViewReportedQuestions;

  private ActivityAdminQuestionReportBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutQuestionReports,
      @NonNull RecyclerView recyclerViewReportedQuestions) {
    this.rootView = rootView;
    this.layoutQuestionReports = layoutQuestionReports;
    this.recyclerViewReportedQuestions = recyclerViewReportedQuestions;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdminQuestionReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdminQuestionReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_admin_question_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdminQuestionReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      // Taken by casting the root with no lookup, so this step cannot hit the missing-id path; a
      // root of another type throws ClassCastException instead.
      LinearLayout layoutQuestionReports = (LinearLayout) rootView;

      id = R.id.recyclerViewReportedQuestions;
      RecyclerView recyclerViewReportedQuestions =
          (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewReportedQuestions == null) {
        break missingId;
      }

      return new ActivityAdminQuestionReportBinding((LinearLayout) rootView,
          layoutQuestionReports, recyclerViewReportedQuestions);
    }
    // With a single lookup, id here is always R.id.recyclerViewReportedQuestions.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
