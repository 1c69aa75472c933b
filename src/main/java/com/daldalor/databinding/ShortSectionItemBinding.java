/*
 * Binds one section item made of a title, an add button and a nested question list. inflate
 * creates the layout and forwards the root to bind. bind resolves the three children by id in a
 * fixed order and returns an instance only when all three are found.
 */
package com.daldalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daldalor.R;

import androidx.viewbinding.ViewBindings;

public final class ShortSectionItemBinding {
  private final LinearLayout rootView;

  public final ImageButton btnAddShort;

  /**
   * The nested list is stored as found, with no adapter or layout manager set here, so the caller
   * must supply both before it shows anything.
   */
  public final RecyclerView rvShortQuestions;

  public final TextView tvSectionTitle;

  private ShortSectionItemBinding(LinearLayout rootView,
      ImageButton btnAddShort, RecyclerView rvShortQuestions,
      TextView tvSectionTitle) {
    this.rootView = rootView;
    this.btnAddShort = btnAddShort;
    this.rvShortQuestions = rvShortQuestions;
    this.tvSectionTitle = tvSectionTitle;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ShortSectionItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ShortSectionItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout parameters but never lets the inflater attach. When
    // attachToParent is true, the root is added afterwards and parent must not be null.
    View root = inflater.inflate(R.layout.short_section_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ShortSectionItemBinding bind(View rootView) {
    // Looks up each required child view; the first missing one ends the block with its id.
    int id;
    missingId: {
      // The button is checked first, so a layout missing both the button and the list reports
      // btnAddShort.
      id = R.id.btnAddShort;
      ImageButton btnAddShort = ViewBindings.findChildViewById(rootView, id);
      if (btnAddShort == null) {
        break missingId;
      }

      id = R.id.rvShortQuestions;
      RecyclerView rvShortQuestions = ViewBindings.findChildViewById(rootView, id);
      if (rvShortQuestions == null) {
        break missingId;
      }

      id = R.id.tvSectionTitle;
      TextView tvSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after every lookup passes, and it throws
      // ClassCastException for any other root type.
      return new ShortSectionItemBinding((LinearLayout) rootView, btnAddShort, rvShortQuestions,
          tvSectionTitle);
    }
    // A missing rvShortQuestions yields "Missing required view with ID:
    // com.daldalor:id/rvShortQuestions".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
