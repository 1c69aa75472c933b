/*
 * Shows the watermark opacity chosen on the settings dialog's seek bar as a two-decimal value.
 */
package com.daldalor.App.PaperPreview

import android.widget.SeekBar
import com.daldalor.databinding.DialogPaperSettingsBinding

class WatermarkOpacitySeekBarListener(private val dialogBinding: DialogPaperSettingsBinding) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Maps progress linearly, starting at 0.05 and adding 0.01 per step, so progress 0 shows
        // 0.05 and progress 45 shows 0.50.
        val opacityValue = 0.05f + (progress * 0.01f)
        dialogBinding.tvWatermarkOpacity.text = String.format("%.2f", opacityValue)
    }
    override fun onStartTrackingTouch(seekBar: SeekBar?) {}
    override fun onStopTrackingTouch(seekBar: SeekBar?) {}
}
