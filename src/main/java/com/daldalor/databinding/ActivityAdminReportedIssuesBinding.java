/*
 * Wraps the activity_admin_reported_issues layout, a LinearLayout root holding one RecyclerView.
 * The inflate overloads build the tree and pass it to bind, which finds the RecyclerView by id and
 * either returns a binding or throws a NullPointerException naming the missing id.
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

public final class ActivityAdminReportedIssuesBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewReportedIssues;

  private ActivityAdminReportedIssuesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewReportedIssues) {
    this.rootView = rootView;
    this.recyclerViewReportedIssues = recyclerViewReportedIssues;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdminReportedIssuesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdminReportedIssuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the parent, if given, only provides layout params,
    // and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_admin_reported_issues, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdminReportedIssuesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.recyclerViewReportedIssues;
      RecyclerView recyclerViewReportedIssues =
          (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewReportedIssues == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout, or ClassCastException is thrown here.
      return new ActivityAdminReportedIssuesBinding((LinearLayout) rootView,
          recyclerViewReportedIssues);
    }
    // Only one id is checked, so the message always names recyclerViewReportedIssues.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
