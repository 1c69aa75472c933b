/*
 * Gives the login screen's views to callers as typed fields. Either inflate overload builds
 * R.layout.activity_login and passes the new view to bind, and bind can also be called directly on
 * a view that is already inflated. bind checks each required child by id in a fixed order and
 * builds the binding only when every one is found. Otherwise it throws a NullPointerException that
 * names the first id it could not find.
 */
package com.daldalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.daldalor.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityLoginBinding {
    public final TextView forgotPasswordBtn;
    public final ImageView imageView2;
    public final Button logoutBtn;
    public final ScrollView mainContainer;
    public final EditText passwordBox;
    public final Button submitBtn;
    public final TextView textView2;
    public final EditText usernameBox;
    /**
     * Same object as mainContainer. It is kept private and reached through getRoot.
     */
    private final ScrollView rootView;

    private ActivityLoginBinding(ScrollView rootView, TextView forgotPasswordBtn, ImageView imageView2, Button logoutBtn, ScrollView mainContainer, EditText passwordBox, Button submitBtn, TextView textView2, EditText usernameBox) {
        this.rootView = rootView;
        this.forgotPasswordBtn = forgotPasswordBtn;
        this.imageView2 = imageView2;
        this.logoutBtn = logoutBtn;
        this.mainContainer = mainContainer;
        this.passwordBox = passwordBox;
        this.submitBtn = submitBtn;
        this.textView2 = textView2;
        this.usernameBox = usernameBox;
    }

    public static ActivityLoginBinding bind(View view) {
        // i always holds the id being looked up, so the throw at the end names the first child
        // that is missing. For example, if passwordBox is absent, i is R.id.passwordBox when its
        // check fails, and submitBtn, textView2 and usernameBox are never looked up.
        int i = R.id.forgotPasswordBtn;
        TextView forgotPasswordBtn = (TextView) ViewBindings.findChildViewById(view, R.id.forgotPasswordBtn);
        if (forgotPasswordBtn != null) {
            i = R.id.imageView2;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.imageView2);
            if (imageView2 != null) {
                i = R.id.logoutBtn;
                Button logoutBtn = (Button) ViewBindings.findChildViewById(view, R.id.logoutBtn);
                if (logoutBtn != null) {
                    // The root itself becomes mainContainer. It is cast rather than searched for,
                    // so it has no null check and leaves i unchanged. A root that is not a
                    // ScrollView fails here with ClassCastException.
                    ScrollView mainContainer = (ScrollView) view;
                    i = R.id.passwordBox;
                    EditText passwordBox = (EditText) ViewBindings.findChildViewById(view, R.id.passwordBox);
                    if (passwordBox != null) {
                        i = R.id.submitBtn;
                        Button submitBtn = (Button) ViewBindings.findChildViewById(view, R.id.submitBtn);
                        if (submitBtn != null) {
                            i = R.id.textView2;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.textView2);
                            if (textView2 != null) {
                                i = R.id.usernameBox;
                                EditText usernameBox = (EditText) ViewBindings.findChildViewById(view, R.id.usernameBox);
                                if (usernameBox != null) {
                                    return new ActivityLoginBinding(mainContainer, forgotPasswordBtn, imageView2, logoutBtn, mainContainer, passwordBox, submitBtn, textView2, usernameBox);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null. getResourceName turns the id in i into its
        // full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ActivityLoginBinding inflate(LayoutInflater layoutInflater) {
        // With no parent and no attaching, the returned root has no parent when this returns.
        return inflate(layoutInflater, null, false);
    }

    public ScrollView getRoot() {
        return this.rootView;
    }

    public static ActivityLoginBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing the parent with attach false lets it supply layout params without adding the
        // view. Attaching is done below only when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.activity_login, viewGroup, false);
        if (attachToParent) {
            // attachToParent true with a null viewGroup throws NullPointerException here.
            viewGroup.addView(inflate);
        }
        // bind runs after addView, so a missing child throws only after the view is already in
        // viewGroup.
        return bind(inflate);
    }
}
