/*
 * Forwards a ViewPager2's page selections and scroll-state changes to two FlowValueSetter
 * instances for as long as a lifecycle lasts: the callback is registered on create and
 * unregistered on destroy, and scroll offsets are ignored.
 */
package com.fenratro.mobile.shared

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2

class LifecyclePageChangeListener(
    private val pager: ViewPager2,
    private val onPageSelected: FlowValueSetter,
    private val onScrollStateChanged: FlowValueSetter,
) : DefaultLifecycleObserver {

    private val callback = object : ViewPager2.OnPageChangeCallback() {

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // do nothing
        }

        override fun onPageSelected(position: Int) {
            // The qualified receiver is needed because a bare onPageSelected here would call this
            // override itself and recurse.
            this@LifecyclePageChangeListener.onPageSelected(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
            onScrollStateChanged(state)
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        pager.registerOnPageChangeCallback(callback)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        pager.unregisterOnPageChangeCallback(callback)
    }
}
