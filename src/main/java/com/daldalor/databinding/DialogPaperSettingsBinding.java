/*
 * Inflates or wraps the dialog_paper_settings layout and keeps typed references to its ScrollView
 * root and 26 child views: five buttons, seven check boxes, six text inputs, a LinearLayout, a
 * radio group with two radio buttons, two seek bars and two text views. The inflate overloads hand
 * the new root to bind. bind checks each child in a fixed order and calls the private constructor
 * only after all 26 are found. The fields are final and non-null, so callers use them directly
 * with no further lookups or null checks.
 */
package com.daldalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;
import com.daldalor.R;

import androidx.viewbinding.ViewBindings;

public final class DialogPaperSettingsBinding {
  /**
   * Kept private and typed as ScrollView; getRoot returns it with that type, so callers need no
   * cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnClearWatermarkImage;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnSelectWatermarkImage;

  @NonNull
  public final Button btnUseHeaderLogo;

  /**
   * The binding stores only view references and no checked state, so a check box's state must be
   * read from the view when it is needed and reflects any change the user has made.
   */
  @NonNull
  public final CheckBox cbIncludeBubbleSheet;

  @NonNull
  public final CheckBox cbIncludeLogo;

  @NonNull
  public final CheckBox cbIncludeLong;

  @NonNull
  public final CheckBox cbIncludeMcqAnswerKey;

  @NonNull
  public final CheckBox cbIncludeMcqs;

  @NonNull
  public final CheckBox cbIncludeShort;

  @NonNull
  public final CheckBox cbIncludeWatermark;

  /**
   * The six text inputs are Material TextInputEditText views; the binding holds the views, not
   * their contents, so entered text must be read from them at the time it is used.
   */
  @NonNull
  public final TextInputEditText etChapterName;

  @NonNull
  public final TextInputEditText etClassName;

  @NonNull
  public final TextInputEditText etDate;

  @NonNull
  public final TextInputEditText etInstitutionName;

  @NonNull
  public final TextInputEditText etTimeDuration;

  @NonNull
  public final TextInputEditText etTotalMarks;

  /**
   * Bound as one LinearLayout, so changing its visibility shows or hides everything inside it at
   * once.
   */
  @NonNull
  public final LinearLayout llWatermarkImageSection;

  @NonNull
  public final RadioButton rbWatermarkImage;

  @NonNull
  public final RadioButton rbWatermarkText;

  /**
   * The group and its two radio buttons are bound as three separate fields, each found by its own
   * id, so either button can be reached without going through the group.
   */
  @NonNull
  public final RadioGroup rgWatermarkType;

  /**
   * No listener, range or initial value is set on the seek bars here; progress handling and any
   * update of the text views happen outside this class.
   */
  @NonNull
  public final SeekBar sbFontSize;

  @NonNull
  public final SeekBar sbWatermarkOpacity;

  @NonNull
  public final TextView tvFontSizeValue;

  @NonNull
  public final TextView tvWatermarkOpacity;

  /**
   * Private, so an instance can only come from bind, which has already checked each argument for
   * null; the constructor only assigns.
   */
  private DialogPaperSettingsBinding(@NonNull ScrollView rootView, @NonNull Button btnCancel,
      @NonNull Button btnClearWatermarkImage, @NonNull Button btnSave,
      @NonNull Button btnSelectWatermarkImage, @NonNull Button btnUseHeaderLogo,
      @NonNull CheckBox cbIncludeBubbleSheet, @NonNull CheckBox cbIncludeLogo,
      @NonNull CheckBox cbIncludeLong, @NonNull CheckBox cbIncludeMcqAnswerKey,
      @NonNull CheckBox cbIncludeMcqs, @NonNull CheckBox cbIncludeShort,
      @NonNull CheckBox cbIncludeWatermark, @NonNull TextInputEditText etChapterName,
      @NonNull TextInputEditText etClassName, @NonNull TextInputEditText etDate,
      @NonNull TextInputEditText etInstitutionName, @NonNull TextInputEditText etTimeDuration,
      @NonNull TextInputEditText etTotalMarks, @NonNull LinearLayout llWatermarkImageSection,
      @NonNull RadioButton rbWatermarkImage, @NonNull RadioButton rbWatermarkText,
      @NonNull RadioGroup rgWatermarkType, @NonNull SeekBar sbFontSize,
      @NonNull SeekBar sbWatermarkOpacity, @NonNull TextView tvFontSizeValue,
      @NonNull TextView tvWatermarkOpacity) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnClearWatermarkImage = btnClearWatermarkImage;
    this.btnSave = btnSave;
    this.btnSelectWatermarkImage = btnSelectWatermarkImage;
    this.btnUseHeaderLogo = btnUseHeaderLogo;
    this.cbIncludeBubbleSheet = cbIncludeBubbleSheet;
    this.cbIncludeLogo = cbIncludeLogo;
    this.cbIncludeLong = cbIncludeLong;
    this.cbIncludeMcqAnswerKey = cbIncludeMcqAnswerKey;
    this.cbIncludeMcqs = cbIncludeMcqs;
    this.cbIncludeShort = cbIncludeShort;
    this.cbIncludeWatermark = cbIncludeWatermark;
    this.etChapterName = etChapterName;
    this.etClassName = etClassName;
    this.etDate = etDate;
    this.etInstitutionName = etInstitutionName;
    this.etTimeDuration = etTimeDuration;
    this.etTotalMarks = etTotalMarks;
    this.llWatermarkImageSection = llWatermarkImageSection;
    this.rbWatermarkImage = rbWatermarkImage;
    this.rbWatermarkText = rbWatermarkText;
    this.rgWatermarkType = rgWatermarkType;
    this.sbFontSize = sbFontSize;
    this.sbWatermarkOpacity = sbWatermarkOpacity;
    this.tvFontSizeValue = tvFontSizeValue;
    this.tvWatermarkOpacity = tvWatermarkOpacity;
  }

  @NonNull
  public ScrollView getRoot() {
    // Returns the same view that bind received, now typed as ScrollView.
    return rootView;
  }

  @NonNull
  public static DialogPaperSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes get no container LayoutParams, and the view
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaperSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's ScrollView, not parent; with
    // true, bind would search the parent instead. Attaching is done below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_paper_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaperSettingsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // All 26 lookups sit in one labeled block. Each miss breaks to the throw with id left at that
    // lookup, and only a pass with no miss reaches the return.
    missingId: {
      // The checks run in the listed order, so when several views are missing only the first is
      // reported. Example: if btnSave and etDate are both absent, the break happens at btnSave,
      // the message names it, and etDate is never searched.
      id = R.id.btnCancel;
      Button btnCancel = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnClearWatermarkImage;
      Button btnClearWatermarkImage = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnClearWatermarkImage == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnSelectWatermarkImage;
      Button btnSelectWatermarkImage = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSelectWatermarkImage == null) {
        break missingId;
      }

      id = R.id.btnUseHeaderLogo;
      Button btnUseHeaderLogo = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnUseHeaderLogo == null) {
        break missingId;
      }

      // Each step follows the same pattern: set id, find the view, cast it to the declared type,
      // and break on null. A view that has the right id but a different class fails at the cast
      // with ClassCastException, not at the null check.
      id = R.id.cbIncludeBubbleSheet;
      CheckBox cbIncludeBubbleSheet = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbIncludeBubbleSheet == null) {
        break missingId;
      }

      id = R.id.cbIncludeLogo;
      CheckBox cbIncludeLogo = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbIncludeLogo == null) {
        break missingId;
      }

      id = R.id.cbIncludeLong;
      CheckBox cbIncludeLong = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbIncludeLong == null) {
        break missingId;
      }

      id = R.id.cbIncludeMcqAnswerKey;
      CheckBox cbIncludeMcqAnswerKey = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbIncludeMcqAnswerKey == null) {
        break missingId;
      }

      id = R.id.cbIncludeMcqs;
      CheckBox cbIncludeMcqs = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbIncludeMcqs == null) {
        break missingId;
      }

      id = R.id.cbIncludeShort;
      CheckBox cbIncludeShort = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbIncludeShort == null) {
        break missingId;
      }

      id = R.id.cbIncludeWatermark;
      CheckBox cbIncludeWatermark = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbIncludeWatermark == null) {
        break missingId;
      }

      // These text-input casts are unchecked in the same way, so a view of a different class under
      // one of these ids throws here before any later lookup runs.
      id = R.id.etChapterName;
      TextInputEditText etChapterName = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etChapterName == null) {
        break missingId;
      }

      id = R.id.etClassName;
      TextInputEditText etClassName = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etClassName == null) {
        break missingId;
      }

      id = R.id.etDate;
      TextInputEditText etDate = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etDate == null) {
        break missingId;
      }

      id = R.id.etInstitutionName;
      TextInputEditText etInstitutionName = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etInstitutionName == null) {
        break missingId;
      }

      id = R.id.etTimeDuration;
      TextInputEditText etTimeDuration = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etTimeDuration == null) {
        break missingId;
      }

      id = R.id.etTotalMarks;
      TextInputEditText etTotalMarks = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etTotalMarks == null) {
        break missingId;
      }

      id = R.id.llWatermarkImageSection;
      LinearLayout llWatermarkImageSection = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llWatermarkImageSection == null) {
        break missingId;
      }

      id = R.id.rbWatermarkImage;
      RadioButton rbWatermarkImage = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbWatermarkImage == null) {
        break missingId;
      }

      id = R.id.rbWatermarkText;
      RadioButton rbWatermarkText = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbWatermarkText == null) {
        break missingId;
      }

      id = R.id.rgWatermarkType;
      RadioGroup rgWatermarkType = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (rgWatermarkType == null) {
        break missingId;
      }

      id = R.id.sbFontSize;
      SeekBar sbFontSize = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (sbFontSize == null) {
        break missingId;
      }

      id = R.id.sbWatermarkOpacity;
      SeekBar sbWatermarkOpacity = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (sbWatermarkOpacity == null) {
        break missingId;
      }

      id = R.id.tvFontSizeValue;
      TextView tvFontSizeValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFontSizeValue == null) {
        break missingId;
      }

      // This is the 26th and last child check. Reaching the end of the block means every view
      // passed to the constructor is non-null.
      id = R.id.tvWatermarkOpacity;
      TextView tvWatermarkOpacity = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWatermarkOpacity == null) {
        break missingId;
      }

      // The root cast runs only after all children are found, so a root that is not a ScrollView
      // surfaces as ClassCastException after the full search, not as a missing-view error.
      return new DialogPaperSettingsBinding((ScrollView) rootView, btnCancel, btnClearWatermarkImage,
          btnSave, btnSelectWatermarkImage, btnUseHeaderLogo, cbIncludeBubbleSheet, cbIncludeLogo,
          cbIncludeLong, cbIncludeMcqAnswerKey, cbIncludeMcqs, cbIncludeShort, cbIncludeWatermark,
          etChapterName, etClassName, etDate, etInstitutionName, etTimeDuration, etTotalMarks,
          llWatermarkImageSection, rbWatermarkImage, rbWatermarkText, rgWatermarkType, sbFontSize,
          sbWatermarkOpacity, tvFontSizeValue, tvWatermarkOpacity);
    }
    // This line is reached only through a break, so id holds the failed lookup; getResourceName
    // turns that int back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException carrying the full resource name, in the form
    // "com.daldalor:id/etDate". Callers catching it must expect that type, not a custom
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
