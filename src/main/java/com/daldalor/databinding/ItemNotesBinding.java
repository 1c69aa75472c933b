/*
 * Binds the item_notes layout, a LinearLayout root with one TextView child exposed as mNote. The
 * inflate overloads inflate the layout, optionally add it to a parent, and hand the root to bind.
 * Bind either returns a binding or throws a NullPointerException naming the missing ID.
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

public final class ItemNotesBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mNote;

  private ItemNotesBinding(@NonNull LinearLayout rootView, @NonNull TextView mNote) {
    this.rootView = rootView;
    this.mNote = mNote;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only shapes the root's layout params, and addView
    // below does the attach when asked.
    View root = inflater.inflate(R.layout.item_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotesBinding bind(@NonNull View rootView) {
    // Look up each child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.mNote;
      TextView mNote = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mNote == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view whose root is another type throws
      // ClassCastException.
      return new ItemNotesBinding((LinearLayout) rootView, mNote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
