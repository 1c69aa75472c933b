/*
 * Holds typed references to the views of the activity_quick_paper_editor layout, whose root is a
 * ConstraintLayout. Both inflate overloads inflate the layout and pass its root to bind. bind
 * looks up 16 required views by id, takes the root itself as mainContainer, and then calls the
 * private constructor, so every instance has all 17 views set. Nothing changes after that: the
 * fields are final and getRoot returns the bound root.
 */
package com.daldalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.daldalor.R;

import androidx.viewbinding.ViewBindings;

/**
 * Objects are created only through bind, so no field of an instance is null.
 */
@SuppressWarnings("all")
public final class ActivityQuickPaperEditorBinding implements ViewBinding {
  /**
   * The same object as mainContainer; bind fills both from the root it is given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout adView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout bottomActionBar;

  @NonNull
  public final MaterialButton btnPreviewPaper;

  /**
   * Typed as SwitchMaterial from the material switchmaterial package, unlike the MaterialSwitch
   * fields of the questions selection binding; the view under direction_switch must be of this
   * class or the cast in bind fails.
   */
  @NonNull
  public final SwitchMaterial directionSwitch;

  @NonNull
  public final FloatingActionButton fabAdd;

  @NonNull
  public final TextView howToUseText;

  @NonNull
  public final RadioGroup languageModeRadioGroup;

  @NonNull
  public final MaterialCardView languageSelectorCard;

  @NonNull
  public final LinearLayout loadingContainer;

  /**
   * Never looked up by id; bind takes the root view for it, so it is identical to what getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final WebView questionsWebView;

  @NonNull
  public final RadioButton radioBilingual;

  @NonNull
  public final RadioButton radioSingleLanguage;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The parameter order must line up with the call at the end of bind; several parameters share a
   * type, so a swap would still compile but bind the wrong view.
   */
  private ActivityQuickPaperEditorBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout adView, @NonNull AppBarLayout appBarLayout,
      @NonNull LinearLayout bottomActionBar, @NonNull MaterialButton btnPreviewPaper,
      @NonNull SwitchMaterial directionSwitch, @NonNull FloatingActionButton fabAdd,
      @NonNull TextView howToUseText, @NonNull RadioGroup languageModeRadioGroup,
      @NonNull MaterialCardView languageSelectorCard, @NonNull LinearLayout loadingContainer,
      @NonNull ConstraintLayout mainContainer,
      @NonNull CircularProgressIndicator progressIndicator, @NonNull TextView progressText,
      @NonNull WebView questionsWebView, @NonNull RadioButton radioBilingual,
      @NonNull RadioButton radioSingleLanguage, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.adView = adView;
    this.appBarLayout = appBarLayout;
    this.bottomActionBar = bottomActionBar;
    this.btnPreviewPaper = btnPreviewPaper;
    this.directionSwitch = directionSwitch;
    this.fabAdd = fabAdd;
    this.howToUseText = howToUseText;
    this.languageModeRadioGroup = languageModeRadioGroup;
    this.languageSelectorCard = languageSelectorCard;
    this.loadingContainer = loadingContainer;
    this.mainContainer = mainContainer;
    this.progressIndicator = progressIndicator;
    this.progressText = progressText;
    this.questionsWebView = questionsWebView;
    this.radioBilingual = radioBilingual;
    this.radioSingleLanguage = radioSingleLanguage;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; the returned root has no container layout params
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityQuickPaperEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent whenever attachToParent is true, because the root is then added to
   * it.
   */
  @NonNull
  public static ActivityQuickPaperEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater returns the new root itself; parent, if present, is used
    // only for the root's layout params.
    View root = inflater.inflate(R.layout.activity_quick_paper_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Goes through 16 ids in the order written, finding each with ViewBindings.findChildViewById and
   * casting it to its field's type; the first id that yields null ends the search and leads to the
   * exception below.
   */
  @NonNull
  public static ActivityQuickPaperEditorBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // For example, if the layout lacked both fab_add and toolbar, fab_add is checked sixth and
    // stops the search, so the error names fab_add only.
    missingId: {
      id = R.id.ad_view;
      LinearLayout adView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bottom_action_bar;
      LinearLayout bottomActionBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomActionBar == null) {
        break missingId;
      }

      id = R.id.btn_preview_paper;
      MaterialButton btnPreviewPaper = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnPreviewPaper == null) {
        break missingId;
      }

      id = R.id.direction_switch;
      SwitchMaterial directionSwitch = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
      if (directionSwitch == null) {
        break missingId;
      }

      id = R.id.fab_add;
      FloatingActionButton fabAdd = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fabAdd == null) {
        break missingId;
      }

      id = R.id.how_to_use_text;
      TextView howToUseText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (howToUseText == null) {
        break missingId;
      }

      id = R.id.language_mode_radio_group;
      RadioGroup languageModeRadioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (languageModeRadioGroup == null) {
        break missingId;
      }

      id = R.id.language_selector_card;
      MaterialCardView languageSelectorCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (languageSelectorCard == null) {
        break missingId;
      }

      id = R.id.loading_container;
      LinearLayout loadingContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      // Taken from rootView directly instead of by lookup; it throws ClassCastException if the
      // root is not a ConstraintLayout, before any later id is checked.
      ConstraintLayout mainContainer = (ConstraintLayout) rootView;

      id = R.id.progress_indicator;
      CircularProgressIndicator progressIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.questions_web_view;
      WebView questionsWebView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (questionsWebView == null) {
        break missingId;
      }

      id = R.id.radio_bilingual;
      RadioButton radioBilingual = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioBilingual == null) {
        break missingId;
      }

      id = R.id.radio_single_language;
      RadioButton radioSingleLanguage = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioSingleLanguage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all 16 lookups are non-null; rootView is passed both as the root and as
      // mainContainer.
      return new ActivityQuickPaperEditorBinding((ConstraintLayout) rootView, adView, appBarLayout,
          bottomActionBar, btnPreviewPaper, directionSwitch, fabAdd, howToUseText,
          languageModeRadioGroup, languageSelectorCard, loadingContainer, mainContainer,
          progressIndicator, progressText, questionsWebView, radioBilingual, radioSingleLanguage,
          toolbar);
    }
    // id still holds the id of the failed lookup, because each break comes right after its id is
    // assigned; getResourceName gives the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
