/*
 * Gives the paper preview screen's views to callers as typed fields, chiefly a WebView, a toolbar,
 * a bottom bar of six buttons and a circular progress indicator. The inflate overloads build
 * R.layout.activity_paper_preview and hand the view to bind, which can also take a view inflated
 * elsewhere. bind checks twelve children by id in a fixed order and returns a binding only if
 * every one is found. The first one missing ends the walk with a NullPointerException that names
 * its id. The root ConstraintLayout serves as both the private rootView, returned by getRoot, and
 * the public mainContainer.
 */
package com.daldalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.daldalor.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityPaperPreviewBinding {
    public final LinearLayout adView;
    public final AppBarLayout appBarLayout;
    public final LinearLayout bottomActionBar;
    public final MaterialButton btnEdit;
    public final MaterialButton btnFavorite;
    public final MaterialButton btnPrint;
    public final MaterialButton btnSettings;
    public final MaterialButton btnViewFavorites;
    public final MaterialButton btnhome;
    public final ConstraintLayout mainContainer;
    /**
     * Named progressBar but typed as CircularProgressIndicator, so the view with id progressBar
     * must be one.
     */
    public final CircularProgressIndicator progressBar;
    public final MaterialToolbar toolbar;
    public final WebView webView;
    /**
     * The same object as mainContainer, exposed through getRoot.
     */
    private final ConstraintLayout rootView;

    /**
     * Arguments are assigned by position. The first ConstraintLayout is rootView and the second is
     * mainContainer. The first LinearLayout is adView and the second is bottomActionBar. Two
     * arguments of the same type passed in the wrong order would compile but bind the wrong views.
     */
    private ActivityPaperPreviewBinding(ConstraintLayout constraintLayout, LinearLayout linearLayout, AppBarLayout appBarLayout, LinearLayout linearLayout2, MaterialButton materialButton, MaterialButton materialButton2, MaterialButton materialButton3, MaterialButton materialButton4, MaterialButton materialButton5, MaterialButton materialButton6, ConstraintLayout constraintLayout2, CircularProgressIndicator circularProgressIndicator, MaterialToolbar materialToolbar, WebView webView) {
        this.rootView = constraintLayout;
        this.adView = linearLayout;
        this.appBarLayout = appBarLayout;
        this.bottomActionBar = linearLayout2;
        this.btnEdit = materialButton;
        this.btnFavorite = materialButton2;
        this.btnPrint = materialButton3;
        this.btnSettings = materialButton4;
        this.btnViewFavorites = materialButton5;
        this.btnhome = materialButton6;
        this.mainContainer = constraintLayout2;
        this.progressBar = circularProgressIndicator;
        this.toolbar = materialToolbar;
        this.webView = webView;
    }

    public static ActivityPaperPreviewBinding bind(View view) {
        // Before each lookup i takes that lookup's id, which the final throw reports. For example,
        // if btnPrint is missing, adView through btnFavorite are found, i is R.id.btnPrint when
        // the check fails, and btnSettings and the later views are never looked up.
        int i = R.id.adView;
        LinearLayout adView = (LinearLayout) ViewBindings.findChildViewById(view, R.id.adView);
        if (adView != null) {
            i = R.id.appBarLayout;
            AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, R.id.appBarLayout);
            if (appBarLayout != null) {
                i = R.id.bottomActionBar;
                LinearLayout bottomActionBar = (LinearLayout) ViewBindings.findChildViewById(view, R.id.bottomActionBar);
                if (bottomActionBar != null) {
                    i = R.id.btnEdit;
                    // Each cast requires the view with this id to be a MaterialButton or a
                    // subclass of it. Any other type throws ClassCastException rather than
                    // reaching the throw below.
                    MaterialButton btnEdit = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnEdit);
                    if (btnEdit != null) {
                        i = R.id.btnFavorite;
                        MaterialButton btnFavorite = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnFavorite);
                        if (btnFavorite != null) {
                            i = R.id.btnPrint;
                            MaterialButton btnPrint = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnPrint);
                            if (btnPrint != null) {
                                i = R.id.btnSettings;
                                MaterialButton btnSettings = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnSettings);
                                if (btnSettings != null) {
                                    i = R.id.btnViewFavorites;
                                    MaterialButton btnViewFavorites = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnViewFavorites);
                                    if (btnViewFavorites != null) {
                                        i = R.id.btnhome;
                                        MaterialButton btnhome = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnhome);
                                        if (btnhome != null) {
                                            // The root is cast, not looked up, so it skips the
                                            // null check and leaves i unchanged. A root that is
                                            // not a ConstraintLayout throws ClassCastException
                                            // here.
                                            ConstraintLayout mainContainer = (ConstraintLayout) view;
                                            i = R.id.progressBar;
                                            CircularProgressIndicator progressBar = (CircularProgressIndicator) ViewBindings.findChildViewById(view, R.id.progressBar);
                                            if (progressBar != null) {
                                                i = R.id.toolbar;
                                                MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                                                if (toolbar != null) {
                                                    i = R.id.webView;
                                                    WebView webView = (WebView) ViewBindings.findChildViewById(view, R.id.webView);
                                                    if (webView != null) {
                                                        // mainContainer is passed twice, as rootView and
                                                        // as mainContainer. The button order Edit, Favorite,
                                                        // Print, Settings, ViewFavorites, btnhome must match
                                                        // the constructor.
                                                        return new ActivityPaperPreviewBinding(mainContainer, adView, appBarLayout, bottomActionBar, btnEdit, btnFavorite, btnPrint, btnSettings, btnViewFavorites, btnhome, mainContainer, progressBar, toolbar, webView);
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
        // Only reached after one of the twelve lookups returned null. The message joins the fixed
        // prefix with the full resource name of the id in i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ActivityPaperPreviewBinding inflate(LayoutInflater layoutInflater) {
        // Passes no parent and no attaching, so the returned root has no parent.
        return inflate(layoutInflater, null, false);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityPaperPreviewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent is used only for layout params. The view is added below only when
        // attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.activity_paper_preview, viewGroup, false);
        if (attachToParent) {
            // attachToParent true requires a non-null viewGroup.
            viewGroup.addView(inflate);
        }
        // bind runs after addView, so a missing child throws while the view is already added to
        // viewGroup.
        return bind(inflate);
    }
}
