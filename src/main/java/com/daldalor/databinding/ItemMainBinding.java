/*
 * Wraps the ConstraintLayout root of the item_main layout and exposes its single RecyclerView as a
 * final field. inflate creates the layout and hands it to bind, which resolves that one id and
 * throws a NullPointerException naming it if it is missing.
 */
package com.daldalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldalor.R;

public final class ItemMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView mCategoryRecyclerView;

  /**
   * Private so that construction happens only after bind has found the RecyclerView.
   */
  private ItemMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView mCategoryRecyclerView) {
    this.rootView = rootView;
    this.mCategoryRecyclerView = mCategoryRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that bind receives the layout root, not the parent.
    View root = inflater.inflate(R.layout.item_main, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainBinding bind(@NonNull View rootView) {
    int id;
    // Even with one lookup, the labeled block keeps the failure path shared: a miss leaves id at
    // R.id.mCategoryRecyclerView for the message.
    missingId: {
      id = R.id.mCategoryRecyclerView;
      RecyclerView mCategoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mCategoryRecyclerView == null) {
        break missingId;
      }

      // No adapter or layout manager is set here; the caller must supply both. The cast requires a
      // ConstraintLayout root.
      return new ItemMainBinding((ConstraintLayout) rootView, mCategoryRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
