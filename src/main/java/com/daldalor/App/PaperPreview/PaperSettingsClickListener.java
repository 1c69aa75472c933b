package com.daldalor.App.PaperPreview;

import android.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.daldalor.Models.Quick_PaperEditorActivity;
import com.daldalor.databinding.DialogPaperSettingsBinding;

import java.util.List;

/**
 * Carries two unrelated actions, and the runtime types of the fields depend on id. For id 0 they
 * must be PaperPreviewActivity, DialogPaperSettingsBinding and AlertDialog. Otherwise they must be
 * Button, List and EditText. A mismatch throws on click, not at construction.
 */
public final class PaperSettingsClickListener implements View.OnClickListener {
    public final int id;
    public final KeyEvent.Callback source;
    public final Object payload;
    public final KeyEvent.Callback target;

    public PaperSettingsClickListener(KeyEvent.Callback callback, Object obj, KeyEvent.Callback callback2, int i) {
        this.id = i;
        this.source = callback;
        this.payload = obj;
        this.target = callback2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.id;
        KeyEvent.Callback callback = this.target;
        Object obj = this.payload;
        KeyEvent.Callback callback2 = this.source;
        switch (i) {
            case 0:
                PaperPreviewActivity.onPaperSettingsApply((PaperPreviewActivity) callback2, (DialogPaperSettingsBinding) obj, (AlertDialog) callback, view);
                return;
            default:
                Quick_PaperEditorActivity.onOptionButtonClick((Button) callback2, (List) obj, (EditText) callback, view);
                return;
        }
    }
}
