/*
 * Applies one chosen change when run as a Runnable. Most kinds color the views of a fragment or
 * activity binding from a color string. Other kinds cancel two coroutine scopes, set a label's
 * text, finish camera setup, or pass edited text to a callback. target, kind and argument are
 * fixed at construction, and run() picks the branch by kind and casts the other two.
 */
package androidx.activity

import android.content.res.ColorStateList
import android.graphics.Color
import android.text.Editable
import androidx.camera.view.LifecycleCameraController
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
import java.util.concurrent.ExecutionException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import timber.log.Timber

/**
 * Runnable that performs one of several deferred actions, selected by [kind], on [target] with
 * [argument].
 */
class DeferredAppAction(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
    @JvmField val argument: Any?,
) : Runnable {
    /**
     * kind picks the action, and target and argument are cast to the types that action expects, so
     * a mismatched pair fails with ClassCastException when run.
     */
    override fun run() {
        // Kinds 6 and 21 to 28 have their own branches; any other value, 0 included, falls to the
        // SfsTasksFragment branch at the end.
        when (kind) {
            25 -> {
                // The binding is used here without a null check, unlike kinds 23, 28 and the last
                // branch.
                val fragment = target as SfsConfigurationFragment
                val color = argument as String?
                val b = fragment.binding
                applyBackgroundColor(b.appBar, color)
                applyTextInputColors(b.firstInputLayout, color)
                applyTextInputColors(b.secondInputLayout, color)
                applyTextInputColors(b.thirdInputLayout, color)
                applyTextColor(b.firstText, color)
                applyStrokeColor(b.firstContainer, color)
                applyImageTint(b.firstImage, color)
                applyTextColor(b.secondText, color)
                applyStrokeColor(b.secondContainer, color)
                applyImageTint(b.secondImage, color)
                applyPrimaryColor(b.fab, color)
            }
            6 -> {
                val primaryScope = target as Ref.ObjectRef<CoroutineScope>
                val secondaryScope = argument as Ref.ObjectRef<CoroutineScope>
                // Both scopes are cancelled with no cause; each ref's element is read when this
                // runs, so whatever scope is stored then is the one cancelled.
                primaryScope.element.cancel(null)
                secondaryScope.element.cancel(null)
            }
            22 -> {
                val label = target as LabelBinding
                val metadata = argument as InfoMetadataUiModel
                // With a null valueRes nothing is set and the view keeps its earlier text.
                metadata.valueRes?.let { label.valueView.setTextRes(it) }
            }
            21 -> {
                val source = target as CameraScanSource
                val cameraController = argument as LifecycleCameraController
                // Identity check: if the source now holds another controller, this action does
                // nothing, not even a torch update.
                if (cameraController === source.cameraController) {
                    val future = cameraController.initializationFuture
                    // A cancelled future is skipped because get() on it would throw
                    // CancellationException, which is not caught here.
                    if (!future.isCancelled) {
                        try {
                            // get() blocks until initialization ends; its value is unused and only
                            // a failure matters.
                            future.get()
                        } catch (e: ExecutionException) {
                            // The underlying cause is emitted when it is an Exception, else the
                            // wrapper itself; tryEmit never suspends and returns false, dropping
                            // the error, when the flow can't take it at once.
                            source.errorEvents.tryEmit(e.cause as? Exception ?: e)
                        }
                    }
                    // Runs after success or failure alike, once the future is not cancelled.
                    source.updateTorchState()
                }
            }
            23 -> {
                val f = target as RoundPreparationSummaryFragment
                val color = argument as String?
                val b = f.binding
                // This fragment's binding is nullable; with no view the tint is skipped.
                if (b != null) {
                    applyBackgroundColor(b.appBarLayout, color)
                }
            }
            24 -> {
                val activity = target as ShipFromStoreActivity
                val colorHex = argument as String?
                val primary = resolveColor(activity, colorHex)
                // bg is the nav item background: the color at 20% alpha, or null when colorHex is
                // null or can't be parsed.
                val bg = colorHex?.let { ch ->
                    try {
                        // 0.2 * 255 = 51.0, truncated to 51, which %02x writes as 33.
                        val alpha = ("0.2").trim().toFloat().let { (it * 255f).toInt() }
                        val parsedColor =
                            if (ch.contains("rgba")) {
                                // For rgba(255, 136, 0, 0.5) this takes the text after the first
                                // parenthesis, drops the closing one and yields 255.0, 136.0, 0.0,
                                // 0.5; the fourth value is never used, and the alpha is always 51.
                                val comps =
                                    ch.substringAfter("(", ch)
                                        .removeSuffix(")")
                                        .split(",")
                                        .take(4)
                                        .map {
                                            it.trim().toFloat()
                                        }
                                // Formats #AARRGGBB, so the example gives #33ff8800, which
                                // parseColor reads back as an ARGB int.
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
                                // For #FF8800 the channels are 255, 136, 0, and the rebuilt string
                                // is again #33ff8800; any alpha in the input is replaced.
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
                                // Other strings, such as color names parseColor accepts, keep
                                // their own alpha without the 20% step.
                                Color.parseColor(ch)
                            }
                        parsedColor
                    } catch (e: IllegalArgumentException) {
                        // NumberFormatException from toFloat is also an IllegalArgumentException,
                        // so bad numbers and unknown colors both land here and give null.
                        Timber.e(e)
                        null
                    }
                }
                // A null or failed bg falls back to the default primary color.
                val finalBg = bg ?: activity.getColor(R.color.primary_default)
                val navView = activity.binding.navigationView
                // ColorStateList uses the first state set that matches, so the checked entry must
                // come before the empty set, which matches every state; swapped, checked items
                // would get the text color.
                val states =
                    arrayOf(
                        intArrayOf(android.R.attr.state_checked),
                        intArrayOf(),
                    )
                // Colors pair with states by index: checked items use primary, all others
                // sfs_text_color.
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
                    // mutate() gives this drawable its own state, so the tint doesn't spread to
                    // other drawables loaded from the same resource.
                    navItemBg.mutate()
                    navItemBg.setTint(finalBg)
                    navView.setItemBackground(navItemBg)
                }
            }
            26 -> {
                val fragment = target as SfsTaskDetailsFragment
                val colorHex = argument as String?
                val b = fragment.binding
                applyBackgroundColor(b.appBarLayout, colorHex)
            }
            27 -> {
                // A null argument becomes the text "null", since Kotlin's toString on a null
                // receiver returns that string.
                @Suppress("UNCHECKED_CAST")
                (target as Function1<String, Unit>).invoke((argument as Editable?).toString())
            }
            28 -> {
                val f = target as SfsCalendarFilterTasksFragment
                val colorHex = argument as String?
                // Posted to the view: it may run after the view (and its binding) is gone.
                val b = f.binding ?: return
                applyBackgroundColor(b.appBar, colorHex)
                // requireContext() throws IllegalStateException when the fragment has no context.
                val primary = resolveColor(f.requireContext(), colorHex)
                val binding = f.binding!!
                binding.firstTextView.setTextColor(primary)
                binding.secondTextView.setTextColor(primary)
            }
            else -> {
                // Every kind not listed above comes here and is cast to SfsTasksFragment.
                val f = target as SfsTasksFragment
                val colorHex = argument as String?
                // Posted to the view: it may run after the view (and its binding) is gone.
                val b = f.binding ?: return
                applyBackgroundColor(b.appBarLayout, colorHex)
                val primary = resolveColor(f.requireContext(), colorHex)
                // Only the add-task button gets the primary color, as a single-color tint list for
                // all states.
                f.binding!!.fabAddNewTask.backgroundTintList = ColorStateList.valueOf(primary)
            }
        }
    }
}
