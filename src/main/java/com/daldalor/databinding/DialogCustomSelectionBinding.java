/*
 * Binds the dialog_custom_selection layout: a LinearLayout root with three TextInputEditText
 * fields and three TextInputLayout wrappers, one of each for longs, MCQs and shorts. inflate
 * builds the tree and hands it to bind. bind looks up all six children and throws before
 * construction if any is absent, so every final field of a returned instance is non-null.
 */
package com.daldalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.daldalor.R;

import androidx.viewbinding.ViewBindings;

public final class DialogCustomSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The edit fields and their TextInputLayout wrappers are held as separate fields. bind finds
   * each one by its own ID among rootView's descendants, so it does not rely on which view
   * contains which.
   */
  @NonNull
  public final TextInputEditText etCustomLongs;

  @NonNull
  public final TextInputEditText etCustomMcqs;

  @NonNull
  public final TextInputEditText etCustomShorts;

  @NonNull
  public final TextInputLayout tilCustomLongs;

  @NonNull
  public final TextInputLayout tilCustomMcqs;

  @NonNull
  public final TextInputLayout tilCustomShorts;

  /**
   * Private; its only caller is bind, once all six views have been found.
   */
  private DialogCustomSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText etCustomLongs, @NonNull TextInputEditText etCustomMcqs,
      @NonNull TextInputEditText etCustomShorts, @NonNull TextInputLayout tilCustomLongs,
      @NonNull TextInputLayout tilCustomMcqs, @NonNull TextInputLayout tilCustomShorts) {
    this.rootView = rootView;
    this.etCustomLongs = etCustomLongs;
    this.etCustomMcqs = etCustomMcqs;
    this.etCustomShorts = etCustomShorts;
    this.tilCustomLongs = tilCustomLongs;
    this.tilCustomMcqs = tilCustomMcqs;
    this.tilCustomShorts = tilCustomShorts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is refused here and done below by hand, so the returned root is the inflated
    // LinearLayout; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_custom_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomSelectionBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // All three edit fields are checked before any wrapper, so if etCustomShorts and
    // tilCustomLongs are both absent, the message names etCustomShorts.
    missingId: {
      id = R.id.etCustomLongs;
      TextInputEditText etCustomLongs = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etCustomLongs == null) {
        break missingId;
      }

      id = R.id.etCustomMcqs;
      TextInputEditText etCustomMcqs = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etCustomMcqs == null) {
        break missingId;
      }

      id = R.id.etCustomShorts;
      TextInputEditText etCustomShorts = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etCustomShorts == null) {
        break missingId;
      }

      id = R.id.tilCustomLongs;
      TextInputLayout tilCustomLongs = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilCustomLongs == null) {
        break missingId;
      }

      id = R.id.tilCustomMcqs;
      TextInputLayout tilCustomMcqs = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilCustomMcqs == null) {
        break missingId;
      }

      id = R.id.tilCustomShorts;
      TextInputLayout tilCustomShorts = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilCustomShorts == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new DialogCustomSelectionBinding((LinearLayout) rootView, etCustomLongs, etCustomMcqs,
          etCustomShorts, tilCustomLongs, tilCustomMcqs, tilCustomShorts);
    }
    // Turns the failed ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
