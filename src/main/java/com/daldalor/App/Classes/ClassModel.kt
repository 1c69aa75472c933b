/*
 * Holds one class entry with an id, folder, name and image URL, and builds it from a JSON object
 * by reading each field by key.
 */
package com.daldalor.App.Classes

import org.json.JSONObject

data class ClassModel(
    val id: String = "",
    val folder: String = "",
    val name: String = "",
    val imageUrl: String = ""
){
    companion object {
        fun fromJson(jsonObject: JSONObject): ClassModel {
            // optString returns an empty string for a missing key, matching the constructor
            // defaults, so an absent field does not throw.
            val id = jsonObject.optString("id")
            val folder = jsonObject.optString("folder")
            val name = jsonObject.optString("name")
            val imageUrl = jsonObject.optString("imageUrl")

            return ClassModel(id, folder, name, imageUrl)
        }
    }
}
