/*
 * One click listener class serving nine preview actions: each instance stores the activity and an
 * id, and onClick passes the activity and the clicked view to the static handler that the id
 * selects.
 */
package com.daldalor.App.PaperPreview;

import android.view.View;

public final class PaperPreviewClickListener implements View.OnClickListener {
    public final int id;
    public final PaperPreviewActivity activity;

    public PaperPreviewClickListener(PaperPreviewActivity activity, int id) {
        this.id = id;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        // Ids 0 through 7 map to back, share, download, print, settings, favorite, edit and zoom
        // in; 8 and any unlisted id, negatives included, reach zoom out, so inserting a new action
        // needs a case before default and must leave existing ids unchanged.
        switch (this.id) {
            case 0:
                PaperPreviewActivity.onBackButtonClick(this.activity, it);
                return;
            case 1:
                PaperPreviewActivity.onShareButtonClick(this.activity, it);
                return;
            case 2:
                PaperPreviewActivity.onDownloadButtonClick(this.activity, it);
                return;
            case 3:
                PaperPreviewActivity.onPrintButtonClick(this.activity, it);
                return;
            case 4:
                PaperPreviewActivity.onSettingsButtonClick(this.activity, it);
                return;
            case 5:
                PaperPreviewActivity.onFavoriteButtonClick(this.activity, it);
                return;
            case 6:
                PaperPreviewActivity.onEditButtonClick(this.activity, it);
                return;
            case 7:
                PaperPreviewActivity.onZoomInButtonClick(this.activity, it);
                return;
            default:
                PaperPreviewActivity.onZoomOutButtonClick(this.activity, it);
                return;
        }
    }
}
