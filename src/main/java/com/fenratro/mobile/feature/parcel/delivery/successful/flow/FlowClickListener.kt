/*
 * Routes view clicks by kind: kind 0 runs the successful-delivery back step, kind 1 asks for
 * confirmation before a receiver signature upload, kinds 2 to 5 show a category hint on a task or
 * round step screen, and any other kind throttles a wrapped listener. The three slots are cast
 * only when a click arrives, so a kind paired with the wrong arguments throws ClassCastException
 * at click time, not at construction. The throttle keeps its state in the caller's LongRef, so
 * that state lasts across clicks.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.flow

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.google.android.material.chip.Chip
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.fenratro.core.model.ServiceTypeCategory
import com.fenratro.mobile.ParcelReceiverSignatureBinding
import com.fenratro.mobile.R
import com.fenratro.mobile.FenratroLogService
import com.fenratro.mobile.feature.parcel.delivery.successful.receiver.signature.DismissDialogClickListener
import com.fenratro.mobile.feature.parcel.delivery.successful.receiver.signature.UploadSignatureClickListener
import com.fenratro.mobile.feature.parcel.delivery.successful.receiver.signature.ParcelReceiverSignatureFragment
import com.fenratro.mobile.feature.parcel.detail.TaskDetailFragment
import com.fenratro.mobile.feature.rounds.roundstep.detail.RoundStepDetailFragment
import com.fenratro.mobile.shared.color.applyDialogTint
import com.fenratro.mobile.shared.extensions.hideKeyboard
import kotlin.jvm.internal.Ref

// Shared click listener; what first, second and third hold depends on kind.
class FlowClickListener(
    val first: Any?,
    val second: Any?,
    val kind: Int,
    val third: Any?,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val fragment = first as Fragment
                // This cast accepts null, so the listener also works when the second slot is
                // empty; bindToolbarFlow passes its optional onBack here.
                val onBack = second as (() -> Unit)?
                val model = third as ParcelSuccessfulDeliverySharedViewModel

                // The keyboard is hidden before onBack runs. model.goBack() runs even when
                // onBack is null.
                fragment.view?.hideKeyboard()
                onBack?.invoke()
                model.goBack()
            }

            1 -> {
                val bindingLocal = first as ParcelReceiverSignatureBinding
                val fragment = second as ParcelReceiverSignatureFragment
                val confirmBinding = third as ParcelReceiverSignatureBinding
                // The theme is null when the binding has no view model or no theme value, and it
                // is used only to tint the dialog.
                val theme = bindingLocal.mViewModel?.theme?.value
                val title = fragment.getString(R.string.empty)
                val message = fragment.getString(R.string.signature_confirmation_dialog_text)

                MaterialAlertDialogBuilder(fragment.requireContext())
                    .apply {
                        // Confirming passes the third binding and the fragment to
                        // UploadSignatureClickListener, and cancelling is handled by
                        // DismissDialogClickListener.
                        setPositiveButton(R.string.confirm, UploadSignatureClickListener(confirmBinding, fragment))
                        setNegativeButton(R.string.cancel, DismissDialogClickListener())
                        setTitle(title)

                        if (message != null) setMessage(message)
                    }
                    .show()
                    .applyDialogTint(theme)
            }
            2 -> {
                val frag = first as TaskDetailFragment
                val hint = second as String
                val chip = third as Chip

                (frag.logService.value as FenratroLogService).logUserAction("TaskDetailFragment", "onCategoryClicked")
                frag.showCategoryHint(chip, hint)
            }
            3 -> {
                val frag = first as TaskDetailFragment
                val serviceTypeCategory = second as ServiceTypeCategory
                val image = third as ImageView

                frag.showCategoryHint(
                    image,
                    serviceTypeCategory.iconPath ?: serviceTypeCategory.name
                )
            }
            4 -> {
                val frag = first as RoundStepDetailFragment
                val hint = second as String
                val chip = third as Chip

                frag.showCategoryHint(chip, hint)
            }
            5 -> {
                val frag = first as RoundStepDetailFragment
                val serviceTypeCategory = second as ServiceTypeCategory
                val image = third as ImageView

                frag.showCategoryHint(
                    image,
                    serviceTypeCategory.iconPath ?: serviceTypeCategory.name
                )
            }
            else -> {
                // Ignores clicks that come within 5 seconds of the last accepted one.
                val ts = first as Ref.LongRef
                val target = third as View?
                val now = System.currentTimeMillis()
                // The comparison is strict: if the last accepted click was at 10000 ms, a click at
                // 15000 is dropped, while one at 15001 is accepted and becomes the new reference.
                if (now - ts.element > 5000L) {
                    // The timestamp is updated even when no wrapped listener is given, and the
                    // wrapped listener receives the view from the third slot, not the clicked view
                    // v.
                    ts.element = now
                    (second as View.OnClickListener?)?.onClick(target)
                }
            }
        }
    }
}
