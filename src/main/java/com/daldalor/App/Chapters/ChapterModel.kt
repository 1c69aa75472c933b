/*
 * Chapter record read from JSON: fromJson uses an empty string for any missing id, name or file,
 * and both flags start false.
 */
package com.daldalor.App.Chapters

import org.json.JSONObject

data class ChapterModel(
    val id: String,
    val name: String,
    val file: String,
    var isSelected: Boolean = false,
    var isUnlocked: Boolean = false
) {
    companion object {
        fun fromJson(json: JSONObject) = ChapterModel(
            id = json.optString("id", ""),
            name = json.optString("name", ""),
            file = json.optString("file", "")
        )
    }
}
