/*
 * Gives the user physical feedback, a 500 ms vibration when the device has a vibrator and
 * otherwise a short pip tone played on the music stream.
 */
package br.com.lanranex.extensions

import android.content.Context
import android.media.AudioManager
import android.media.ToneGenerator
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator

import androidx.core.content.ContextCompat

internal object FeedbackProvider {
    private const val ToneVolume = 100
    private const val ToneDuration = 120
    private const val VibrationDuration = 500L
    const val HapticFeedbackEnabled = false

    fun attemptFeedback(origin: Context) {
        // A null vibrator service is treated the same as a device without a vibrator, so the tone
        // is played instead.
        val vibrator = ContextCompat.getSystemService(origin, Vibrator::class.java)
        if (vibrator?.hasVibrator() == true) {
            // VibrationEffect exists only from API 26 (O), and older devices use the deprecated
            // call that takes just a duration.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(
                    VibrationEffect.createOneShot(
                        VibrationDuration,
                        VibrationEffect.DEFAULT_AMPLITUDE
                    )
                )
            } else {
                @Suppress("DEPRECATION")
                vibrator.vibrate(VibrationDuration)
            }
        } else {
            playTone()
        }
    }

    private fun playTone() {
        val toneGen = ToneGenerator(AudioManager.STREAM_MUSIC, ToneVolume)
        toneGen.startTone(ToneGenerator.TONE_CDMA_PIP, ToneDuration)
        // The generator is released 50 ms after the 120 ms tone ends, so 170 ms after it starts,
        // using the caller's looper or the main looper if the thread has none.
        Handler(Looper.myLooper() ?: Looper.getMainLooper()).postDelayed({ toneGen.release() }, ToneDuration+50L)
    }
}
