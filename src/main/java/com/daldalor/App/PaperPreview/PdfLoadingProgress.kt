/*
 * Waiting screen that shows a native ad while a progress bar fills over a fixed 18 seconds, then
 * returns RESULT_OK to its caller. Progress follows the time elapsed on a CountDownTimer, not any
 * real work. onCreate sets up the binding and Admob before the ad and timer start, since both use
 * them. Backing out cancels the timer and reports RESULT_CANCELED, and onDestroy cancels it as
 * well so no tick touches a finished screen.
 */
package com.daldalor.App.PaperPreview

import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.daldalor.Extra.Admob
import com.daldalor.databinding.ActivityPreparationBinding

class PdfLoadingProgress : AppCompatActivity() {

    lateinit var binding: ActivityPreparationBinding

    private var timer: CountDownTimer? = null
    private lateinit var admob: Admob

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPreparationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        admob = Admob(this)
        // Touches outside the window do not close it.
        setFinishOnTouchOutside(false)

        showNativeAd()
        startDummyProgress()
    }

    private fun startDummyProgress() {
        val preparationDurationMillis = 18000L // 18 seconds

        // The timer ticks every 100 ms.
        timer = object : CountDownTimer(preparationDurationMillis, 100) {
            override fun onTick(millisUntilFinished: Long) {
                // Computes the elapsed share as a whole percent in Long math before toInt; for
                // example, 9000 ms left gives (18000-9000)*100/18000 = 50.
                val progress = ((preparationDurationMillis - millisUntilFinished) * 100 / preparationDurationMillis).toInt()
                binding.progressBar.progress = progress
                binding.preparationProgressText.text = "${progress}%"
            }

            override fun onFinish() {
                // Ensure progress is 100 and text is set
                binding.progressBar.progress = 100
                binding.preparationProgressText.text = "100%"

                // The caller gets RESULT_OK only when the full duration has run out.
                setResult(RESULT_OK)
                finish()
            }
        }.start()
    }

    private fun showNativeAd() {
        admob.loadNative(
            binding.nativeAdContainer,
            object : Admob.NativeListener {
                override fun onLoad() {
                    Log.d("PreparationActivity", "Native ad loaded successfully.")
                }

                override fun onFailed(reason: String) {
                    Log.e("PreparationActivity", "Native ad failed to load: $reason")
                }

                override fun onClick() {
                    Log.d("PreparationActivity", "Native ad was clicked.")
                }
            }
        )
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Cancelling here keeps onFinish from later setting RESULT_OK.
        timer?.cancel() // Stop the timer
        setResult(RESULT_CANCELED)
    }


    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel() // Always cancel the timer
    }
}
