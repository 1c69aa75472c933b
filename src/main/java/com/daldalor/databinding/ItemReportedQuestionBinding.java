/*
 * Binds the item_reported_question layout, a LinearLayout root with seven TextView children. A
 * delete control typed as TextView sits next to views for category, question ID, question text,
 * timestamp, user email and user name. Inflate builds the view tree, adds it to a parent only when
 * asked, and delegates to bind. Bind checks the seven IDs in a fixed order and returns a binding
 * only if all exist. Otherwise it throws a NullPointerException naming the first one not found.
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

public final class ItemReportedQuestionBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared and cast as TextView rather than Button; callers attach listeners to it through the
   * TextView API.
   */
  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView txtQuestionCategory;

  @NonNull
  public final TextView txtQuestionId;

  @NonNull
  public final TextView txtQuestionText;

  @NonNull
  public final TextView txtTimestamp;

  @NonNull
  public final TextView txtUserEmail;

  @NonNull
  public final TextView txtUserName;

  /**
   * Arguments arrive in the same order bind looks them up. Keep both in step if a child is added
   * or removed, since all fields are final and set only here.
   */
  private ItemReportedQuestionBinding(@NonNull LinearLayout rootView, @NonNull TextView btnDelete,
      @NonNull TextView txtQuestionCategory, @NonNull TextView txtQuestionId,
      @NonNull TextView txtQuestionText, @NonNull TextView txtTimestamp,
      @NonNull TextView txtUserEmail, @NonNull TextView txtUserName) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.txtQuestionCategory = txtQuestionCategory;
    this.txtQuestionId = txtQuestionId;
    this.txtQuestionText = txtQuestionText;
    this.txtTimestamp = txtTimestamp;
    this.txtUserEmail = txtUserEmail;
    this.txtUserName = txtUserName;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportedQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportedQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below, so the inflater only uses parent for layout params and
    // bind receives the layout's own root either way.
    View root = inflater.inflate(R.layout.item_reported_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportedQuestionBinding bind(@NonNull View rootView) {
    // Look up each child view; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block. The throw after it reads id, so id must
    // be assigned before each search.
    missingId: {
      id = R.id.btnDelete;
      TextView btnDelete = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.txtQuestionCategory;
      TextView txtQuestionCategory = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtQuestionCategory == null) {
        break missingId;
      }

      id = R.id.txtQuestionId;
      TextView txtQuestionId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtQuestionId == null) {
        break missingId;
      }

      id = R.id.txtQuestionText;
      TextView txtQuestionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtQuestionText == null) {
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

      // The root is cast to LinearLayout; a root of any other type fails with ClassCastException
      // here, after all seven lookups passed.
      return new ItemReportedQuestionBinding((LinearLayout) rootView, btnDelete,
          txtQuestionCategory, txtQuestionId, txtQuestionText, txtTimestamp, txtUserEmail,
          txtUserName);
    }
    // Example: with btnDelete and txtQuestionCategory present but txtQuestionId absent, the third
    // lookup breaks out and the message names txtQuestionId's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
