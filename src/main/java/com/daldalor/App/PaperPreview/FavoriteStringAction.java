/*
 * Kotlin one-argument function object that binds a FavoriteActivity and a selector id and returns
 * whatever the chosen static handler returns.
 */
package com.daldalor.App.PaperPreview;

import kotlin.jvm.functions.Function1;

// Forwards a string to one of the FavoriteActivity handlers, chosen by id
public final class FavoriteStringAction implements Function1 {
    public final int id;
    public final FavoriteActivity activity;

    public FavoriteStringAction(FavoriteActivity activity, int id) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Id 0 selects the picked handler and any other id the confirmed handler; an argument that
        // is not a String or null throws ClassCastException at the cast.
        switch (this.id) {
            case 0:
                return FavoriteActivity.onFavoriteTextPicked(this.activity, (String) obj);
            default:
                return FavoriteActivity.onFavoriteTextConfirmed(this.activity, (String) obj);
        }
    }
}
