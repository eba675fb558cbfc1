/*
 * Hides the soft keyboard when a RecyclerView in ReturnedProductsSearchFragment scrolls down while
 * the focused field sits above the keyboard's top edge plus a margin. The extension reads the
 * screen size once from display metrics and installs the listener. On each downward scroll the
 * listener compares the focused view's window position with the top of the IME inset.
 */
package com.fenratro.mobile.shared.extensions

import android.graphics.Point
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.RecyclerView
import com.fenratro.mobile.feature.parcel.delivery.successful.products.returned.search.ReturnedProductsSearchFragment

class HideKeyboardOnScrollListener(
    private val screenSize: Point,
    private val fragment: ReturnedProductsSearchFragment,
    private val keyboardOffset: Int
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val screenSizeY = screenSize.y
        val focusedView = fragment.requireActivity().currentFocus
        // Only downward scrolls (positive dy) are checked.
        if (dy > 0) {
            ViewCompat.getRootWindowInsets(recyclerView)?.apply {
                val targetViewCoordinates = IntArray(2)
                focusedView?.getLocationInWindow(targetViewCoordinates)
                val targetViewY = targetViewCoordinates[1]
                // Screen height minus the IME's bottom inset gives the keyboard's top, assuming
                // the window fills the screen.
                val keyboardY = screenSizeY - getInsets(WindowInsetsCompat.Type.ime()).bottom
                // Example: screen height 2000 and IME inset 800 give keyboardY 1200. A focused
                // view at window y 500 with bottom 100, plus offset 100, gives 700 < 1200, so the
                // keyboard is hidden. With no focused view the coordinates stay 0 and the result
                // equals the offset.
                val bottomYPosition = targetViewY + (focusedView?.bottom ?: 0) + keyboardOffset
                val imeVisible = isVisible(WindowInsetsCompat.Type.ime())
                if (imeVisible && bottomYPosition < keyboardY) recyclerView.hideKeyboard()
            }
        }
    }
}

/**
 * Hides the keyboard when [recyclerView] is scrolled down while the focused field stays above the
 * keyboard ([keyboardOffset] px of margin).
 */
fun ReturnedProductsSearchFragment.hideKeyboardOnScroll(recyclerView: RecyclerView, keyboardOffset: Int = 100) {
    // The screen size is captured once here and not refreshed while the listener stays attached.
    val metrics = resources.displayMetrics
    recyclerView.addOnScrollListener(
        HideKeyboardOnScrollListener(Point(metrics.widthPixels, metrics.heightPixels), this, keyboardOffset)
    )
}
