/*
 * Gives typed access to the views of the activity_signup layout, rooted in a ScrollView. Either
 * inflate overload leads to bind, which finds twelve child views by id. bind stops at the first
 * one that is missing; otherwise it builds an unchanging holder for all of them, and getRoot
 * returns the ScrollView for the caller to display.
 */
package com.daldalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.daldalor.R;

import androidx.viewbinding.ViewBindings;

/**
 * Only bind creates instances, so all twelve public fields are non-null.
 */
@SuppressWarnings("all")
public final class ActivitySignupBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final Button createNewBtn;

  @NonNull
  public final EditText emailBox;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final EditText nameBox;

  @NonNull
  public final EditText passwordBox;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final EditText referBox;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  /**
   * Declared as a plain View, so any kind of view under this id is accepted.
   */
  @NonNull
  public final View view;

  /**
   * Each argument goes into the field of the same name; bind must pass them in this order, because
   * many share a type, such as the four EditText boxes.
   */
  private ActivitySignupBinding(@NonNull ScrollView rootView, @NonNull CardView cardView2,
      @NonNull Button createNewBtn, @NonNull EditText emailBox, @NonNull ImageView imageView,
      @NonNull Button loginBtn, @NonNull EditText nameBox, @NonNull EditText passwordBox,
      @NonNull ProgressBar progressBar, @NonNull EditText referBox, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull View view) {
    this.rootView = rootView;
    this.cardView2 = cardView2;
    this.createNewBtn = createNewBtn;
    this.emailBox = emailBox;
    this.imageView = imageView;
    this.loginBtn = loginBtn;
    this.nameBox = nameBox;
    this.passwordBox = passwordBox;
    this.progressBar = progressBar;
    this.referBox = referBox;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.view = view;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is required whenever attachToParent is true, since the root is then added to
   * it.
   */
  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root; the parent only shapes the root's
    // layout params.
    View root = inflater.inflate(R.layout.activity_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No view here is taken from the root itself: all twelve come from child lookups, and rootView
   * must be a ScrollView for the final cast.
   */
  @NonNull
  public static ActivitySignupBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.cardView2;
      CardView cardView2 = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.createNewBtn;
      Button createNewBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (createNewBtn == null) {
        break missingId;
      }

      id = R.id.emailBox;
      EditText emailBox = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (emailBox == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.loginBtn;
      Button loginBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.nameBox;
      EditText nameBox = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (nameBox == null) {
        break missingId;
      }

      id = R.id.passwordBox;
      EditText passwordBox = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (passwordBox == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.referBox;
      EditText referBox = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (referBox == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.view;
      // No cast is needed because the field type is View, so this lookup fails only when the id is
      // absent.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The ScrollView cast happens only after every lookup has succeeded, so a missing child is
      // reported before a wrong root type.
      return new ActivitySignupBinding((ScrollView) rootView, cardView2, createNewBtn, emailBox,
          imageView, loginBtn, nameBox, passwordBox, progressBar, referBox, textView2, textView3,
          view);
    }
    // id is the one whose lookup just failed; for example, a layout without passwordBox reports
    // that name, because the break follows its lookup before referBox is tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
