/*
 * Forwards any task failure to the view model's static reply-failure handler with the exception
 * unchanged, and keeps no state of its own.
 */
package com.daldalor.Admin;

import com.google.android.gms.tasks.OnFailureListener;

public final class SuggestionErrorHandler implements OnFailureListener {
    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        SuggestionViewModel.onReplyFailure(exc);
    }
}
