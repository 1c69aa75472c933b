package com.daldalor.App.PaperPreview;

/**
 * Shared by three result launchers: id 0 for image pick, 1 for document creation, and any other id
 * for the permission result. Each result is cast to e.a_2.
 */
public final class PaperPreviewResultCallback implements e.b_2 {
    public final int id;
    public final PaperPreviewActivity activity;

    public PaperPreviewResultCallback(PaperPreviewActivity paperPreviewActivity, int i) {
        this.id = i;
        this.activity = paperPreviewActivity;
    }

    @Override // e.b_2
    public final void a(Object obj) {
        switch (this.id) {
            case 0:
                PaperPreviewActivity.onImagePickResult(this.activity, (e.a_2) obj);
                return;
            case 1:
                PaperPreviewActivity.onDocumentCreateResult(this.activity, (e.a_2) obj);
                return;
            default:
                PaperPreviewActivity.onPermissionResult(this.activity, (e.a_2) obj);
                return;
        }
    }
}
