/*
 * Binds a screen layout that holds five text views. inflate builds the layout and passes its root
 * to bind. bind looks each view up by id and either returns a complete instance or throws naming
 * the first missing id.
 */
package com.daldalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daldalor.R;

import androidx.viewbinding.ViewBindings;

public final class UiDesignBinding {
  private final RelativeLayout rootView;

  public final TextView text10th;

  public final TextView text11th;

  public final TextView text12th;

  public final TextView text9th;

  public final TextView textAllSubjects;

  /**
   * All five arguments are TextViews, so the compiler cannot catch a swapped order. bind passes
   * them as text10th, text11th, text12th, text9th, textAllSubjects and must keep matching this
   * signature.
   */
  private UiDesignBinding(RelativeLayout rootView, TextView text10th,
      TextView text11th, TextView text12th, TextView text9th,
      TextView textAllSubjects) {
    this.rootView = rootView;
    this.text10th = text10th;
    this.text11th = text11th;
    this.text12th = text12th;
    this.text9th = text9th;
    this.textAllSubjects = textAllSubjects;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static UiDesignBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static UiDesignBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters to the inflater. Attaching is a separate addView,
    // so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.ui_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static UiDesignBinding bind(View rootView) {
    // Looks up each required child view; the first missing one ends the block with its id.
    int id;
    missingId: {
      id = R.id.text10th;
      TextView text10th = ViewBindings.findChildViewById(rootView, id);
      if (text10th == null) {
        break missingId;
      }

      id = R.id.text11th;
      TextView text11th = ViewBindings.findChildViewById(rootView, id);
      if (text11th == null) {
        break missingId;
      }

      id = R.id.text12th;
      TextView text12th = ViewBindings.findChildViewById(rootView, id);
      if (text12th == null) {
        break missingId;
      }

      // text9th is looked up fourth, after text12th. So when text12th and text9th are both
      // missing, the message names text12th.
      id = R.id.text9th;
      TextView text9th = ViewBindings.findChildViewById(rootView, id);
      if (text9th == null) {
        break missingId;
      }

      id = R.id.textAllSubjects;
      TextView textAllSubjects = ViewBindings.findChildViewById(rootView, id);
      if (textAllSubjects == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. Any root that is not a RelativeLayout fails
      // this cast with ClassCastException.
      return new UiDesignBinding((RelativeLayout) rootView, text10th, text11th, text12th, text9th,
          textAllSubjects);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
