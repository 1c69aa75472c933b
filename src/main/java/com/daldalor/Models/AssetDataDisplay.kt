/*
 * Shows the given asset data if it has any entries; otherwise shows an offline message in the
 * progress text.
 */
package com.daldalor.Models

internal fun QuestionsSelectionActivity.showAssetData(assetData: Map<String, String>) {
    if (assetData.isNotEmpty()) {
        displayData(assetData)
    } else {
        binding.progressText.text = "Offline: Data not found. Please connect to internet."
    }
}
