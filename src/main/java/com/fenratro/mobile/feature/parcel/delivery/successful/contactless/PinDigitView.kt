package com.fenratro.mobile.feature.parcel.delivery.successful.contactless

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import com.google.android.material.color.MaterialColors
import com.google.android.material.textview.MaterialTextView
import com.fenratro.mobile.R
import com.fenratro.mobile.shared.color.resolveColor

class PinDigitView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : MaterialTextView(context, attributeSet, defStyleAttr) {

    private val lineWidth = context.resources.getDimensionPixelSize(R.dimen.pin_digit_line_width)
    private val highlightColor: Int
    private val underlineRect = Rect()
    private val underlinePaint = Paint().apply {
        style = Paint.Style.FILL
    }

    private fun getFilledDigitLineColor(): Int {
        return resolveColor(context, primaryColor)
    }

    var primaryColor: String? = null

    init {
        // Read once from the theme at construction.
        highlightColor = MaterialColors.getColor(
            this,
            R.attr.colorControlHighlight
        )
        // Applied in init, after the superclass constructor, so it replaces text appearance values
        // given in layout attributes.
        setTextAppearance(R.style.TextAppearance_Fenratro_Headline4)

        // Gives empty and filled digit cells the same minimum width.
        minWidth = context.resources.getDimensionPixelSize(R.dimen.pin_digit_width)
        setTextAlignment(TEXT_ALIGNMENT_CENTER)

    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Empty digits are underlined in the highlight color and filled digits in primaryColor.
        // Setting primaryColor does not invalidate the view, so the new color shows only on the
        // next redraw.
        underlinePaint.color = if (this.text.isNullOrEmpty()) highlightColor else getFilledDigitLineColor()
        canvas.drawRect(underlineRect, underlinePaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The underline spans the full width and the bottom lineWidth pixels. It is recomputed on
        // every measure, so it follows size changes.
        underlineRect.set(0, measuredHeight - lineWidth, measuredWidth, measuredHeight)
    }
}
