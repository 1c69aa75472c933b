/*
 * Shows a paper as HTML in a WebView and lets the user tune, save, edit and print it. The page is
 * generated from the intent's PaperModel and the activity's PaperSettings. When a favorite file
 * name extra is present, it is loaded from that saved favorite instead. Both paths hide the view
 * and disable the buttons until onPageFinished. Printing first runs PdfLoadingProgress for a
 * result. It then polls the page with JavaScript until the document and its images are ready, and
 * hands the WebView's print adapter to PrintManager. The settings dialog writes back into settings
 * and regenerates the page. The image picker's result goes to the header logo or the watermark
 * according to pickingHeaderLogo.
 */
package com.daldalor.App.PaperPreview

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.print.PrintAttributes
import android.print.PrintJob
import android.print.PrintManager
import android.util.Base64
import android.util.Log
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import com.daldalor.Launcher.LauncherActivity
import com.daldalor.Models.PaperModel
import com.daldalor.Models.Quick_PaperEditorActivity
import com.daldalor.databinding.ActivityPaperPreviewBinding
import com.daldalor.databinding.DialogPaperSettingsBinding
import com.google.gson.Gson
import java.io.IOException
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PaperPreviewActivity : AppCompatActivity() {

    lateinit var binding: ActivityPaperPreviewBinding

    // Core Data
    lateinit var paper: PaperModel
    /**
     * Seeded from the paper and the intent in onCreate, then overwritten field by field by the
     * settings dialog.
     */
    val settings = PaperSettings()
    val universalGenerator = UniversalPaperGenerator()

    // Print Job Tracking
    var currentPrintJob: PrintJob? = null

    // Favorite Mode
    private var favoriteFileName: String? = null
    /**
     * True exactly when favoriteFileName came in the intent. It picks the load path, the title,
     * the job name and which buttons show.
     */
    var isFavoriteMode = false

    // Which setting the picked image goes to: the header logo or the watermark image
    private var pickingHeaderLogo = true

    companion object {
        const val EXTRA_FAVORITE_FILE_NAME = "extra_favorite_file_name"
        /**
         * Returns "<readyState>|1" when every image is complete with a nonzero natural height, and
         * "|0" in place of "|1" otherwise. A page with no images counts as loaded.
         */
        private const val LOADED_JS = "(function(){ var ready=document.readyState;var imgs=Array.from(document.images);var allLoaded=imgs.every(i=>i.complete && i.naturalHeight !== 0);return ready+'|'+(allLoaded?'1':'0'); })();"

        /** Asks the page whether it and its images are loaded; PaperPreviewCallback hands the answer back. */
        private fun checkWebViewLoadedOnce(view: WebView, action: () -> Unit, retries: IntArray, max: Int) {
            // If evaluation throws, the action runs at once instead of waiting.
            try { view.evaluateJavascript(LOADED_JS, PaperPreviewCallback(view, action, retries, max)) }
            catch (e: Exception) { Log.e("PaperPreview", "JS evaluation failed.", e); action() }
        }

        fun onWebViewEvaluated(view: WebView, retries: IntArray, max: Int, action: () -> Unit, result: String) {
            // The result arrives JSON-quoted, so "\"complete|1\"" trims to complete|1.
            val status = result.trim('"')
            // Up to max re-checks 500 ms apart, then the action runs regardless.
            if (status.startsWith("complete|1")) view.postDelayed({ action() }, 400L)
            else {
                // retries is a one-element array so the count persists across posted re-checks.
                // With max 10, the first check plus ten failed re-checks bring it to 11. The
                // action then runs after about 5 s of 500 ms waits.
                retries[0]++
                if (retries[0] <= max) view.postDelayed({ checkWebViewLoadedOnce(view, action, retries, max) }, 500L)
                else { Log.w("PaperPreview", "WebView content timed out, printing anyway."); action() }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)
        binding = ActivityPaperPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.mainContainer) { view: View, insets: WindowInsetsCompat ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            WindowInsetsCompat.CONSUMED
        }

        favoriteFileName = intent.getStringExtra(EXTRA_FAVORITE_FILE_NAME)
        isFavoriteMode = favoriteFileName != null
        // Android 13 and later use the typed getParcelableExtra; older versions use the deprecated
        // form. A null from either falls back to PaperModel().
        paper = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("paper", PaperModel::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<PaperModel>("paper")
        } ?: PaperModel()

        // A languageMode extra overrides the paper's own language.
        settings.languageMode = intent.getStringExtra("languageMode") ?: paper.language
        settings.forceLtr = intent.getBooleanExtra("force_ltr", false)
        settings.totalMarks = paper.totalMarks
        settings.institutionName = paper.schoolName
        settings.className = paper.className

        setSupportActionBar(binding.toolbar)
        // In favorite mode the title drops the file extension, so <base>.html shows as Favorite -
        // <base>.
        supportActionBar?.title = if (isFavoriteMode) "Favorite - ${favoriteFileName!!.substringBeforeLast(".")}" else "Preview - ${paperTitle()}"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Must follow the favorite and settings setup above, because it starts loading the page.
        setupWebView()

        // Printing starts only when PdfLoadingProgress returns RESULT_OK; see preparationLauncher.
        binding.btnPrint.setOnClickListener { preparationLauncher.launch(Intent(this, PdfLoadingProgress::class.java)) }
        binding.btnSettings.setOnClickListener { showSettingsDialog() }
        binding.btnFavorite.setOnClickListener { saveCurrentPaperAsFavorite() }
        binding.btnViewFavorites.setOnClickListener { startActivity(Intent(this, FavoriteActivity::class.java)) }
        // Passes the paper as Gson JSON along with the language mode, then closes this preview.
        binding.btnEdit.setOnClickListener {
            val intent = Intent(this, Quick_PaperEditorActivity::class.java)
            intent.putExtra("paperJson", Gson().toJson(paper))
            intent.putExtra("languageMode", settings.languageMode)
            startActivity(intent)
            finish()
        }
        binding.btnhome.setOnClickListener { startActivity(Intent(this, LauncherActivity::class.java)) }
    }

    /**
     * Falls back to "Paper" when the subject name is empty.
     */
    private fun paperTitle(): String = paper.subjectName.ifEmpty { "Paper" }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        // Kept hidden until onPageFinished so half-rendered HTML isn't shown.
        binding.webView.visibility = View.INVISIBLE
        binding.webView.settings.apply {
            javaScriptEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
            domStorageEnabled = true
            builtInZoomControls = true
            displayZoomControls = false
            mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            allowFileAccess = true
        }
        binding.webView.webViewClient = object : WebViewClient() {
            // Fires after every load, including each regeneration after a settings change, so the
            // reveal and the button states are applied again each time.
            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)
                binding.progressBar.visibility = View.GONE
                binding.webView.visibility = View.VISIBLE
                setBottomButtonsEnabled(true)
                // Favorite mode shows Edit in place of the favorite buttons.
                binding.btnEdit.visibility = if (isFavoriteMode) View.VISIBLE else View.GONE
                binding.btnFavorite.visibility = if (isFavoriteMode) View.GONE else View.VISIBLE
                binding.btnViewFavorites.visibility = if (isFavoriteMode) View.GONE else View.VISIBLE
            }
        }
        if (isFavoriteMode) loadFavoritePaperPreview(favoriteFileName!!) else regeneratePaperPreview()
    }

    private fun regeneratePaperPreview() {
        binding.progressBar.visibility = View.VISIBLE
        binding.webView.visibility = View.INVISIBLE
        setBottomButtonsEnabled(false)
        lifecycleScope.launch {
            // The HTML is built on the IO dispatcher. Loading it runs back on the main thread,
            // where lifecycleScope runs.
            val htmlContent = withContext(Dispatchers.IO) { generateRegeneratedPaperHtml(this@PaperPreviewActivity) }
            // The asset base URL lets relative references in the HTML resolve against the app's
            // assets.
            binding.webView.loadDataWithBaseURL("file:///android_asset/", htmlContent, "text/html", "UTF-8", null)
        }
    }

    private fun loadFavoritePaperPreview(fileName: String) {
        binding.progressBar.visibility = View.VISIBLE
        binding.webView.visibility = View.INVISIBLE
        setBottomButtonsEnabled(false)
        lifecycleScope.launch {
            val html = fetchFavoriteHtml(this@PaperPreviewActivity, fileName)
            // Without HTML the screen shows a toast and closes.
            if (html != null) binding.webView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", null)
            else { Toast.makeText(this@PaperPreviewActivity, "Failed to load.", Toast.LENGTH_LONG).show(); finish() }
        }
    }

    fun createWebPrintJob(view: WebView) {
        if (currentPrintJob != null) {
            Toast.makeText(this, "Print already in progress...", Toast.LENGTH_SHORT).show()
            return
        }
        // Waits up to about 5 s for the document and its images before printing.
        checkWebViewLoadedOnce(view, {
            // Uses a software layer while rendering the print. The layer goes back to hardware
            // only if starting the job fails.
            view.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            try {
                val pm = getSystemService(Context.PRINT_SERVICE) as PrintManager
                val jobName = if (isFavoriteMode) "${favoriteFileName!!.substringBeforeLast(".")} - Print" else "${paperTitle()} - Print"
                val adapter = view.createPrintDocumentAdapter(jobName)
                // A4 media, 600 dpi resolution and no minimum margins.
                val attrs = PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.ISO_A4).setResolution(PrintAttributes.Resolution("pdf", "pdf", 600, 600)).setMinMargins(PrintAttributes.Margins.NO_MARGINS).build()
                val printJob = pm.print(jobName, adapter, attrs)
                currentPrintJob = printJob
                Toast.makeText(this, "Choose 'Save as PDF' to export.", Toast.LENGTH_LONG).show()
                // Keeps following the job from a coroutine tied to this activity's lifecycle.
                lifecycleScope.launch { watchPrintJobAndRetry(this@PaperPreviewActivity, printJob, view) }
            } catch (e: Exception) {
                Log.e("PaperPreview", "Failed to start print job", e)
                Toast.makeText(this, "Failed to start print. Try again.", Toast.LENGTH_SHORT).show()
                view.setLayerType(View.LAYER_TYPE_HARDWARE, null)
            }
        }, intArrayOf(0), 10)
    }

    /**
     * Both launchers are registered as property initializers, which run before onCreate, as
     * registerForActivityResult requires.
     */
    private val preparationLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            Toast.makeText(this, "Opening print dialog...", Toast.LENGTH_SHORT).show()
            createWebPrintJob(binding.webView)
        } else Toast.makeText(this, "Print cancelled.", Toast.LENGTH_SHORT).show()
    }

    private val imagePickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val uri = result.data?.data
        // Ignored when the picker is cancelled or returns no URI.
        if (result.resultCode == RESULT_OK && uri != null) lifecycleScope.launch { loadAndApplyImage(this@PaperPreviewActivity, uri, pickingHeaderLogo) }
    }

    private fun launchImagePicker(headerLogo: Boolean) {
        pickingHeaderLogo = headerLogo
        // Asks the system document picker for any openable image.
        imagePickerLauncher.launch(Intent(Intent.ACTION_OPEN_DOCUMENT).apply { addCategory(Intent.CATEGORY_OPENABLE); type = "image/*" })
    }

    private fun saveCurrentPaperAsFavorite() {
        binding.progressBar.visibility = View.VISIBLE
        setBottomButtonsEnabled(false)
        lifecycleScope.launch {
            // The HTML is generated on IO. saveFavoritePaper switches to IO itself, and its file
            // name or null goes to finishFavoriteSave.
            val html = withContext(Dispatchers.IO) { generateFavoritePaperHtml(this@PaperPreviewActivity) }
            finishFavoriteSave(this@PaperPreviewActivity, FavoriteManager.saveFavoritePaper(this@PaperPreviewActivity, html, paper))
        }
    }

    /**
     * One switch for all five bottom buttons, used while a page loads.
     */
    private fun setBottomButtonsEnabled(enabled: Boolean) { binding.btnPrint.isEnabled = enabled; binding.btnFavorite.isEnabled = enabled; binding.btnViewFavorites.isEnabled = enabled; binding.btnSettings.isEnabled = enabled; binding.btnEdit.isEnabled = enabled }

    private fun showSettingsDialog() {
        val dialogBinding = DialogPaperSettingsBinding.inflate(layoutInflater)
        val alert = AlertDialog.Builder(this).create()
        alert.setView(dialogBinding.root)
        dialogBinding.etInstitutionName.setText(settings.institutionName)
        dialogBinding.etDate.setText(settings.date)
        dialogBinding.etClassName.setText(settings.className)
        dialogBinding.etChapterName.setText(settings.chapterName)
        // A total of zero or less shows as an empty field.
        dialogBinding.etTotalMarks.setText(if (settings.totalMarks > 0) settings.totalMarks.toString() else "")
        dialogBinding.etTimeDuration.setText(settings.timeDuration)
        // Font progress 0..8 is 8..16 px; opacity progress 0..95 is 0.05..1.00.
        dialogBinding.sbFontSize.progress = (settings.fontSize - 8).coerceIn(0, 8)
        dialogBinding.tvFontSizeValue.text = (8 + dialogBinding.sbFontSize.progress).toString()
        // Inverse of the mapping in onPaperSettingsApply: opacity 0.30 gives progress 25, and
        // rounding absorbs the float error in the division.
        dialogBinding.sbWatermarkOpacity.progress = ((settings.watermarkOpacity - 0.05f) / 0.01f).roundToInt()
        dialogBinding.tvWatermarkOpacity.text = String.format("%.2f", settings.watermarkOpacity)
        dialogBinding.sbFontSize.setOnSeekBarChangeListener(FontSizeSeekBarListener(dialogBinding))
        dialogBinding.sbWatermarkOpacity.setOnSeekBarChangeListener(WatermarkOpacitySeekBarListener(dialogBinding))
        dialogBinding.cbIncludeLogo.isChecked = settings.includeLogo
        dialogBinding.cbIncludeWatermark.isChecked = settings.includeWatermark
        dialogBinding.cbIncludeMcqs.isChecked = settings.includeMcqs
        dialogBinding.cbIncludeShort.isChecked = settings.includeShort
        dialogBinding.cbIncludeLong.isChecked = settings.includeLong
        dialogBinding.cbIncludeMcqAnswerKey.isChecked = settings.includeMcqAnswerKey
        dialogBinding.cbIncludeBubbleSheet.isChecked = settings.includeBubbleSheet
        val imageType = settings.watermarkType == "image"
        // Any watermarkType other than "image" checks the text option.
        if (imageType) dialogBinding.rbWatermarkImage.isChecked = true else dialogBinding.rbWatermarkText.isChecked = true
        dialogBinding.llWatermarkImageSection.visibility = if (imageType) View.VISIBLE else View.GONE
        // Shows the image section only while the image option is checked.
        dialogBinding.rgWatermarkType.setOnCheckedChangeListener { _, checkedId ->
            dialogBinding.llWatermarkImageSection.visibility = if (checkedId == dialogBinding.rbWatermarkImage.id) View.VISIBLE else View.GONE
        }
        dialogBinding.btnUseHeaderLogo.setOnClickListener { launchImagePicker(true) }
        dialogBinding.btnSelectWatermarkImage.setOnClickListener { launchImagePicker(false) }
        // Clears the image at once without waiting for Save, so Cancel doesn't bring it back.
        dialogBinding.btnClearWatermarkImage.setOnClickListener { settings.watermarkImageBase64 = null }
        dialogBinding.btnSave.setOnClickListener { onPaperSettingsApply(dialogBinding, alert) }
        dialogBinding.btnCancel.setOnClickListener { alert.dismiss() }
        alert.show()
    }

    private fun onPaperSettingsApply(binding: DialogPaperSettingsBinding, dialog: AlertDialog) {
        settings.institutionName = binding.etInstitutionName.text.toString()
        settings.date = binding.etDate.text.toString()
        settings.className = binding.etClassName.text.toString()
        settings.chapterName = binding.etChapterName.text.toString()
        // Font size is taken from the value label beside the seek bar, with 8 as the fallback.
        settings.fontSize = binding.tvFontSizeValue.text.toString().toIntOrNull() ?: 8
        // A blank or non-numeric entry falls back to the paper's own total marks.
        settings.totalMarks = binding.etTotalMarks.text.toString().toIntOrNull() ?: paper.totalMarks
        settings.timeDuration = binding.etTimeDuration.text.toString()
        settings.includeLogo = binding.cbIncludeLogo.isChecked
        settings.includeWatermark = binding.cbIncludeWatermark.isChecked
        settings.includeMcqs = binding.cbIncludeMcqs.isChecked
        settings.includeShort = binding.cbIncludeShort.isChecked
        settings.includeLong = binding.cbIncludeLong.isChecked
        settings.includeMcqAnswerKey = binding.cbIncludeMcqAnswerKey.isChecked
        settings.includeBubbleSheet = binding.cbIncludeBubbleSheet.isChecked
        settings.watermarkType = if (binding.rbWatermarkImage.isChecked) "image" else "text"
        // For example, progress 25 maps back to 0.05 + 0.25 = 0.30.
        settings.watermarkOpacity = 0.05f + binding.sbWatermarkOpacity.progress * 0.01f
        // Rebuilds the page with the new settings before closing the dialog.
        regeneratePaperPreview()
        dialog.dismiss()
    }

    /**
     * Reads the whole stream and encodes it without line breaks. Returns null when the stream
     * can't be opened or reading throws IOException.
     */
    fun uriToBase64(context: Context, uri: Uri): String? { val bytes = try { context.contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: return null } catch (e: IOException) { e.printStackTrace(); return null }; return Base64.encodeToString(bytes, Base64.NO_WRAP) }

    /**
     * Routes Up through the back dispatcher so registered back callbacks handle it.
     */
    override fun onSupportNavigateUp(): Boolean { onBackPressedDispatcher.onBackPressed(); return true }
}
