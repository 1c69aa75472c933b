/*
 * Builds one complete HTML page for a question paper from a PaperModel and its PaperSettings.
 * generatePaperHtml stores both in fields, calls organizeQuestionsByNumber to split short and long
 * questions into groups keyed "Q1".."Q10" plus leftover default lists, and then appends the
 * header, watermark, student info, MCQ, short, long and answer-key sections in that order. The
 * section helpers branch on settings.languageMode ("English", "Urdu", "Bilingual"), and each
 * helper handles an unrecognised mode in its own way. Question text passes through
 * processQuestionText, which sets LaTeX aside, keeps a short list of allowed tags and escapes
 * everything else. The math is rendered later by the KaTeX scripts that getHtmlHeader puts into
 * the page.
 */
package com.daldalor.App.PaperPreview

import com.daldalor.Models.PaperModel
import com.daldalor.Models.QuestionModel.LongQuestion
import com.daldalor.Models.QuestionModel.ShortQuestion

/**
 * Overrides generatePaperHtml, getHtmlHeader, getStudentInfoSection and getWatermark from
 * DefaultPaperGenerator. getPageContainerStart, getPageContainerEnd and getFooterSection are
 * inherited and called unchanged.
 */
class UniversalPaperGenerator : DefaultPaperGenerator() {

    /**
     * Both are assigned at the top of generatePaperHtml. Every private helper reads them, so
     * calling a helper before that throws UninitializedPropertyAccessException. One instance
     * renders one paper at a time.
     */
    private lateinit var paper: PaperModel
    private lateinit var settings: PaperSettings

    /**
     * After organizeQuestionsByNumber each map holds all ten keys "Q1".."Q10", some possibly with
     * empty lists. For that reason callers test the values with any { it.isNotEmpty() } rather
     * than testing whether the map itself is empty.
     */
    private val shortQuestionMap = mutableMapOf<String, MutableList<ShortQuestion>>()
    private val longQuestionMap = mutableMapOf<String, MutableList<LongQuestion>>()
    /**
     * Questions whose questionNumber is not exactly one of the ten map keys land here, for example
     * "Q11" or "q1". They are rendered after the numbered groups in a plainly numbered list or
     * table.
     */
    private val defaultShortQuestions = mutableListOf<ShortQuestion>()
    private val defaultLongQuestions = mutableListOf<LongQuestion>()

    /**
     * Takes the pair produced by getDisplayText. Outside Bilingual mode that pair is already
     * (chosen text, ""), so the ifEmpty fallbacks below simply keep the first value. In Bilingual
     * mode with one side empty, for example ("Section A", ""), the first branch is skipped and the
     * else branch centres "Section A" without the urdu-text class.
     */
    private fun combineToCenteredHeadingHtml(displayText: Pair<String, String>): String {
        val (eng, urdu) = displayText
        return when {
            // Side-by-side output needs both halves; the mode check alone is not enough, so a
            // Bilingual heading with one half missing falls through to the single-text branches.
            settings.languageMode == "Bilingual" && eng.isNotEmpty() && urdu.isNotEmpty() -> {
                """
            <div style="display: flex; justify-content: center; align-items: center; gap: 10px;">
                ${"<span>$eng</span>"}
                ${"<span class='urdu-text'>$urdu</span>"}
            </div>
        """
            }
            // Inside this branch the mode is already "Urdu", so the class expression below always
            // yields urdu-text; in the else branch it always yields an empty class.
            settings.languageMode == "Urdu" -> {
                val text = urdu.ifEmpty { eng }
                "<div class='${if (settings.languageMode == "Urdu") "urdu-text" else ""}' style='text-align: center;'>$text</div>"
            }
            else -> {
                val text = eng.ifEmpty { urdu }
                "<div class='${if (settings.languageMode == "Urdu") "urdu-text" else ""}' style='text-align: center;'>$text</div>"
            }
        }
    }

    /**
     * Puts the bold label before the English text. Only in Bilingual mode with a non-empty Urdu
     * string is a right-to-left Urdu span added beside it; otherwise the Urdu text is dropped. The
     * strings are inserted as passed, without processQuestionText.
     */
    private fun combineToHtmlSideBySide(english: String, urdu: String, label: String): String {
        return if (settings.languageMode == "Bilingual" && urdu.isNotEmpty()) {
            """
        <div style="display: flex; align-items: center; justify-content: flex-start; gap: 8px;">
            <span dir="ltr"><b>$label</b> $english</span>
            <span class="urdu-text" dir="rtl" style="text-align: right;">$urdu</span>
        </div>
    """
        } else {
            "<div dir='ltr'><b>$label</b> $english</div>"
        }
    }

    /**
     * Formats one MCQ option cell. In Bilingual mode both texts are processed first, so the
     * comparison is made on the final HTML. For example, an option "42" entered in both languages
     * is printed once, centred, instead of twice.
     */
    private fun combineMcqOptionToHtml(english: String, urdu: String, label: String): String {
        return if (settings.languageMode == "Bilingual") {
            val engText = processQuestionText(english)
            val urduText = processQuestionText(urdu)

            // When both texts are empty they are equal but blank, so the two-span row is used with
            // empty spans and the label still shows.
            if (engText == urduText && !engText.isBlank()) {
                "<div style='text-align: center; padding: 1px 0;'><b>$label</b> $engText</div>"
            } else {
                """
                <div style="display: flex; align-items: center; justify-content: space-between;">
                    <span dir="ltr"><b>$label</b> $engText</span>
                    <span class="urdu-text" dir="rtl" style="text-align: right;">$urduText</span>
                </div>
            """
            }
        } else {
            // For non-Bilingual modes the formatting is delegated. With a non-Bilingual mode that
            // function prints the label and the English text only.
            combineToHtmlSideBySide(english, urdu, label)
        }
    }

    /**
     * Opening tag of the paper-body wrapper. The header CSS gives this wrapper z-index 1, which
     * keeps it above the fixed watermark.
     */
    private fun getBodyStart(): String = "<div class=\"paper-body\">"

    /**
     * Closes the wrapper opened by getBodyStart.
     */
    private fun getBodyEnd(): String = "</div>"

    /**
     * The answer-key-container class carries page-break-before: always, so when the page is
     * printed the key starts on a fresh page. Only the MCQ part lists real answers; the short and
     * long parts print a heading and a fixed italic note.
     */
    private fun getAnswerKeySection(): String {
        val sb = StringBuilder()
        sb.append("<div class='answer-key-container'>")
        // Only Urdu mode gets the Urdu title. Bilingual papers get the English title here, even
        // though their MCQ answers prefer Urdu option text.
        sb.append("<div class='section-title'>${if (settings.languageMode == "Urdu") "جوابی کلید" else "ANSWER KEY"}</div>")

        if (settings.includeMcqAnswerKey) {
            // Section-heading rows are not questions and are excluded. getMcqAnswerKeyHtml applies
            // the same filter itself and returns "" on an empty list.
            if (paper.mcqQuestions.filter { !it.isSectionHeading }.isNotEmpty()){
                sb.append(getMcqAnswerKeyHtml())
            }

        }

        // Only the heading switches language; the placeholder note below is English in every mode.
        if (settings.includeShortAnswerKey) {
            sb.append("<h4 style='margin-top: 20px;'>${if (settings.languageMode == "Urdu") "مختصر سوالات" else "Short Questions"}</h4>")
            sb.append("<p><i>(Answers for short questions are not available in this preview.)</i></p>")
        }

        if (settings.includeLongAnswerKey) {
            sb.append("<h4 style='margin-top: 20px;'>${if (settings.languageMode == "Urdu") "طویل سوالات" else "Long Questions"}</h4>")
            sb.append("<p><i>(Answers for long questions are not available in this preview.)</i></p>")
        }

        sb.append("</div>")
        return sb.toString()
    }

    /**
     * Renders defaultLongQuestions, the long questions without a Q1..Q10 number. It returns ""
     * when that list is empty, so appending it after the patterned section adds nothing in that
     * case. Numbering here starts at 1, independent of the Q numbers used by the patterned groups.
     */
    private fun getDefaultLongQuestionsHtml(): String {
        if (defaultLongQuestions.isEmpty()) return ""
        val sb = StringBuilder()

        val longBoardHeadingEng = paper.longSectionHeading ?: ""
        val longBoardHeadingUrdu = paper.longSectionHeadingUrdu ?: ""
        // The heading is processed and language-selected by getDisplayText and then centred by
        // combineToCenteredHeadingHtml.
        val formattedLongBoardHeading = this.combineToCenteredHeadingHtml(getDisplayText(longBoardHeadingEng, longBoardHeadingUrdu))

        sb.append("<div class='section'>")
        // The emptiness test uses the raw stored headings rather than the processed ones, and the
        // title div is emitted only when one of them has non-whitespace text.
        if (longBoardHeadingEng.isNotBlank() || longBoardHeadingUrdu.isNotBlank()) {
            sb.append("<div class='section-title'>$formattedLongBoardHeading</div>")
        }

        val longSubEng = paper.longSubHeading ?: ""
        val longSubUrdu = paper.longSubHeadingUrdu ?: ""
        // Outside Bilingual mode getDisplayText returns the chosen text as the first value and ""
        // as the second.
        var (processedSubEng, processedSubUrdu) = getDisplayText(longSubEng, longSubUrdu)

        // Bilingual places the English and Urdu sub-headings at opposite ends of one flex row
        // (bilingual-sub-heading uses space-between).
        if (settings.languageMode == "Bilingual") {
            if (processedSubEng.isNotBlank() || processedSubUrdu.isNotBlank()) {
                sb.append("<div class='bilingual-sub-heading'><span>$processedSubEng</span><span class='urdu-text'>$processedSubUrdu</span></div>")
            }
        } else {
            // Single-language modes show one italic line: right-aligned with the Urdu font in Urdu
            // mode, left-aligned otherwise.
            val alignmentStyle = if (settings.languageMode == "Urdu") "text-align: right;" else "text-align: left;"
            val cssClass = if (settings.languageMode == "Urdu") "urdu-text" else ""
            // Because processedSubUrdu is always "" outside Bilingual mode, this expression
            // reduces to processedSubEng in Urdu mode too. That value already holds the Urdu text,
            // or the English text when the Urdu one is empty.
            val displayEng = if (settings.languageMode == "Urdu") processedSubUrdu.ifEmpty { processedSubEng } else processedSubEng
            if (displayEng.isNotBlank()) {
                sb.append("<div class='question-heading $cssClass' style='display: block; width: 100%; $alignmentStyle font-style: italic;'>$displayEng</div>")
            }
        }

        // Bilingual mode uses a two-column table. The same number, such as "3.", is printed at the
        // start of both the English cell and the Urdu cell of a row.
        if (settings.languageMode == "Bilingual") {
            sb.append("<table class='bilingual-table'>")
            defaultLongQuestions.forEachIndexed { index, q ->
                val questionNumber = "${index + 1}."

                // A per-question heading stored in paper.questionHeadings under the question id
                // takes precedence over the question's own headings. It is passed as the English
                // half with an empty Urdu half, so in Bilingual mode it appears only on the
                // English side.
                val heading = paper.questionHeadings[q.id]
                val (headEng, headUrdu) = if (heading != null && heading.isNotBlank()) getDisplayText(heading, "") else getDisplayText(q.heading, q.headingUrdu)
                // The heading gets its own borderless row spanning both columns, placed just above
                // the question row it belongs to.
                if (headEng.isNotBlank() || headUrdu.isNotBlank()) {
                    sb.append("<tr><td colspan='2' style='border:none; padding-top: 8px; padding-bottom: 2px;'>")
                    sb.append("<div class='bilingual-sub-heading'><span>$headEng</span><span class='urdu-text'>$headUrdu</span></div>")
                    sb.append("</td></tr>")
                }

                // In Bilingual mode getDisplayText returns both processed texts unchanged, so each
                // column shows its own language, even when one is empty.
                val (qEng, qUrdu) = getDisplayText(q.question, q.questionUrdu)
                sb.append("<tr><td class='bilingual-eng'><b>$questionNumber</b> $qEng</td><td class='bilingual-urdu'><b>$questionNumber</b> $qUrdu</td></tr>")
            }
            sb.append("</table>")
        } else {
            // The ordered list lets the browser number the items 1, 2, 3. The Urdu-mode CSS rule
            // for questions-list inside urdu-text moves the padding to the right.
            sb.append("<ol class='questions-list' type='1'style='margin-top: 0px;'>")
            defaultLongQuestions.forEach { q ->
                val (questionText, _) = getDisplayText(q.question, q.questionUrdu)

                // The same questionHeadings override is applied, looked up by the question id.
                val heading = paper.questionHeadings[q.id]
                val isUrduMode = settings.languageMode == "Urdu"

                // Order of precedence: the override heading, then the heading in the current
                // mode's language, then the other language. takeIf treats blank strings as
                // missing, so "  " never wins over a real heading.
                val headingToDisplay = if (heading != null && !heading.isBlank()) {
                    heading
                } else {
                    if (isUrduMode) q.headingUrdu?.takeIf { !it.isBlank() } ?: q.heading?.takeIf { !it.isBlank() }
                    else q.heading?.takeIf { !it.isBlank() } ?: q.headingUrdu?.takeIf { !it.isBlank() }
                }

                // The heading div gets the Urdu font class only in Urdu mode.
                val cssClass = if (isUrduMode) "urdu-text" else ""

                val headingHtml = if (headingToDisplay != null && !headingToDisplay.isBlank()) {
                    "<div class='question-heading $cssClass' style='margin-bottom: 2px; margin-top: 8px;'>$headingToDisplay</div>"
                } else {
                    ""
                }

                // In Urdu mode the text is wrapped in an urdu-text span so that it runs right to
                // left inside the list item.
                val questionHtml = if (isUrduMode) {
                    "<span class='urdu-text'>$questionText</span>"
                } else {
                    questionText
                }

                // The heading sits inside the li, so it appears after the list number and above
                // the question text.
                sb.append("<li>$headingHtml$questionHtml</li>")
            }
            sb.append("</ol>")
        }

        sb.append("</div>")
        return sb.toString()
    }

    /**
     * Mirrors getDefaultLongQuestionsHtml for defaultShortQuestions. The difference is Urdu mode,
     * which uses a two-column container with hand-written numbers instead of an ordered list.
     */
    private fun getDefaultShortQuestionsHtml(): String {
        if (defaultShortQuestions.isEmpty()) return ""
        val sb = StringBuilder()

        val shortBoardHeadingEng = paper.shortSectionHeading ?: ""
        val shortBoardHeadingUrdu = paper.shortSectionHeadingUrdu ?: ""
        val formattedShortBoardHeading = this.combineToCenteredHeadingHtml(getDisplayText(shortBoardHeadingEng, shortBoardHeadingUrdu))

        sb.append("<div class='section'>")
        if (shortBoardHeadingEng.isNotBlank() || shortBoardHeadingUrdu.isNotBlank()) {
            sb.append("<div class='section-title'>$formattedShortBoardHeading</div>")
        }

        val shortSubEng = paper.shortSubHeading ?: ""
        val shortSubUrdu = paper.shortSubHeadingUrdu ?: ""
        // As in the long section, the first value holds the chosen text and the second is ""
        // outside Bilingual mode.
        var (processedSubEng, processedSubUrdu) = getDisplayText(shortSubEng, shortSubUrdu)

        if (settings.languageMode == "Bilingual") {
            if (processedSubEng.isNotBlank() || processedSubUrdu.isNotBlank()) {
                sb.append("<div class='bilingual-sub-heading'><span>$processedSubEng</span><span class='urdu-text'>$processedSubUrdu</span></div>")
            }
        } else {
            val alignmentStyle = if (settings.languageMode == "Urdu") "text-align: right;" else "text-align: left;"
            val cssClass = if (settings.languageMode == "Urdu") "urdu-text" else ""
            // processedSubUrdu is "" here, so in Urdu mode the fallback always returns
            // processedSubEng, which is already the Urdu-preferred text.
            val displayEng = if (settings.languageMode == "Urdu") processedSubUrdu.ifEmpty { processedSubEng } else processedSubEng
            if (displayEng.isNotBlank()) {
                sb.append("<div class='question-heading $cssClass' style='display: block; width: 100%; $alignmentStyle font-style: italic;'>$displayEng</div>")
            }
        }

        // Computed once and reused for the choice between the table layout and the list layouts.
        val isBilingualMode = settings.languageMode == "Bilingual"

        if (isBilingualMode) {
            sb.append("<table class='bilingual-table'>")
            // Same two-column numbered table as the long Bilingual layout, including the override
            // heading row spanning both columns.
            defaultShortQuestions.forEachIndexed { index, q ->
                val questionNumber = "${index + 1}."
                val heading = paper.questionHeadings[q.id]
                val (headEng, headUrdu) = if (heading != null && heading.isNotBlank()) getDisplayText(heading, "") else getDisplayText(q.heading, q.headingUrdu)
                if (headEng.isNotBlank() || headUrdu.isNotBlank()) {
                    sb.append("<tr><td colspan='2' style='border:none; padding-top: 8px; padding-bottom: 2px;'>")
                    sb.append("<div class='bilingual-sub-heading'><span>$headEng</span><span class='urdu-text'>$headUrdu</span></div>")
                    sb.append("</td></tr>")
                }
                val (qEng, qUrdu) = getDisplayText(q.question, q.questionUrdu)
                sb.append("<tr><td class='bilingual-eng'><b>$questionNumber</b> $qEng</td><td class='bilingual-urdu'><b>$questionNumber</b> $qUrdu</td></tr>")
            }
            sb.append("</table>")
        } else {
            // Urdu short questions flow into the CSS two-column layout (column-count: 2) rather
            // than an ol. That is why the number is written into each item by hand, in a bold
            // span.
            if (settings.languageMode == "Urdu") {
                sb.append("<div class='short-questions-container urdu-text' style='margin-top: 0px;'>")
                defaultShortQuestions.forEachIndexed { index, q ->
                    val questionNumber = index + 1

                    val heading = paper.questionHeadings[q.id]
                    val headingToDisplay = if (heading != null && !heading.isBlank()) {
                        heading
                    } else {
                        // Urdu mode prefers headingUrdu and falls back to heading; blank values
                        // count as missing.
                        q.headingUrdu?.takeIf { !it.isBlank() } ?: q.heading?.takeIf { !it.isBlank() }
                    }

                    if (headingToDisplay != null && !headingToDisplay.isBlank()) {
                        // The heading is a full-width div, so it sits in the column flow directly
                        // before its question.
                        sb.append("<div class='question-heading urdu-text' style='width:100%; margin-top:5px; margin-bottom:2px;'><strong>$headingToDisplay</strong></div>")
                    }
                    // Taking .first is enough because getDisplayText in Urdu mode returns (Urdu
                    // text, or English when the Urdu text is empty, and "").
                    val processedQuestionText = getDisplayText(q.question, q.questionUrdu).first
                    sb.append("<div class='short-question-item'><span style=\"font-weight: bold; padding-right: 5px;\">${questionNumber}.</span> $processedQuestionText</div>")
                }
                sb.append("</div>")
            } else {
                // Covers English and any unrecognised mode, with a browser-numbered ordered list.
                sb.append("<ol class='questions-list' type='1'style='margin-top: 0px;'>")
                defaultShortQuestions.forEach { q ->
                    val heading = paper.questionHeadings[q.id]
                    val headingToDisplay = if (heading != null && !heading.isBlank()) {
                        heading
                    } else {
                        // English wins when it is non-blank; otherwise headingUrdu is used as is,
                        // even if blank, and the blank check on the next line then drops it.
                        q.heading?.takeIf { !it.isBlank() } ?: q.headingUrdu
                    }
                    val headingHtml = if (headingToDisplay != null && !headingToDisplay.isBlank()) {
                        "<div class='question-heading' style='margin-bottom: 2px; margin-top: 8px;'>$headingToDisplay</div>"
                    } else { "" }
                    // getDisplayText already picked the English text, or the Urdu text when the
                    // English one is empty.
                    val (questionText, _) = getDisplayText(q.question, q.questionUrdu)
                    sb.append("<li>$headingHtml${questionText}</li>")
                }
                sb.append("</ol>")
            }
        }
        sb.append("</div>")
        return sb.toString()
    }

    /**
     * Null inputs become "" before processing. Urdu mode returns (Urdu, or English when the Urdu
     * text is empty, and ""). Bilingual returns both texts. Any other mode, English included,
     * returns (English, or Urdu when the English text is empty, and ""). Emptiness is tested after
     * processing with isNotEmpty, so a whitespace-only string counts as present. Example: Urdu
     * mode with ("Force", null) gives ("Force", "").
     */
    private fun getDisplayText(english: String?, urdu: String?): Pair<String, String> {
        val eng = processQuestionText(english ?: "")
        val ud = processQuestionText(urdu ?: "")

        return when (settings.languageMode) {
            "Urdu" -> {
                // Urdu is preferred, with English as the fallback.
                val textToShow = if (ud.isNotEmpty()) ud else eng
                Pair(textToShow, "")
            }
            "Bilingual" -> {
                Pair(eng, ud)
            }
            else -> {
                // English and unrecognised modes prefer the English text.
                val textToShow = if (eng.isNotEmpty()) eng else ud
                Pair(textToShow, "")
            }
        }
    }

    /**
     * Numbered groups come first, then the leftovers. The map always has ten keys after
     * organizeQuestionsByNumber, so the test looks for any non-empty group rather than at the
     * map's size.
     */
    private fun getLongQuestionsSection(): String {
        if (longQuestionMap.values.any { it.isNotEmpty() }) {
            return getPatternedLongQuestionsHtml() + getDefaultLongQuestionsHtml()
        }
        return getDefaultLongQuestionsHtml()
    }

    /**
     * Builds a three-across answer table. Each pair of columns holds a question number and that
     * question's correct option, and the questions run down each column before moving to the next.
     */
    private fun getMcqAnswerKeyHtml(): String {
        val sb = StringBuilder()
        val isUrdu = settings.languageMode == "Urdu"
        // Urdu and bilingual papers prefer the Urdu option text in the key
        val prefersUrdu = isUrdu || settings.languageMode == "Bilingual"

        // The column headers are Urdu only in Urdu mode; Bilingual keeps English headers while
        // still preferring Urdu answer text.
        val qNumHeader = if(isUrdu) "سوال نمبر" else "Q. No."
        val ansHeader = if(isUrdu) "درست جواب" else "Correct Answer"

        val validMcqs = paper.mcqQuestions.filter { !it.isSectionHeading }
        if (validMcqs.isEmpty()) return ""

        sb.append("<h4>${if(isUrdu) "کثیرالانتخابی سوالات" else "Multiple Choice Questions"}</h4>")

        sb.append("<table class='answer-key-table'><thead><tr>")
        // Writes the pair of header cells three times, one pair per column block.
        for (i in 0..2) {
            sb.append("<th class='q-num-col'>$qNumHeader</th>")
            sb.append("<th>$ansHeader</th>")
        }
        sb.append("</tr></thead><tbody>")

        // Questions run down each of the three columns
        val rowsPerColumn = (validMcqs.size + 2) / 3
        // rowsPerColumn is the ceiling of size / 3. With 10 MCQs it is (10 + 2) / 3 = 4. Column j,
        // row i shows item j*4 + i, so the columns hold questions 1–4, 5–8 and 9–10, and the last
        // two cells of the third column stay empty.
        for (i in 0 until rowsPerColumn) {
            sb.append("<tr>")
            for (j in 0..2) {
                // Column-major index: moving down a row adds 1 and moving right a block adds
                // rowsPerColumn.
                val idx = (j * rowsPerColumn) + i
                if (idx < validMcqs.size) {
                    val mcq = validMcqs[idx]
                    // Zero-padded to two digits, so 1 becomes "01". From 100 upward the number
                    // simply has three digits.
                    val qNumStr = String.format("%02d", idx + 1)

                    // Only indices 0–3 get a letter. Example: correctOption 5 on a four-option
                    // question gives no letter, getOrNull(5) returns null, and the cell shows
                    // "N/A". A negative index skips the text lookup entirely.
                    val correctOptIndex = mcq.correctOption
                    val correctOptLetter = when(correctOptIndex) {
                        0 -> "(A)"
                        1 -> "(B)"
                        2 -> "(C)"
                        3 -> "(D)"
                        else -> ""
                    }

                    var rawAnsText: String? = null
                    if (correctOptIndex >= 0) {
                        rawAnsText = if (prefersUrdu) {
                            // A blank Urdu option falls back to the English one. getOrNull also
                            // yields null when the option list is shorter than the index.
                            mcq.optionsUrdu.getOrNull(correctOptIndex)?.takeIf { !it.isBlank() } ?: mcq.options.getOrNull(correctOptIndex)
                        } else {
                            mcq.options.getOrNull(correctOptIndex)?.takeIf { !it.isBlank() } ?: mcq.optionsUrdu.getOrNull(correctOptIndex)
                        }
                    }

                    // Example: index 1 with text "Gravity" gives "(B) Gravity". Text found at an
                    // index above 3 appears without a letter, and no text gives "N/A".
                    val ansContent = if (rawAnsText != null && correctOptLetter.isNotEmpty()) {
                        "$correctOptLetter $rawAnsText"
                    } else {
                        rawAnsText ?: "N/A"
                    }

                    // The Urdu font class depends only on the Urdu option at the correct index
                    // being non-blank. getOrNull returns null for a negative index, so such rows
                    // stay unstyled.
                    val urduAnswer = if (prefersUrdu) mcq.optionsUrdu.getOrNull(correctOptIndex) else null
                    val classAttr = if (urduAnswer != null && !urduAnswer.isBlank()) "class='urdu-text'" else ""

                    sb.append("<td class='q-num-col'>$qNumStr</td>")
                    // The letter and the option text are processed together, so LaTeX in the
                    // option is kept aside and the rest of the cell is escaped.
                    sb.append("<td $classAttr>${processQuestionText(ansContent)}</td>")
                } else {
                    // Empty pairs keep every row at six cells, which the fixed table layout
                    // depends on for aligned columns.
                    sb.append("<td class='q-num-col'></td><td></td>")
                }
            }
            // Each row closes after three number–answer pairs.
            sb.append("</tr>")
        }

        sb.append("</tbody></table>")
        return sb.toString()
    }

    /**
     * Prints an answer grid with four bubbles (A–D) per question, six questions per row. The
     * numbers follow the order of the filtered MCQ list, the same numbering the question table
     * uses.
     */
    private fun getMcqBubbleSheetHtml(): String{
        val sb = StringBuilder()
        val validMcqs = paper.mcqQuestions.filter { !it.isSectionHeading }
        if (validMcqs.isEmpty()) return ""

        sb.append("<div class='bubble-sheet-container'><table class='bubble-sheet-table'>")
        // Example: 14 MCQs form rows of 6, 6 and 2; the last row is padded with four empty cells
        // below.
        val chunks = validMcqs.chunked(6)
        chunks.forEach { rowChunk ->
            sb.append("<tr>")
            rowChunk.forEach { mcq ->
                sb.append("""
                    <td>
                        <b>${String.format("%02d", validMcqs.indexOf(mcq) + 1)}.</b>
                        <span class="bubble">A</span>
                        <span class="bubble">B</span>
                        <span class="bubble">C</span>
                        <span class="bubble">D</span>
                    </td>
                """)
            }
            // Padding keeps every row at six cells so that the columns line up.
            if (rowChunk.size < 6) {
                for (k in 0 until (6 - rowChunk.size)) { sb.append("<td></td>") }
            }
            sb.append("</tr>")
        }
        sb.append("</table></div>")
        return sb.toString()
    }

    /**
     * Returns "" when there are no real MCQs. Otherwise it emits the section title, a sub-heading
     * labelled as question 1, the optional bubble sheet and then one of three tables chosen by
     * language mode.
     */
    private fun getMcqSection(): String {
        val sb = StringBuilder()
        val validMcqs = paper.mcqQuestions.filter { !it.isSectionHeading }
        if (validMcqs.isEmpty()) return ""

        val boardHeadingEng = paper.mcqSectionHeading ?: ""
        val boardHeadingUrdu = paper.mcqSectionHeadingUrdu ?: ""
        // The heading goes through getDisplayText and combineToCenteredHeadingHtml like the other
        // section headings.
        val formattedMcqBoardHeading = this.combineToCenteredHeadingHtml(getDisplayText(boardHeadingEng, boardHeadingUrdu))

        sb.append("<div class='section'>")
        // The title div appears only when a raw heading has non-whitespace text.
        if (boardHeadingEng.isNotBlank() || boardHeadingUrdu.isNotBlank()) {
            sb.append("<div class='section-title'>$formattedMcqBoardHeading</div>")
        }

        val subHeadingEng = paper.mcqSubHeading ?: ""
        val subHeadingUrdu = paper.mcqSubHeadingUrdu ?: ""
        // In single-language modes processedSubEng already holds the mode's preferred text.
        val (processedSubEng, processedSubUrdu) = getDisplayText(subHeadingEng, subHeadingUrdu)

        // The MCQ sub-heading always carries the question number
        if (settings.languageMode == "Bilingual") {
            // Both halves get their own number label, so the row shows even when both sub-headings
            // are empty.
            sb.append("<div class='bilingual-sub-heading'>")
            sb.append("<span><strong>Q. 1:</strong> $processedSubEng</span>")
            sb.append("<span class='urdu-text'><strong>سوال نمبر 1: </strong>$processedSubUrdu</span>")
            sb.append("</div>")
        } else {
            val isUrdu = settings.languageMode == "Urdu"
            val cssClass = if (isUrdu) "urdu-text" else ""
            val alignmentStyle = if (isUrdu) "text-align: right;" else "text-align: left;"

            // processedSubEng is used in both branches because getDisplayText in Urdu mode puts
            // the Urdu-preferred text first; only the label switches language.
            val numberedSubHeading = if (isUrdu) "<strong>سوال نمبر 1: </strong> $processedSubEng" else "<strong>Q. 1: </strong> $processedSubEng"

            sb.append("<div class='question-heading $cssClass' style='display: block; width: 100%; $alignmentStyle font-style: italic;'>$numberedSubHeading</div>")
        }


        // The bubble sheet sits inside the MCQ section, between the sub-heading and the questions.
        if (settings.includeBubbleSheet) {
            sb.append(getMcqBubbleSheetHtml())
        }

        // "Bilingual" and "English" have their own tables. Urdu and any other value get the
        // right-to-left table in the else branch.
        when (settings.languageMode) {
            "Bilingual" -> {
                sb.append("<table class='bilingual-mcq-table'>")
                // Each question takes three table rows: a header row spanning both columns, then
                // two rows of options laid out A B / C D.
                validMcqs.forEachIndexed { index, q ->
                    val qNum = index + 1
                    // Both texts are processed here. The Urdu span below is left out when the Urdu
                    // question is blank, leaving only the English side.
                    val (qEng, qUrdu) = getDisplayText(q.question, q.questionUrdu)

                    // Question Row
                    sb.append("""<tr class="bilingual-question-row">
                    <td colspan="2" class="bilingual-question-cell">
                        <div class="bilingual-question-header">
                            <span class="bilingual-eng"><b>${qNum}.</b> ${qEng}</span> 
                            ${if (qUrdu.isNotBlank()) "<span class=\"bilingual-urdu\">${qUrdu}</span>" else ""}
                        </div>
                    </td>
                </tr>""")

                    // Options in 2 rows
                    val optA = combineMcqOptionToHtml(q.options.getOrElse(0) { "" }, q.optionsUrdu.getOrElse(0) { "" }, "(A)")
                    val optB = combineMcqOptionToHtml(q.options.getOrElse(1) { "" }, q.optionsUrdu.getOrElse(1) { "" }, "(B)")
                    val optC = combineMcqOptionToHtml(q.options.getOrElse(2) { "" }, q.optionsUrdu.getOrElse(2) { "" }, "(C)")
                    val optD = combineMcqOptionToHtml(q.options.getOrElse(3) { "" }, q.optionsUrdu.getOrElse(3) { "" }, "(D)")

                    // Each option cell is half the width. combineMcqOptionToHtml decides per
                    // option whether the two languages appear side by side or once centred.
                    // Missing option positions become "" through getOrElse, so a three-option
                    // question still shows a bare (D) label.
                    sb.append("""
                    <tr class="bilingual-options-row">
                        <td class="bilingual-options-cell" style="width:50%; vertical-align: middle;">$optA</td>
                        <td class="bilingual-options-cell" style="width:50%; vertical-align: middle;">$optB</td>
                    </tr>
                    <tr class="bilingual-options-row">
                        <td class="bilingual-options-cell" style="width:50%; vertical-align: middle;">$optC</td>
                        <td class="bilingual-options-cell" style="width:50%; vertical-align: middle;">$optD</td>
                    </tr>
                """)
                }
                sb.append("</table>")
            }
            "English" -> {
                // One row per question. CSS gives the question cell 50% and each option cell
                // 12.5%, which adds up to the full width.
                sb.append("<table class='mcq-table-english'>")
                validMcqs.forEachIndexed { index, q ->
                    val qNum = index + 1
                    val (qEng, _) = getDisplayText(q.question, q.questionUrdu)
                    // getOrNull returns null past the end of the list and getDisplayText turns
                    // that into "", so a missing option prints just its label, such as "(D) ".
                    val (optAEng, _) = getDisplayText(q.options.getOrNull(0), q.optionsUrdu.getOrNull(0))
                    val (optBEng, _) = getDisplayText(q.options.getOrNull(1), q.optionsUrdu.getOrNull(1))
                    val (optCEng, _) = getDisplayText(q.options.getOrNull(2), q.optionsUrdu.getOrNull(2))
                    val (optDEng, _) = getDisplayText(q.options.getOrNull(3), q.optionsUrdu.getOrNull(3))

                    sb.append("<tr>")
                    sb.append("<td class='mcq-question-cell'><b>${qNum}.</b> ${qEng}</td>")
                    sb.append("<td class='mcq-option-cell'>(A) ${optAEng}</td>")
                    sb.append("<td class='mcq-option-cell'>(B) ${optBEng}</td>")
                    sb.append("<td class='mcq-option-cell'>(C) ${optCEng}</td>")
                    sb.append("<td class='mcq-option-cell'>(D) ${optDEng}</td>")
                    sb.append("</tr>")
                }
                sb.append("</table>")
            }
            else -> {
                // The table runs right to left, so the number column appears at the far right. The
                // widths 5% + 45% + 4 × 12.5% add up to 100%. The header labels are fixed Urdu
                // text in every mode that reaches this branch.
                sb.append("<table dir='rtl' style='width:100%; border-collapse: collapse;'><tr><th style='width: 5%; text-align: center;'>نمبر</th><th style='width: 45%; text-align:center;' class='urdu-text'>سوال</th><th style='width: 12.5%; text-align: center;'>(A)</th><th style='width: 12.5%; text-align: center;'>(B)</th><th style='width: 12.5%; text-align: center;'>(C)</th><th style='width: 12.5%; text-align: center;'>(D)</th></tr>")
                validMcqs.forEachIndexed { index, q ->
                    val qNum = index + 1
                    // In Urdu mode qEng holds the Urdu text, falling back to English when the Urdu
                    // text is empty; an unrecognised mode would get English-preferred text from
                    // getDisplayText.
                    val (qEng, _) = getDisplayText(q.question, q.questionUrdu)
                    val (optAEng, _) = getDisplayText(q.options.getOrNull(0), q.optionsUrdu.getOrNull(0))
                    val (optBEng, _) = getDisplayText(q.options.getOrNull(1), q.optionsUrdu.getOrNull(1))
                    val (optCEng, _) = getDisplayText(q.options.getOrNull(2), q.optionsUrdu.getOrNull(2))
                    val (optDEng, _) = getDisplayText(q.options.getOrNull(3), q.optionsUrdu.getOrNull(3))

                    sb.append("<tr>")
                    sb.append("<td style='text-align: center;'><b>${qNum}.</b></td>")
                    sb.append("<td class='urdu-text' style='text-align: right; direction: rtl;'>$qEng</td>")
                    sb.append("<td class='urdu-text' style='text-align: center; direction: rtl;'>$optAEng</td>")
                    sb.append("<td class='urdu-text' style='text-align: center; direction: rtl;'>$optBEng</td>")
                    sb.append("<td class='urdu-text' style='text-align: center; direction: rtl;'>$optCEng</td>")
                    sb.append("<td class='urdu-text' style='text-align: center; direction: rtl;'>$optDEng</td>")
                    sb.append("</tr>")
                }
                sb.append("</table>")
            }
        }

        sb.append("</div>")
        return sb.toString()
    }

    /**
     * Walks the groups Q1..Q10 in numeric order and skips the empty ones. A group takes its
     * heading from its first question. A lone question with no heading becomes the numbered line
     * itself; any other group prints a numbered heading followed by its questions, lettered when
     * there is more than one.
     */
    private fun getPatternedLongQuestionsHtml(): String {
        val sb = StringBuilder()
        val boardHeadingEng = paper.longSectionHeading ?: ""
        val boardHeadingUrdu = paper.longSectionHeadingUrdu ?: ""
        val formattedBoardHeading = this.combineToCenteredHeadingHtml(getDisplayText(boardHeadingEng, boardHeadingUrdu))

        sb.append("<div class='section'>")
        // The same blank test as in the other sections decides whether the title div is written.
        if (!(paper.longSectionHeading ?:"").isBlank() || !(paper.longSectionHeadingUrdu ?:"").isBlank()) {
            sb.append("<div class='section-title'>$formattedBoardHeading</div>")
        }

        // Only these ten keys are visited, matching the keys organizeQuestionsByNumber creates.
        for (qNum in 1..10) {
            val qKey = "Q${qNum}"
            val questions = longQuestionMap[qKey] ?: continue
            if (questions.isEmpty()) continue

            // Headings of the later questions in a group are not read; only the first question's
            // heading labels the whole group.
            val firstQuestion = questions.first()
            val heading = firstQuestion.heading ?: ""
            val headingUrdu = firstQuestion.headingUrdu ?: ""
            val qNumStrEng = "Q. $qNum"
            val qNumStrUrdu = "سوال نمبر $qNum"

            // Example: Q3 holding one question with no heading prints "Q. 3: " followed by the
            // question text. Q4 holding two questions, or one with a heading, prints "Q. 4: " and
            // the heading, then the questions below.
            if (questions.size == 1 && heading.isBlank() && headingUrdu.isBlank()) {
                val (qText, qTextUrdu) = getDisplayText(firstQuestion.question, firstQuestion.questionUrdu)

                when(settings.languageMode) {
                    "Bilingual" -> {
                        sb.append("<div class='bilingual-sub-heading'><span><strong>$qNumStrEng:</strong> $qText</span><span class='urdu-text'><strong>$qNumStrUrdu:</strong> $qTextUrdu</span></div>")
                    }
                    "English" -> {
                        sb.append("<div class='question-heading'><strong>$qNumStrEng:</strong> $qText</div>")
                    }
                    else -> {
                        // Only the Urdu (else) branch appends the question's marks, in parentheses
                        // after the text; English and Bilingual omit them.
                        val marksUrdu = firstQuestion.marks
                        sb.append("<div class='question-heading'><div class='urdu-text'><strong>$qNumStrUrdu: </strong>$qText ($marksUrdu)<strong></strong></div></div>")
                    }
                }
            } else {
                when(settings.languageMode) {
                    "Bilingual" -> {
                        // Bilingual prints both stored headings directly, without getDisplayText.
                        sb.append("<div class='bilingual-sub-heading'><span><strong>$qNumStrEng:</strong> $heading</span><span class='urdu-text'><strong>$qNumStrUrdu:</strong> $headingUrdu </span></div>")
                    }
                    "English" -> {
                        // A single-language mode shows one heading, falling back to the other
                        // language when its own is blank, and processes it before insertion.
                        val headingToShow = heading.ifBlank { headingUrdu }
                        sb.append("<div class='question-heading'><strong>$qNumStrEng: ${processQuestionText(headingToShow)}</strong></div>")
                    }
                    else -> {
                        val headingToShow = headingUrdu.ifBlank { heading }
                        sb.append("<div class='question-heading'><div class='urdu-text'><strong>$qNumStrUrdu: </strong>${processQuestionText(headingToShow)}</div></div>")
                    }
                }

                when(settings.languageMode) {
                    "Bilingual" -> {
                        sb.append("<table class='bilingual-table'>")
                        // Parts are lettered (a), (b), (c) by adding the index to 'a'; a single
                        // question gets no marker.
                        questions.forEachIndexed { index, q ->
                            val (qEng, qUrdu) = getDisplayText(q.question, q.questionUrdu)
                            val marker = if (questions.size > 1) "<b>(${('a' + index)})</b> " else ""
                            sb.append("<tr><td class='bilingual-eng'>$marker$qEng</td><td class='bilingual-urdu'>$marker$qUrdu</td></tr>")
                        }
                        sb.append("</table>")
                    }
                    else -> {
                        // Several parts use an ol with type='a', so the browser letters them. In
                        // Urdu mode each item is wrapped for right-to-left text.
                        if (questions.size > 1) {
                            sb.append("<ol class='questions-list' type='a' style='margin-top: 0px;'>")
                            questions.forEach { q ->
                                val (qText, _) = getDisplayText(q.question, q.questionUrdu)
                                val qTextFinal = if(settings.languageMode == "Urdu") "<span class='urdu-text'>$qText</span>" else qText
                                sb.append("<li>$qTextFinal</li>")
                            }
                            sb.append("</ol>")
                        } else {
                            // A single question under a heading is indented: on the right in Urdu
                            // mode, where text starts at the right, and on the left otherwise.
                            val q = questions.first()
                            val (qText, _) = getDisplayText(q.question, q.questionUrdu)
                            val qTextFinal = if (settings.languageMode == "Urdu") "<span class='urdu-text'>$qText</span>" else qText
                            val style = if (settings.languageMode == "Urdu") "padding-right: 40px; margin-top: 0px;" else "padding-left: 20px; margin-top: 0px;"
                            sb.append("<div style='$style'>$qTextFinal</div>")
                        }
                    }
                }
            }
        }
        sb.append("</div>")
        return sb.toString()
    }
    /**
     * Locale.US forces a dot as the decimal separator, so 0.3f becomes "0.30". A locale that
     * writes "0,30" would produce an invalid CSS opacity value.
     */
    private fun formatOpacity(opacity: Float): String{
        return "%.2f".format(java.util.Locale.US, opacity)
    }

    /**
     * Same grouping and heading rules as getPatternedLongQuestionsHtml. Here the parts are marked
     * with lowercase Roman numerals from toRomanLower, and single-language modes lay them out in
     * two CSS columns.
     */
    private fun getPatternedShortQuestionsHtml(): String {
        val sb = StringBuilder()
        val boardHeadingEng = paper.shortSectionHeading ?: ""
        val boardHeadingUrdu = paper.shortSectionHeadingUrdu ?: ""
        val formattedBoardHeading = this.combineToCenteredHeadingHtml(getDisplayText(boardHeadingEng, boardHeadingUrdu))

        sb.append("<div class='section'>")
        if (!(paper.shortSectionHeading ?:"").isBlank() || !(paper.shortSectionHeadingUrdu ?:"").isBlank()) {
            sb.append("<div class='section-title'>$formattedBoardHeading</div>")
        }

        for (qNum in 1..10) {
            val qKey = "Q${qNum}"
            val questions = shortQuestionMap[qKey] ?: continue
            if (questions.isEmpty()) continue

            // As with long questions, the group's heading comes only from its first question.
            val firstQuestion = questions.first()
            val heading = firstQuestion.heading ?: ""
            val headingUrdu = firstQuestion.headingUrdu ?: ""
            val qNumStrEng = "Q. $qNum"
            val qNumStrUrdu = "سوال نمبر $qNum"

            // A lone unheaded question collapses into the numbered line, with the same rule as the
            // long section.
            if (questions.size == 1 && heading.isBlank() && headingUrdu.isBlank()) {
                val (qText, qTextUrdu) = getDisplayText(firstQuestion.question, firstQuestion.questionUrdu)

                when(settings.languageMode) {
                    "Bilingual" -> {
                        sb.append("<div class='bilingual-sub-heading'><span><strong>$qNumStrEng:</strong> $qText</span><span class='urdu-text'><strong>$qNumStrUrdu:</strong> $qTextUrdu</span></div>")
                    }
                    "English" -> {
                        sb.append("<div class='question-heading'><strong>$qNumStrEng:</strong> $qText</div>")
                    }
                    else -> {
                        // The Urdu branch shows the marks in bold parentheses; the other modes
                        // omit them.
                        val marksUrdu = firstQuestion.marks

                        sb.append("<div class='question-heading'><div class='urdu-text'><strong>$qNumStrUrdu: </strong>$qText <strong>($marksUrdu)</strong></div></div>")
                    }
                }
            } else {
                when(settings.languageMode) {
                    "Bilingual" -> {
                        // Bilingual prints both stored headings as they are; the single-language
                        // branches below pick one heading and process it.
                        sb.append("<div class='bilingual-sub-heading'><span><strong>$qNumStrEng:</strong> $heading</span><span class='urdu-text'><strong>$qNumStrUrdu:</strong>$headingUrdu</span></div>")
                    }
                    "English" -> {
                        val headingToShow = heading.ifBlank { headingUrdu }
                        sb.append("<div class='question-heading'><strong>$qNumStrEng: ${processQuestionText(headingToShow)}</strong> </div>")
                    }
                    else -> {
                        val headingToShow = headingUrdu.ifBlank { heading }
                        sb.append("<div class='question-heading'><div class='urdu-text'><strong>$qNumStrUrdu: </strong>${processQuestionText(headingToShow)}</div></div>")
                    }
                }

                // Render the question box(es)
                when(settings.languageMode) {
                    "Bilingual" -> {
                        sb.append("<table class='bilingual-table'>")
                        questions.forEachIndexed { index, q ->
                            val (qEng, qUrdu) = getDisplayText(q.question, q.questionUrdu)
                            // Example: the third part is marked "(iii)". A lone question gets no
                            // marker.
                            val marker = if (questions.size > 1) "<b>(${toRomanLower(index + 1)})</b> " else ""
                            sb.append("<tr><td class='bilingual-eng'>${marker}${qEng}</td><td class='bilingual-urdu'>${marker}${qUrdu}</td></tr>")
                        }
                        sb.append("</table>")
                    }
                    else -> { // Non-bilingual modes
                        val isUrdu = settings.languageMode == "Urdu"
                        // Urdu uses the urdu-text container class so the columns read right to
                        // left. English uses the -eng classes, whose items are inline blocks with
                        // break-inside: avoid so that a question is not split across the two
                        // columns.
                        val containerClass = if (isUrdu) "short-questions-container urdu-text" else "short-questions-container-eng"
                        val itemClass = if (isUrdu) "short-question-item" else "short-question-item-eng"

                        sb.append("<div class='$containerClass' style='margin-top: 0px;'>")
                        questions.forEachIndexed { index, q ->
                            val (qText, _) = getDisplayText(q.question, q.questionUrdu)

                            sb.append("<div class='$itemClass'>")
                            // Markers are written only when a group has more than one question.
                            if (questions.size > 1) {
                                val marker = "<b>(${toRomanLower(index + 1)})</b> "
                                sb.append(marker)
                            }

                            sb.append("$qText</div>")
                        }
                        sb.append("</div>")
                    }
                }
            }
        }
        sb.append("</div>")
        return sb.toString()
    }
    /**
     * Same patterned-then-default order as getLongQuestionsSection.
     */
    private fun getShortQuestionsSection(): String {
        if (shortQuestionMap.values.any { it.isNotEmpty() }) {
            return getPatternedShortQuestionsHtml() + getDefaultShortQuestionsHtml()
        }
        return getDefaultShortQuestionsHtml()
    }

    /**
     * Builds the English header block: an optional logo beside the centred institution name, then
     * a two-row details table. Only the institution name goes through safeHtml; the subject,
     * class, chapter, marks, time and date are inserted as stored.
     */
    private fun getStudentInfoSectionEnglish(settings: PaperSettings): String {
        val logoB64 = settings.logoBase64
        // The logo appears only when includeLogo is set and logoBase64 has content. It is embedded
        // as a data URI declared as PNG.
        val logoHtml = if (settings.includeLogo && !logoB64.isNullOrBlank()) {
            """<img src="data:image/png;base64,${settings.logoBase64}" alt="Logo" style="height: 60px; max-width: 150px; object-fit: contain;">"""
        } else {
            ""
        }

        val instNameHtml = safeHtml(settings.institutionName)
        val subjectHtml = paper.subjectName
        val classHtml = settings.className
        val chapterHtml = settings.chapterName
        val totalMarksHtml = settings.totalMarks
        val timeHtml = settings.timeDuration
        val dateHtml = settings.date

        // Both rows use colspans that add up to 20 (10+6+4 and 5+2+2+2+2+3+2+2). With
        // table-layout: fixed, each span unit is about 5% of the width. Cells such as Name, Roll#,
        // Obt, Rnd and Sign carry only a label.
        return """
    <div style="margin-bottom: 5px; display: flex; align-items: center; gap: 10px;">
        $logoHtml
        <div style="flex-grow: 1;">
            <div style="font-size: 22px; font-weight: bold; text-align: center; color: #000; line-height: 1.1;">
                $instNameHtml
            </div>
        </div>
    </div>
    
    <table style="width: 100%; border-collapse: collapse; border: 2px solid #000; table-layout: fixed; font-family: Arial, sans-serif;">
        <tbody>
            <!-- Row 1: 3 Columns (50%, 30%, 20%) -->
            <tr>
                <td colspan="10" style="border: 1px solid #000; padding: 5px; width: 50%; font-size: 12px;"><b>Name:</b> </td>
                <td colspan="6" style="border: 1px solid #000; padding: 5px; width: 30%; font-size: 12px;"><b>Subject:</b> $subjectHtml</td>
                <td colspan="4" style="border: 1px solid #000; padding: 5px; width: 20%; font-size: 12px;"><b>Class:</b> $classHtml</td>
            </tr>
            <!-- Row 2: 8 Columns (Chapter 25%, Date 15%, Others 10% each) -->
            <tr>
                <td colspan="5" style="border: 1px solid #000; padding: 5px; width: 25%; font-size: 11px; overflow: hidden;"><b>Ch:</b> $chapterHtml</td>
                <td colspan="2" style="border: 1px solid #000; padding: 5px; width: 10%; font-size: 10px;"><b>Roll#:</b></td>
                <td colspan="2" style="border: 1px solid #000; padding: 5px; width: 10%; font-size: 10px;"><b>T.M:</b> $totalMarksHtml</td>
                <td colspan="2" style="border: 1px solid #000; padding: 5px; width: 10%; font-size: 10px;"><b>Obt:</b></td>
                <td colspan="2" style="border: 1px solid #000; padding: 5px; width: 10%; font-size: 10px;"><b>Time:</b> $timeHtml</td>
                <td colspan="3" style="border: 1px solid #000; padding: 5px; width: 15%; font-size: 10px;"><b>Date:</b> $dateHtml</td>
                <td colspan="2" style="border: 1px solid #000; padding: 5px; width: 10%; font-size: 10px;"><b>Rnd:</b></td>
                <td colspan="2" style="border: 1px solid #000; padding: 5px; width: 10%; font-size: 10px;"><b>Sign:</b></td>
            </tr>
        </tbody>
    </table>
    """
    }

    /**
     * Urdu counterpart of getStudentInfoSectionEnglish, with the same 20-unit grid and the same
     * data. direction: rtl makes the first cell appear at the right, and the labels are fixed Urdu
     * text. getStudentInfoSection also uses this block for Bilingual papers.
     */
    private fun getStudentInfoSectionUrdu(settings: PaperSettings): String {
        val logoB64 = settings.logoBase64
        val logoHtml = if (settings.includeLogo && !logoB64.isNullOrBlank()) {
            """<img src="data:image/png;base64,${settings.logoBase64}" alt="Logo" style="height: 60px; max-width: 150px; object-fit: contain;">"""
        } else {
            ""
        }

        // The institution name gets the same processing as question text.
        val instNameHtml = safeHtml(settings.institutionName)
        val subjectHtml = paper.subjectName
        val classHtml = settings.className
        val chapterHtml = settings.chapterName
        val totalMarksHtml = settings.totalMarks
        val timeHtml = settings.timeDuration
        val dateHtml = settings.date

        return """
    <div style="margin-bottom: 5px; display: flex; align-items: center; gap: 10px; direction: rtl;">
        $logoHtml
        <div style="flex-grow: 1;">
            <div class="urdu-text" style="font-size: 22px; font-weight: bold; text-align: center; color: #000; line-height: 1.2;">
                $instNameHtml
            </div>
        </div>
    </div>
    
    <table class="urdu-text" style="width: 100%; border-collapse: collapse; border: 2px solid #000; direction: rtl; table-layout: fixed;">
        <tbody>
            <!-- Row 1 -->
            <tr>
                <td colspan="10" style="border: 1px solid #000; padding: 5px; width: 50%; text-align: right; font-size: 13px;"><b>نام طالب علم:</b></td>
                <td colspan="6" style="border: 1px solid #000; padding: 5px; width: 30%; text-align: right; font-size: 13px;"><b>مضمون:</b> $subjectHtml</td>
                <td colspan="4" style="border: 1px solid #000; padding: 5px; width: 20%; text-align: right; font-size: 13px;"><b>کلاس:</b> $classHtml</td>
            </tr>
            <!-- Row 2 -->
            <tr>
                <td colspan="5" style="border: 1px solid #000; padding: 5px; width: 25%; text-align: right; font-size: 11px;"><b>باب:</b> $chapterHtml</td>
                <td colspan="2" style="border: 1px solid #000; padding: 5px; width: 10%; text-align: right; font-size: 10px;"><b>رولنمبر:</b></td>
                <td colspan="2" style="border: 1px solid #000; padding: 5px; width: 10%; text-align: right; font-size: 10px;"><b>نمبر:</b> $totalMarksHtml</td>
                <td colspan="2" style="border: 1px solid #000; padding: 5px; width: 10%; text-align: right; font-size: 10px;"><b>حاصل:</b></td>
                <td colspan="2" style="border: 1px solid #000; padding: 5px; width: 10%; text-align: right; font-size: 10px;"><b>وقت:</b> $timeHtml</td>
                <td colspan="3" style="border: 1px solid #000; padding: 5px; width: 15%; text-align: right; font-size: 10px;"><b>تاریخ:</b> $dateHtml</td>
                <td colspan="2" style="border: 1px solid #000; padding: 5px; width: 10%; text-align: right; font-size: 10px;"><b>راؤنڈ:</b></td>
                <td colspan="2" style="border: 1px solid #000; padding: 5px; width: 10%; text-align: right; font-size: 10px;"><b>دستخط:</b></td>
            </tr>
        </tbody>
    </table>
    """
    }

    // Sorts questions into the numbered Q1..Q10 groups; the rest go to the default lists
    private fun organizeQuestionsByNumber() {
        // Clearing first means a second generatePaperHtml call on the same instance starts with no
        // questions left over from the previous paper.
        shortQuestionMap.clear()
        longQuestionMap.clear()
        defaultShortQuestions.clear()
        defaultLongQuestions.clear()

        // Every key is created up front, so containsKey below decides the routing. Only the exact
        // strings "Q1".."Q10" match.
        for (qNum in 1..10) {
            shortQuestionMap["Q$qNum"] = mutableListOf()
        }
        for (qNum in 1..10) {
            longQuestionMap["Q$qNum"] = mutableListOf()
        }

        // Section-heading entries are dropped and reach no list. The order inside each group
        // follows the paper's list order.
        paper.shortQuestions.filter { !it.isSectionHeading }.forEach { q ->
            if (shortQuestionMap.containsKey(q.questionNumber)) {
                // The key is known to exist here, so the safe call always adds.
                shortQuestionMap[q.questionNumber]?.add(q)
            } else {
                defaultShortQuestions.add(q)
            }
        }

        // Long questions are routed by the same rule into longQuestionMap or defaultLongQuestions.
        paper.longQuestions.filter { !it.isSectionHeading }.forEach { q ->
            if (longQuestionMap.containsKey(q.questionNumber)) {
                longQuestionMap[q.questionNumber]?.add(q)
            } else {
                defaultLongQuestions.add(q)
            }
        }
    }

    /**
     * Turns stored question text into the HTML inserted into the page. The order of steps matters:
     * LaTeX is set aside before the number and unit wrapping and before escaping, so neither can
     * alter a formula. The allowed tags are marked before escaping so that they survive it, and
     * only the escaped LaTeX is restored at the end.
     */
    private fun processQuestionText(text: String): String {
        // The position of each block in this list is the number used in its placeholder, so
        // restoring by index puts each formula back in its own place.
        val latexBlocks = mutableListOf<String>()
        // Matches \( \), then $$ $$, then $ $, then \[ \], all lazily. $$ is tried before $ so
        // that display math is not cut into two inline pieces. Without DOT_MATCHES_ALL a formula
        // cannot span a line break.
        val latexRegex = Regex("""\\\(.*?\\\)|\$\$.*?\$\$|\$.*?\$|\\\[.*?\\\]""")

        // Strip embedded style blocks
        var tempText = text.replace(Regex("<style.*?>.*?</style>", RegexOption.DOT_MATCHES_ALL), "")

        // Handle LaTeX
        tempText = latexRegex.replace(tempText) { result ->
            latexBlocks.add(result.value)
            "__LATEX_PLACEHOLDER_${latexBlocks.size - 1}__"
        }

        // Text wrapped in <!...<! is shown with the Arabic font
        tempText = Regex("""<!(.*?)<!""").replace(tempText) { match ->
            "<span class=\"arabic-text\">${match.groupValues[1]}</span>"
        }

        // Remember where tags are, so values inside them are left alone
        val tagLocations = ArrayList<IntRange>()
        // Tag ranges are collected after the arabic-text spans are added, so those new tags are
        // protected too.
        Regex("<[^>]+>").findAll(tempText).forEach { tagLocations.add(it.range) }

        // Keep numbers with units left-to-right inside right-to-left text
        tempText = Regex("\\b-?\\d+(?:\\.\\d+)?\\s*[a-zA-Z%\u00b0\u03a9\u00b5/\u00b2\u00b3]+\\b").replace(tempText) { matchResult ->
            val insideTag = tagLocations.any { range ->
                matchResult.range.first > range.first && matchResult.range.last < range.last
            }
            // A match counts as inside a tag only when it starts after the tag's "<" and ends
            // before its ">". Example: "9.8 m/s" in plain text becomes a span with class
            // ltr-in-rtl, and that span keeps its class in the next step because the class value
            // has only word characters and hyphens.
            if (insideTag) matchResult.value else "<span class=\"ltr-in-rtl\">${matchResult.value}</span>"
        }

        // Mark allowed tags with delimiters so they survive escaping; of their attributes only a class (an image: its src) is kept
        tempText = Regex("""<(/?)\s*(b|i|u|sup|sub|br|span|p|div|center|table|thead|tbody|tr|th|td|ol|ul|li|hr|img)(?=[\s/>])([^>]*)>""").replace(tempText) { match ->
            "\u235f" + match.groupValues[1] + match.groupValues[2] + (Regex(if (match.groupValues[2] == "img") """\s+src="[^"]*"""" else """\s+class="[\w-]*"""").find(match.groupValues[3])?.value ?: "") + "\u235f"
        }

        // The ampersand is replaced first so that the entities made for < and > are not escaped
        // twice. Any angle bracket left unmarked becomes text: "a < b" gives "a &lt; b", and a tag
        // name outside the allowed list is shown literally.
        tempText = tempText.replace("&", "&amp;")
            .replace("<", "&lt;")
            .replace(">", "&gt;")

        // Restore Delimiters
        tempText = Regex("""\u235f(/?)(b|i|u|sup|sub|br|span|p|div|center|table|thead|tbody|tr|th|td|ol|ul|li|hr|img)((?:\s+class="[\w-]*"|\s+src="[^"]*")?)\u235f""").replace(tempText) { match ->
            "<" + match.groupValues[1] + match.groupValues[2] + match.groupValues[3] + ">"
        }

        // Restore LaTeX, escaped like the text around it
        latexBlocks.forEachIndexed { index, block ->
            tempText = tempText.replace("__LATEX_PLACEHOLDER_${index}__", block.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;"))
        }

        // The LaTeX was restored with HTML entities. The browser decodes entities in text, so
        // KaTeX auto-render in the page sees the original delimiters and source.
        return tempText
    }

    /**
     * Gives non-question text, such as the institution name, the same processing as question text.
     */
    private fun safeHtml(text: String): String {
        return processQuestionText(text)
    }

    // --- Main Generation ---

    override fun generatePaperHtml(paper: PaperModel, settings: PaperSettings): String {
        // Stored first because every helper reads these fields instead of taking parameters.
        this.paper = paper
        this.settings = settings
        // Must run before any section builder, since the short and long sections read the maps and
        // lists it fills.
        organizeQuestionsByNumber()

        val sb = StringBuilder()
        // The header opens html, head and body. The page container comes from the inherited
        // implementation.
        sb.append(getHtmlHeader(settings))
        sb.append(getPageContainerStart())

        // The watermark comes before paper-body; its fixed position and z-index -1 keep it behind
        // the content.
        sb.append(getWatermark(settings))

        // Opens the content wrapper that is closed just before the footer.
        sb.append("<div class='paper-body'>")

        sb.append(getStudentInfoSection(settings))

        // The section is written only when includeMcqs is set and at least one MCQ is not a
        // section heading; getMcqSection applies the same check.
        if (settings.includeMcqs && paper.mcqQuestions.filter { !it.isSectionHeading }.isNotEmpty()) {
            sb.append(getMcqSection())
        }

        // Short Questions Logic
        if (settings.includeShort && paper.shortQuestions.filter { !it.isSectionHeading }.isNotEmpty()) {
            // Same logic as getShortQuestionsSection: numbered groups first when any group has
            // questions, then the leftovers.
            sb.append(if (shortQuestionMap.values.any { it.isNotEmpty() }) {
                getPatternedShortQuestionsHtml() + getDefaultShortQuestionsHtml()
            } else {
                getDefaultShortQuestionsHtml()
            })
        }

        // Same logic as getLongQuestionsSection.
        if (settings.includeLong && paper.longQuestions.filter { !it.isSectionHeading }.isNotEmpty()) {
            sb.append(if (longQuestionMap.values.any { it.isNotEmpty() }) getPatternedLongQuestionsHtml() + getDefaultLongQuestionsHtml() else getDefaultLongQuestionsHtml())
        }

        // Any one of the three key flags is enough to add the answer key page; each part inside it
        // checks its own flag again.
        if (settings.includeMcqAnswerKey || settings.includeShortAnswerKey || settings.includeLongAnswerKey) {
            sb.append(getAnswerKeySection())
        }
        sb.append("</div>")
        // The footer goes after paper-body closes but before the page container ends.
        sb.append(getFooterSection())
        sb.append(getPageContainerEnd())
        return sb.toString()
    }

    /**
     * Only Urdu mode makes the whole document right to left. Bilingual stays left to right and
     * sets direction per element through classes.
     */
    override fun getHtmlHeader(settings: PaperSettings): String {
        val htmlTag = if (settings.languageMode == "Urdu") "<html dir=\"rtl\">" else "<html>"
        val urduBodyClass = if (settings.languageMode == "Urdu") "class=\"urdu-text\"" else ""

        // The Urdu and Arabic font faces are loaded for every mode except English, from fonts
        // bundled in the Android app assets. Example: fontSize 14 gives 14 × 1.10 = 15.4,
        // truncated to 15px for the arabic-text class.
        val fontFaces = if (settings.languageMode != "English") {
            val slightlyLargerFontSize = (settings.fontSize * 1.10).toInt()
            """
@font-face {
font-family: 'mehr';
 src: url('file:///android_asset/katex/fonts/mehr.ttf') format('truetype');
}
@font-face {
font-family: 'arabic';
 src: url('file:///android_asset/katex/fonts/arabic.ttf') format('truetype');
}
/* Default Urdu font for Urdu mode and specific bilingual elements */
.urdu-text, .bilingual-urdu {
font-family: 'mehr', 'nastaleeq', Arial, sans-serif;
}
.arabic-text {
font-family: 'arabic', 'mehr', 'nastaleeq', Arial, sans-serif;
font-size: ${slightlyLargerFontSize}px;
}
"""
        } else { "" }

        // The KaTeX delimiters below match latexRegex in processQuestionText. Rendering runs after
        // DOMContentLoaded, and with throwOnError false a malformed formula is left in the page
        // instead of stopping the render.
        return """
<!DOCTYPE html>
$htmlTag
<head>
<meta charset="utf-8">
<meta name="viewport" content="width=device-width, initial-scale=1.0">
<link rel="stylesheet" href="file:///android_asset/katex/katex.min.css">
<script defer src="file:///android_asset/katex/katex.min.js"></script>
<script defer src="file:///android_asset/katex/auto-render.min.js"></script>
<script>
document.addEventListener("DOMContentLoaded", function() {
    renderMathInElement(document.body, {
        delimiters: [
            {left: '$$', right: '$$', display: true},
            {left: '$', right: '$', display: false},
            {left: '\\(', right: '\\)', display: false},
            {left: '\\[', right: '\\]', display: true}
        ],
        throwOnError: false,
        strict: false
    });
});
</script>
<style>
    /* --- GENERAL & SPACING --- */
    body { font-family: Arial, sans-serif; line-height: 1.2; padding: 5px 5px 0px 5px; font-size: ${settings.fontSize}px; }
    $fontFaces
    .urdu-text { text-align: right; direction: rtl; }
    .urdu-text .katex { direction: ltr; unicode-bidi: isolate; display: inline-block; }
    .ltr-in-rtl { direction: ltr; unicode-bidi: isolate; display: inline-block; }
    table { width: 100%; border-collapse: collapse; margin-top: 4px; }
    th, td { padding: 4px; text-align: left; border: 1px solid #000; vertical-align: top; }
    th { background-color: #f2f2f2; }
    li { margin-bottom: 2px; margin-top: 0px; }

    /* --- LAYOUT & SECTIONS --- */
  .watermark-container {
            position: fixed;
            top: 0;
            left: 0;
            width: 100%;
            height: 100%;
            display: flex;
            justify-content: center;
            align-items: center;
            z-index: -1;
            pointer-events: none;
        }
        
        .watermark-text {
            font-size: 60px;
            font-weight: bold;
            color: #000;
            transform: rotate(-45deg);
            text-align: center;
            max-width: 80%;
            word-wrap: break-word;
            line-height: 1.2;
            white-space: normal;
            opacity: 0.12;
        }
        
        .watermark-img {
            width: 500px;
            max-width: 80%;
            height: auto;
            object-fit: contain;
            filter: grayscale(100%);
            opacity: 0.12;
        }
        
        .paper-body {
            position: relative;
            z-index: 1;
            background: transparent;
        }
        
        @media print {
            .watermark-container {
                position: fixed !important;
                top: 50% !important;
                left: 50% !important;
                transform: translate(-50%, -50%) !important;
                z-index: -1 !important;
                width: 100% !important;
                height: 100% !important;
                display: flex !important;
                justify-content: center !important;
                align-items: center !important;
            }
        }
    .section-title { font-weight: bold; font-size: 1.2em; margin-bottom: 2px; text-align: center;  padding-bottom: 5px; margin-top: 2px;}
    .question-heading { display: flex; justify-content: space-between; margin-bottom: 0px; font-weight: bold; }
    .questions-list { padding-left: 20px; list-style-type: decimal; margin-top: 0px;}
    .urdu-text .questions-list { padding-left: 0; padding-right: 40px;  margin-top: 0px; }

    /* --- BILINGUAL SPACING --- */
    .bilingual-sub-heading { display: flex; justify-content: space-between; align-items: flex-start; font-weight: bold; margin-bottom: 2px; font-style: italic; }
    .bilingual-table, .bilingual-mcq-table { width: 100%; border-collapse: collapse; margin-top: 2px; }
    .bilingual-table td { border: 1px solid #000; padding: 3px 8px; vertical-align: top; }
    .bilingual-eng { width: 50%; text-align: left; }
    .bilingual-urdu { width: 50%; text-align: right; direction: rtl; }
     .bilingual-urdu .katex { direction: ltr; unicode-bidi: isolate; display: inline-block; }
    .ltr-in-rtl { direction: ltr; unicode-bidi: isolate; display: inline-block; }
    .bilingual-question-header { display: flex; justify-content: space-between; align-items: flex-start; padding: 2px 2px; }
    .bilingual-mcq-table .bilingual-question-cell { border-bottom: 1px solid #000; }
    .bilingual-mcq-table .bilingual-options-cell { padding: 2px 8px; border-top: none; }

    /* --- MCQ & SHORT QUESTION CONTAINERS --- */
    .mcq-table-english .mcq-question-cell { width: 50%; }
    .mcq-table-english .mcq-option-cell { width: 12.5%; }
    .short-questions-container {  display: block;           /* Remove flex */
    column-count: 2;          /* Force 2 columns */
    column-gap: 20px;         /* Space between columns */
    width: 100%; 
    margin-top: 0px;  }
    .short-questions-container-eng { display: block;           /* Remove flex */
    column-count: 2;          /* Force 2 columns */
    column-gap: 20px;         /* Space between columns */
    width: 100%; 
    margin-top: 0px; }
    .short-question-item-eng {  width: 100%;              /* Takes full width of the COLUMN */
    display: inline-block;     /* Important: keeps item together */
    break-inside: avoid;      /* Prevents a question from splitting between columns */
    margin-bottom: 8px;       /* Space between questions vertically */
    box-sizing: border-box;
    vertical-align: top; }
    .short-question-item { flex-basis: 49%; box-sizing: border-box; padding-bottom: 5px; }
/* Adjust for Urdu */
.urdu-text.short-questions-container {
    direction: rtl;
    text-align: right;
}
  /* --- BUBBLE SHEET --- */
    .bubble-sheet-container { margin-bottom: 15px; padding-top: 5px; }
    .bubble-sheet-table { width: 100%; border: 1px solid #555; border-collapse: collapse; text-align: center; }
   .bubble-sheet-table td { border: 1px solid #ccc; padding: 3px; vertical-align: middle; font-size: 10px; }
    .bubble { display: inline-block; width: 15px; height: 15px; border: 1px solid black; border-radius: 50%; text-align: center; line-height: 16px; font-size: 9px; margin: 0 1.5px; vertical-align: middle; color: #555; }

     /* --- ANSWER KEY --- */
    .answer-key-container { page-break-before: always; padding-top: 40px; }
    .answer-key-table { width: 100%; border-collapse: collapse; margin-top: 15px; table-layout: fixed; }
    .answer-key-table th, .answer-key-table td { border: 1px solid #333; padding: 5px; text-align: left; vertical-align: middle; word-wrap: break-word; }
    .answer-key-table .q-num-col { width: 10%; text-align: center; font-weight: bold; }
    .urdu-text .answer-key-table th, .urdu-text .answer-key-table td { text-align: right; }

    @page { margin: 30px 30px; }
</style>
</head>
<body $urduBodyClass>
"""
    }

    /**
     * Only "English" gets the English header; Urdu, Bilingual and any other mode get the Urdu
     * block.
     */
    override fun getStudentInfoSection(settings: PaperSettings): String {
        return when(settings.languageMode) {
            "Urdu" -> getStudentInfoSectionUrdu(settings)
            "English" -> getStudentInfoSectionEnglish(settings)
            else -> getStudentInfoSectionUrdu(settings)
        }
    }

    /**
     * Returns "" when the watermark is off. Image mode embeds the base64 image and falls back to
     * the institution name as text when no image is set. The inline opacity overrides the 0.12
     * given in the CSS classes.
     */
    override fun getWatermark(settings: PaperSettings): String {
        if (!settings.includeWatermark) return ""

        // The value is formatted with a dot decimal separator so that it forms a valid CSS
        // opacity.
        val opacity = formatOpacity(settings.watermarkOpacity)

        // Any watermarkType other than "image" produces the text watermark.
        if (settings.watermarkType == "image") {
            return if (!settings.watermarkImageBase64.isNullOrBlank()) {
                // IMAGE WATERMARK MODE - with transparent background
                """
                <div class="watermark-container">
                    <img src="data:image/png;base64,${settings.watermarkImageBase64}" 
                         class="watermark-img" 
                         style="opacity: $opacity;">
                </div>
                """
            } else {
                // FALLBACK TO TEXT WATERMARK (if image is missing)
                """
                <div class="watermark-container">
                    <div class="watermark-text" style="opacity: $opacity;">
                        ${safeHtml(settings.institutionName)}
                    </div>
                </div>
                """
            }
        } else {
            // TEXT WATERMARK MODE - with transparent background
            return """
            <div class="watermark-container">
                <div class="watermark-text" style="opacity: $opacity;">
                    ${safeHtml(settings.institutionName)}
                </div>
            </div>
            """
        }
    }

    /**
     * Lowercase Roman numerals for short-question parts. Values 1–20 come from the table; anything
     * else falls back to decimal digits, so 3 gives "iii", 21 gives "21" and 0 gives "0".
     */
    fun toRomanLower(number: Int): String {
        val roman = arrayOf(
            "i", "ii", "iii", "iv", "v",
            "vi", "vii", "viii", "ix", "x",
            "xi", "xii", "xiii", "xiv", "xv",
            "xvi", "xvii", "xviii", "xix", "xx"
        )
        // The range check guards the array index: number - 1 runs from 0 to 19 only when the
        // number is between 1 and 20.
        return if (number in 1..roman.size) roman[number - 1] else number.toString()
    }

}
