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
            val signatureBitmap = binding.signaturePad.transparentSignatureBitmap
            val dispatcherSignature = csuc.computeSignature(signatureBitmap)
            // The first element, the signature file, is uploaded under the dispatcher's name.
            // The upload runs in viewModelScope, so it is not tied to the fragment's lifecycle the
            // way the signature computation is.
            fragment.viewModel.viewModelScope.launch {
                fragment.viewModel.uploadSignature(
                    dispatcherSignature.first,
                    fragment.viewModel.signatureName
                )
            }
        }

        // Runs straight away, without waiting for the launched work.
        dialog.dismiss()
    }
}
