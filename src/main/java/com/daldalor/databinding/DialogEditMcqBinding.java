/*
 * Binds the dialog_edit_mcq layout to final typed fields: a LinearLayout root with a question
 * EditText, four option EditTexts and four RadioButtons. inflate builds the tree and delegates to
 * bind. bind resolves all nine children and throws before construction if any is absent, so a
 * returned binding has every field set. The class holds nothing beyond these references and links
 * no radio button to any edit field.
 */
package com.daldalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daldalor.R;

import androidx.viewbinding.ViewBindings;

public final class DialogEditMcqBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four option fields are separate fields, not an array, so code that walks the options must
   * name each one.
   */
  @NonNull
  public final EditText etDialogOption1;

  @NonNull
  public final EditText etDialogOption2;

  @NonNull
  public final EditText etDialogOption3;

  @NonNull
  public final EditText etDialogOption4;

  @NonNull
  public final EditText etDialogQuestion;

  /**
   * Four separate RadioButtons; nothing in this class groups them or tracks which one is checked.
   */
  @NonNull
  public final RadioButton radioOption1;

  @NonNull
  public final RadioButton radioOption2;

  @NonNull
  public final RadioButton radioOption3;

  @NonNull
  public final RadioButton radioOption4;

  /**
   * Private; reached only from bind once all nine views have been found and checked for null.
   */
  private DialogEditMcqBinding(@NonNull LinearLayout rootView, @NonNull EditText etDialogOption1,
      @NonNull EditText etDialogOption2, @NonNull EditText etDialogOption3,
      @NonNull EditText etDialogOption4, @NonNull EditText etDialogQuestion,
      @NonNull RadioButton radioOption1, @NonNull RadioButton radioOption2,
      @NonNull RadioButton radioOption3, @NonNull RadioButton radioOption4) {
    this.rootView = rootView;
    this.etDialogOption1 = etDialogOption1;
    this.etDialogOption2 = etDialogOption2;
    this.etDialogOption3 = etDialogOption3;
    this.etDialogOption4 = etDialogOption4;
    this.etDialogQuestion = etDialogQuestion;
    this.radioOption1 = radioOption1;
    this.radioOption2 = radioOption2;
    this.radioOption3 = radioOption3;
    this.radioOption4 = radioOption4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditMcqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditMcqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is refused here and done below by hand, so the returned root is the inflated
    // LinearLayout; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_edit_mcq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditMcqBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // The four options are looked up first, then etDialogQuestion, then the radio buttons. So if
    // etDialogQuestion and radioOption1 are both absent, the error names etDialogQuestion.
    missingId: {
      id = R.id.etDialogOption1;
      EditText etDialogOption1 = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etDialogOption1 == null) {
        break missingId;
      }

      id = R.id.etDialogOption2;
      EditText etDialogOption2 = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etDialogOption2 == null) {
        break missingId;
      }

      id = R.id.etDialogOption3;
      EditText etDialogOption3 = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etDialogOption3 == null) {
        break missingId;
      }

      id = R.id.etDialogOption4;
      EditText etDialogOption4 = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etDialogOption4 == null) {
        break missingId;
      }

      id = R.id.etDialogQuestion;
      EditText etDialogQuestion = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etDialogQuestion == null) {
        break missingId;
      }

      id = R.id.radioOption1;
      RadioButton radioOption1 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioOption1 == null) {
        break missingId;
      }

      id = R.id.radioOption2;
      RadioButton radioOption2 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioOption2 == null) {
        break missingId;
      }

      id = R.id.radioOption3;
      RadioButton radioOption3 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioOption3 == null) {
        break missingId;
      }

      id = R.id.radioOption4;
      RadioButton radioOption4 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioOption4 == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; throws ClassCastException if the layout root
      // is not a LinearLayout.
      return new DialogEditMcqBinding((LinearLayout) rootView, etDialogOption1, etDialogOption2,
          etDialogOption3, etDialogOption4, etDialogQuestion, radioOption1, radioOption2,
          radioOption3, radioOption4);
    }
    // Converts the failed ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
