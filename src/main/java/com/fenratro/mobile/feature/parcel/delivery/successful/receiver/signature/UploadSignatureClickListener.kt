/*
 * Confirms the signature from a dialog button. It flags loading and keeps the bitmap as the proof
 * image, then writes the signature file and passes it to onConfirmClicked inside the fragment's
 * lifecycle scope.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.receiver.signature

import android.content.DialogInterface
import androidx.lifecycle.lifecycleScope
import com.fenratro.mobile.ParcelReceiverSignatureBinding
import com.fenratro.mobile.shared.camera.createImageFile

/**
 * Saves the drawn signature to a file and hands it to the view model, then closes the dialog.
 */
class UploadSignatureClickListener(
    private val binding: ParcelReceiverSignatureBinding,
    private val fragment: ParcelReceiverSignatureFragment
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        // launchWhenCreated holds the work until the fragment is at least created, while the
        // dialog is dismissed right away without waiting.
        fragment.lifecycleScope.launchWhenCreated {
            binding.signaturePad.run {
                fragment.viewModel.run {
                    isLoading.value = true
                    sharedViewModel.parcelDeliveryViewModel.setIsLoading(true)
                    sharedViewModel.parcelDeliveryViewModel.proofImage = transparentSignatureBitmap

                    // Uses the same path reuse as the fragment's Signed branch, so a new file is
                    // created only when signatureLiveData is null.
                    val path = signatureLiveData.value
                        ?: createImageFile(fragment.requireContext()).path
                    val signatureFile = getTransparentSignatureFile(true, path)

                    onConfirmClicked(signatureFile)
                }
            }
        }
        di.dismiss()
    }
}
