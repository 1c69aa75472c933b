/*
 * Groups an exam pattern's total marks, time allowed, string-keyed chapter patterns and question
 * headings.
 */
package com.daldalor.App.Boards

data class BoardPattern(
    val name: String,
    val totalMarks: Int,
    val timeAllowed: String,
    val chapterSelection: Map<String, ChapterPattern>,
    val questionHeadings: Map<String, String>
)
