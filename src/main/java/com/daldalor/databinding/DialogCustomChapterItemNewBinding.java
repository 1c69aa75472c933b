/*
 * Holds typed references to the views of the dialog_custom_chapter_item_new layout: a ScrollView
 * root containing ten etLongQ fields, ten etShortQ fields, etMcqCount and two TextViews. Callers
 * get an instance either through inflate, which builds the layout from an inflater and passes the
 * new tree to bind, or by calling bind directly on a tree that is already inflated. bind resolves
 * all twenty-three children before the private constructor runs, so once an instance exists every
 * public field is set and non-null. The fields are final, so they point at the same views for the
 * life of the binding.
 */
package com.daldalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.daldalor.R;

import androidx.viewbinding.ViewBindings;

public final class DialogCustomChapterItemNewBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and reached only through getRoot; bind casts whatever view it
   * was given to ScrollView before it is stored here.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The etLongQ and etShortQ fields are numbered one to ten, but they are declared, passed and
   * looked up in the text order of their names, so each 10 entry sits right after its 1 entry.
   */
  @NonNull
  public final TextInputEditText etLongQ1;

  @NonNull
  public final TextInputEditText etLongQ10;

  @NonNull
  public final TextInputEditText etLongQ2;

  @NonNull
  public final TextInputEditText etLongQ3;

  @NonNull
  public final TextInputEditText etLongQ4;

  @NonNull
  public final TextInputEditText etLongQ5;

  @NonNull
  public final TextInputEditText etLongQ6;

  @NonNull
  public final TextInputEditText etLongQ7;

  @NonNull
  public final TextInputEditText etLongQ8;

  @NonNull
  public final TextInputEditText etLongQ9;

  @NonNull
  public final TextInputEditText etMcqCount;

  @NonNull
  public final TextInputEditText etShortQ1;

  @NonNull
  public final TextInputEditText etShortQ10;

  @NonNull
  public final TextInputEditText etShortQ2;

  @NonNull
  public final TextInputEditText etShortQ3;

  @NonNull
  public final TextInputEditText etShortQ4;

  @NonNull
  public final TextInputEditText etShortQ5;

  @NonNull
  public final TextInputEditText etShortQ6;

  @NonNull
  public final TextInputEditText etShortQ7;

  @NonNull
  public final TextInputEditText etShortQ8;

  @NonNull
  public final TextInputEditText etShortQ9;

  /**
   * Plain TextViews rather than editable fields, yet bind still requires both to exist.
   */
  @NonNull
  public final TextView tvAvailableCounts;

  @NonNull
  public final TextView tvChapterName;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor only copies the references.
   */
  private DialogCustomChapterItemNewBinding(@NonNull ScrollView rootView,
      @NonNull TextInputEditText etLongQ1, @NonNull TextInputEditText etLongQ10,
      @NonNull TextInputEditText etLongQ2, @NonNull TextInputEditText etLongQ3,
      @NonNull TextInputEditText etLongQ4, @NonNull TextInputEditText etLongQ5,
      @NonNull TextInputEditText etLongQ6, @NonNull TextInputEditText etLongQ7,
      @NonNull TextInputEditText etLongQ8, @NonNull TextInputEditText etLongQ9,
      @NonNull TextInputEditText etMcqCount, @NonNull TextInputEditText etShortQ1,
      @NonNull TextInputEditText etShortQ10, @NonNull TextInputEditText etShortQ2,
      @NonNull TextInputEditText etShortQ3, @NonNull TextInputEditText etShortQ4,
      @NonNull TextInputEditText etShortQ5, @NonNull TextInputEditText etShortQ6,
      @NonNull TextInputEditText etShortQ7, @NonNull TextInputEditText etShortQ8,
      @NonNull TextInputEditText etShortQ9, @NonNull TextView tvAvailableCounts,
      @NonNull TextView tvChapterName) {
    this.rootView = rootView;
    this.etLongQ1 = etLongQ1;
    this.etLongQ10 = etLongQ10;
    this.etLongQ2 = etLongQ2;
    this.etLongQ3 = etLongQ3;
    this.etLongQ4 = etLongQ4;
    this.etLongQ5 = etLongQ5;
    this.etLongQ6 = etLongQ6;
    this.etLongQ7 = etLongQ7;
    this.etLongQ8 = etLongQ8;
    this.etLongQ9 = etLongQ9;
    this.etMcqCount = etMcqCount;
    this.etShortQ1 = etShortQ1;
    this.etShortQ10 = etShortQ10;
    this.etShortQ2 = etShortQ2;
    this.etShortQ3 = etShortQ3;
    this.etShortQ4 = etShortQ4;
    this.etShortQ5 = etShortQ5;
    this.etShortQ6 = etShortQ6;
    this.etShortQ7 = etShortQ7;
    this.etShortQ8 = etShortQ8;
    this.etShortQ9 = etShortQ9;
    this.tvAvailableCounts = tvAvailableCounts;
    this.tvChapterName = tvChapterName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomChapterItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomChapterItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that the root gets layout parameters suited to it, but attachment is
    // refused here and done by hand below. This way the inflater returns the layout's own root and
    // not the parent.
    View root = inflater.inflate(R.layout.dialog_custom_chapter_item_new, parent, false);
    // A true attachToParent needs a non-null parent; with a null parent, the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation checks nothing about IDs; bind is the step that confirms the required children
    // exist.
    return bind(root);
  }

  /**
   * Accepts any inflated view, but succeeds only when it is a ScrollView and all twenty-three IDs
   * resolve to views of the expected types; otherwise it throws.
   */
  @NonNull
  public static DialogCustomChapterItemNewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // id is assigned before each lookup, so when a null result breaks out of this block the
    // variable still holds the ID that failed, for example R.id.etShortQ3 if that is the first
    // absent view.
    missingId: {
      id = R.id.etLongQ1;
      // If a view exists under this ID but is of another type, the cast throws ClassCastException
      // instead of taking the missing-view path.
      TextInputEditText etLongQ1 = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etLongQ1 == null) {
        break missingId;
      }

      id = R.id.etLongQ10;
      // etLongQ10 is checked right after etLongQ1, so if both etLongQ10 and etLongQ2 are absent,
      // the exception names etLongQ10.
      TextInputEditText etLongQ10 = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etLongQ10 == null) {
        break missingId;
      }

      id = R.id.etLongQ2;
      TextInputEditText etLongQ2 = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etLongQ2 == null) {
        break missingId;
      }

      id = R.id.etLongQ3;
      TextInputEditText etLongQ3 = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etLongQ3 == null) {
        break missingId;
      }

      id = R.id.etLongQ4;
      TextInputEditText etLongQ4 = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etLongQ4 == null) {
        break missingId;
      }

      id = R.id.etLongQ5;
      TextInputEditText etLongQ5 = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etLongQ5 == null) {
        break missingId;
      }

      id = R.id.etLongQ6;
      TextInputEditText etLongQ6 = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etLongQ6 == null) {
        break missingId;
      }

      id = R.id.etLongQ7;
      TextInputEditText etLongQ7 = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etLongQ7 == null) {
        break missingId;
      }

      id = R.id.etLongQ8;
      TextInputEditText etLongQ8 = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etLongQ8 == null) {
        break missingId;
      }

      id = R.id.etLongQ9;
      TextInputEditText etLongQ9 = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etLongQ9 == null) {
        break missingId;
      }

      id = R.id.etMcqCount;
      TextInputEditText etMcqCount = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etMcqCount == null) {
        break missingId;
      }

      id = R.id.etShortQ1;
      TextInputEditText etShortQ1 = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etShortQ1 == null) {
        break missingId;
      }

      id = R.id.etShortQ10;
      TextInputEditText etShortQ10 = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etShortQ10 == null) {
        break missingId;
      }

      id = R.id.etShortQ2;
      TextInputEditText etShortQ2 = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etShortQ2 == null) {
        break missingId;
      }

      id = R.id.etShortQ3;
      TextInputEditText etShortQ3 = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etShortQ3 == null) {
        break missingId;
      }

      id = R.id.etShortQ4;
      TextInputEditText etShortQ4 = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etShortQ4 == null) {
        break missingId;
      }

      id = R.id.etShortQ5;
      TextInputEditText etShortQ5 = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etShortQ5 == null) {
        break missingId;
      }

      id = R.id.etShortQ6;
      TextInputEditText etShortQ6 = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etShortQ6 == null) {
        break missingId;
      }

      id = R.id.etShortQ7;
      TextInputEditText etShortQ7 = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etShortQ7 == null) {
        break missingId;
      }

      id = R.id.etShortQ8;
      TextInputEditText etShortQ8 = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etShortQ8 == null) {
        break missingId;
      }

      id = R.id.etShortQ9;
      TextInputEditText etShortQ9 = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etShortQ9 == null) {
        break missingId;
      }

      id = R.id.tvAvailableCounts;
      TextView tvAvailableCounts = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableCounts == null) {
        break missingId;
      }

      id = R.id.tvChapterName;
      TextView tvChapterName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChapterName == null) {
        break missingId;
      }

      // Reached only after every lookup has succeeded; the cast throws ClassCastException if the
      // layout root is not a ScrollView.
      return new DialogCustomChapterItemNewBinding((ScrollView) rootView, etLongQ1, etLongQ10,
          etLongQ2, etLongQ3, etLongQ4, etLongQ5, etLongQ6, etLongQ7, etLongQ8, etLongQ9, etMcqCount,
          etShortQ1, etShortQ10, etShortQ2, etShortQ3, etShortQ4, etShortQ5, etShortQ6, etShortQ7,
          etShortQ8, etShortQ9, tvAvailableCounts, tvChapterName);
    }
    // getResourceName turns the numeric ID back into its full resource name for the message, and
    // throws NotFoundException if the ID cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException here means the layout lacks a required view, not that a null argument
    // was passed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
