/*
 * Builds one complete HTML document for a question paper preview by appending string fragments in
 * a fixed order: the head with styles and math rendering, the page container, an optional
 * watermark, the header, student info, up to three question sections, the footer and the closing
 * tags. generatePaperHtml drives the whole build, and each fragment method only returns a string,
 * so tags opened in one method are closed in another and must stay paired. Text taken from the
 * paper or settings goes through escapeHtml before it enters the markup, and getDisplayText picks
 * English, Urdu or both according to languageMode. sectionCounter is instance state that is reset
 * on each call and raised once per emitted section, so calls on one instance share it.
 */
package com.daldalor.App.PaperPreview

import com.daldalor.Models.PaperModel
import com.daldalor.Models.QuestionModel

/**
 * The internal open fragment methods are the points a subclass can override, while the private
 * section builders and getDisplayText stay fixed for every subclass.
 */
open class DefaultPaperGenerator : PaperGenerator {
    /**
     * Counts the sections emitted during the current generatePaperHtml call. It starts at 1 and is
     * incremented once by each section builder that runs.
     */
    private var sectionCounter = 1

    /**
     * A section is appended only when its settings flag is on and the paper has questions of that
     * kind. For example, includeShort set to true with zero short questions skips the whole block,
     * so no heading is left without questions.
     */
    override fun generatePaperHtml(paper: PaperModel, settings: PaperSettings): String {
        // Reset here so a second call on the same instance starts again from 1 instead of
        // continuing from the previous paper's count.
        sectionCounter = 1
        val html = StringBuilder()

        html.append(getHtmlHeader(settings))
        html.append(getPageContainerStart())
        html.append(getWatermark(settings))
        html.append(getHeaderSection(paper, settings))
        html.append(getStudentInfoSection(settings))

        if (settings.includeMcqs && paper.mcqQuestions.isNotEmpty()) {
            html.append(getMcqSection(paper, settings))
        }

        if (settings.includeShort && paper.shortQuestions.isNotEmpty()) {
            html.append(getShortQuestionSection(paper, settings))
        }

        if (settings.includeLong && paper.longQuestions.isNotEmpty()) {
            html.append(getLongQuestionSection(paper, settings))
        }

        // The footer must come before getPageContainerEnd, because that method closes the page
        // divs and the body and html elements that the earlier fragments opened.
        html.append(getFooterSection())
        html.append(getPageContainerEnd())

        return html.toString()
    }

    /**
     * The KaTeX stylesheet and scripts load from a CDN, so formulas render only when the page can
     * reach it. Auto-render runs after DOMContentLoaded over the whole body, and throwOnError is
     * false so one malformed expression does not stop the rest. The dollar signs in this raw
     * string are not followed by an identifier or a brace, so Kotlin keeps them as literal text
     * instead of treating them as templates. settings.fontSize is placed into the CSS unescaped,
     * as a pixel size.
     */
    internal open fun getHtmlHeader(settings: PaperSettings): String = """
        <!DOCTYPE html>
        <html>
        <head>
            <meta charset="utf-8">
            <meta name="viewport" content="width=device-width, initial-scale=1.0">
            <link rel="stylesheet" href="https://cdn.jsdelivr.net/npm/katex@0.16.0/dist/katex.min.css">
            <script defer src="https://cdn.jsdelivr.net/npm/katex@0.16.0/dist/katex.min.js"></script>
            <script defer src="https://cdn.jsdelivr.net/npm/katex@0.16.0/dist/contrib/auto-render.min.js"></script>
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
                @page {
                    size: A4; margin: 5mm 5mm;
                    @top-center { content: element(header); }
                    @bottom-center { content: element(footer); }
                }
                @media print {
                    body { margin: 0; padding: 0; background-color: white; }
                    .page-container { page-break-inside: avoid; min-height: 297mm; width: 210mm; box-sizing: border-box; page-break-after: always; }
                    .section, .question, .options table { page-break-inside: avoid; }
                    .section { page-break-before: avoid; margin-top: 5mm; }
                }
                body { font-family: Arial, sans-serif; line-height: 1.5; margin: 0; padding: 0; color: #333; font-size: ${settings.fontSize}px; }
                .urdu-text { direction: rtl; text-align: right; font-family: 'Noto Nastaliq Urdu', 'Jameel Noori Nastaleeq', sans-serif; }
                .ltr-text { direction: ltr; text-align: left; }
                hr.bilingual-separator { margin: 10px 0; border: 0; border-top: 1px dashed #ccc; }
                header { position: running(header); width: 100%; margin-bottom: 5px; padding-bottom: 5px; border-bottom: 5px solid #333; }
                .institution-logo { max-height: 80px; max-width: 120px; object-fit: contain; }
                .footer { position: running(footer); text-align: center; width: 100%; font-size: 10px; border-top: 1px solid #333; padding-top: 2px; margin-top: 2px; }
                .page-container { position: relative; min-height: 100%; padding: 2mm; box-sizing: border-box; }
                .institution-info { display: flex; justify-content: space-between; align-items: center; }
                .subject-header { display: flex; align-items: left; }
                .subject-name { font-size: 15px; font-weight: bold; flex: 1; }
                .subject-meta { text-align: right; font-size: 8px; }
                .section { margin-top: 15px; margin-bottom: 5px; }
                .section-title { font-size: 13px; font-weight: bold; border-bottom: 2px solid #333; padding-bottom: 3px; margin-bottom: 5px; }
                .section-instruction { font-weight: bold; margin-bottom: 8px; margin-top: 3px; font-size: 11px; }
                .question { margin-bottom: 10px; position: relative; }
                .options table { width: 100%; border-collapse: collapse; table-layout: fixed; }
                .options th, .options td { padding: 3px 5px; word-wrap: break-word; border: 1px solid #333; }
                .student-info { display: flex; justify-content: space-between; margin-bottom: 10px; font-size: 10px; border-bottom: 1px solid #333; padding-bottom: 5px; }
                .watermark { position: fixed; opacity: 0.1; font-size: 50px; transform: rotate(-45deg); z-index: -1; width: 100%; text-align: center; top: 50%; left: 0; }
                .question-number { font-weight: bold; }
                .app-info { font-size: 10px; color: #555; text-align: center; margin: 5px 0; }
                .questions-list { margin-top: 10px; padding-left: 0; list-style-type: none; }
                .questions-list li { margin-bottom: 10px; line-height: 1.5; }
            </style>
        </head>
        <body>
        """

    /**
     * Opens two nested divs and leaves them open. getPageContainerEnd closes them in reverse
     * order.
     */
    internal open fun getPageContainerStart(): String = """
        <div class="print-page">
            <div class="page-container">
        """

    /**
     * When the watermark is off this returns an empty string, so the append in generatePaperHtml
     * adds nothing.
     */
    internal open fun getWatermark(settings: PaperSettings): String =
        if (settings.includeWatermark) "<div class=\"watermark\">${escapeHtml(settings.institutionName)}</div>" else ""

    private fun getHeaderSection(paper: PaperModel, settings: PaperSettings): String {
        // The logo needs both the flag and a URI. The URI is escaped because it sits inside a
        // single-quoted attribute, and escapeHtml turns a quote into "&#39;".
        val logoPart =
            if (settings.includeLogo && settings.selectedLogoUri != null)
                """<img class='institution-logo' src='${escapeHtml(settings.selectedLogoUri.toString())}' alt='Institution Logo' style='position: absolute; left: 0; height: 45px;' />"""
            else ""

        // The fallbacks apply only to what is displayed. A blank timeDuration shows "3 Hours", and
        // a totalMarks of zero or below shows "100", so totalMarks = 0 prints "Maximum Marks:
        // 100".
        return """
        <div class="header" style="margin-bottom: 10px;">
            <div style="display: flex; align-items: center; justify-content: center; position: relative; height: 30px;">
                $logoPart
                <div style="text-align: center; width: 100%;">
                    <div style="font-weight: bold; font-size: 13px;">${escapeHtml(settings.institutionName)}</div>
                </div>
            </div>
        </div>
        <div class="subject-header">
            <div class="subject-name">${escapeHtml(paper.subjectName)}</div>
            <div class="subject-meta">
                <div>Time:  ${if (settings.timeDuration.isNotBlank()) escapeHtml(settings.timeDuration) else "3 Hours"}</div>
                <div>Maximum Marks: ${if (settings.totalMarks > 0) settings.totalMarks else "100"}</div>
            </div>
        </div>
        """
    }

    /**
     * Null text or Urdu is treated as empty. Urdu mode returns an RTL div or nothing, even when
     * English exists. Bilingual adds the separator only when Urdu is present. Any other mode
     * string returns bare escaped English with no wrapper div.
     */
    private fun getDisplayText(text: String?, urdu: String?, languageMode: String): String {
        val safeText = text ?: ""
        val safeUrdu = urdu ?: ""
        return when (languageMode) {
            "Urdu" -> if (safeUrdu.isNotEmpty()) "<div class='urdu-text'>${escapeHtml(safeUrdu)}</div>" else ""
            "Bilingual" -> {
                // In Bilingual mode with text "Solve" and null Urdu, ur is empty, so the result is
                // only the LTR div with no dashed separator.
                val eng = if (safeText.isNotEmpty()) "<div class='ltr-text'>${escapeHtml(safeText)}</div>" else ""
                val ur = if (safeUrdu.isNotEmpty()) "<hr class='bilingual-separator'><div class='urdu-text'>${escapeHtml(safeUrdu)}</div>" else ""
                "$eng$ur"
            }
            else -> escapeHtml(safeText)
        }
    }

    private fun getMcqSection(paper: PaperModel, settings: PaperSettings): String {
        val html = StringBuilder()
        val heading = getDisplayText(paper.mcqSectionHeading, paper.mcqSectionHeadingUrdu, settings.languageMode)
        val subHeading = getDisplayText(paper.mcqSubHeading, paper.mcqSubHeadingUrdu, settings.languageMode)

        // The column widths are one 50% question column plus four 12.5% option columns, which add
        // up to 100% under the fixed table layout.
        html.append("""
            <div class="section">
                <div class="section-title">$heading</div>
                <div class="section-instruction">$subHeading</div>
                <div class="options">
                    <table>
                        <colgroup>
                            <col style="width:50%"><col style="width:12.5%"><col style="width:12.5%"><col style="width:12.5%"><col style="width:12.5%">
                        </colgroup>
                        <tr><th>Question</th><th>A</th><th>B</th><th>C</th><th>D</th></tr>
            """)

        paper.mcqQuestions.forEachIndexed { index, q ->
            val qText = getDisplayText(q.question, q.questionUrdu, settings.languageMode)
            // getOrNull turns a missing option into an empty cell instead of an index exception.
            // English and Urdu lists are read separately, so they may differ in length. Options
            // after index 3 are not shown.
            val optA = getDisplayText(q.options.getOrNull(0), q.optionsUrdu.getOrNull(0), settings.languageMode)
            val optB = getDisplayText(q.options.getOrNull(1), q.optionsUrdu.getOrNull(1), settings.languageMode)
            val optC = getDisplayText(q.options.getOrNull(2), q.optionsUrdu.getOrNull(2), settings.languageMode)
            val optD = getDisplayText(q.options.getOrNull(3), q.optionsUrdu.getOrNull(3), settings.languageMode)

            // MCQ rows use plain numbers from index + 1, unlike the Roman numbering used for short
            // questions.
            html.append("""
                <tr>
                    <td style="line-height: 1.5;"><b>${index + 1}.</b> $qText</td>
                    <td>$optA</td><td>$optB</td><td>$optC</td><td>$optD</td>
                </tr>
            """)
        }

        // Closes the table, the options div and the section div that were opened in the first
        // append of this method.
        html.append("</table></div></div>")
        sectionCounter++
        return html.toString()
    }

    private fun getShortQuestionSection(paper: PaperModel, settings: PaperSettings): String {
        val html = StringBuilder()
        val heading = getDisplayText(paper.shortSectionHeading, paper.shortSectionHeadingUrdu, settings.languageMode)
        val subHeading = getDisplayText(paper.shortSubHeading, paper.shortSubHeadingUrdu, settings.languageMode)

        html.append("""
            <div class="section">
                <div class="section-title">$heading</div>
                <div class="section-instruction">$subHeading</div>
                <ul class="questions-list">
            """)

        paper.shortQuestions.forEachIndexed { index, q ->
            val qText = getDisplayText(q.question, q.questionUrdu, settings.languageMode)
            // toRoman returns lowercase numerals in parentheses, so the third short question is
            // labelled "(iii)".
            html.append("""
                <li class="question" style="line-height: 1.5;">
                    <span><b>${toRoman(index + 1)}.</b> $qText</span>
                </li>
            """)
        }

        html.append("</ul></div>")
        sectionCounter++
        return html.toString()
    }

    private fun getLongQuestionSection(paper: PaperModel, settings: PaperSettings): String {
        val html = StringBuilder()
        val heading = getDisplayText(paper.longSectionHeading, paper.longSectionHeadingUrdu, settings.languageMode)
        val subHeading = getDisplayText(paper.longSubHeading, paper.longSubHeadingUrdu, settings.languageMode)

        html.append("""
            <div class="section">
                <div class="section-title">$heading</div>
                <div class="section-instruction">$subHeading</div>
                <ul class="questions-list">
            """)

        // Long questions are grouped two per number, shown as parts (a) and (b)
        val pairedQuestions = mutableListOf<Pair<QuestionModel.LongQuestion, QuestionModel.LongQuestion?>>()
        // Worked example: with five long questions the pairs are (0,1), (2,3) and (4,null). These
        // render as Q.1, Q.2 and Q.3, with Q.3 having only part (a).
        var i = 0
        while (i < paper.longQuestions.size) {
            if (i + 1 < paper.longQuestions.size) {
                pairedQuestions.add(Pair(paper.longQuestions[i], paper.longQuestions[i + 1]))
                i += 2
            } else {
                pairedQuestions.add(Pair(paper.longQuestions[i], null))
                i += 1
            }
        }

        pairedQuestions.forEachIndexed { index, pair ->
            val qText1 = getDisplayText(pair.first.question, pair.first.questionUrdu, settings.languageMode)
            // A missing second question gives an empty string, which the check below uses to leave
            // out part (b).
            val qText2 = pair.second?.let { getDisplayText(it.question, it.questionUrdu, settings.languageMode) } ?: ""

            html.append("""
                <li style="margin-bottom: 15px;">
                    <div class="question">
                        <span class="question-number">Q.${index + 1}.</span>
                        <div style="padding-left: 25px;"><span>(a)</span> $qText1</div>
            """)

            // Part (b) is also left out when a second question exists but renders empty in the
            // current mode, for example Urdu mode when it has no Urdu text.
            if (qText2.isNotEmpty()) {
                html.append("""
                        <div style="padding-left: 25px; margin-top: 5px;"><span>(b)</span> $qText2</div>
                """)
            }

            // Closes the question div and the list item opened in the append above, whether or not
            // part (b) was written.
            html.append("</div></li>")
        }

        html.append("</ul></div>")
        sectionCounter++
        return html.toString()
    }

    /**
     * Only the class name comes from settings and is escaped. Roll number and date are blank lines
     * to be filled in by hand.
     */
    internal open fun getStudentInfoSection(settings: PaperSettings): String = """
        <div class="student-info">
            <div>Class: ${escapeHtml(settings.className)}</div>
            <div>Roll No.: _________________</div>
            <div>Date: _________________</div>
        </div>
        <div class="app-info">This question paper was generated using Example Academy Paper Tool Contact: 0000-0000000 | www.paper-tool.example</div>
        """

    internal open fun getFooterSection(): String = """
        <div class="app-info" style="margin-top: 10px;">
            <center> </center>
        </div>
        """

    /**
     * Closes, in reverse order, the two divs from getPageContainerStart and the body and html
     * elements opened in getHtmlHeader.
     */
    internal open fun getPageContainerEnd(): String = """
            </div>
        </div>
        </body>
        </html>
        """

    // Converts section numbers to Roman numerals for section titles.
    private fun toRomanSection(number: Int): String = when (number) {
        1 -> "I"
        2 -> "II"
        3 -> "III"
        4 -> "IV"
        5 -> "V"
        6 -> "VI"
        7 -> "VII"
        8 -> "VIII"
        else -> number.toString()
    }

    /**
     * The ampersand must be replaced first. Otherwise the entities produced by the later
     * replacements would be escaped again, so "<" would become "&amp;lt;" instead of "&lt;". The
     * dollar sign and backslash are left untouched, so math delimiters in question text still
     * reach the KaTeX auto-render script.
     */
    override fun escapeHtml(text: String): String {
        // Both quote characters are escaped, so the result works inside single-quoted or
        // double-quoted attributes as well as in element text.
        return text
            .replace("&", "&amp;")
            .replace("<", "&lt;")
            .replace(">", "&gt;")
            .replace("\"", "&quot;")
            .replace("'", "&#39;")
    }

    /**
     * The conversion is greedy over values in descending order, with the subtractive pairs listed
     * as their own entries. For 14, X is taken once, leaving 4, then IV, giving "(xiv)". Zero or a
     * negative number matches nothing, so the result is "()".
     */
    override fun toRoman(number: Int): String {
        val values = listOf(1000, 900, 500, 400, 100, 90, 50, 40, 10, 9, 5, 4, 1)
        val symbols = listOf("M", "CM", "D", "CD", "C", "XC", "L", "XL", "X", "IX", "V", "IV", "I")
        var remaining = number
        val result = StringBuilder()

        for (i in values.indices) {
            while (remaining >= values[i]) {
                // Each symbol is lowercased as it is appended, so the output is always lowercase
                // even though the table stores uppercase.
                result.append(symbols[i].lowercase())
                remaining -= values[i]
            }
        }
        return "($result)"
    }
}
