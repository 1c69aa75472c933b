/*
 * Wraps the ConstraintLayout row of the item_home layout and exposes a title label, a see-all
 * MaterialButton, a LinearLayout and two RecyclerViews as typed final fields. inflate creates the
 * row and passes it to bind, and bind checks all five children before the private constructor
 * runs. The RecyclerViews come back with whatever the layout gives them, since nothing here sets
 * an adapter or layout manager, so the caller has to supply both.
 */
package com.daldalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.daldalor.R;

/**
 * One instance covers one row view. The references are final and are not looked up again.
 */
public final class ItemHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final RecyclerView mCategoryRecyclerView;

  @NonNull
  public final TextView mCategoryTitle;

  @NonNull
  public final RecyclerView mChildRvBooks;

  @NonNull
  public final MaterialButton mSeeAllBtn;

  /**
   * Private, so instances only come from bind after every child has been found.
   */
  private ItemHomeBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout layout1,
      @NonNull RecyclerView mCategoryRecyclerView, @NonNull TextView mCategoryTitle,
      @NonNull RecyclerView mChildRvBooks, @NonNull MaterialButton mSeeAllBtn) {
    this.rootView = rootView;
    this.layout1 = layout1;
    this.mCategoryRecyclerView = mCategoryRecyclerView;
    this.mCategoryTitle = mCategoryTitle;
    this.mChildRvBooks = mChildRvBooks;
    this.mSeeAllBtn = mSeeAllBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the row detached from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is false so that the inflater returns the row root; with attach true it would return
    // the parent and bind would work on the wrong view.
    View root = inflater.inflate(R.layout.item_home, parent, false);
    // parent has to be non-null whenever attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup means a break leaves it on the first missing child. For
    // example, if layout1 and mCategoryRecyclerView resolve but mCategoryTitle does not, id is
    // R.id.mCategoryTitle.
    missingId: {
      id = R.id.layout1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.mCategoryRecyclerView;
      RecyclerView mCategoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mCategoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.mCategoryTitle;
      TextView mCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (mCategoryTitle == null) {
        break missingId;
      }

      // The second RecyclerView is resolved on its own id, independent of mCategoryRecyclerView;
      // both must be present.
      id = R.id.mChildRvBooks;
      RecyclerView mChildRvBooks = ViewBindings.findChildViewById(rootView, id);
      if (mChildRvBooks == null) {
        break missingId;
      }

      id = R.id.mSeeAllBtn;
      MaterialButton mSeeAllBtn = ViewBindings.findChildViewById(rootView, id);
      if (mSeeAllBtn == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemHomeBinding((ConstraintLayout) rootView, layout1, mCategoryRecyclerView,
          mCategoryTitle, mChildRvBooks, mSeeAllBtn);
    }
    // Turns the failing id into its resource name, such as "com.daldalor:id/mCategoryTitle", for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
