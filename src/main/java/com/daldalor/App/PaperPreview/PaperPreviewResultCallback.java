package com.daldalor.App.PaperPreview;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * Shared by three result launchers: id 0 for image pick, 1 for document creation, and any other id
 * for the permission result. Each result is cast to ActivityResult.
 */
public final class PaperPreviewResultCallback implements ActivityResultCallback {
    public final int id;
    public final PaperPreviewActivity activity;

    public PaperPreviewResultCallback(PaperPreviewActivity activity, int id) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object result) {
        switch (this.id) {
            case 0:
                PaperPreviewActivity.onImagePickResult(this.activity, (ActivityResult) result);
                return;
            case 1:
                PaperPreviewActivity.onDocumentCreateResult(this.activity, (ActivityResult) result);
                return;
            default:
                PaperPreviewActivity.onPermissionResult(this.activity, (ActivityResult) result);
                return;
        }
    }
}
