/*
 * Loads a saved favorite's HTML by file name through FavoriteManager; a null result is passed back
 * unchanged.
 */
package com.daldalor.App.PaperPreview

suspend fun fetchFavoriteHtml(activity: PaperPreviewActivity, fileName: String): String? {
    return FavoriteManager.loadFavoritePaperHtml(activity, fileName)
}
