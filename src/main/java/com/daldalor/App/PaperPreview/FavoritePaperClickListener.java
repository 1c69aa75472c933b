package com.daldalor.App.PaperPreview;

import android.view.View;

/**
 * Bound to one paper name. Id 0 forwards to the item-click handler and any other id to the
 * action-click handler, each with the clicked view.
 */
public final class FavoritePaperClickListener implements View.OnClickListener {
    public final int id;
    public final FavoriteActivity.FavoritePapersAdapter adapter;
    public final String paperName;

    public FavoritePaperClickListener(FavoriteActivity.FavoritePapersAdapter favoritePapersAdapter, String str, int i) {
        this.id = i;
        this.adapter = favoritePapersAdapter;
        this.paperName = str;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.id;
        String str = this.paperName;
        FavoriteActivity.FavoritePapersAdapter favoritePapersAdapter = this.adapter;
        switch (i) {
            case 0:
                FavoriteActivity.FavoritePapersAdapter.onPaperItemClick(favoritePapersAdapter, str, view);
                return;
            default:
                FavoriteActivity.FavoritePapersAdapter.onPaperActionClick(favoritePapersAdapter, str, view);
                return;
        }
    }
}
