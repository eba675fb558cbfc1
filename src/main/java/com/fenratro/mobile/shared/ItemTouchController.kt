/*
 * Holds a touch helper, a threshold and a two-argument callback, plus two indexes starting at -1.
 */
package com.fenratro.mobile.shared

class ItemTouchController(
    val touchHelper: RoundStepListItemTouchHelper,
    val threshold: Float,
    val callback: (Any?, Any?) -> Any?,
) {
    var currentIndex: Int = -1
    var previousIndex: Int = -1
}
