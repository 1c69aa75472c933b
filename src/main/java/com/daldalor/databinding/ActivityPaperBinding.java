/*
 * Gives the paper screen's views, rooted at a CoordinatorLayout, to callers as typed fields. The
 * inflate overloads build R.layout.activity_paper and pass the result to bind, which checks the
 * required children one by one in a fixed order. It builds the binding only when every one is
 * present, and otherwise throws a NullPointerException naming the first missing id. The root is
 * held twice, as the private rootView returned by getRoot and as the public mainContainer.
 */
package com.daldalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.daldalor.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityPaperBinding {
    public final LinearLayout adView;
    public final AppBarLayout appBarLayout;
    public final TextView errorText;
    public final CoordinatorLayout mainContainer;
    public final ProgressBar progressBar;
    public final RecyclerView rvClasses;
    private final CoordinatorLayout rootView;
    public final MaterialToolbar toolbar;

    private ActivityPaperBinding(CoordinatorLayout rootView, LinearLayout adView, AppBarLayout appBarLayout, TextView errorText, CoordinatorLayout mainContainer, ProgressBar progressBar, RecyclerView rvClasses, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.adView = adView;
        this.appBarLayout = appBarLayout;
        this.errorText = errorText;
        this.mainContainer = mainContainer;
        this.progressBar = progressBar;
        this.rvClasses = rvClasses;
        this.toolbar = toolbar;
    }

    public static ActivityPaperBinding bind(View view) {
        // Each lookup first stores its id in i, and the final throw reports that id. For example,
        // if rvClasses is missing, i is R.id.rvClasses and toolbar is never looked up.
        int i = R.id.adView;
        LinearLayout adView = (LinearLayout) ViewBindings.findChildViewById(view, R.id.adView);
        if (adView != null) {
            // The lookup ids keep the layout's spelling, app_bar_layout and progress_bar, while
            // the fields use camel case.
            i = R.id.app_bar_layout;
            AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, R.id.app_bar_layout);
            if (appBarLayout != null) {
                i = R.id.errorText;
                TextView errorText = (TextView) ViewBindings.findChildViewById(view, R.id.errorText);
                if (errorText != null) {
                    // This is the root itself, cast and not looked up, so it has no null check and
                    // leaves i unchanged. A root of another type throws ClassCastException here.
                    CoordinatorLayout mainContainer = (CoordinatorLayout) view;
                    i = R.id.progress_bar;
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progress_bar);
                    if (progressBar != null) {
                        i = R.id.rvClasses;
                        RecyclerView rvClasses = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvClasses);
                        if (rvClasses != null) {
                            i = R.id.toolbar;
                            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                            if (toolbar != null) {
                                // mainContainer is passed twice, once as rootView and once as
                                // mainContainer.
                                return new ActivityPaperBinding(mainContainer, adView, appBarLayout, errorText, mainContainer, progressBar, rvClasses, toolbar);
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null. The message is the fixed prefix followed
        // by the full resource name of the id in i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ActivityPaperBinding inflate(LayoutInflater layoutInflater) {
        // No parent is given and nothing is attached, so the returned root has no parent.
        return inflate(layoutInflater, null, false);
    }

    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    public static ActivityPaperBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent only supplies layout params here. Attaching happens below, only when
        // attachToParent is true, and needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.activity_paper, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind runs after addView, so if a child is missing the view stays added to viewGroup
        // while the exception propagates.
        return bind(inflate);
    }
}
