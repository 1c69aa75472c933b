/*
 * Reports a failed reply or delete task back to the stored suggestion activity, choosing the
 * handler by mode and passing the exception along.
 */
package com.daldalor.Admin;

import com.google.android.gms.tasks.OnFailureListener;

public final class UserSuggestionFailureListener implements OnFailureListener {
    /**
     * 0 means a reply failure; any other value is treated as a delete failure.
     */
    public final int mode;
    public final UserSuggestionActivity activity;

    public UserSuggestionFailureListener(UserSuggestionActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        switch (this.mode) {
            case 0:
                UserSuggestionActivity.onReplyFailed(this.activity, exc);
                return;
            default:
                UserSuggestionActivity.onDeleteFailed(this.activity, exc);
                return;
        }
    }
}
