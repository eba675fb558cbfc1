/*
 * Builds one part of a ComponentActivity per value of n: a fully-drawn reporter, the fully-drawn
 * call, a navigation event input, a view model factory or a back-press dispatcher. Each invoke()
 * creates a new object.
 */
package androidx.activity

import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.navigationevent.DirectNavigationEventInput

/**
 * Lazily creates one of the activity's components, selected by [n].
 */
class d(
    @JvmField val o: ComponentActivity,
    @JvmField val n: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        val activity = o
        return when (n) {
            // The reporter's callback is another instance with n = 1, so it calls
            // activity.reportFullyDrawn().
            0 -> {
                @Suppress("UNCHECKED_CAST")
                FullyDrawnReporter(activity.s, d(activity, 1) as () -> Unit)
            }
            1 -> {
                val i = ComponentActivity.I
                // This branch returns Unit, the result of reportFullyDrawn.
                activity.reportFullyDrawn()
            }
            2 -> {
                val i = ComponentActivity.I
                val dir = DirectNavigationEventInput()
                // The new input is passed to activity.b().b before it is returned.
                activity.b().b(dir)
                dir
            }
            3 -> {
                val i = ComponentActivity.I
                // With no intent the extras are null and the factory gets no default arguments.
                SavedStateViewModelFactory(
                    activity.application,
                    activity,
                    activity.intent?.extras,
                )
            }
            else -> {
                val i = ComponentActivity.I
                val fallback = a(activity, 1)
                val dispatcher = OnBackPressedDispatcher(fallback)

                // Below API 33 the dispatcher is returned without this step; from 33 it runs on
                // the main thread, posted there when invoke() is called from another thread.
                if (Build.VERSION.SDK_INT >= 33) {
                    if (Looper.myLooper() != Looper.getMainLooper()) {
                        Handler(Looper.getMainLooper()).post(b(activity, 0, dispatcher))
                    } else {
                        activity.n.a(
                            c(
                                dispatcher,
                                0,
                                activity,
                            ),
                        )
                    }
                }

                dispatcher
            }
        }
    }
}
