/*
 * Gives the preparation screen's ad container, progress text and progress bar to callers as typed
 * fields, with a LinearLayout as the root. The inflate overloads build
 * R.layout.activity_preparation and pass it to bind. bind checks the three children in order and
 * throws a NullPointerException naming the first missing id. Unlike the other bindings here, the
 * root is held only as rootView and has no separate mainContainer field.
 */
package com.daldalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.daldalor.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityPreparationBinding {
    public final FrameLayout nativeAdContainer;
    public final TextView preparationProgressText;
    public final ProgressBar progressBar;
    private final LinearLayout rootView;

    private ActivityPreparationBinding(LinearLayout rootView, FrameLayout nativeAdContainer, TextView preparationProgressText, ProgressBar progressBar) {
        this.rootView = rootView;
        this.nativeAdContainer = nativeAdContainer;
        this.preparationProgressText = preparationProgressText;
        this.progressBar = progressBar;
    }

    public static ActivityPreparationBinding bind(View view) {
        // i tracks the id under lookup. For example, if preparation_progress_text is missing, the
        // message names it and progressBar is never checked.
        int i = R.id.native_ad_container;
        FrameLayout nativeAdContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.native_ad_container);
        if (nativeAdContainer != null) {
            i = R.id.preparation_progress_text;
            TextView preparationProgressText = (TextView) ViewBindings.findChildViewById(view, R.id.preparation_progress_text);
            if (preparationProgressText != null) {
                i = R.id.progressBar;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progressBar);
                if (progressBar != null) {
                    // The root is cast directly, so a root that is not a LinearLayout throws
                    // ClassCastException here.
                    return new ActivityPreparationBinding((LinearLayout) view, nativeAdContainer, preparationProgressText, progressBar);
                }
            }
        }
        // Reached only after a lookup returned null. getResourceName gives the full name of the id
        // in i for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ActivityPreparationBinding inflate(LayoutInflater layoutInflater) {
        // No parent and no attaching, so the returned root has no parent.
        return inflate(layoutInflater, null, false);
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityPreparationBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attach is false, so the view is added below only when attachToParent is true. That path
        // needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.activity_preparation, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind runs after addView, so a failed bind leaves the view inside viewGroup.
        return bind(inflate);
    }
}
