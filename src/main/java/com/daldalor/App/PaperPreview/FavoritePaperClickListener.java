/*
 * Click listener that forwards a click, with the adapter and paper name it was built with, to one
 * of two static handlers on the favorites adapter.
 */
package com.daldalor.App.PaperPreview;

import android.view.View;

public final class FavoritePaperClickListener implements View.OnClickListener {
    public final int id;
    public final FavoriteActivity.FavoritePapersAdapter adapter;
    public final String paperName;

    public FavoritePaperClickListener(FavoriteActivity.FavoritePapersAdapter adapter, String paperName, int id) {
        this.id = id;
        this.adapter = adapter;
        this.paperName = paperName;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Id 0 routes to the item handler; every other id, negatives included, goes to the action
        // handler.
        switch (this.id) {
            case 0:
                FavoriteActivity.FavoritePapersAdapter.onPaperItemClick(this.adapter, this.paperName, view);
                return;
            default:
                FavoriteActivity.FavoritePapersAdapter.onPaperActionClick(this.adapter, this.paperName, view);
                return;
        }
    }
}
