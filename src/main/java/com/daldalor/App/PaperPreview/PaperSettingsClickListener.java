/*
 * Click listener shared by two screens: its fields hold objects under loose types, and onClick
 * casts them back according to the id. Id 0 treats them as the preview activity, the settings
 * dialog binding and its AlertDialog; any other id treats them as a Button, a List and an EditText
 * for the quick editor's option handler.
 */
package com.daldalor.App.PaperPreview;

import android.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.daldalor.Models.Quick_PaperEditorActivity;
import com.daldalor.databinding.DialogPaperSettingsBinding;

import java.util.List;

public final class PaperSettingsClickListener implements View.OnClickListener {
    public final int id;
    /**
     * KeyEvent.Callback is a type that Activity, Dialog and View all implement, so one field can
     * hold either case's objects.
     */
    public final KeyEvent.Callback source;
    public final Object payload;
    public final KeyEvent.Callback target;

    public PaperSettingsClickListener(KeyEvent.Callback source, Object payload, KeyEvent.Callback target, int id) {
        this.id = id;
        this.source = source;
        this.payload = payload;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                // A mismatch between the id and the stored objects throws ClassCastException here,
                // on click, not at construction.
                PaperPreviewActivity.onPaperSettingsApply((PaperPreviewActivity) this.source, (DialogPaperSettingsBinding) this.payload, (AlertDialog) this.target, view);
                return;
            default:
                Quick_PaperEditorActivity.onOptionButtonClick((Button) this.source, (List) this.payload, (EditText) this.target, view);
                return;
        }
    }
}
