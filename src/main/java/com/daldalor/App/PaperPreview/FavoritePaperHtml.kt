/*
 * Builds paper HTML from the activity's paper and settings with its universal generator.
 */
package com.daldalor.App.PaperPreview

fun generateFavoritePaperHtml(activity: PaperPreviewActivity): String {
    return activity.universalGenerator.generatePaperHtml(activity.paper, activity.settings)
}
