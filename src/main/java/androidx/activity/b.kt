package androidx.activity

import android.app.job.JobParameters
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.hardware.camera2.CameraCaptureSession
import android.text.Editable
import android.view.Surface
import androidx.camera.camera2.adapter.CameraUseCaseAdapter
import androidx.camera.camera2.impl.UseCaseThreads
import androidx.camera.camera2.pipe.Request
import androidx.camera.core.CameraState
import androidx.camera.core.SessionConfig
import androidx.camera.core.SurfaceOutput
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.featuregroup.impl.ResolvedFeatureGroup
import androidx.camera.core.impl.utils.futures.FutureChain
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor
import androidx.camera.core.processing.util.GLUtils
import androidx.camera.view.LifecycleCameraController
import androidx.core.content.res.ResourcesCompat
import androidx.core.util.Consumer
import androidx.lifecycle.DispatchQueue
import androidx.room.TransactionExecutor
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.background.greedy.TimeLimiter
import androidx.work.impl.constraints.ConstraintListener
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.utils.CancelWorkRunnable
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.material.button.MaterialButton
import com.google.firebase.perf.config.DeviceCacheManager
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.v1.ApplicationProcessState
import com.google.firebase.perf.v1.TraceMetric
import com.fenratro.library.scanner.camera.CameraScanSource
import com.fenratro.mobile.LabelBinding
import com.fenratro.mobile.R
import com.fenratro.mobile.feature.metadata.info.InfoMetadataUiModel
import com.fenratro.mobile.feature.rounds.preparation.summary.RoundPreparationSummaryFragment
import com.fenratro.mobile.feature.sfs.ShipFromStoreActivity
import com.fenratro.mobile.feature.sfs.configuration.SfsConfigurationFragment
import com.fenratro.mobile.feature.sfs.details.SfsTaskDetailsFragment
import com.fenratro.mobile.feature.sfs.tasks.SfsCalendarFilterTasksFragment
import com.fenratro.mobile.feature.sfs.tasks.SfsTasksFragment
import com.fenratro.mobile.shared.binding.adapters.setTextRes
import com.fenratro.mobile.shared.color.applyBackgroundColor
import com.fenratro.mobile.shared.color.applyImageTint
import com.fenratro.mobile.shared.color.applyPrimaryColor
import com.fenratro.mobile.shared.color.applyStrokeColor
import com.fenratro.mobile.shared.color.applyTextColor
import com.fenratro.mobile.shared.color.applyTextInputColors
import com.fenratro.mobile.shared.color.resolveColor
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import timber.log.Timber

/**
 * Runnable that performs one of several deferred actions, selected by [n], on [o] with [p].
 */
class b(
    @JvmField val o: Any?,
    @JvmField val n: Int,
    @JvmField val p: Any?,
) : Runnable {
    /**
     * n picks the action, and o and p are cast to the types that action expects, so a mismatched
     * pair fails with ClassCastException when run.
     */
    override fun run() {
        when (n) {
            25 -> {
                val fragment = o as SfsConfigurationFragment
                val color = p as String?
                val b = fragment.binding
                b.appBarLayout.applyBackgroundColor(color)
                b.nameInput.applyTextInputColors(color)
                b.phoneInput.applyTextInputColors(color)
                b.emailInput.applyTextInputColors(color)
                b.titleText.applyTextColor(color)
                b.headerLayout.applyStrokeColor(color)
                b.headerIcon.applyImageTint(color)
                b.subtitleText.applyTextColor(color)
                b.footerLayout.applyStrokeColor(color)
                b.footerIcon.applyImageTint(color)
                b.confirmButton.applyPrimaryColor(color)
            }
            0 -> {
                val activity = o as ComponentActivity
                val dispatcher = p as OnBackPressedDispatcher
                val i = ComponentActivity.I
                // This is the same registration that d's else branch does on the main thread. It
                // is posted here when the dispatcher was created on another thread.
                activity.n.a(
                    c(
                        dispatcher,
                        0,
                        activity,
                    ),
                )
            }
            1 -> {
                (o as Consumer<CameraState>).accept(p as CameraState)
            }
            3 -> {
                (o as Request.Listener).G(p as Request)
            }
            4 -> {
                (o as Surface).release()
                (p as SurfaceTexture).release()
            }
            5 -> {
                val executor = o as UseCaseThreads
                val runnable = p as Runnable
                // The flag is set only while the runnable runs and is removed in finally, so it is
                // cleared even when the runnable throws.
                executor.d.set(true)
                try {
                    runnable.run()
                } finally {
                    executor.d.remove()
                }
            }
            10 -> {
                (o as ResolvedFeatureGroup?)?.let { HashSet<Any?>(it.a_2) } ?: HashSet<Any?>()
                (p as SessionConfig).g
            }
            6 -> {
                val primaryScope = o as Ref.ObjectRef<CoroutineScope>
                val secondaryScope = p as Ref.ObjectRef<CoroutineScope>
                primaryScope.element.cancel(null)
                secondaryScope.element.cancel(null)
            }
            7 -> {
                val task = o as androidx.camera.lifecycle.c
                val latch = p as CountDownLatch
                // countDown is in finally so a thread waiting on the latch is released even if the
                // task throws.
                try {
                    task.run()
                } finally {
                    latch.countDown()
                }
            }
            11 -> {
                (o as ResourcesCompat.FontCallback).c(p as Typeface)
            }
            12 -> {
                val queue = o as DispatchQueue
                val runnable = p as Runnable
                // a() is called only when offer accepts the runnable; a full queue goes to the
                // failure path with the message instead.
                if (queue.d.offer(runnable)) {
                    queue.a()
                } else {
                    kotlin.properties.a.z("cannot enqueue any more runnables")
                }
            }
            14 -> {
                val tl = o as TimeLimiter
                val t = p as StartStopToken
                // The token is handed to b together with the fixed value 3.
                tl.b.a(t, 3)
            }
            15 -> {
                val listeners = o as List<ConstraintListener<Any?>>
                val t = p as ConstraintTracker<*>
                for (l in listeners) {
                    // The tracked value is read again for each listener, so each one gets e as it
                    // stands at that moment.
                    val trackedValue = t.e
                    l.a(trackedValue)
                }
            }
            16 -> {
                val wi = o as WorkManagerImpl
                val id = p as UUID
                CancelWorkRunnable.a(wi, id.toString())
            }
            17 -> {
                val service = o as JobInfoSchedulerService
                val jobParams = p as JobParameters
                val i = JobInfoSchedulerService.n
                // Passing false to jobFinished tells JobScheduler not to reschedule this job.
                service.jobFinished(jobParams, false)
            }
            18 -> {
                val button = o as MaterialButton
                val runnable = p as Runnable
                val i = MaterialButton.e0
                // The runnable runs before the saved layout params are restored. Q is applied once
                // and then cleared, and requestLayout runs whether or not Q was set.
                runnable.run()
                val params = button.Q
                if (params != null) {
                    button.layoutParams = params
                    button.Q = null
                    button.N = -2.1474836E9f
                }
                button.requestLayout()
            }
            13 -> {
                try {
                    (o as Runnable).run()
                } finally {
                    (p as TransactionExecutor).a()
                }
            }
            20 -> {
                val trace = o as AppStartTrace
                val b = p as TraceMetric.Builder
                trace.o.c(b.g() as TraceMetric, ApplicationProcessState.FOREGROUND_BACKGROUND)
            }
            19 -> {
                val manager = o as DeviceCacheManager
                val context = p as Context?
                if (manager.a == null && context != null) {
                    manager.a = context.getSharedPreferences("FirebasePerfSharedPrefs", 0)
                }
            }
            22 -> {
                val label = o as LabelBinding
                val metadata = p as InfoMetadataUiModel
                label.valueView.setTextRes(metadata.valueRes)
            }
            8 -> {
                val surfaceProcessor = o as DualSurfaceProcessor
                val surfaceRequest = p as SurfaceRequest
                surfaceProcessor.e++
                val endsOnFirst = surfaceRequest.f
                val size = surfaceRequest.b
                // Both GL calls run before the SurfaceTexture is made, so the texture name below
                // is used with that state in place.
                GLUtils.d(surfaceProcessor.a.a_2, true)
                GLUtils.c(surfaceProcessor.a.c)
                // f picks which texture the new SurfaceTexture reads from and which field keeps
                // it. Only the j texture gets the frame listener.
                val texName = if (endsOnFirst) {
                    surfaceProcessor.a.n
                } else {
                    surfaceProcessor.a.o
                }
                val surfaceTexture = SurfaceTexture(texName)
                // The buffer size is set before the Surface is created, so frames arrive at the
                // requested size, for example 1920x1080.
                surfaceTexture.setDefaultBufferSize(size.width, size.height)
                val surface = Surface(surfaceTexture)
                surfaceRequest.a(
                    surface,
                    surfaceProcessor.c,
                    androidx.camera.core.processing.concurrent.a(surfaceProcessor, surfaceTexture, surface),
                )
                if (endsOnFirst) {
                    surfaceProcessor.i = surfaceTexture
                } else {
                    surfaceProcessor.j = surfaceTexture
                    surfaceTexture.setOnFrameAvailableListener(surfaceProcessor, surfaceProcessor.d)
                }
            }
            2 -> {
                val container = o as CameraUseCaseAdapter.CaptureCallbackContainer
                val captureSession = p as CameraCaptureSession
                container.a.onCaptureSequenceAborted(captureSession, -1)
            }
            21 -> {
                val source = o as CameraScanSource
                val cameraController = p as LifecycleCameraController
                // Results are dropped for a controller that is no longer the source's current one.
                if (cameraController === source.cameraController) {
                    val future = cameraController.E
                    // A cancelled future is skipped because get() on it would throw
                    // CancellationException.
                    if (!(future as FutureChain<*>).n.isCancelled) {
                        try {
                            future.get()
                        } catch (e: ExecutionException) {
                            // The wrapped cause is reported when it is an Exception, otherwise the
                            // ExecutionException itself.
                            source.errorEvents.g(e.cause as? Exception ?: e)
                        }
                    }
                    // Torch state is refreshed whether the future succeeded or failed.
                    source.updateTorchState()
                }
            }
            9 -> {
                val surfaceProcessor = o as DualSurfaceProcessor
                val output = p as SurfaceOutput
                val surface = output.S(
                    surfaceProcessor.c,
                    androidx.camera.core.internal.a(surfaceProcessor, 1, output),
                )
                surfaceProcessor.a.g(surface)
                // The surface is stored under its output after it has been passed to a.g.
                surfaceProcessor.h[output] = surface
            }
            23 -> {
                val f = o as RoundPreparationSummaryFragment
                val color = p as String?
                val b = f.binding
                // binding may be null here, and then nothing is coloured.
                if (b != null) {
                    b.appBarLayout?.applyBackgroundColor(color)
                }
            }
            24 -> {
                val activity = o as ShipFromStoreActivity
                val colorHex = p as String?
                val primary = activity.resolveColor(colorHex)
                val bg = colorHex?.let { ch ->
                    try {
                        // This is the fixed background alpha, 0.2 * 255 = 51, written as 33 in
                        // hex.
                        val alpha = ("0.2").trim().toFloat().let { (it * 255f).toInt() }
                        val parsedColor =
                            if (ch.contains("rgba")) {
                                // "rgba(10, 20, 30, 0.5)" becomes [10, 20, 30, 0.5] and then
                                // "#330a141e". The fourth component is ignored and the alpha is
                                // always 0.2.
                                val comps =
                                    ch.substringAfter("(", ch)
                                        .removeSuffix(")")
                                        .split(",")
                                        .take(4)
                                        .map {
                                            it.trim().toFloat()
                                        }
                                Color.parseColor(
                                    String.format(
                                        "#%02x%02x%02x%02x",
                                        alpha,
                                        comps[0].toInt(),
                                        comps[1].toInt(),
                                        comps[2].toInt(),
                                    ),
                                )
                            } else if (ch.startsWith("#")) {
                                // "#FF8800" becomes "#33ff8800". Any alpha in the input is
                                // replaced.
                                val c0 = Color.parseColor(ch)
                                Color.parseColor(
                                    String.format(
                                        "#%02x%02x%02x%02x",
                                        alpha,
                                        Color.red(c0),
                                        Color.green(c0),
                                        Color.blue(c0),
                                    ),
                                )
                            } else {
                                // Any other string is parsed as is, so it keeps its own alpha.
                                Color.parseColor(ch)
                            }
                        parsedColor
                    } catch (e: IllegalArgumentException) {
                        Timber.j(e)
                        null
                    }
                }
                // A null or unparsable colour falls back to primary_default.
                val finalBg = bg ?: activity.getColor(R.color.primary_default)
                val navView = activity.binding.navigationView
                // ColorStateList uses the first matching state. The empty set matches everything,
                // so it has to come last or checked items would never get primary.
                val states =
                    arrayOf(
                        intArrayOf(android.R.attr.state_checked),
                        intArrayOf(),
                    )
                val colors =
                    intArrayOf(
                        primary,
                        activity.getColor(R.color.sfs_text_color),
                    )
                val csl = ColorStateList(states, colors)
                navView.itemTextColor = csl
                navView.itemIconTintList = csl
                val navItemBg = activity.getDrawable(R.drawable.nav_item_bg)
                if (navItemBg != null) {
                    // mutate keeps the tint from spreading to other drawables that share the same
                    // resource state.
                    navItemBg.mutate()
                    navItemBg.setTint(finalBg)
                    navView.setItemBackground(navItemBg)
                }
            }
            26 -> {
                val fragment = o as SfsTaskDetailsFragment
                val colorHex = p as String?
                val b = fragment.binding
                b.appBarLayout.applyBackgroundColor(colorHex)
            }
            27 -> {
                @Suppress("UNCHECKED_CAST")
                (o as Function1<String, Unit>).invoke((p as Editable?).toString())
            }
            28 -> {
                val f = o as SfsCalendarFilterTasksFragment
                val colorHex = p as String?
                val b = f.binding
                b.appBarLayout.applyBackgroundColor(colorHex)
                // primary is resolved once and used for both date texts.
                val primary = f.c0().resolveColor(colorHex)
                val binding = f.binding
                binding.startText.setTextColor(primary)
                binding.endText.setTextColor(primary)
            }
            else -> {
                // Every n not listed above comes here and is cast to SfsTasksFragment.
                val f = o as SfsTasksFragment
                val colorHex = p as String?
                val b = f.binding
                b.appBarLayout.applyBackgroundColor(colorHex)
                val primary = f.c0().resolveColor(colorHex)
                f.binding.floatingButton.backgroundTintList = ColorStateList.valueOf(primary)
            }
        }
    }
}
