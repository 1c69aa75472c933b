/*
 * Holds typed references to the views of the dialog_suggestion layout: a LinearLayout root with a
 * progress bar, a text input and the input layout around it. Both inflate overloads lead to bind.
 * bind looks up all three children by ID and builds the binding only when every one is found;
 * otherwise it throws a NullPointerException naming the first absent ID. Callers read the public
 * fields directly and use getRoot to get the view to show.
 */
package com.daldalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.daldalor.R;

import androidx.viewbinding.ViewBindings;

public final class DialogSuggestionBinding {
  /**
   * This is the same object that was passed to bind, cast to LinearLayout, and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar dialogProgressBar;

  @NonNull
  public final TextInputEditText suggestionInput;

  @NonNull
  public final TextInputLayout suggestionInputLayout;

  private DialogSuggestionBinding(@NonNull final LinearLayout rootView,
      @NonNull final ProgressBar dialogProgressBar, @NonNull final TextInputEditText suggestionInput,
      @NonNull final TextInputLayout suggestionInputLayout) {
    this.rootView = rootView;
    this.dialogProgressBar = dialogProgressBar;
    this.suggestionInput = suggestionInput;
    this.suggestionInputLayout = suggestionInputLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static DialogSuggestionBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to inflate with attach set to false lets the inflater build the root's layout
   * params from that parent, while the explicit addView below decides attachment. When
   * attachToParent is true, parent must be non-null.
   */
  @NonNull
  public static DialogSuggestionBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.dialog_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSuggestionBinding bind(@NonNull final View rootView) {
    // Each required child is looked up in turn; the first missing one is named in the error.
    int id;
    missingId: {
      id = R.id.dialog_progress_bar;
      final ProgressBar dialogProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (dialogProgressBar == null) {
        break missingId;
      }

      id = R.id.suggestion_input;
      final TextInputEditText suggestionInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (suggestionInput == null) {
        break missingId;
      }

      id = R.id.suggestion_input_layout;
      final TextInputLayout suggestionInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (suggestionInputLayout == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The cast needs the layout's root to be a
      // LinearLayout, or a ClassCastException is thrown.
      return new DialogSuggestionBinding((LinearLayout) rootView, dialogProgressBar,
          suggestionInput, suggestionInputLayout);
    }
    // Control gets here only through a break, so id still holds the ID whose lookup returned null,
    // for example R.id.suggestion_input when just the text field is absent.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
