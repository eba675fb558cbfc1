package com.fenratro.mobile.feature.animation

import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import kotlin.jvm.internal.Ref

/**
 * Animates a first card sliding off-screen horizontally while a second card slides on-screen.
 */
class CardSlideAnimation {
    val interpolator: Interpolator = DecelerateInterpolator()
    /**
     * The second card starts its slide 150 ms after the first card starts moving.
     */
    val animationDelay = 150L

    /**
     * Binds the second card first, then slides the first card off to the left while the second
     * enters from the right. dataModifications must be a GenericDataModifications, or the cast
     * throws.
     */
    fun animateCards(
        firstCardView: View,
        secondCardView: View,
        container: View,
        dataModifications: DataModifications,
    ) {
        // bind the second card.
        (dataModifications as GenericStateCoordinator<*>.GenericDataModifications).bindCardFor(secondCardView)

        firstCardView.visibility = View.VISIBLE
        secondCardView.visibility = View.VISIBLE

        // when the first card view has no width yet, wait for a pre-draw in which it has one
        // before animating.
        if (firstCardView.width <= 0) {
            // These are the same steps as the immediate path below, deferred because they read
            // width and x, which are only usable once layout has given the view a width.
            val doAnimationsNextPreDraw = {
                // Animate the first card view to be off screen
                firstCardView.translationX = 0.0f
                firstCardView
                    .animate()
                    .setStartDelay(0)
                    .setInterpolator(interpolator)
                    .translationX(-firstCardView.width.toFloat() - firstCardView.x)
                    .start()

                // Animate the second card sliding on
                secondCardView.translationX = firstCardView.x + firstCardView.width
                secondCardView.animate()
                    .setStartDelay(animationDelay)
                    .translationX(0.0f)
                    .setInterpolator(interpolator)
                    .withEndAction(ViewTransitionRunnable(container, secondCardView, firstCardView, dataModifications))
                    .start()
            }

            // setup a pre-draw listener and return immediately.
            val finished = Ref.BooleanRef()
            firstCardView.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    // Pre-draw passes before layout gives a width are ignored and the listener
                    // stays attached. finished stops the animation from starting twice.
                    if (firstCardView.width > 0 && !finished.element) {
                        finished.element = true
                        firstCardView.viewTreeObserver.removeOnPreDrawListener(this)
                        doAnimationsNextPreDraw()
                    }
                    // Returning true lets every frame draw, including the ones that were skipped.
                    return true
                }
            })

            // The animation starts from the listener, not from here.
            return
        }

        // Animate the first card view to be off screen
        firstCardView.translationX = 0.0f
        // The target puts the right edge at screen x 0. With x = 40 and width = 300 the
        // translation is -340, so the card ends at -300..0.
        firstCardView
            .animate()
            .setStartDelay(0)
            .setInterpolator(interpolator)
            .translationX(-firstCardView.width.toFloat() - firstCardView.x)
            .start()

        // Animate the second card sliding on
        secondCardView.translationX = firstCardView.x + firstCardView.width
        // The second card starts at 40 + 300 = 340 px to the right of its place and slides back to
        // 0 after the delay.
        secondCardView.animate()
            .setStartDelay(animationDelay)
            .translationX(0.0f)
            .setInterpolator(interpolator)
            .withEndAction(ViewTransitionRunnable(container, secondCardView, firstCardView, dataModifications))
            .start()
    }
}
