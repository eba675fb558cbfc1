package com.fenratro.mobile.feature.rounds.signature.dispatchers.sign

import android.content.DialogInterface
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.fenratro.mobile.DispatcherSignatureBinding
import com.fenratro.mobile.feature.rounds.signature.ComputeSignatureUseCase
import kotlinx.coroutines.launch

class UploadClickListener(
    private val fragment: DispatcherSignatureFragment,
    private val binding: DispatcherSignatureBinding
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        fragment.logService.logUserAction("DispatcherSignatureFragment", "onUploadClicked")
        // A new use case is created on every confirmation, using the fragment's current context.
        val csuc = ComputeSignatureUseCase(fragment.requireContext())
        fragment.lifecycleScope.launch {
            val signatureBitmap = binding.signatureView.transparentSignatureBitmap
            val dispatcherSignature = csuc.computeSignature(signatureBitmap)
            // The second element is wrapped as a PNG data URI. The first element is passed to the
            // upload unchanged.
            val dispatcherSignatureBase64 = "data:image/png;base64,${dispatcherSignature.second}"
            // The upload runs in viewModelScope, so it is not tied to the fragment's lifecycle the
            // way the signature computation is.
            fragment.viewModel.viewModelScope.launch {
                fragment.viewModel.uploadSignatureRequest(
                    dispatcherSignature.first,
                    dispatcherSignatureBase64
                )
            }
        }

        // Runs straight away, without waiting for the launched work.
        dialog.dismiss()
    }
}
