/*
 * Binds the item_reported_issue layout, a LinearLayout root with five TextView children. One of
 * them, btnDelete, is typed as a TextView, alongside the description, timestamp, email and name
 * fields. Inflate creates the tree, optionally attaches it to a parent, and passes the root to
 * bind. Bind resolves the five IDs in declaration order and builds the binding, or throws on the
 * first one absent from the tree.
 */
package com.daldalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldalor.R;

import androidx.viewbinding.ViewBindings;

public final class ItemReportedIssueBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared and cast as TextView, so code setting a click listener or text on it works through
   * the TextView API.
   */
  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView txtIssueDescription;

  @NonNull
  public final TextView txtTimestamp;

  @NonNull
  public final TextView txtUserEmail;

  @NonNull
  public final TextView txtUserName;

  private ItemReportedIssueBinding(@NonNull LinearLayout rootView, @NonNull TextView btnDelete,
      @NonNull TextView txtIssueDescription, @NonNull TextView txtTimestamp,
      @NonNull TextView txtUserEmail, @NonNull TextView txtUserName) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.txtIssueDescription = txtIssueDescription;
    this.txtTimestamp = txtTimestamp;
    this.txtUserEmail = txtUserEmail;
    this.txtUserName = txtUserName;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportedIssueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportedIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the parent still provides layout params,
    // and the attach happens just after.
    View root = inflater.inflate(R.layout.item_reported_issue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportedIssueBinding bind(@NonNull View rootView) {
    // Look up each child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The order of these lookups decides which ID the error names when more than one child is
      // missing: btnDelete is checked first, txtUserName last.
      id = R.id.btnDelete;
      TextView btnDelete = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.txtIssueDescription;
      TextView txtIssueDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtIssueDescription == null) {
        break missingId;
      }

      id = R.id.txtTimestamp;
      TextView txtTimestamp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTimestamp == null) {
        break missingId;
      }

      id = R.id.txtUserEmail;
      TextView txtUserEmail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtUserEmail == null) {
        break missingId;
      }

      id = R.id.txtUserName;
      TextView txtUserName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtUserName == null) {
        break missingId;
      }

      // All five children are known non-null at this point, which is what lets the constructor and
      // its public fields carry @NonNull.
      return new ItemReportedIssueBinding((LinearLayout) rootView, btnDelete, txtIssueDescription,
          txtTimestamp, txtUserEmail, txtUserName);
    }
    // Example: if txtTimestamp is missing, the first two lookups succeed, the third breaks out
    // with id equal to R.id.txtTimestamp, and that name goes into the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
