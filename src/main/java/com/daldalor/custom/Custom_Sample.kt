/*
 * Builds one HTML string for a printable question paper from a Custom_PaperModel and
 * PaperSettings, in English, Urdu or a side-by-side Bilingual layout chosen by
 * settings.languageMode. generatePaperHtml stores the paper, settings and image widths in fields,
 * then appends the page pieces and the MCQ, short and long sections in a fixed order; the section
 * builders read those fields instead of taking parameters. User text passes through
 * processQuestionText before it reaches the markup. That function sets LaTeX aside, keeps a short
 * list of HTML tags with filtered attributes, escapes everything else, then puts the LaTeX back
 * for KaTeX to render in the page. getDisplayText decides which language each piece of text shows
 * in, and the header supplies the fonts, KaTeX scripts and CSS classes that the section markup
 * relies on.
 */
package com.daldalor.custom

import com.daldalor.App.PaperPreview.DefaultPaperGenerator
import com.daldalor.App.PaperPreview.PaperSettings

/**
 * Overrides the header, student-info and watermark hooks of DefaultPaperGenerator; the page
 * container and footer pieces used in generatePaperHtml are inherited unchanged.
 */
class Custom_Sample : DefaultPaperGenerator()
{

    /**
     * Set on each generatePaperHtml call and read by the private section builders, so calling any
     * of them before that first call throws, because the property is lateinit.
     */
    private lateinit var paper: Custom_PaperModel
    /**
     * Same lifetime as paper; the heading, text-choice and section builders all branch on its
     * languageMode. A second generatePaperHtml call on the same instance overwrites both fields.
     */
    private lateinit var settings: PaperSettings
    /**
     * Maps a question id to a CSS width string for generateImageHtml; a null map or an id with no
     * entry falls back to "100px".
     */
    private var imageWidths: HashMap<String, String>? = null

    // -------------------------------------------------------------------------
    // MAIN ENTRY POINT
    // -------------------------------------------------------------------------
    fun generatePaperHtml(paper: Custom_PaperModel, settings: PaperSettings, imageWidths: HashMap<String, String>? = null): String
    {
        // Fields must be assigned before any builder below runs, since those builders read
        // this.paper and this.settings rather than the parameters.
        this.paper = paper
        this.settings = settings
        this.imageWidths = imageWidths

        val html = StringBuilder()

        // Header & Start
        html.append(getHtmlHeader(settings))
        html.append(getPageContainerStart())

        // Watermark & Student Info
        html.append(getWatermark(settings))
        // The watermark is emitted before the student info, but its position: fixed and z-index -1
        // in the CSS keep it behind the content whatever the source order.
        html.append(getStudentInfoSection(settings))

        // Body
        html.append(getBodyStart())

        // A section is appended only when its flag is on and its list holds at least one question,
        // so an enabled but empty section produces no heading either.
        if (settings.includeMcqs && paper.mcqQuestions.isNotEmpty()) html.append(getMcqSection())
        if (settings.includeShort && paper.shortQuestions.isNotEmpty()) html.append(getShortQuestionsSection())
        if (settings.includeLong && paper.longQuestions.isNotEmpty()) html.append(getLongQuestionsSection())

        // Closes the paper-body div opened by getBodyStart; the two must stay paired around the
        // sections.
        html.append(getBodyEnd())

        // Footer
        html.append(getFooterSection())
        html.append(getPageContainerEnd())

        return html.toString()
    }

    // -------------------------------------------------------------------------
    // CSS STYLES
    // -------------------------------------------------------------------------
    override fun getHtmlHeader(settings: PaperSettings): String
    {
        // --- LAYOUT DIRECTION ---
        val isUrduMode = settings.languageMode == "Urdu"
        // Only "Urdu" turns the whole document right-to-left; "Bilingual" stays left-to-right and
        // marks its Urdu parts with classes instead.
        val htmlTag = if (isUrduMode) "<html dir=\"rtl\">" else "<html>"
        // Placed on the body tag at the end of the returned string, so in Urdu mode every element
        // inherits right alignment unless a class overrides it.
        val bodyClass = if (isUrduMode) "class=\"urdu-text\"" else ""

        // --- FONTS ---
        val fontFaceBlock = if (settings.languageMode != "English")
        {
            // Any mode other than "English" loads the Urdu and Arabic fonts. The Arabic class is
            // sized 10% above the body font and truncated: a fontSize of 16 gives 17.6 and so
            // 17px.
            val scaledSize = (settings.fontSize * 1.1).toInt()
            """
            @font-face {
            font-family: 'mehr';
             src: url('file:///android_asset/katex/fonts/mehr.ttf') format('truetype');
            }
            @font-face {
            font-family: 'arabic';
             src: url('file:///android_asset/katex/fonts/arabic.ttf') format('truetype');
            }
            .urdu-text, .bilingual-urdu {
            font-family: 'mehr', 'nastaleeq', Arial, sans-serif;
            }
            .arabic-text {
            font-family: 'arabic', 'mehr', 'nastaleeq', Arial, sans-serif;
            font-size: ${scaledSize}px;
            }
        """
        }
        else
        {
            ""
        }

        // The inline script runs on DOMContentLoaded and renders $$…$$ as display math and $…$
        // inline; throwOnError false leaves a malformed formula as its source text. In a Kotlin
        // raw string a $ followed by a quote is not a template, so the JavaScript receives literal
        // dollar delimiters, while ${settings.fontSize}, $htmlTag, $fontFaceBlock and $bodyClass
        // are substituted.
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
            renderMathInElement(document.body, { delimiters: [ {left: '$$', right: '$$', display: true}, {left: '$', right: '$', display: false} ], throwOnError: false });
        });
        </script>
        <style>
            body { 
                font-family: 'Roboto', Arial, sans-serif; 
                line-height: 1.5; 
                padding: 10px; 
                font-size: ${settings.fontSize}px; 
            }
            $fontFaceBlock

            /* --- TEXT CLASSES --- */
            .urdu-text { text-align: right; direction: rtl; }
            .eng-text { text-align: left; direction: ltr; }
            .ltr-in-rtl { direction: ltr; unicode-bidi: isolate; display: inline-block; }

            /* --- IMAGES (Opposite Corner Float) --- */
            .resizable-img-wrapper { 
                display: block; 
                margin-bottom: 5px; 
            }
            /* English/Default: Float Right */
            .resizable-img-wrapper,
            .eng-text .resizable-img-wrapper { 
                float: right; 
                margin-left: 15px; 
                margin-right: 0;
            }
            /* Urdu: Float Left */
            .urdu-text .resizable-img-wrapper { 
                float: left; 
                margin-right: 15px; 
                margin-left: 0;
            }
            
            .resizable-img-wrapper img { width: 100%; height: auto; display: block; border: 1px solid #eee; }

            /* --- SECTIONS --- */
            .section-title { font-weight: bold; font-size: 1.2em; margin-bottom: 10px; text-align: center; border-bottom: 2px solid #333; padding-bottom: 5px; }
            .question-heading { display: flex; justify-content: space-between; margin-bottom: 8px; font-weight: bold; }
            .group-heading { font-weight: bold; margin-top: 15px; margin-bottom: 5px; background-color: #f0f0f0; padding: 5px; border-radius: 4px; }
            
            /* --- QUESTION LAYOUT --- */
            .question-row { 
                margin-bottom: 8px; 
                display: block; 
                overflow: hidden; /* Clearfix for floated images */
            }
            .q-num { 
                font-weight: bold; 
                margin-right: 5px; 
                margin-left: 5px; 
                display: inline;
            }
            .question-content {
                display: inline; 
            }

            /* --- BILINGUAL TABLES --- */
            .bilingual-sub-heading { display: flex; justify-content: space-between; align-items: flex-start; font-weight: bold; margin-bottom: 2px; font-style: italic; }
            .bilingual-table, .bilingual-mcq-table { width: 100%; border-collapse: collapse; margin-top: 2px; }
            .bilingual-table td { border: 1px solid #000; padding: 3px 8px; vertical-align: top; }
            .bilingual-eng { width: 50%; text-align: left; }
            .bilingual-urdu { width: 50%; text-align: right; direction: rtl; }
            .bilingual-question-header { display: flex; justify-content: space-between; align-items: flex-start; padding: 2px 8px; }
            
            /* Bilingual MCQ Specifics */
            .bilingual-mcq-table .bilingual-question-cell { border-bottom: 1px solid #000; }
            .bilingual-mcq-table .bilingual-options-cell { padding: 2px 8px; border-top: none; }

            /* --- SINGLE LANG LAYOUT --- */
            /* Strict table layout for 50% / 12.5% split */
            table { width: 100%; border-collapse: collapse; margin-bottom: 10px; table-layout: fixed; }
            td, th { vertical-align: top; padding: 4px; border: 1px solid #ccc; word-wrap: break-word; }
            
            /* Remove border for specific types if needed, keeping simple grid for now */
            
            @page { margin: 30px; }
            .watermark { position: fixed; opacity: 0.1; font-size: 50px; transform: rotate(-45deg); top: 40%; left: 10%; width: 80%; text-align: center; z-index: -1; }
        </style>
        </head>
        <body $bodyClass>
        """
    }

    // -------------------------------------------------------------------------
    // HEADERS
    // -------------------------------------------------------------------------
    override fun getStudentInfoSection(settings: PaperSettings): String
    {
        // Only the exact value "English" picks the English header; "Urdu", "Bilingual" and any
        // other value get the Urdu-labelled header.
        return if (settings.languageMode == "English")
        {
            getStudentInfoSectionEnglish(settings)
        }
        else
        {
            getStudentInfoSectionUrdu(settings)
        }
    }

    // English header
    private fun getStudentInfoSectionEnglish(settings: PaperSettings): String
    {
        // The logo is shown only when enabled and its Base64 text is non-blank; that text is
        // inserted as-is into a PNG data URI.
        val logoHtml = if (settings.includeLogo && !settings.logoBase64.isNullOrBlank())
        {
           """<img src="data:image/png;base64,${settings.logoBase64}" alt="Logo" style="height: 70px; max-width: 150px; object-fit: contain;">"""
        }else ""

        // Each settings value goes through processQuestionText, so allowed tags and LaTeX in it
        // survive while any other markup is escaped.
        val instituteName = safeHtml(settings.institutionName)
        val className = safeHtml(settings.className)
        val testType = safeHtml(settings.chapterName)
        val timeAllowed = safeHtml(settings.timeDuration)
        // totalMarks is turned into text first because the sanitizer takes a String.
        val totalMarks = safeHtml(settings.totalMarks.toString())
        val testDate = safeHtml(settings.date)

        // The Student Name, Roll No, Marks Obtained and Examiner Sign cells are left empty for
        // handwriting; the other cells carry settings values.
        return """
        <div style="margin-bottom: 15px; padding-bottom: 8px; display: flex; align-items: center; gap: 10px;">
        $logoHtml
        <div style="flex-grow: 1;">
            <div style="font-size: 25px; font-weight: 1000; text-align: center; color: #000000; line-height: 1.2;">
                $instituteName
            </div>
        </div>
    </div>
        <table style="width: 100%; border-collapse: collapse; margin-bottom: 12px; border: 2px solid #333; font-weight: bold;">
            <tbody>
                <tr style="border-bottom: 1px solid #555;">
                    <td style="border: 1px solid #555; padding: 4px 6px; font-size: 1.1em;"><b>Student Name:</b> </td>
                    <td style="border: 1px solid #555; padding: 4px 6px; font-size: 1.1em;"><b>Roll No:</b> </td>
                    <td style="border: 1px solid #555; padding: 4px 6px; font-size: 1.1em;"><b>Class & Section:</b> $className</td>
                </tr>
                <tr style="border-bottom: 1px solid #555;">
                    <td style="border: 1px solid #555; padding: 4px 6px; font-size: 1.1em;"><b>Test Type:</b> $testType</td>
                    <td style="border: 1px solid #555; padding: 4px 6px; font-size: 1.1em;"><b>Time Allowed:</b> $timeAllowed</td>
                    <td style="border: 1px solid #555; padding: 4px 6px; font-size: 1.1em;"><b>Total Marks:</b> $totalMarks</td>
                </tr>
                <tr>
                    <td style="border: 1px solid #555; padding: 4px 6px; font-size: 1.1em;"><b>Date:</b> $testDate</td>
                    <td style="border: 1px solid #555; padding: 4px 6px; font-size: 1.1em;"><b>Marks Obtained:</b> </td>
                    <td style="border: 1px solid #555; padding: 4px 6px; font-size: 1.1em;"><b>Examiner Sign:</b> </td>
                </tr>
            </tbody>
        </table>
        """
    }

    // Urdu header
    private fun getStudentInfoSectionUrdu(settings: PaperSettings): String
    {
       // Same logo rule as the English header.
       val logoHtml = if (settings.includeLogo && !settings.logoBase64.isNullOrBlank())
        {
           """<img src="data:image/png;base64,${settings.logoBase64}" alt="Logo" style="height: 70px; max-width: 150px; object-fit: contain;">"""
        }else ""


        // Any exception thrown while sanitizing the class name leaves that cell empty instead of
        // failing the whole header.
        val className = try
        {
            safeHtml(settings.className)
        }
        catch (e: Exception)
        {
            ""
        }

        val instituteName = safeHtml(settings.institutionName)
        val totalMarks = safeHtml(settings.totalMarks.toString())
        val testDate = safeHtml(settings.date)

        // Time, marks and date sit in ltr-in-rtl spans so digits and separators keep left-to-right
        // order inside the right-to-left table; the class cell adds a blank line after the class
        // name for the section to be written by hand.
        return """
        <div style="margin-bottom: 15px; padding-bottom: 8px; display: flex; align-items: center; gap: 10px;">
        $logoHtml
        <div style="flex-grow: 1;">
            <div class="urdu-text" style="font-size: 25px; font-weight: 100; text-align: center; color: #000000; line-height: 1.2;">
                $instituteName
            </div>
        </div>
    </div>
        <table class="urdu-text" style="width: 100%; border-collapse: collapse; margin-bottom: 12px; border: 2px solid #333; font-weight: bold;">
            <tbody>
                <tr style="border-bottom: 1px solid #555;">
                    <td style="border: 1px solid #555; padding: 4px 6px; font-size: 1.1em;"><b>نام طالب علم:</b></td>
                    <td style="border: 1px solid #555; padding: 4px 6px; font-size: 1.1em;"><b>رول نمبر:</b></td>
                    <td style="border: 1px solid #555; padding: 4px 6px; font-size: 1.1em;"><b>کلاس و سیکشن:</b> $className / ____</td>
                </tr>
                <tr style="border-bottom: 1px solid #555;">
                    <td style="border: 1px solid #555; padding: 4px 6px; font-size: 1.1em;"><b>ٹیسٹ کی قسم:</b> ${safeHtml(settings.chapterName)}</td>
                    <td style="border: 1px solid #555; padding: 4px 6px; font-size: 1.1em;"><b>مقررہ وقت:</b> <span class="ltr-in-rtl">${safeHtml(settings.timeDuration)}</span></td>
                    <td style="border: 1px solid #555; padding: 4px 6px; font-size: 1.1em;"><b>کل نمبر:</b> <span class="ltr-in-rtl">$totalMarks</span></td>
                </tr>
                <tr>
                    <td style="border: 1px solid #555; padding: 4px 6px; font-size: 1.1em;"><b>تاریخ:</b> <span class="ltr-in-rtl">$testDate</span></td>
                    <td style="border: 1px solid #555; padding: 4px 6px; font-size: 1.1em;"><b>حاصل کردہ نمبر:</b></td>
                    <td style="border: 1px solid #555; padding: 4px 6px; font-size: 1.1em;"><b>ممتحن کے دستخط:</b></td>
                </tr>
            </tbody>
        </table>
        """
    }
   
    override fun getWatermark(settings: PaperSettings): String
    {
        // The institution name is sanitized before it goes into the watermark div; with
        // includeWatermark off nothing is emitted.
        return if (settings.includeWatermark) "<div class=\"watermark\">${safeHtml(settings.institutionName)}</div>" else ""
    }

    // -------------------------------------------------------------------------
    // SHARED HELPERS (Sanitizer & LaTeX)
    // -------------------------------------------------------------------------

    private fun safeHtml(text: String): String
    {
        // Settings text gets exactly the same LaTeX protection and tag filtering as question text.
        return processQuestionText(text)
    }

    /**
     * Handles LaTeX protection and Whitelisted HTML tags
     */
    private fun processQuestionText(input: String): String
    {
        // Four LaTeX forms are recognised: \( \), $$ $$, $ $ and \[ \]. Matches are lazy and,
        // without DOT_MATCHES_ALL, cannot cross a line break; the $$ branch is tried before the
        // single $ so a display formula is not split into two inline ones.
        val latexRegex = """\\\(.*?\\\)|\$\$.*?\$\$|\$.*?\$|\\\[.*?\\\]""".toRegex()
        // An entry's index here is the number in its placeholder token, so the restore loop relies
        // on insertion order. Before storing, style blocks are removed and every placeholder
        // character is stripped from the input, so no input text can later be turned into tag
        // brackets.
        val latexStorage = mutableListOf<String>()

        // Remove Style tags (Security)
        var safeText = input.replace("\u235F", "").replace("""<style.*?>.*?</style>""".toRegex(RegexOption.DOT_MATCHES_ALL), "")

        // Store LaTeX
        safeText = safeText.replace(latexRegex) { match ->
            latexStorage.add(match.value)
            "__LATEX_PLACEHOLDER_${latexStorage.size - 1}__"
        }

        // Protect allowed HTML tags by swapping their angle brackets for a placeholder, escape the rest, then restore
        val placeholder = "\u235F"
        // Only these names are kept as tags. Each matching tag has its brackets swapped for the
        // placeholder character and its attributes filtered; then &, < and > are escaped; then
        // placeholder pairs become brackets again. Example: "<b>x</b> & <script>" becomes
        // "<b>x</b> &amp; &lt;script&gt;". The lookahead in the next pattern requires whitespace,
        // '/' or '>' right after the name, so "<bold>" is not taken for "<b>".
        val allowedTags = "(b|i|u|sup|sub|br|span|p|div|center|table|thead|tbody|tr|th|td|ol|ul|li|hr|img)"

        // Group 1 is the optional closing slash, group 2 the tag name and group 3 the raw
        // attributes, which filterTagAttributes rewrites before the result is wrapped in
        // placeholders.
        safeText = safeText.replace("""<(/?)\s*$allowedTags(?=[\s/>])([^>]*)>""".toRegex()) { "$placeholder${it.groupValues[1]}${it.groupValues[2]}${filterTagAttributes(it.groupValues[3])}$placeholder" }
        // Escaping runs after the kept tags have lost their brackets, so only disallowed tags and
        // stray brackets are escaped; an & inside a kept attribute value also becomes &amp;, which
        // HTML reads back as &.
        safeText = safeText.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
        // Matches a placeholder, an optional slash, an allowed name and everything up to the next
        // placeholder, so each pair written above maps back to exactly one tag.
        safeText = safeText.replace("""$placeholder(/?)\s*$allowedTags([^$placeholder]*)$placeholder""".toRegex()) { "<${it.groupValues[1]}${it.groupValues[2]}${it.groupValues[3]}>" }

        // Restore LaTeX
        latexStorage.forEachIndexed { index, latex -> safeText = safeText.replace("__LATEX_PLACEHOLDER_${index}__", latex.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;")) }

        // Stored formulas were restored last, with &, <, >, double and single quotes escaped. The
        // browser decodes these entities, so KaTeX reads the original source, and a formula
        // restored inside an attribute value cannot close that value's quotes.
        return safeText
    }

    /**
     * Takes the raw attribute text of one allowed tag and returns only the attributes it keeps,
     * each preceded by a space, or an empty string when none remain.
     */
    private fun filterTagAttributes(attributes: String): String
    {
        // Group 1 is an attribute name; group 2 is an optional value that is double-quoted,
        // single-quoted or unquoted.
        val attrRegex = """([^\s"'>/=]+)(?:\s*=\s*("[^"]*"|'[^']*'|[^\s"'=<>`]+))?""".toRegex()
        val kept = StringBuilder()
        attrRegex.findAll(attributes).forEach { m ->
            val name = m.groupValues[1]
            // Used only for the checks: surrounding quotes are trimmed and all whitespace and
            // control characters are removed, so a scheme split by a tab or newline still starts
            // with "javascript:".
            val value = m.groupValues[2].trim('"', '\'').filterNot { it.isWhitespace() || it.isISOControl() }
            // LaTeX is restored into the tag after this filter: a name hiding it is dropped and an
            // unquoted value is quoted, so the restored text stays inside one quoted value
            if (name.startsWith("on", ignoreCase = true) || name.contains("__LATEX_PLACEHOLDER_")) return@forEach
            // The scheme test ignores case and looks only at the start of the normalised value.
            if (value.startsWith("javascript:", ignoreCase = true) || value.startsWith("vbscript:", ignoreCase = true)) return@forEach
            // Quoted and value-less attributes are kept exactly as written, while an unquoted
            // value is rewritten in double quotes: width=50 onclick="x" comes out as width="50".
            kept.append(' ').append(if (m.groupValues[2].isEmpty() || m.groupValues[2][0] in "\"'") m.value else "$name=\"${m.groupValues[2]}\"")
        }
        return kept.toString()
    }

    // -------------------------------------------------------------------------
    // SECTIONS (Bilingual Headings)
    // -------------------------------------------------------------------------

    private fun combineToCenteredHeadingHtml(heading: Pair<String, String>): String {
       // Bilingual Mode: Side by Side
       if (settings.languageMode == "Bilingual" && heading.second.isNotEmpty() && heading.first.isNotEmpty()) {
           // In Bilingual mode with both parts non-empty, English and Urdu sit side by side; if
           // either is empty, the single-language path below shows only heading.first.
           return """
            <div style="display: flex; justify-content: center; align-items: center; gap: 10px;">
                ${"<span>" + heading.first + "</span>"}
                ${"<span class='urdu-text'>" + heading.second + "</span>"}
            </div>
        """
       }

       // Single Mode: Determine Class and Text based on Language
       val textClass: String
       val textContent: String
 
       // Outside Bilingual mode getDisplayText has already put the preferred text into first
       // (Urdu, or English when Urdu is blank, in Urdu mode), so both branches show first and
       // differ only in the class.
       when (settings.languageMode) {
         "Urdu" -> {
            textClass = "urdu-text"
            textContent = heading.first
         }
        else -> { // English or fallback
             textClass = ""
             textContent = heading.first
         }
      }

       // Return Styled Div
     return "<div class='$textClass' style='text-align: center;'>$textContent</div>"
}

    private fun getMcqSection(): String
    {
        val html = StringBuilder()
        // Main Section Heading
        html.append("<div class='section-title'>${combineToCenteredHeadingHtml(getDisplayText(paper.mcqSectionHeading, paper.mcqSectionHeadingUrdu))}</div>")

        // Null sub-headings become empty strings; in Bilingual mode the pair holds both texts,
        // while in other modes only first is filled.
        val subH = getDisplayText(paper.mcqSubHeading ?: "", paper.mcqSubHeadingUrdu ?: "")

        if (settings.languageMode == "Bilingual")
        {
            // Main Sub-Heading (Bilingual)
            if (subH.first.isNotBlank() || subH.second.isNotBlank()) {
                // The sub-heading row is shown when either language has text; an empty side leaves
                // an empty span.
                html.append("<div class='bilingual-sub-heading'><span>${subH.first}</span><span class='urdu-text'>${subH.second}</span></div>")
            }

            // One table holds all MCQs; each question adds a header row spanning both columns and
            // then two option rows.
            html.append("<table class='bilingual-mcq-table'>")
            paper.mcqQuestions.forEachIndexed { qIndex, q ->
                val qNum = (qIndex + 1).toString()
                // The image goes only into the English half of the question header.
                val imgHtml = generateImageHtml(q.id, q.imagePath)
                val qEng = processQuestionText(q.question)
                val qUrdu = processQuestionText(q.questionUrdu)

                // --- Bilingual Question Block ---
                html.append("<tr class=\"bilingual-question-row\"><td colspan=\"2\" class=\"bilingual-question-cell\"><div class=\"bilingual-question-header\">${if (qEng.isNotBlank()) "<span class=\"bilingual-eng\"><b>$qNum.</b> $imgHtml $qEng</span>" else ""} ${if (qUrdu.isNotBlank()) "<span class=\"bilingual-urdu\"><b>.$qNum</b> $qUrdu</span>" else ""}</div></td></tr>")

                // Bilingual Options
                val oEngA = q.options.getOrElse(0) { "" }; val oUrA = q.optionsUrdu.getOrElse(0) { "" }
                // Missing options become empty strings, so a question with fewer than four options
                // still fills both option rows; options beyond the fourth are not shown.
                val oEngB = q.options.getOrElse(1) { "" }; val oUrB = q.optionsUrdu.getOrElse(1) { "" }
                val oEngC = q.options.getOrElse(2) { "" }; val oUrC = q.optionsUrdu.getOrElse(2) { "" }
                val oEngD = q.options.getOrElse(3) { "" }; val oUrD = q.optionsUrdu.getOrElse(3) { "" }

                // Options are laid out A beside B on the first row and C beside D on the second.
                val colA = combineMcqOptionToHtml(oEngA, oUrA, "(A)")
                val colB = combineMcqOptionToHtml(oEngB, oUrB, "(B)")
                html.append("<tr class=\"bilingual-options-row\"><td class=\"bilingual-options-cell\" style=\"width:50%; vertical-align: middle;\">$colA</td><td class=\"bilingual-options-cell\" style=\"width:50%; vertical-align: middle;\">$colB</td></tr>")
                val colC = combineMcqOptionToHtml(oEngC, oUrC, "(C)")
                val colD = combineMcqOptionToHtml(oEngD, oUrD, "(D)")
                html.append("<tr class=\"bilingual-options-row\"><td class=\"bilingual-options-cell\" style=\"width:50%; vertical-align: middle;\">$colC</td><td class=\"bilingual-options-cell\" style=\"width:50%; vertical-align: middle;\">$colD</td></tr>")
            }
            html.append("</table>")
        }
        else // Not Bilingual
        {
            // Determine the correct text and class based on the language mode
            val headingText: String
            val headingTextClass: String

            when(settings.languageMode) {
                "Urdu" -> {
                    // Outside Bilingual mode getDisplayText leaves second empty, so this resolves
                    // to subH.first, which already holds Urdu text when present and English
                    // otherwise.
                    headingText = if (subH.second.isNotBlank()) subH.second else subH.first
                    headingTextClass = "urdu-text"
                }
                else -> {
                    headingText = if (subH.first.isBlank()) subH.second else subH.first
                    headingTextClass = ""
                }
            }

            // Apply the correct class
            if(headingText.isNotBlank()) {
                 html.append("<div class='sub-heading $headingTextClass'>$headingText</div>")
            }

            // Urdu papers use a right-to-left table
            val isRTL = settings.languageMode == "Urdu"

            // One 50% question column plus four 12.5% option columns adds up to 100%, matching the
            // fixed table layout set in the CSS.
            if (isRTL) {
                // With dir='rtl' the first column is drawn at the right, so the question appears
                // rightmost with A to D following leftwards; Urdu rows carry no (A)–(D) prefix,
                // relying on these header labels.
                html.append("<table dir='rtl' style='width:100%; border-collapse: collapse;'><tr><th style='width:50%'>سوال</th><th style='width:12.5%'>A</th><th style='width:12.5%'>B</th><th style='width:12.5%'>C</th><th style='width:12.5%'>D</th></tr>")
            } else {
                html.append("<table class='mcq-table-english'><tr><th style='width:50%'>Question</th><th style='width:12.5%'>A</th><th style='width:12.5%'>B</th><th style='width:12.5%'>C</th><th style='width:12.5%'>D</th></tr>")
            }

            paper.mcqQuestions.forEachIndexed { qIndex, q ->
                val qNum = "${qIndex + 1}."
                val imgHtml = generateImageHtml(q.id, q.imagePath)
                // first is used because it is the only slot filled outside Bilingual mode, and it
                // follows the same Urdu/English preference.
                val qText = getDisplayText(q.question, q.questionUrdu).first

                // Options Extraction
                val opt1 = getDisplayText(q.options.getOrNull(0), q.optionsUrdu.getOrNull(0)).first
                // getOrNull gives null for a missing option, and getDisplayText turns null into an
                // empty cell.
                val opt2 = getDisplayText(q.options.getOrNull(1), q.optionsUrdu.getOrNull(1)).first
                val opt3 = getDisplayText(q.options.getOrNull(2), q.optionsUrdu.getOrNull(2)).first
                val opt4 = getDisplayText(q.options.getOrNull(3), q.optionsUrdu.getOrNull(3)).first

                html.append("<tr>")

                if(isRTL) {
                   // RTL Rendering: Question (50%) -> A (12.5%) -> B (12.5%) -> C (12.5%) -> D (12.5%)
                    html.append("<td class='urdu-text' style='width:50%'>$imgHtml <b>$qNum</b> $qText</td>")
                    html.append("<td class='urdu-text' style='text-align:center; width:12.5%'>$opt1</td>")
                    html.append("<td class='urdu-text' style='text-align:center; width:12.5%'>$opt2</td>")
                    html.append("<td class='urdu-text' style='text-align:center; width:12.5%'>$opt3</td>")
                    html.append("<td class='urdu-text' style='text-align:center; width:12.5%'>$opt4</td>")

                } else {
                   // LTR Rendering (English): Question -> (A) -> (B) -> (C) -> (D)
                html.append("<td class='mcq-question-cell' style='width:50%'>$imgHtml <b>$qNum</b> $qText</td>")
                 // English option cells repeat their letter inside the cell, unlike the Urdu rows.
                 html.append("<td class='mcq-option-cell' style='width:12.5%'>(A) $opt1</td>")
                html.append("<td class='mcq-option-cell' style='width:12.5%'>(B) $opt2</td>")
              html.append("<td class='mcq-option-cell' style='width:12.5%'>(C) $opt3</td>")
                 html.append("<td class='mcq-option-cell' style='width:12.5%'>(D) $opt4</td>")
                }
              html.append("</tr>")
        }
       // Closes the single-language table after all questions.
       html.append("</table>") 
   }

        return html.toString()
  }

    /**
     * Returns an empty string in every mode except Bilingual; it is called only from the Bilingual
     * MCQ branch.
     */
    private fun combineMcqOptionToHtml(eng: String, urdu: String, label: String): String {
       // Mode Check: Hide options if not Bilingual
      if (settings.languageMode != "Bilingual") {
           return ""
       }
        // Both texts are sanitized before the comparison below, so equality is tested on the
        // escaped output.
        val engText = processQuestionText(eng)
       val urdBaseText = processQuestionText(urdu)
    
       // Same text in both languages: show it once, centred
       if (engText == urdBaseText && engText.isNotBlank()) {
          // For example, "42" in both languages prints "(B) 42" once, centred; two blank texts
          // fall through to the two-span layout with empty spans.
          return "<div style='text-align: center; padding: 1px 0;'><b>$label</b> $engText</div>"
       }

       // English on the left, Urdu on the right
    return """
                <div style="display: flex; align-items: center; justify-content: space-between;">
                    <span dir="ltr"><b>$label</b> $engText</span>
                    <span class="urdu-text" dir="rtl" style="text-align: right;">$urdBaseText</span>
                </div>
            """
  }

    private fun getShortQuestionsSection(): String
    {
        val html = StringBuilder()
        html.append("<div class='section-title'>${combineToCenteredHeadingHtml(getDisplayText(paper.shortSectionHeading, paper.shortSectionHeadingUrdu))}</div>")

        // Questions with a null heading are grouped under "Q.2"; groupBy keeps the original
        // question order inside each group.
        val groups = paper.shortQuestions.groupBy { it.heading ?: "Q.2" }
       // toSortedMap orders groups by comparing heading strings character by character, so "Q.10"
       // sorts before "Q.3".
       groups.toSortedMap().forEach { (heading, questions) ->
           val qDataHeading = questions.firstOrNull()?.heading ?: heading

            // The Urdu heading is taken from the first question of the group only.
            val qDataHeadingUrdu = questions.firstOrNull()?.headingUrdu ?: ""

            if (settings.languageMode == "Bilingual")
           {
                // Both headings are processed separately and shown side by side even when one of
                // them is empty.
                html.append("<div class='bilingual-sub-heading'><span>${processQuestionText(qDataHeading)}</span><span class='urdu-text'>${processQuestionText(qDataHeadingUrdu)}</span></div>")
               html.append("<table class='bilingual-table'>")
                questions.forEachIndexed { qIndex, q ->
                    val qNum = "(${toRomanLower(qIndex + 1)})"
                    // Numbering restarts at (i) in every group; toRomanLower switches to decimal
                    // digits after the 20th question.
                    val imgHtml = generateImageHtml(q.id, q.imagePath)
                    val engText = processQuestionText(q.question)
                    val urdText = processQuestionText(q.questionUrdu)
                    html.append("""
                        <tr>
                            <td class='bilingual-eng'><b>$qNum</b> $imgHtml $engText</td>
                            <td class='bilingual-urdu'><b>$qNum</b> $urdText</td>
                        </tr>
                    """)
                }
               html.append("</table>")
            }
           else // Not Bilingual
          {
               // Display heading text based on selected language
               val headingText = getDisplayText(qDataHeading, qDataHeadingUrdu).first
               // The same class goes on the group heading and on every question row, so Urdu
               // content aligns right.
               val langClass = if (settings.languageMode == "Urdu") "urdu-text" else ""

                html.append("<div class='group-heading $langClass'>$headingText</div>")

                // Render questions
                questions.forEachIndexed { qIndex, q ->
                   val qNum = "(${toRomanLower(qIndex + 1)})"
                  val imgHtml = generateImageHtml(q.id, q.imagePath)
                   // renderComplexContent may return a matching table instead of inline text, so a
                   // row can hold block content.
                   val qDisplay = renderComplexContent(q.question, q.questionUrdu, imgHtml)

                  html.append("<div class='question-row $langClass'>")
                  html.append("<span class='q-num'>$qNum</span>")
                  html.append(qDisplay)
                  html.append("</div>")
              }
           }

        }
        return html.toString()
    }

    private fun getLongQuestionsSection(): String
   {
       val html = StringBuilder()
        html.append("<div class='section-title' style='margin-top:20px;'>${combineToCenteredHeadingHtml(getDisplayText(paper.longSectionHeading, paper.longSectionHeadingUrdu))}</div>")

        // Long questions with a null heading are grouped under "Q.5", and groups follow the same
        // string ordering as the short section.
        val groups = paper.longQuestions.groupBy { it.heading ?: "Q.5" }

       groups.toSortedMap().forEach { (heading, questions) ->
           val qDataHeading = questions.firstOrNull()?.heading ?: heading
           val qDataHeadingUrdu = questions.firstOrNull()?.headingUrdu ?: ""

            if (settings.languageMode == "Bilingual")
            {
               html.append("<div class='bilingual-sub-heading'><span>${processQuestionText(qDataHeading)}</span><span class='urdu-text'>${processQuestionText(qDataHeadingUrdu)}</span></div>")
               html.append("<table class='bilingual-table'>")
                questions.forEachIndexed { qIndex, q ->
                    // Latin letters: (a), (b), (c)...
                    val qNum = "(${'a' + qIndex})"
                    // Labels come from character arithmetic on the zero-based index: index 0 gives
                    // (a) and index 2 gives (c); numbering restarts in each group.
                    val imgHtml = generateImageHtml(q.id, q.imagePath)
                    val engText = processQuestionText(q.question)
                    val urdText = processQuestionText(q.questionUrdu)
                    html.append("""
                        <tr>
                            <td class='bilingual-eng'><b>$qNum</b> $imgHtml $engText</td>
                            <td class='bilingual-urdu'><b>$qNum</b> $urdText</td>
                        </tr>
                    """)
                }
               html.append("</table>")
            }
           else // Not Bilingual
           {
                // Determine heading text and class based on the language mode
               val headingText = getDisplayText(qDataHeading, qDataHeadingUrdu).first
               val langClass = if (settings.languageMode == "Urdu") "urdu-text" else ""

               html.append("<div class='group-heading $langClass'>$headingText</div>")

                questions.forEachIndexed { qIndex, q ->
                   // Latin letters: (a), (b), (c)...
                    val qNum = "(${'a' + qIndex})"

                   val imgHtml = generateImageHtml(q.id, q.imagePath)

       // Same single-language rendering as short questions, including the matching and true/false
       // forms.
       val qTextRendered = renderComplexContent(q.question, q.questionUrdu, imgHtml)

                   html.append("<div class='question-row $langClass'>")
                    html.append("<span class='q-num'>$qNum</span>")
                     html.append(qTextRendered) 
                    html.append("</div>")
                }
          }

       }
        return html.toString()
    }

    // -------------------------------------------------------------------------
    // RENDERING HELPERS
    // -------------------------------------------------------------------------

    private fun getBodyStart(): String = "<div class=\"paper-body\">"
    private fun getBodyEnd(): String = "</div>"

    /**
     * Renders Single Language Content Inline (like <p>).
     * Handles MATCHING/TF logic + Image Placement.
     */
    private fun renderComplexContent(text: String, textUrdu: String, imageHtml: String): String
    {
        // The MATCHING: prefix is checked on the English text only; the question then becomes a
        // two-column table, and its Urdu text and image are not shown.
        if (text.startsWith("MATCHING:"))
        {
            return parseMatchingTable(text) // Returns a Table block
        }

        // This builder is reached only outside Bilingual mode, so every non-Urdu mode uses
        // eng-text.
        val textClass = if (settings.languageMode == "Urdu") "urdu-text" else "eng-text"

        if (text.startsWith("TRUEFALSE:"))
        {
            // Extract Prefixes
            val displayPair = getDisplayText(text.substringAfter("TRUEFALSE:"), textUrdu.substringAfter("TRUEFALSE:"))
            // substringAfter returns the whole string when the prefix is absent, so Urdu text
            // without the prefix is used unchanged.
            val actualText = displayPair.first
            // The marker's language follows the mode, not the text shown, so an English fallback
            // in Urdu mode still gets the Urdu marker.
            val marker = if (settings.languageMode == "Urdu") "(غلط / صحیح)" else "(True / False)"
            // The image comes before the text so its float wraps the text that follows.
            return "$imageHtml <span class='question-content $textClass'>$actualText <span style='margin:0 10px; font-weight:bold;'>$marker</span></span>"
        }

        // Get Display Text (handles Urdu/Eng priority)
        val displayPair = getDisplayText(text, textUrdu)

        // Construct Flow Layout:
        // [IMAGE] [TEXT]
        return "$imageHtml <span class='question-content $textClass'>${displayPair.first}</span>"
    }

    private fun generateImageHtml(id: String, imagePath: String?): String
    {
        // A null or empty path gives no markup; the value is embedded as Base64 PNG data, not read
        // as a file location.
        if (imagePath.isNullOrEmpty()) return ""
        // The width is copied into the style unchanged, so it must carry a unit, such as "150px".
        val width = imageWidths?.get(id) ?: "100px" // Default to smaller
        return """<div class="resizable-img-wrapper" style="width:$width"><img src="data:image/png;base64,$imagePath" /></div>"""
    }

    private fun parseMatchingTable(text: String): String
    {
        val content = text.substringAfter("MATCHING:")
        // "MATCHING:a|1||b|2" yields the rows "a|1" and "b|2"; blank pieces, such as one left by a
        // trailing "||", are dropped.
        val rows = content.split("||").filter { it.isNotBlank() }
        val sb = StringBuilder("<div style='display:block; width:100%'><table class='match-table'>")
        // The column headings are English in every language mode.
        sb.append("<thead><tr><th>Column A</th><th>Column B</th></tr></thead><tbody>")
        for (row in rows) {
            // Rows are split on raw text, before processQuestionText, so a "|" inside a formula
            // also splits; a third column is ignored and a missing second column shows empty.
            val cols = row.split("|")
            sb.append("<tr><td>${processQuestionText(cols.getOrElse(0){""})}</td><td>${processQuestionText(cols.getOrElse(1){""})}</td></tr>")
        }
        sb.append("</tbody></table></div>")
        return sb.toString()
    }

    /**
     * Both texts are sanitized and null becomes empty, so callers always get processed strings,
     * whichever slot they read.
     */
    private fun getDisplayText(english: String?, urdu: String?): Pair<String, String> {
        val engText = processQuestionText(english ?: "")
        val urdText = processQuestionText(urdu ?: "")

        // Bilingual mode keeps both processed texts in their own slots.
        if (settings.languageMode == "Bilingual") return Pair(engText, urdText)

        if (settings.languageMode == "Urdu")
       {
            // Urdu mode prefers Urdu and falls back to English when Urdu is blank; other modes do
            // the reverse. Outside Bilingual the second slot is always empty.
            val content = if(urdText.isNotBlank()) urdText else engText
           return Pair(content, "")
        } else
      {
          val content = if(engText.isNotBlank()) engText else urdText
            return Pair(content, "")
        }
    }

    fun toRomanLower(number: Int): String {
        val roman = listOf("i", "ii", "iii", "iv", "v", "vi", "vii", "viii", "ix", "x", "xi", "xii", "xiii", "xiv", "xv", "xvi", "xvii", "xviii", "xix", "xx")
        // Numbers 1 to 20 map to lower-case numerals, for example 4 gives "iv"; 0, negatives and
        // 21 or more print as decimal digits.
        return if (number in 1..roman.size) roman[number - 1] else number.toString()
    }
}
