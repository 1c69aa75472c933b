/*
 * Contract for rendering a PaperModel with PaperSettings into HTML, plus text helpers.
 */
package com.daldalor.App.PaperPreview

import com.daldalor.Models.PaperModel

interface PaperGenerator {
    fun generatePaperHtml(paper: PaperModel, settings: PaperSettings): String
    fun escapeHtml(text: String): String
    fun toRoman(number: Int): String
}
