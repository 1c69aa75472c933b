package com.daldalor.App.PaperPreview

import com.daldalor.Models.PaperModel
import com.daldalor.Models.QuestionModel

open class DefaultPaperGenerator : PaperGenerator {
    private var sectionCounter: Int = 1

    private fun getHeaderSection(model: PaperModel, settings: PaperSettings): String {
        // Generate logo HTML block if settings.includeLogo is true.
        val logoHtml = if (settings.includeLogo && settings.selectedLogoUri != null)
            "<img class='institution-logo' src='${settings.selectedLogoUri}' alt='Institution Logo' style='position: absolute; left: 0; height: 45px;' />"
        else ""


        val institutionName = escapeHtml(settings.institutionName)
        val subjectName = escapeHtml(model.subjectName)
        val duration = settings.timeDuration.takeIf { it.isNotBlank() } ?: "3 Hours"
        val maxMarks = if (settings.totalMarks > 0) settings.totalMarks else "100"

        return """
<div class="header" style="margin-bottom: 10px;">
    <div style="display: flex; align-items: center; justify-content: center; position: relative; height: 30px;">
        $logoHtml
        <div style="text-align: center; width: 100%;">
            <div style="font-weight: bold; font-size: 13px;">$institutionName</div>
        </div>
    </div>
</div>

<div class="subject-header">
    <div class="subject-name">$subjectName</div>
    <div class="subject-meta">
        <div>Time:  $duration</div>
        <div>Maximum Marks: $maxMarks</div>
    </div>
</div>
"""
    }

    private fun getLongQuestionSection(model: PaperModel, settings: PaperSettings): String {
        val longQs = model.longQuestions
        val allItems = mutableListOf<Pair<QuestionModel.LongQuestion, QuestionModel.LongQuestion?>>()

        // Convert long questions into pairs for display (if odd number, second is null).
        var i = 0
        while (i < longQs.size) {
            if (i + 1 < longQs.size) {
                allItems.add(Pair(longQs[i], longQs[i + 1]))
                i += 2
            } else {
                // If only one question remains, pair it with null.
                allItems.add(Pair(longQs[i], null))
                i++
            }
        }

        return buildString {
            append("""
<div class="section">
    <div class="section-title">SECTION - ${toRomanSection(sectionCounter)} (Long Questions)</div>
    <div class="section-instruction">Attempt any _________ questions from the following.</div>
    <ul class="questions-list">
""")

            allItems.forEachIndexed { index, pair ->
                // pair.first is always non-null; pair.second might be null.
                val mainQ = pair.first.question.trim()
                val optionalQ = pair.second?.question?.trim() ?: ""

                append("""
    <li style="margin-bottom: 15px;">
        <div class="question">
            <span class="question-number">Q.${index + 1}.</span>
            <div class="long-part" style="padding-left: 25px;"><span>(a)</span> ${escapeHtml(mainQ)}</div>
""")

                if (optionalQ.isNotEmpty()) {
                    append("""
            <div class="long-part" style="padding-left: 25px;"><span>(b)</span> ${escapeHtml(optionalQ)}</div>
""")
                }

                append("""
        </div>
    </li>
""")
            }

            append("""
    </ul>
</div>
""")
            sectionCounter++
        }
    }

    private fun getMcqSection(model: PaperModel, settings: PaperSettings): String {
        return buildString {
            append("""
<div class="section">
    <div class="section-title">SECTION - ${toRomanSection(sectionCounter)} (Multiple Choice Questions)</div>
    <div class="section-instruction">Attempt any _________ questions from the following.</div>
    <div class="options">
        <table>
            <colgroup>
                <col style="width:50%">
                <col style="width:12.5%">
                <col style="width:12.5%">
                <col style="width:12.5%">
                <col style="width:12.5%">
            </colgroup>
            <tr>
                <th>Question</th>
                <th>A</th>
                <th>B</th>
                <th>C</th>
                <th>D</th>
            </tr>
""")

            model.mcqQuestions.forEachIndexed { index, question ->
                val questionText = escapeHtml("${index + 1}. ${question.question}")
                val optionsList = question.options.map { escapeHtml(it) }
                val optionA = optionsList.getOrElse(0) { "" }
                val optionB = optionsList.getOrElse(1) { "" }
                val optionC = optionsList.getOrElse(2) { "" }
                val optionD = optionsList.getOrElse(3) { "" }

                append("""
        <tr>
            <td style="line-height: 1.5;">$questionText</td>
            <td>$optionA</td>
            <td>$optionB</td>
            <td>$optionC</td>
            <td>$optionD</td>
        </tr>
""")
            }

            append("""
        </table>
    </div>
</div>
""")
            sectionCounter++
        }
    }

    private fun getShortQuestionSection(model: PaperModel, settings: PaperSettings): String {
        val shortQuestions = model.shortQuestions
        return buildString {
            append("""
<div class="section">
    <div class="section-title">SECTION - ${toRomanSection(sectionCounter)} (Short Questions)</div>
    <div class="section-instruction">Attempt any _________ questions from the following.</div>
    <ul class="questions-list">
""")

            shortQuestions.forEachIndexed { index, shortQuestion ->
                val questionText = """<b>${toRoman(index + 1)}.</b> ${escapeHtml(shortQuestion.question)}"""
                append("""
    <li class="question" style="line-height: 1.5;">
        <span>$questionText</span>
    </li>
""")
            }

            append("""
    </ul>
</div>
""")
            sectionCounter++
        }
    }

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

    // Escapes HTML special characters.
    override fun escapeHtml(text: String): String {
        return text.replace("&", "&amp;")
            .replace("<", "&lt;")
            .replace(">", "&gt;")
            .replace("\"", "&quot;")
            .replace("'", "&#39;")
    }

    // Returns the number as plain decimal text.
    // For student-facing numbering we use toRoman(index+1) in list items.
    override fun toRoman(number: Int): String {
        return number.toString()
    }

    override fun generatePaperHtml(paper: PaperModel, settings: PaperSettings): String {
        sectionCounter = 1
        val builder = StringBuilder()

        builder.append(getHtmlHeader(settings))
        builder.append(getPageContainerStart())
        builder.append(getWatermark(settings))
        builder.append(getHeaderSection(paper, settings))
        builder.append(getStudentInfoSection(settings))

        if (settings.includeMcqs && paper.mcqQuestions.isNotEmpty()) {
            builder.append(getMcqSection(paper, settings))
        }
        if (settings.includeShort && paper.shortQuestions.isNotEmpty()) {
            builder.append(getShortQuestionSection(paper, settings))
        }
        if (settings.includeLong && paper.longQuestions.isNotEmpty()) {
            builder.append(getLongQuestionSection(paper, settings))
        }

        builder.append(getFooterSection())
        builder.append(getPageContainerEnd())
        return builder.toString()
    }

    internal open fun getFooterSection(): String {
        return """
<div class="app-info" style="margin-top: 10px;">
    <center> </center>
</div>
"""
    }

    internal open fun getHtmlHeader(settings: PaperSettings): String {
        return """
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
            size: A4;
            margin: 5mm 5mm;
            @top-center {
                content: element(header);
            }
            @bottom-center {
                content: element(footer);
            }
        }

        @media print {
            body {
                margin: 0;
                padding: 0;
                background-color: white;
            }
            .page-container {
                page-break-inside: avoid;
                min-height: 297mm;
                width: 210mm;
                box-sizing: border-box;
                page-break-after: always;
            }
            .section, .question, .options table {
                page-break-inside: avoid;
            }
            .section {
                page-break-before: avoid;
                margin-top: 5mm;
            }
        }

        body {
            font-family: Arial, sans-serif;
            line-height: 1.5;
            margin: 0;
            padding: 0;
            color: #333;
            font-size: ${settings.fontSize}px;
        }

        header {
            position: running(header);
            width: 100%;
            margin-bottom: 5px;
            padding-bottom: 5px;
            border-bottom: 5px solid #333;
        }

        .institution-logo {
            max-height: 80px;
            max-width: 120px;
            object-fit: contain;
        }

        .footer {
            position: running(footer);
            text-align: center;
            width: 100%;
            font-size: 10px;
            border-top: 1px solid #333;
            padding-top: 2px;
            margin-top: 2px;
        }

        .page-container {
            position: relative;
            min-height: 100%;
            padding: 2mm;
            box-sizing: border-box;
        }

        .institution-info {
            display: flex;
            justify-content: space-between;
            align-items: center;
        }

        .subject-header {
            display: flex;
            align-items: left;
        }

        .subject-name {
            font-size: 15px;
            font-weight: bold;
            flex: 1;
        }

        .subject-meta {
            text-align: right;
            font-size: 8px;
        }

        .section {
            margin-top: 15px;
            margin-bottom: 5px;
        }

        .section-title {
            font-size: 13px;
            font-weight: bold;
            border-bottom: 2px solid #333;
            padding-bottom: 3px;
            margin-bottom: 5px;
        }

        .section-instruction {
            font-weight: bold;
            margin-bottom: 8px;
            margin-top: 3px;
            font-size: 11px;
        }

        .question {
            margin-bottom: 10px;
            position: relative;
        }

        .question-text {
            margin-bottom: 5px;
        }

        .options {
            width: 100%;
        }

        .options table {
            width: 100%;
            border-collapse: collapse;
            table-layout: fixed;
        }

        .options th, .options td {
            padding: 3px 5px;
            word-wrap: break-word;
            border: 1px solid #333;
        }

        .student-info {
            display: flex;
            justify-content: space-between;
            margin-bottom: 10px;
            font-size: 10px;
            border-bottom: 1px solid #333;
            padding-bottom: 5px;
        }

        .watermark {
            position: fixed;
            opacity: 0.1;
            font-size: 50px;
            transform: rotate(-45deg);
            z-index: -1;
            width: 100%;
            text-align: center;
            top: 50%;
            left: 0;
        }

        .question-number {
            font-weight: bold;
        }

        .app-info {
            font-size: 10px;
            color: #555;
            text-align: center;
            margin: 5px 0;
        }

        .questions-list {
            margin-top: 10px;
            padding-left: 0;
            list-style-type: none;
        }

        .questions-list li {
            margin-bottom: 10px;
            line-height: 1.5;
        }

        .long-part {
            margin-bottom: 5px;
            line-height: 1.5;
        }
    </style>
</head>
<body>
"""
    }

    internal open fun getPageContainerEnd(): String {
        return """
            </div>
        </div>
</body>
</html>
"""
    }

    internal open fun getPageContainerStart(): String {
        return """
<div class="print-page">
    <div class="page-container">
"""
    }

    internal open fun getStudentInfoSection(settings: PaperSettings): String {
        return """
<div class="student-info">
    <div>Class: ${escapeHtml(settings.className)}</div>
    <div>Roll No.: _________________</div>
    <div>Date: _________________</div>
</div>
<div class="app-info">This question paper was generated using Acme Paper Studio Contact: 0300-1234567 | www.acme-papers.example</div>
"""
    }

    internal open fun getWatermark(settings: PaperSettings): String {
        return if (settings.includeWatermark) {
            """<div class="watermark">${escapeHtml(settings.institutionName)}</div>"""
        } else ""
    }
}
