/*
 * Inflates or wraps the dialog_page_adjust layout and keeps typed references to its LinearLayout
 * root, two Buttons and a ViewPager. Both inflate overloads pass the new root to bind. bind finds
 * the three children in a fixed order and calls the private constructor only after all of them are
 * present, so every public field is non-null once an instance exists.
 */
package com.daldalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.daldalor.R;

import androidx.viewbinding.ViewBindings;

public final class DialogPageAdjustBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ViewPager viewPager;

  private DialogPageAdjustBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSave, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.viewPager = viewPager;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPageAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached and gets no LayoutParams from a container, so
    // the caller sets its size when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPageAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns this layout's root, not parent, for bind to
    // search; attaching happens afterward with addView.
    View root = inflater.inflate(R.layout.dialog_page_adjust, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPageAdjustBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Lookups run btnCancel, btnSave, viewPager, and the first one absent ends the chain. Example:
    // with btnCancel present and btnSave absent, id equals R.id.btnSave at the break, the message
    // names btnSave, and viewPager is never searched.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a root that is not a
      // LinearLayout fails with ClassCastException after the whole search.
      return new DialogPageAdjustBinding((LinearLayout) rootView, btnCancel, btnSave, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
