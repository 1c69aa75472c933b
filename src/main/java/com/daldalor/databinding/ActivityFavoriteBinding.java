/*
 * Binds the favourites layout's app bar, toolbar, list and empty-state text to typed fields.
 * inflate builds the layout and passes its root to bind, which looks up the four children by id.
 * bind returns a complete instance or throws, naming the first child it could not find.
 */
package com.daldalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.daldalor.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityFavoriteBinding {
  /**
   * bind casts the root to ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RecyclerView recyclerViewFavorites;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvEmptyState;

  /**
   * Reached only through bind once all four lookups have succeeded, so each field is non-null.
   */
  private ActivityFavoriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RecyclerView recyclerViewFavorites,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvEmptyState) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.recyclerViewFavorites = recyclerViewFavorites;
    this.toolbar = toolbar;
    this.tvEmptyState = tvEmptyState;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind receives the layout's root, not the parent; any attaching is done by
    // the line below.
    View root = inflater.inflate(R.layout.activity_favorite, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavoriteBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // A null lookup breaks out here, leaving id on the absent view for the error path.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.recyclerViewFavorites;
      // A view with this id that is not a RecyclerView causes ClassCastException here.
      RecyclerView recyclerViewFavorites =
          (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFavorites == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvEmptyState;
      TextView tvEmptyState = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyState == null) {
        break missingId;
      }

      // All four children are present at this point.
      return new ActivityFavoriteBinding((ConstraintLayout) rootView, appBarLayout,
          recyclerViewFavorites, toolbar, tvEmptyState);
    }
    // Turns the int id into its package:type/entry name. For example, if appBarLayout is missing,
    // it is reported and the other three are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
