package com.daldalor.Models

import android.widget.Toast
import com.daldalor.App.Boards.BoardPattern
import com.daldalor.Models.QuestionModel.LongQuestion
import com.daldalor.Models.QuestionModel.McqQuestion
import com.daldalor.Models.QuestionModel.ShortQuestion
import com.daldalor.databinding.ActivityQuestionsSelectionBinding
import h.k_2

class QuestionsSelectionActivity : k_2() {

lateinit var binding: ActivityQuestionsSelectionBinding



    private val mcqList = ArrayList<McqQuestion>()
    private val shortQuestionsList = ArrayList<ShortQuestion>()
    private val longQuestionsList = ArrayList<LongQuestion>()
    val selectedMcqs = ArrayList<McqQuestion>()
    val selectedShorts = ArrayList<ShortQuestion>()
    val selectedLongs = ArrayList<LongQuestion>()


    private val boardPatterns = ArrayList<BoardPattern>()



    private fun getHtmlContent(): String =  """<!DOCTYPE html>
<html lang="en">
<head>
 <meta charset="UTF-8">
    <meta name="viewport" content="width=device-width, initial-scale=1.0">
    <link rel="stylesheet" href="file:///android_asset/katex/katex.min.css">
    <script defer src="file:///android_asset/katex/katex.min.js"></script>
    <script defer src="file:///android_asset/katex/auto-render.min.js"></script>
    <style>
      :root { --primary-color: #1976d2; --success-color: #28a745; }
      body { font-family: -apple-system, BlinkMacSystemFont, "Segoe UI", Roboto, sans-serif; margin: 0; padding-bottom: 20px; background-color: #f0f2f5; }
      @font-face { font-family: 'LocalUrduFont'; src: url('file:///android_asset/katex/fonts/mehr.ttf'); }
      @font-face { font-family: 'LocalArabicFont'; src: url('file:///android_asset/katex/fonts/arabic.ttf'); }

  .chapter-header { position: sticky; top: 0; background-color: #ffffff; z-index: 999; padding: 8px 16px; border-bottom: 1px solid #e0e0e0; box-shadow: 0 2px 4px rgba(0, 0, 0, .08); display: flex; justify-content: space-between; align-items: center;}
  .chapter-info { font-size: 15px; font-weight: 600; color: #333; text-align: center; flex-grow: 1; }
  .chapter-button { padding: 8px 12px; background-color: var(--primary-color); color: #fff; border: none; border-radius: 6px; cursor: pointer; font-size: 14px; }
  .chapter-button:disabled { background-color: #b0bec5; }
  .container { padding: 16px; }
  .section { margin-bottom: 24px; }
  .section-title { font-weight: 700; font-size: 18px; color: var(--primary-color); padding-bottom: 8px; border-bottom: 2px solid #e0e0e0; margin-bottom: 16px; }
  .question-card { margin-bottom: 12px; padding: 11px; border: 1px solid #e0e0e0; border-radius: 8px; background-color: #fff; position: relative; }

 .topic-header{display:flex;flex-direction:row;align-items:center;justify-content:space-between;gap:8px;font-size:9px;padding:6px 10px;color:#e65100;background:#fff3e0;text-transform:uppercase;letter-spacing:.5px;margin-bottom:6px;border:1px solid #ffe0b2;border-radius:12px;font-weight:600;box-sizing:border-box;}
  .question-header { font-size: 12px; color: #555; margin-bottom: 8px; font-weight: 700; display: flex; align-items: center; padding-right: 35px; justify-content: space-between; }

  .tags-container { display: flex; gap: 6px; align-items: center; }
  .exercise-tag { font-weight: 600; color: var(--success-color); font-size: 0.83em; background: #e8f5e9; padding: 2px 8px; border-radius: 12px; border: 1px solid #c8e6c9; white-space: nowrap; }
  .remarks-tag { font-weight: 600; color: #e65100; font-size: 0.83em; background: #fff3e0; padding: 2px 8px; border-radius: 12px; border: 1px solid #ffe0b2; white-space: nowrap; }

  /* RED HIGHLIGHT CLASS */
  .excluded-text { color: #d32f2f !important; font-weight: bold; }
  .question-text { line-height: 1.6; padding-right: 35px; overflow: auto; display: block; }
  .question-text img { max-width: 100% !important; height: auto !important; margin: 5px; }
  .question-card input[type="checkbox"] { position: absolute; top: 12px; right: 12px; width: 22px; height: 22px; cursor: pointer; }
  .options { margin-left: 0; margin-top: 11px; list-style-type: none; padding-left: 0; }
  .option { margin-bottom: 8px; font-size: 12px; display: flex; align-items: baseline; }
  .option b { margin-right: 8px; }
  .correct-option { color: var(--success-color); font-weight: 700; }
  .urdu-text { font-family: 'LocalUrduFont', 'Noto Nastaliq Urdu', sans-serif; font-size: 1.1em; line-height: 1.8; }
  .arabic-text { font-family: 'LocalArabicFont', 'Amiri', serif; font-size: 1.2em; direction: rtl; }
  .ltr-in-rtl { unicode-bidi: isolate; direction: ltr; display: inline-block; }
  .question-card.rtl { direction: rtl; text-align: right; }
  .question-card.rtl .question-header { padding-right: 0; padding-left: 35px; }
  .question-card.rtl .question-text { padding-right: 0; padding-left: 35px; }
  .question-card.rtl input[type="checkbox"] { right: auto; left: 12px; }
  .question-card.rtl .option b { margin-left: 8px; margin-right: 0; }
  .bilingual-container { display: flex; justify-content: space-between; width: 100%; gap: 15px; }
  .english-part { text-align: left; flex: 1; min-width: 0; }
  .urdu-part { text-align: right; flex: 1; min-width: 0; }
</style>
</head>
<body>
<div class="chapter-header" id="chapterNavContainer"></div>
<div class="container" id="questionsContainer"></div>
<script>
    function updateSelection(id, type, checked) { AndroidInterface.updateSelection(id, type, checked); }
    function navigateChapter(dir) { AndroidInterface.navigateChapter(dir); }
    function escapeHtml(s) { return String(s).replace(/&/g, '&amp;').replace(/</g, '&lt;').replace(/>/g, '&gt;').replace(/"/g, '&quot;').replace(/'/g, '&#39;'); }
    function processText(text) {
        if (!text) return "";
        const latexBlocks = [];
        const latexRegex = /\\\(.*?\\\)|\\\[.*?\\\]|\$\$.*?\$\$|\$.*?\$/g;
        let processed = text.replace(latexRegex, (match) => { latexBlocks.push(match); return `__LATEX_PLACEHOLDER_${'$'}{latexBlocks.length - 1}__`; });
        processed = processed.replace(/<!(.*?)<!/g, '<span class="arabic-text">${"$"}1</span>');
        latexBlocks.forEach((block, index) => { processed = processed.replace(`__LATEX_PLACEHOLDER_${'$'}{index}__`, `<span class="ltr-in-rtl">${'$'}{block}</span>`); });
        return '<div style="overflow: auto;">' + processed + '</div>';
    }
    function renderQuestions(mcqs, shorts, longs, chapterName, idx, total, langMode, serverPath) {
        const container = document.getElementById('questionsContainer');
        const nav = document.getElementById('chapterNavContainer');
        container.innerHTML = '';
        nav.innerHTML = `<button class="chapter-button" onclick="navigateChapter('prev')" ${'$'}{idx===0?'disabled':''}>Previous</button><span class="chapter-info">${'$'}{escapeHtml(chapterName)} (${'$'}{idx+1} of ${'$'}{total})</span><button class="chapter-button" onclick="navigateChapter('next')" ${'$'}{idx>=total-1?'disabled':''}>Next</button>`;

        const createSection = (title, questions, type) => {
            if (questions.length === 0) return;
            const sectionDiv = document.createElement('div');
            sectionDiv.className = 'section';
            sectionDiv.innerHTML = `<h2 class="section-title">${'$'}{title} (${'$'}{questions.length})</h2>`;
            questions.forEach((q, index) => {
                const card = document.createElement('div');
                const isRtl = langMode === 'Urdu';
                card.className = `question-card ${'$'}{isRtl ? 'rtl' : ''}`;

                // CONDITIONAL RED HIGHLIGHT LOGIC
                const isExcluded = q.remarks === 'ALP Excluded';
                const colorClass = isExcluded ? 'excluded-text' : '';

                let engQ = processText(q.question || "");
                let urdQ = processText(q.questionUrdu || "");

                if(serverPath) {
                   const imgRegex = /src="([^"]+)"/g;
                   engQ = engQ.replace(imgRegex, (match, p1) => `src="${'$'}{escapeHtml(serverPath)}${'$'}{p1}"`);
                   urdQ = urdQ.replace(imgRegex, (match, p1) => `src="${'$'}{escapeHtml(serverPath)}${'$'}{p1}"`);
                }

                let qHtml = '';
                if (langMode === 'Bilingual') {
                    if (engQ && urdQ) qHtml = `<div class="bilingual-container"><div class="english-part">${'$'}{engQ}</div><div class="urdu-part urdu-text">${'$'}{urdQ}</div></div>`;
                    else if (engQ) qHtml = engQ;
                    else if (urdQ) qHtml = `<div class="urdu-text">${'$'}{urdQ}</div>`;
                } else if (langMode === 'English') qHtml = engQ;
                else qHtml = `<div class="urdu-text">${'$'}{urdQ}</div>`;

                let optionsHtml = '';
                if (type === 'mcq') {
                    optionsHtml = '<ul class="options">';
                    const len = Math.max((q.options||[]).length, (q.optionsUrdu||[]).length);
                    for(let i=0; i<len; i++) {
                        let eOpt = processText((q.options||[])[i] || "");
                        let uOpt = processText((q.optionsUrdu||[])[i] || "");
                        if(serverPath) {
                           const imgRegex = /src="([^"]+)"/g;
                           eOpt = eOpt.replace(imgRegex, (match, p1) => `src="${'$'}{escapeHtml(serverPath)}${'$'}{p1}"`);
                           uOpt = uOpt.replace(imgRegex, (match, p1) => `src="${'$'}{escapeHtml(serverPath)}${'$'}{p1}"`);
                        }
                        let optContent = '';
                        if (langMode === 'Bilingual') {
                            if (eOpt && uOpt) optContent = `<div class="bilingual-container"><div class="english-part">${'$'}{eOpt}</div><div class="urdu-part urdu-text">${'$'}{uOpt}</div></div>`;
                            else if (eOpt) optContent = `<div class="english-part">${'$'}{eOpt}</div>`;
                            else if (uOpt) optContent = `<div class="urdu-part urdu-text">${'$'}{uOpt}</div>`;
                        } else if (langMode === 'English') optContent = `<div class="english-part">${'$'}{eOpt}</div>`;
                        else optContent = `<div class="urdu-part urdu-text">${'$'}{uOpt}</div>`;
                        const isCorrect = q.correctOption === i ? "correct-option" : "";
                        const label = `<b>${'$'}{String.fromCharCode(65 + i)})</b>`;
                        optionsHtml += `<li class="option ${'$'}{isCorrect}">${'$'}{label} ${'$'}{optContent}</li>`;
                    }
                    optionsHtml += '</ul>';
                }

               const topicHtml = (q.topic && q.topic !== "null" && q.topic !== "") ? `<div class="topic-header">Topic: ${'$'}{escapeHtml(q.topic)}</div>` : '';
               const exTag = (q.exerciseLabel && q.exerciseLabel !== "null" && q.exerciseLabel !== "") ?  `<span class="exercise-tag">${'$'}{escapeHtml(q.exerciseLabel)}</span>` : '';
                const remTag = (q.remarks && q.remarks !== "null" && q.remarks !== "") ? `<span class="remarks-tag">${'$'}{escapeHtml(q.remarks)}</span>` : '';

                const qHeader = `<div class="question-header">
                    <span>${'$'}{type.toUpperCase()} Q.${'$'}{index + 1}</span>
                    <div class="tags-container">
                        ${'$'}{exTag}
                        ${'$'}{remTag}
                    </div>
                </div>`;

                // Applied colorClass here to the question-text div
                card.innerHTML = topicHtml + qHeader + `<div class="question-text ${'$'}{colorClass}">${'$'}{qHtml}</div>` + optionsHtml;

                const chk = document.createElement('input');
                chk.type = 'checkbox';
                chk.id = type + '_' + q.id;
               chk.onclick = (e) => {
    // Prevent selection if question is ALP Excluded
    if (q.remarks === 'ALP Excluded') {
        e.preventDefault();
        chk.checked = false;
        alert('This question is excluded from ALP pattern');
        return;
    }
    updateSelection(q.id, type, chk.checked);
};
                card.appendChild(chk);
                sectionDiv.appendChild(card);
            });
            container.appendChild(sectionDiv);
        };
        createSection('Multiple Choice Questions', mcqs, 'mcq');
        createSection('Short Answer Questions', shorts, 'short');
        createSection('Long Answer Questions', longs, 'long');
        if (window.renderMathInElement) renderMathInElement(document.body, { delimiters: [{left: '${'$'}${'$'}', right: '${'$'}${'$'}', display: true}, {left: '${'$'}', right: '${'$'}', display: false}, {left: '\\(', right: '\\)', display: false}, {left: '\\[', right: '\\]', display: true}] });
    }
</script>
</body>
</html>"""

    fun getPatternHeading(key: String, fallback: String): String {
        return boardPatterns.firstOrNull()?.questionHeadings?.get(key) ?: fallback
    }

    fun handleManual(id: String, type: String, fromDialog: Boolean) {
        // Unchecked: drop the question from its selection list
        if (!fromDialog) {
            when (type) {
                "mcq" -> selectedMcqs.removeAll { it.id == id }
                "short" -> selectedShorts.removeAll { it.id == id }
                "long" -> selectedLongs.removeAll { it.id == id }
            }
            updateSelectionCounts()
            return
        }

        if (type == "short" || type == "long") {
            // Short and long questions can be placed in either section, converting when needed
            showDestinationSelectionDialog(id, type) { destinationType, section ->
                if (destinationType == "short") {
                    if (selectedShorts.size >= 60 && !binding.boardpattern.isChecked) {
                        uncheckInWebView(type, id)
                        Toast.makeText(this, "Max 60 Short Questions reached", Toast.LENGTH_SHORT).show()
                        return@showDestinationSelectionDialog
                    }
                    val question = if (type == "short") {
                        shortQuestionsList.find { it.id == id }
                    } else {
                        longQuestionsList.find { it.id == id }?.let {
                            val q = ShortQuestion()
                            q.id = it.id; q.chapterId = it.chapterId; q.chapterName = it.chapterName
                            q.question = it.question; q.questionUrdu = it.questionUrdu
                            q.marks = 2; q.sectionTitle = it.sectionTitle; q.remarks = it.remarks; q.topic = it.topic
                            q
                        }
                    }
                    if (question != null) {
                        question.questionNumber = section
                        selectedShorts.add(question)
                        updateSelectionCounts()
                    }
                } else if (destinationType == "long") {
                    if (selectedLongs.size >= 60 && !binding.boardpattern.isChecked) {
                        uncheckInWebView(type, id)
                        Toast.makeText(this, "Max 60 Long Questions reached", Toast.LENGTH_SHORT).show()
                        return@showDestinationSelectionDialog
                    }
                    val question = if (type == "long") {
                        longQuestionsList.find { it.id == id }
                    } else {
                        shortQuestionsList.find { it.id == id }?.let {
                            val q = LongQuestion()
                            q.id = it.id; q.chapterId = it.chapterId; q.chapterName = it.chapterName
                            q.question = it.question; q.questionUrdu = it.questionUrdu
                            q.marks = 5; q.sectionTitle = it.sectionTitle; q.remarks = it.remarks; q.topic = it.topic
                            q
                        }
                    }
                    if (question != null) {
                        question.questionNumber = section
                        selectedLongs.add(question)
                        updateSelectionCounts()
                    }
                }
            }
        } else if (type == "mcq") {
            if (selectedMcqs.size >= 60 && !binding.boardpattern.isChecked) {
                uncheckInWebView(type, id)
                Toast.makeText(this, "Max 60 MCQs reached", Toast.LENGTH_SHORT).show()
                return
            }
            val q = mcqList.find { it.id == id }
            if (q != null) {
                q.questionNumber = "MCQs"
                selectedMcqs.add(q)
            }
            updateSelectionCounts()
        }
    }

}
