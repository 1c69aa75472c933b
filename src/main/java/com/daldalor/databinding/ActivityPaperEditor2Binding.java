/*
 * Gives the paper editor screen's views to callers as typed fields. These include the toolbar, the
 * question WebView, the language spinner, the add and preview buttons, and a loading indicator
 * with its text. Either inflate overload builds R.layout.activity_paper_editor2 and hands the view
 * to bind, which is also usable on a view inflated elsewhere. bind checks thirteen children by id,
 * one after another, and returns a binding only if all thirteen are found; the first one missing
 * ends the walk with a NullPointerException naming its id. The root ConstraintLayout fills both
 * the private rootView, returned by getRoot, and the public mainContainer.
 */
package com.daldalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.daldalor.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityPaperEditor2Binding {
    public final LinearLayout adView;
    public final AppBarLayout appBarLayout;
    public final LinearLayout bottomActionBar;
    public final MaterialButton btnAddLong;
    public final MaterialButton btnAddMcq;
    public final MaterialButton btnAddShort;
    public final MaterialButton btnPreviewPaper;
    public final LinearLayout loadingContainer;
    public final ConstraintLayout mainContainer;
    public final CircularProgressIndicator progressIndicator;
    public final TextView progressText;
    public final WebView questionsWebView;
    public final AppCompatSpinner spinnerLanguage;
    public final MaterialToolbar toolbar;
    /**
     * Holds the same object as mainContainer. Callers reach it through getRoot.
     */
    private final ConstraintLayout rootView;

    /**
     * Arguments are assigned by position. The first ConstraintLayout is rootView and the second is
     * mainContainer. The three LinearLayouts in order are adView, bottomActionBar and
     * loadingContainer. The four MaterialButtons in order are btnAddLong, btnAddMcq, btnAddShort
     * and btnPreviewPaper. Swapping two arguments of the same type would still compile but would
     * bind the wrong views.
     */
    private ActivityPaperEditor2Binding(ConstraintLayout constraintLayout, LinearLayout linearLayout, AppBarLayout appBarLayout, LinearLayout linearLayout2, MaterialButton materialButton, MaterialButton materialButton2, MaterialButton materialButton3, MaterialButton materialButton4, LinearLayout linearLayout3, ConstraintLayout constraintLayout2, CircularProgressIndicator circularProgressIndicator, TextView textView, WebView webView, AppCompatSpinner appCompatSpinner, MaterialToolbar materialToolbar) {
        this.rootView = constraintLayout;
        this.adView = linearLayout;
        this.appBarLayout = appBarLayout;
        this.bottomActionBar = linearLayout2;
        this.btnAddLong = materialButton;
        this.btnAddMcq = materialButton2;
        this.btnAddShort = materialButton3;
        this.btnPreviewPaper = materialButton4;
        this.loadingContainer = linearLayout3;
        this.mainContainer = constraintLayout2;
        this.progressIndicator = circularProgressIndicator;
        this.progressText = textView;
        this.questionsWebView = webView;
        this.spinnerLanguage = appCompatSpinner;
        this.toolbar = materialToolbar;
    }

    public static ActivityPaperEditor2Binding bind(View view) {
        // i is set to each id just before its lookup, so when a check fails it names that child.
        // For example, if btnAddShort is missing, adView through btnAddMcq are found, i becomes
        // R.id.btnAddShort, and the throw reports it. btnPreviewPaper and the later views are
        // never looked up.
        int i = R.id.adView;
        LinearLayout adView = (LinearLayout) ViewBindings.findChildViewById(view, R.id.adView);
        if (adView != null) {
            i = R.id.appBarLayout;
            AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, R.id.appBarLayout);
            if (appBarLayout != null) {
                i = R.id.bottomActionBar;
                LinearLayout bottomActionBar = (LinearLayout) ViewBindings.findChildViewById(view, R.id.bottomActionBar);
                if (bottomActionBar != null) {
                    i = R.id.btnAddLong;
                    // Each cast assumes the view with this id is a MaterialButton or a subclass of
                    // it. A view of another type throws ClassCastException instead of the
                    // NullPointerException at the end.
                    MaterialButton btnAddLong = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnAddLong);
                    if (btnAddLong != null) {
                        i = R.id.btnAddMcq;
                        MaterialButton btnAddMcq = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnAddMcq);
                        if (btnAddMcq != null) {
                            i = R.id.btnAddShort;
                            MaterialButton btnAddShort = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnAddShort);
                            if (btnAddShort != null) {
                                i = R.id.btnPreviewPaper;
                                MaterialButton btnPreviewPaper = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnPreviewPaper);
                                if (btnPreviewPaper != null) {
                                    i = R.id.loadingContainer;
                                    LinearLayout loadingContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.loadingContainer);
                                    if (loadingContainer != null) {
                                        // The root is cast directly rather than looked up, so it
                                        // needs no null check and i keeps R.id.loadingContainer at
                                        // this point. A root that is not a ConstraintLayout throws
                                        // ClassCastException.
                                        ConstraintLayout mainContainer = (ConstraintLayout) view;
                                        i = R.id.progressIndicator;
                                        CircularProgressIndicator progressIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(view, R.id.progressIndicator);
                                        if (progressIndicator != null) {
                                            i = R.id.progressText;
                                            TextView progressText = (TextView) ViewBindings.findChildViewById(view, R.id.progressText);
                                            if (progressText != null) {
                                                i = R.id.questionsWebView;
                                                // The WebView is only found and stored here. Nothing
                                                // in this class loads content into it or configures
                                                // it.
                                                WebView questionsWebView = (WebView) ViewBindings.findChildViewById(view, R.id.questionsWebView);
                                                if (questionsWebView != null) {
                                                    i = R.id.spinnerLanguage;
                                                    // The view with this id must be an AppCompatSpinner
                                                    // or a subclass, or the cast throws
                                                    // ClassCastException.
                                                    AppCompatSpinner spinnerLanguage = (AppCompatSpinner) ViewBindings.findChildViewById(view, R.id.spinnerLanguage);
                                                    if (spinnerLanguage != null) {
                                                        i = R.id.toolbar;
                                                        MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                                                        if (toolbar != null) {
                                                            // mainContainer appears twice on purpose: the
                                                            // root serves as both rootView and mainContainer.
                                                            // The button arguments follow the order Long, Mcq,
                                                            // Short, Preview, matching the constructor.
                                                            return new ActivityPaperEditor2Binding(mainContainer, adView, appBarLayout, bottomActionBar, btnAddLong, btnAddMcq, btnAddShort, btnPreviewPaper, loadingContainer, mainContainer, progressIndicator, progressText, questionsWebView, spinnerLanguage, toolbar);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the thirteen lookups returned null. getResourceName turns the
        // id in i into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ActivityPaperEditor2Binding inflate(LayoutInflater layoutInflater) {
        // No parent and no attaching, so the returned root is left without a parent.
        return inflate(layoutInflater, null, false);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityPaperEditor2Binding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Giving viewGroup with attach false lets the inflater build the root's layout params from
        // it without adding the view. Adding happens only in the branch below.
        View inflate = layoutInflater.inflate(R.layout.activity_paper_editor2, viewGroup, false);
        if (attachToParent) {
            // A null viewGroup with attachToParent true throws NullPointerException.
            viewGroup.addView(inflate);
        }
        // bind runs after addView, so a missing child throws while the view is already inside
        // viewGroup.
        return bind(inflate);
    }
}
