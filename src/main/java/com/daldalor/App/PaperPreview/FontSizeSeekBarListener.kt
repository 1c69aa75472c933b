/*
 * Shows the font size chosen on the settings dialog's seek bar, offset by 8 so that progress 0
 * reads as 8.
 */
package com.daldalor.App.PaperPreview

import android.widget.SeekBar
import com.daldalor.databinding.DialogPaperSettingsBinding

class FontSizeSeekBarListener(private val dialogBinding: DialogPaperSettingsBinding) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Progress 4 shows 12, for example; only the label changes here, and settings are left
        // alone.
        dialogBinding.tvFontSizeValue.text = (progress + 8).toString()
    }
    override fun onStartTrackingTouch(seekBar: SeekBar?) {}
    override fun onStopTrackingTouch(seekBar: SeekBar?) {}
}
