/*
 * Wraps the activity_classesresultcard layout: a LinearLayout root with a toolbar, two
 * TextInputEditText fields, two MaterialButtons, a progress bar, a RecyclerView and two text
 * views. The inflate overloads build the tree and pass it to bind, which searches nine ids in a
 * fixed order and throws a NullPointerException naming the first one missing. Unlike the
 * CoordinatorLayout bindings, no field here refers to the root, which is reachable only through
 * getRoot.
 */
package com.daldalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.daldalor.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityClassesresultcardBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each view field below is found by a lookup in bind; none is the root view.
   */
  @NonNull
  public final MaterialButton btnCancelEdit;

  @NonNull
  public final MaterialButton btnSaveClass;

  @NonNull
  public final TextInputEditText etClassName;

  @NonNull
  public final TextInputEditText etSection;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Shares the name and id R.id.rvClasses with the field in ActivityClassesBinding; one resource
   * name gives one id value across layouts, but each binding searches only its own tree.
   */
  @NonNull
  public final RecyclerView rvClasses;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvFormTitle;

  private ActivityClassesresultcardBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCancelEdit, @NonNull MaterialButton btnSaveClass,
      @NonNull TextInputEditText etClassName, @NonNull TextInputEditText etSection,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvClasses,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvEmpty, @NonNull TextView tvFormTitle) {
    this.rootView = rootView;
    this.btnCancelEdit = btnCancelEdit;
    this.btnSaveClass = btnSaveClass;
    this.etClassName = etClassName;
    this.etSection = etSection;
    this.progressBar = progressBar;
    this.rvClasses = rvClasses;
    this.toolbar = toolbar;
    this.tvEmpty = tvEmpty;
    this.tvFormTitle = tvFormTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassesresultcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassesresultcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only gives layout params; when attachToParent is true the root is added next, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_classesresultcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassesresultcardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      // Order of checks: btnCancelEdit, btnSaveClass, etClassName, etSection, progressBar,
      // rvClasses, toolbar, tvEmpty, tvFormTitle. The first null result ends the search; if
      // etSection is absent, id is R.id.etSection and the last five lookups never run.
      id = R.id.btnCancelEdit;
      MaterialButton btnCancelEdit = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCancelEdit == null) {
        break missingId;
      }

      id = R.id.btnSaveClass;
      MaterialButton btnSaveClass = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSaveClass == null) {
        break missingId;
      }

      id = R.id.etClassName;
      TextInputEditText etClassName = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etClassName == null) {
        break missingId;
      }

      id = R.id.etSection;
      TextInputEditText etSection = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etSection == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvClasses;
      RecyclerView rvClasses = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvClasses == null) {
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

      // The cast needs the root to be a LinearLayout, or ClassCastException is thrown.
      return new ActivityClassesresultcardBinding((LinearLayout) rootView, btnCancelEdit,
          btnSaveClass, etClassName, etSection, progressBar, rvClasses, toolbar, tvEmpty,
          tvFormTitle);
    }
    // Only a break reaches here, so id is the first id in the order above whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
