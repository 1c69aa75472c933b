/*
 * Binds the page header layout and exposes its two text views, tvPaperTitle and tvSchoolName.
 * inflate creates the layout and hands its root to bind. bind looks up both children by id and
 * returns an instance only when both exist; otherwise it throws with the resource name of the
 * missing view.
 */
package com.daldalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daldalor.R;

import androidx.viewbinding.ViewBindings;

public final class PageHeaderBinding {
  private final LinearLayout rootView;

  public final TextView tvPaperTitle;

  public final TextView tvSchoolName;

  private PageHeaderBinding(LinearLayout rootView, TextView tvPaperTitle,
      TextView tvSchoolName) {
    this.rootView = rootView;
    this.tvPaperTitle = tvPaperTitle;
    this.tvSchoolName = tvSchoolName;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static PageHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PageHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so the parent only supplies layout parameters. When
    // attachToParent is true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.page_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PageHeaderBinding bind(View rootView) {
    // Looks up each required child view; the first missing one ends the block with its id.
    int id;
    missingId: {
      id = R.id.tvPaperTitle;
      TextView tvPaperTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaperTitle == null) {
        break missingId;
      }

      id = R.id.tvSchoolName;
      TextView tvSchoolName = ViewBindings.findChildViewById(rootView, id);
      if (tvSchoolName == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. A root that is not a LinearLayout fails this
      // cast with ClassCastException.
      return new PageHeaderBinding((LinearLayout) rootView, tvPaperTitle, tvSchoolName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
