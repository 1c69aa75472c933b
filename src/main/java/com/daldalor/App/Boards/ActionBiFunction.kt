/*
 * Dispatches a two-argument call by an integer kind, casting the receiver and both arguments to
 * the types that kind expects. Kinds 0 to 2 forward item taps to handlers on the boards, chapters
 * and subjects screens, kind 3 searches text, and any other kind folds one element into an Int
 * count.
 */
package com.daldalor.App.Boards

import T3.g_2
import android.view.View
import com.daldalor.App.Chapters.ChapterModel
import com.daldalor.App.Chapters.ChaptersActivity
import com.daldalor.App.Subjects.SubjectModel
import com.daldalor.App.Subjects.SubjectsActivity
import l4.e0_2
import l4.r0_2
import l4.z_2
import p4.l_2
import q4.q

/** Runs one of several two-argument callbacks, chosen by [kind], with the captured [receiver]. */
class ActionBiFunction(val receiver: Any?, val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?): Any? = when (kind) {
        0 -> BoardsActivity.onBoardItemClicked(receiver as BoardsActivity, first as BoardModel, second as View)
        1 -> ChaptersActivity.onChapterItemTapped(receiver as ChaptersActivity, first as ChapterModel, second as Int)
        2 -> SubjectsActivity.onSubjectItemClick(receiver as SubjectsActivity, first as SubjectModel, second as View)
        3 -> {
            val cs = first as CharSequence
            var i = second as Int
            val chars = receiver as CharArray
            var index = -1
            // A one-character String uses indexOf from i; otherwise start is clamped to 0 and each
            // position is checked against every listed character, case-sensitively.
            if (chars.size == 1 && cs is String) index = cs.indexOf(chars[0], i)
            else {
                if (i < 0) i = 0
                val r = i..cs.length - 1
                for (x in r) { val ch = cs[x]; if (chars.any { it.equals(ch, false) }) { index = x; break } }
            }
            // Reports a match of length 1: chars ['b','c'] on "abc" from 0 gives Pair(1, 1); no
            // match gives null.
            if (index < 0) null else Pair(index, 1)
        }
        else -> {
            var acc = first as Int; val cur = second as g_2
            val key = cur.key; val e = (receiver as l_2).b.get(key)
            if (key !== z_2.b) {
                // The count grows only when cur is the very element stored under its key in
                // receiver's b, else Int.MIN_VALUE.
                if (cur !== e) Int.MIN_VALUE else (acc + 1)
            } else {
                val childMustBe = e as e0_2?
                var childId: e0_2? = cur as e0_2
                // Walk up through scope coroutines until the collecting job (or no parent) is reached
                while (childId != null && childId !== childMustBe && childId is q) childId = (r0_2.b.get(childId) as l4.q?)?.parent
                if (childId !== childMustBe) throw IllegalStateException("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of $childId, expected child of $childMustBe.\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'".toString())
                // A null expected element leaves the count unchanged.
                if (childMustBe != null) acc + 1 else acc
            }
        }
    }
}
