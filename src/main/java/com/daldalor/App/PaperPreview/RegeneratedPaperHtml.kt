/*
 * Produces paper HTML again from the activity's current paper and settings.
 */
package com.daldalor.App.PaperPreview

fun generateRegeneratedPaperHtml(activity: PaperPreviewActivity): String {
    return activity.universalGenerator.generatePaperHtml(activity.paper, activity.settings)
}
