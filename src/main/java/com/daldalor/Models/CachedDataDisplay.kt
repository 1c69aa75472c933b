/*
 * Passes cached data straight to displayData, with no check for emptiness.
 */
package com.daldalor.Models

internal fun QuestionsSelectionActivity.showCachedData(cachedData: Map<String, String>) {
    displayData(cachedData)
}
