/*
 * Builds a SubjectModel from a JSON object; only isUnlocked is mutable, so it can change after
 * parsing.
 */
package com.daldalor.App.Subjects

import org.json.JSONObject

data class SubjectModel(
    val id: String = "",
    val folder: String = "",
    val name: String = "",
    val imageUrl: String = "",
    var isUnlocked: Boolean = false
) {
    companion object {
        /**
         * Any missing key becomes an empty string. isUnlocked always starts false, even if the
         * JSON has such a field.
         */
        fun fromJson(jsonObject: JSONObject): SubjectModel {
            return SubjectModel(
                id = jsonObject.optString("id", ""),
                folder = jsonObject.optString("folder", ""),
                name = jsonObject.optString("name", ""),
                imageUrl = jsonObject.optString("imageUrl", ""),
                isUnlocked = false
            )
        }
    }
}
