/*
 * Passes the reference's string to parseBoardPatternJson; its element must be non-null here.
 */
package com.daldalor.Models

import kotlin.jvm.internal.Ref

internal fun QuestionsSelectionActivity.parseBoardPatternFromRef(pJson: Ref.ObjectRef<String?>) {
    parseBoardPatternJson(pJson.element!!)
}
