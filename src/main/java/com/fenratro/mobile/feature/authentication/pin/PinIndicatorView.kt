/*
 * Draws a row of four circle indicators that show how many PIN characters have been typed. The
 * init block creates the indicators and tags them by index. setPinCode compares the new PIN's
 * length with the one it stored last and tints or clears a single indicator per call, so it
 * expects the input to grow or shrink one character at a time. An empty PIN clears every filled
 * indicator. colorNormal and colorSelected default to 0 and should be set before the first call.
 */
package com.fenratro.mobile.feature.authentication.pin

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import com.fenratro.mobile.R

class PinIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    var colorNormal = 0
    var colorSelected = 0
    private var currentPin = ""
    private var filledCount = 0

    class Indicator(context: Context) : AppCompatImageView(context)

    init {
        /**
         * The tags made here, pin_indicator_0 to pin_indicator_3, are the ones setPinCode looks
         * up.
         */
        repeat(4) {
            val indicatorView = Indicator(this.context)
            indicatorView.setImageResource(R.drawable.ic_circle)
            val margin = indicatorView.context.resources.getDimensionPixelOffset(R.dimen.margin_extra_small)
            val layoutParam = MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutParam.setMargins(margin, 0, margin, 0)
            indicatorView.layoutParams = layoutParam
            indicatorView.tag = "pin_indicator_$it"
            addView(indicatorView)
        }
    }

    fun setPinCode(pinCode: String) {
        if (pinCode.isEmpty()) {
            // Only indicators below filledCount were tinted, so resetting indices 0 to filledCount
            // minus 1 is enough.
            repeat(filledCount) {
                val indicatorView = findViewWithTag<Indicator>("pin_indicator_$it")
                indicatorView.setColorFilter(colorNormal)
            }
            filledCount = 0
        } else if (currentPin.length < pinCode.length) {
            // Going from "12" to "123" tints the indicator tagged 2 and raises filledCount to 3.
            val indicatorView = findViewWithTag<Indicator>("pin_indicator_$filledCount")
            indicatorView.setColorFilter(colorSelected)
            filledCount++
        } else if (currentPin.length > pinCode.length && pinCode.isNotEmpty()) {
            // filledCount is decremented first so it names the last filled index: "123" to "12"
            // resets tag 2 and leaves the count at 2. If the length is unchanged, no branch runs
            // and only currentPin is updated.
            filledCount--
            val indicatorView = findViewWithTag<Indicator>("pin_indicator_$filledCount")
            indicatorView.setColorFilter(colorNormal)
        }
        this.currentPin = pinCode
    }
}
