/*
 * Runnable shared by two activities and a WebView; host and data are stored as broad types whose
 * real classes depend on mode, and mode picks one of three static calls.
 */
package com.daldalor.Models;

import android.view.KeyEvent;
import android.webkit.WebView;

public final class WebViewRunnable implements Runnable {
    public final int mode;
    /**
     * KeyEvent.Callback is a common supertype of Activity and View, so one field fits a
     * QuestionsSelectionActivity in mode 0, a Quick_PaperEditorActivity in mode 1 and a WebView
     * otherwise.
     */
    public final KeyEvent.Callback host;
    /**
     * A chapter String in mode 0, a subheading String in mode 1, and a Quick_PaperEditorActivity
     * in any other mode.
     */
    public final Object data;

    public WebViewRunnable(KeyEvent.Callback host, Object data, int mode) {
        this.mode = mode;
        this.host = host;
        this.data = data;
    }

    @Override
    public final void run() {
        // The casts below throw ClassCastException if host or data do not match the mode.
        switch (mode) {
            case 0:
                {
                    QuestionsSelectionActivity activity = (QuestionsSelectionActivity) host;
                    String chapter = (String) data;
                    QuestionsSelectionActivity$setupWebView$3.runNavigateChapter(activity, chapter);
                    return;
                }
            case 1:
                {
                    Quick_PaperEditorActivity activity = (Quick_PaperEditorActivity) host;
                    String subheadingName = (String) data;
                    Quick_PaperEditorActivity.WebAppInterface.runEditSectionHeading(activity, subheadingName);
                    return;
                }
            default:
                {
                    WebView webView = (WebView) host;
                    Quick_PaperEditorActivity activity = (Quick_PaperEditorActivity) data;
                    Quick_PaperEditorActivity$setupWebView$1$1.scrollToSavedPosition(webView, activity);
                    return;
                }
        }
    }
}
