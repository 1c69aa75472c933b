/*
 * Binds the item_section_header layout, a LinearLayout root with a Button and a TextView. Inflate
 * builds the tree, optionally adds it to a parent, and calls bind. Bind looks up both children by
 * ID and returns a binding holding them. If either is absent it throws, naming the first missing
 * one.
 */
package com.daldalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldalor.R;

import androidx.viewbinding.ViewBindings;

public final class ItemSectionHeaderBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as Button, so the cast in bind requires the view under this ID to be a Button or a
   * subclass of it.
   */
  @NonNull
  public final Button btnEditSection;

  @NonNull
  public final TextView tvSectionHeader;

  private ItemSectionHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnEditSection, @NonNull TextView tvSectionHeader) {
    this.rootView = rootView;
    this.btnEditSection = btnEditSection;
    this.tvSectionHeader = tvSectionHeader;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater only borrows parent for layout params; the explicit addView
    // below performs any attach.
    View root = inflater.inflate(R.layout.item_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSectionHeaderBinding bind(@NonNull View rootView) {
    // Look up each child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnEditSection;
      Button btnEditSection = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnEditSection == null) {
        break missingId;
      }

      // Reached only after btnEditSection was found, so a layout missing both children reports
      // btnEditSection.
      id = R.id.tvSectionHeader;
      TextView tvSectionHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSectionHeader == null) {
        break missingId;
      }

      // The LinearLayout cast assumes the layout's root type; any other root throws
      // ClassCastException.
      return new ItemSectionHeaderBinding((LinearLayout) rootView, btnEditSection, tvSectionHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
