package com.bratelor.shopifymobileapp.commons.hulkviews

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet

/**
 * The text of a flash (offer) bar. The section gives the text and picks one effect; start() runs
 * it and is called again on every scroll, so a running effect is left as it is.
 */
class FlashTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : HulkTextView(context, attrs, defStyleAttr) {

    private enum class Effect { NONE, MARQUEE, FADE, TYPEWRITER }

    private var effect = Effect.NONE
    private var fullText: String = ""
    private var running = false
    private var fadeAnimator: ObjectAnimator? = null
    private var typedChars = 0

    /** Shows one more character, then the whole text for a moment, then starts over. */
    private val typeNext = object : Runnable {
        override fun run() {
            if (typedChars < fullText.length) {
                typedChars++
                text = fullText.substring(0, typedChars)
                postDelayed(this, TYPE_DELAY_MS)
            } else {
                typedChars = 0
                postDelayed(this, TYPE_PAUSE_MS)
            }
        }
    }

    /** Sets the text the effects work on and shows it. */
    fun originalText(text: String?) {
        fullText = text.orEmpty()
        this.text = fullText
    }

    /** The text scrolls sideways in one line, without end. */
    fun marqueeEffect() {
        effect = Effect.MARQUEE
        isSingleLine = true
        ellipsize = TextUtils.TruncateAt.MARQUEE
        marqueeRepeatLimit = -1
        setHorizontallyScrolling(true)
    }

    /** The text fades out and in, without end. */
    fun fadeEffect() {
        effect = Effect.FADE
    }

    /** The text is typed in one character at a time, then again from the start. */
    fun typewriterEffect() {
        effect = Effect.TYPEWRITER
    }

    /** Runs the chosen effect; does nothing when it already runs or none was chosen. */
    fun start() {
        if (running) return
        when (effect) {
            Effect.NONE -> return
            Effect.MARQUEE -> isSelected = true
            Effect.FADE -> fadeAnimator = ObjectAnimator.ofFloat(this, ALPHA, 1f, 0.1f).apply {
                duration = FADE_DURATION_MS
                repeatMode = ValueAnimator.REVERSE
                repeatCount = ValueAnimator.INFINITE
                start()
            }
            Effect.TYPEWRITER -> {
                typedChars = 0
                text = ""
                post(typeNext)
            }
        }
        running = true
    }

    override fun onDetachedFromWindow() {
        // Stops the effect with the view; start() runs it again once shown.
        fadeAnimator?.cancel()
        fadeAnimator = null
        removeCallbacks(typeNext)
        if (effect == Effect.TYPEWRITER) text = fullText
        alpha = 1f
        running = false
        super.onDetachedFromWindow()
    }

    private companion object {
        const val FADE_DURATION_MS = 1000L
        const val TYPE_DELAY_MS = 120L
        const val TYPE_PAUSE_MS = 1500L
    }
}
