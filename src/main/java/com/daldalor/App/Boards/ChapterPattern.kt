/*
 * Holds a chapter's name with an Int for each String key.
 */
package com.daldalor.App.Boards

data class ChapterPattern(
    val name: String,
    val questions: Map<String, Int>,
)
