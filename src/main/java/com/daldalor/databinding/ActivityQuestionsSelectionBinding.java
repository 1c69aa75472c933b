/*
 * Holds typed references to every view in the activity_questions_selection layout, so callers do
 * not need their own id lookups. Callers either inflate the layout through one of the two inflate
 * overloads or pass an already inflated root to bind. Both paths end in bind, which finds each
 * required view and throws as soon as one is absent. The object does not change after
 * construction: every field is final and set once by the private constructor, and getRoot returns
 * the CoordinatorLayout that was bound.
 */
package com.daldalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.daldalor.R;

import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, because the constructor is private, so every object here has all
 * of its views present and cast to the expected types.
 */
@SuppressWarnings("all")
public final class ActivityQuestionsSelectionBinding implements ViewBinding {
  /**
   * The top of the bound hierarchy; bind passes the root for this field and for mainContainer, so
   * both hold the same object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialSwitch boardpattern;

  @NonNull
  public final MaterialSwitch boardpatternAuto;

  @NonNull
  public final MaterialCardView bottomBarCard;

  @NonNull
  public final LinearLayout btnProceed;

  @NonNull
  public final LinearLayout btnToggleHeader;

  @NonNull
  public final MaterialSwitch customPattern;

  @NonNull
  public final LinearLayout headerRowsContainer;

  @NonNull
  public final ImageView ivToggleArrow;

  @NonNull
  public final LinearLayout loadingContainer;

  /**
   * Not searched for by id: bind takes it straight from the root view, so it is the same object
   * that getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout mainContainer;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final RadioButton rbAdditional;

  @NonNull
  public final RadioButton rbBilingual;

  @NonNull
  public final RadioButton rbEnglish;

  @NonNull
  public final RadioButton rbExercise;

  @NonNull
  public final RadioButton rbMixed;

  @NonNull
  public final RadioButton rbUrdu;

  @NonNull
  public final RadioGroup rgLanguage;

  @NonNull
  public final RadioGroup rgSource;

  @NonNull
  public final MaterialSwitch switchTopicFilter;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvLongSelectedCount;

  @NonNull
  public final TextView tvMcqSelectedCount;

  @NonNull
  public final TextView tvShortSelectedCount;

  @NonNull
  public final WebView webViewQuestions;

  /**
   * Stores the views exactly as bind found them; the argument order must match bind's final call,
   * because several parameters share a type and a swap would still compile but wire the wrong view
   * to a field.
   */
  private ActivityQuestionsSelectionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialSwitch boardpattern,
      @NonNull MaterialSwitch boardpatternAuto, @NonNull MaterialCardView bottomBarCard,
      @NonNull LinearLayout btnProceed, @NonNull LinearLayout btnToggleHeader,
      @NonNull MaterialSwitch customPattern, @NonNull LinearLayout headerRowsContainer,
      @NonNull ImageView ivToggleArrow, @NonNull LinearLayout loadingContainer,
      @NonNull CoordinatorLayout mainContainer, @NonNull TextView progressText,
      @NonNull RadioButton rbAdditional, @NonNull RadioButton rbBilingual,
      @NonNull RadioButton rbEnglish, @NonNull RadioButton rbExercise, @NonNull RadioButton rbMixed,
      @NonNull RadioButton rbUrdu, @NonNull RadioGroup rgLanguage, @NonNull RadioGroup rgSource,
      @NonNull MaterialSwitch switchTopicFilter, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvLongSelectedCount, @NonNull TextView tvMcqSelectedCount,
      @NonNull TextView tvShortSelectedCount, @NonNull WebView webViewQuestions) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.boardpattern = boardpattern;
    this.boardpatternAuto = boardpatternAuto;
    this.bottomBarCard = bottomBarCard;
    this.btnProceed = btnProceed;
    this.btnToggleHeader = btnToggleHeader;
    this.customPattern = customPattern;
    this.headerRowsContainer = headerRowsContainer;
    this.ivToggleArrow = ivToggleArrow;
    this.loadingContainer = loadingContainer;
    this.mainContainer = mainContainer;
    this.progressText = progressText;
    this.rbAdditional = rbAdditional;
    this.rbBilingual = rbBilingual;
    this.rbEnglish = rbEnglish;
    this.rbExercise = rbExercise;
    this.rbMixed = rbMixed;
    this.rbUrdu = rbUrdu;
    this.rgLanguage = rgLanguage;
    this.rgSource = rgSource;
    this.switchTopicFilter = switchTopicFilter;
    this.toolbar = toolbar;
    this.tvLongSelectedCount = tvLongSelectedCount;
    this.tvMcqSelectedCount = tvMcqSelectedCount;
    this.tvShortSelectedCount = tvShortSelectedCount;
    this.webViewQuestions = webViewQuestions;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container
   * and the caller decides where it goes.
   */
  @NonNull
  public static ActivityQuestionsSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates activity_questions_selection and binds it; when attachToParent is true, parent must
   * be non-null because the root is added to it directly.
   */
  @NonNull
  public static ActivityQuestionsSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here so the inflater returns the layout's own root rather than the parent;
    // the parent, when given, still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_questions_selection, parent, false);
    // Attaching by hand keeps root pointing at the newly inflated view, which bind needs whatever
    // the flag is.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up 25 views under rootView in a fixed order and casts each one to its field type. If a
   * view is found under the right id but has another class, the cast throws ClassCastException
   * instead of the missing-view error. rootView itself must be a CoordinatorLayout.
   */
  @NonNull
  public static ActivityQuestionsSelectionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Checks run in the order written, so only the first absent id is reported: if both rb_urdu
    // and toolbar were missing, the message would name rb_urdu and toolbar would never be looked
    // up.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.boardpattern;
      MaterialSwitch boardpattern = (MaterialSwitch) ViewBindings.findChildViewById(rootView, id);
      if (boardpattern == null) {
        break missingId;
      }

      id = R.id.boardpattern_auto;
      MaterialSwitch boardpatternAuto = (MaterialSwitch) ViewBindings.findChildViewById(rootView, id);
      if (boardpatternAuto == null) {
        break missingId;
      }

      id = R.id.bottom_bar_card;
      MaterialCardView bottomBarCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (bottomBarCard == null) {
        break missingId;
      }

      id = R.id.btn_proceed;
      LinearLayout btnProceed = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.btn_toggle_header;
      LinearLayout btnToggleHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnToggleHeader == null) {
        break missingId;
      }

      id = R.id.custom_pattern;
      MaterialSwitch customPattern = (MaterialSwitch) ViewBindings.findChildViewById(rootView, id);
      if (customPattern == null) {
        break missingId;
      }

      id = R.id.header_rows_container;
      LinearLayout headerRowsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerRowsContainer == null) {
        break missingId;
      }

      id = R.id.iv_toggle_arrow;
      ImageView ivToggleArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivToggleArrow == null) {
        break missingId;
      }

      id = R.id.loading_container;
      LinearLayout loadingContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      // The root is taken directly rather than through the child lookup used for the other views;
      // this cast throws ClassCastException if rootView is not a CoordinatorLayout, before any
      // later id is checked.
      CoordinatorLayout mainContainer = (CoordinatorLayout) rootView;

      id = R.id.progress_text;
      TextView progressText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.rb_additional;
      RadioButton rbAdditional = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbAdditional == null) {
        break missingId;
      }

      id = R.id.rb_bilingual;
      RadioButton rbBilingual = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbBilingual == null) {
        break missingId;
      }

      id = R.id.rb_english;
      RadioButton rbEnglish = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbEnglish == null) {
        break missingId;
      }

      id = R.id.rb_exercise;
      RadioButton rbExercise = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbExercise == null) {
        break missingId;
      }

      id = R.id.rb_mixed;
      RadioButton rbMixed = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbMixed == null) {
        break missingId;
      }

      id = R.id.rb_urdu;
      RadioButton rbUrdu = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbUrdu == null) {
        break missingId;
      }

      id = R.id.rgLanguage;
      RadioGroup rgLanguage = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (rgLanguage == null) {
        break missingId;
      }

      id = R.id.rgSource;
      RadioGroup rgSource = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (rgSource == null) {
        break missingId;
      }

      id = R.id.switchTopicFilter;
      MaterialSwitch switchTopicFilter = (MaterialSwitch) ViewBindings.findChildViewById(rootView, id);
      if (switchTopicFilter == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_long_selected_count;
      TextView tvLongSelectedCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLongSelectedCount == null) {
        break missingId;
      }

      id = R.id.tv_mcq_selected_count;
      TextView tvMcqSelectedCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMcqSelectedCount == null) {
        break missingId;
      }

      id = R.id.tv_short_selected_count;
      TextView tvShortSelectedCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShortSelectedCount == null) {
        break missingId;
      }

      id = R.id.web_view_questions;
      WebView webViewQuestions = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webViewQuestions == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeeded; the root is passed twice, once as rootView and
      // once as mainContainer.
      return new ActivityQuestionsSelectionBinding((CoordinatorLayout) rootView, appBarLayout,
          boardpattern, boardpatternAuto, bottomBarCard, btnProceed, btnToggleHeader, customPattern,
          headerRowsContainer, ivToggleArrow, loadingContainer, mainContainer, progressText,
          rbAdditional, rbBilingual, rbEnglish, rbExercise, rbMixed, rbUrdu, rgLanguage, rgSource,
          switchTopicFilter, toolbar, tvLongSelectedCount, tvMcqSelectedCount, tvShortSelectedCount,
          webViewQuestions);
    }
    // Runs only after a break, so id still holds the last id assigned, which is the one whose
    // lookup returned null; getResourceName turns it into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException surfaces a layout that lacks a required view at bind time, rather
    // than leaving a null field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
