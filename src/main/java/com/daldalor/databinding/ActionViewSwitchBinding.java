/*
 * Wraps the action_view_switch layout, a FrameLayout root holding one MaterialSwitch. Both inflate
 * overloads hand the new tree to bind, which finds the switch among the root's descendants and
 * either returns a binding or throws a NullPointerException naming the missing id.
 */
package com.daldalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.daldalor.R;

import androidx.viewbinding.ViewBindings;

public final class ActionViewSwitchBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialSwitch actionSwitch;

  private ActionViewSwitchBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialSwitch actionSwitch) {
    this.rootView = rootView;
    this.actionSwitch = actionSwitch;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionViewSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionViewSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens on the next lines, and only
    // when attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.action_view_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionViewSwitchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.action_switch;
      MaterialSwitch actionSwitch = (MaterialSwitch) ViewBindings.findChildViewById(rootView, id);
      if (actionSwitch == null) {
        break missingId;
      }

      return new ActionViewSwitchBinding((FrameLayout) rootView, actionSwitch);
    }
    // Reached only through the break, so id still holds R.id.action_switch and the message ends in
    // a resource name of the form package:id/action_switch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
