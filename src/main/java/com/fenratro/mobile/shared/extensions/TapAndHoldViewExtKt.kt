/*
 * Makes a container a hold-to-confirm control. A 3000 ms animator writes its 0-to-1 value into the
 * progress view's width percent through a cloned ConstraintSet, and cancelling resets that width
 * to zero. The animator, the startTime and the callback are handed to HoldToConfirmTouchListener.
 * The end listener runs onHoldComplete only if at least 3000 ms have passed since the value in
 * startTime.
 */
package com.fenratro.mobile.shared.extensions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import androidx.constraintlayout.widget.ConstraintSet
import com.fenratro.mobile.R
import com.fenratro.mobile.TapAndHoldViewBinding
import java.time.Instant
import java.util.concurrent.atomic.AtomicLong

fun TapAndHoldViewBinding.handleTapAction(onHoldComplete: () -> Unit) {
    val constraintSet = ConstraintSet().also {
        it.clone(containerLayout)
        // Set once on the clone, so every later applyTo carries it along with the new width
        // percent.
        it.getConstraint(R.id.progress).layout.constrainedWidth = true
    }
    // Shared by reference between the touch listener and the end listener, so both see the same
    // start time.
    val startTime: AtomicLong = AtomicLong(Instant.now().toEpochMilli())

    // the hold has to last 3000 ms to confirm the action
    val progressAnimator = ValueAnimator.ofFloat(0f, 1f)
        .apply {
            duration = 3000L
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationCancel(animation: Animator) {
                    constraintSet.getConstraint(R.id.progress).layout.widthPercent = 0f

                    containerLayout.apply {
                        constraintSet.applyTo(this)
                        setConstraintSet(null)
                        requestLayout()
                    }
                }

                override fun onAnimationEnd(animation: Animator) {
                    // onAnimationEnd also fires after a cancel, so this elapsed check stops a
                    // short hold from confirming, e.g. a release at 1200 ms gives 1200 < 3000 and
                    // nothing runs.
                    if (Instant.now().toEpochMilli() - startTime.get() >= 3000L) onHoldComplete()
                }
            })
            addUpdateListener {
                val progress = it.animatedValue
                // The value is a Float because of ofFloat, and it is a fraction of the parent, so
                // 0.5 makes the progress view half as wide.
                constraintSet.getConstraint(R.id.progress).layout.widthPercent = progress as Float
                containerLayout.apply {
                    constraintSet.applyTo(this)
                    setConstraintSet(null)
                    requestLayout()
                }
            }
        }

    containerLayout.setOnTouchListener(HoldToConfirmTouchListener(progressAnimator, startTime, onHoldComplete))
}
