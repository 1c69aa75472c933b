/*
 * Holds one board's id, folder, name and image URL; fromJson fills each field from the same-named
 * JSON key, giving an empty string when a key is absent.
 */
package com.daldalor.App.Boards

import org.json.JSONObject

data class BoardModel(
    val id: String = "",
    val folder: String = "",
    val name: String = "",
    val imageUrl: String = ""
) {
    companion object {
        /**
         * optString also turns non-string values, such as numbers, into text.
         */
        fun fromJson(jsonObject: JSONObject): BoardModel {
            return BoardModel(
                id = jsonObject.optString("id"),
                folder = jsonObject.optString("folder"),
                name = jsonObject.optString("name"),
                imageUrl = jsonObject.optString("imageUrl")
            )
        }
    }
}
