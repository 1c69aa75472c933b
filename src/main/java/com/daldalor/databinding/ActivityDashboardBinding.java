/*
 * Binds the dashboard layout's toolbar, two recycler views, username text, user info container and
 * logout button to typed fields. inflate builds the layout and passes its root to bind. bind looks
 * up each child by id and either returns a fully populated instance or throws, so no field of a
 * returned instance is null.
 */
package com.daldalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.daldalor.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityDashboardBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnLogout;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final RecyclerView rvStats;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final LinearLayout userInfoLayout;

  /**
   * Private; bind is the only way to construct an instance, and it does so only after all six
   * lookups succeed.
   */
  private ActivityDashboardBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnLogout, @NonNull RecyclerView rvMenu,
      @NonNull RecyclerView rvStats, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvUsername, @NonNull LinearLayout userInfoLayout) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.rvMenu = rvMenu;
    this.rvStats = rvStats;
    this.toolbar = toolbar;
    this.tvUsername = tvUsername;
    this.userInfoLayout = userInfoLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that bind gets the layout's own root; attaching happens below if asked.
    View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // A failed lookup breaks out of this block and skips the return, so the throw below runs with
    // the failing id.
    missingId: {
      id = R.id.btnLogout;
      // The lookup is limited to this root's view tree, so a view with the same id in another
      // window does not match.
      MaterialButton btnLogout = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.rvMenu;
      RecyclerView rvMenu = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      id = R.id.rvStats;
      RecyclerView rvStats = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvStats == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      TextView tvUsername = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.userInfoLayout;
      LinearLayout userInfoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayout == null) {
        break missingId;
      }

      // Every required child is present at this point.
      return new ActivityDashboardBinding((LinearLayout) rootView, btnLogout, rvMenu, rvStats,
          toolbar, tvUsername, userInfoLayout);
    }
    // Lookups stop at the first absence. If rvMenu is missing, the message names rvMenu, and
    // rvStats and the rest are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
