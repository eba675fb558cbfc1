/*
 * Screen where the user draws a signature and, after confirming, saves it as a JPEG file whose
 * path goes back to the previous screen. The pad reports drawing and clearing through
 * SignatureInputListener. Any toolbar menu item opens a confirm dialog, and its OK button reaches
 * uploadSignature through UploadClickListener. The path is sent as a fragment result under
 * signatureResultKey with the bundle key signature, and then the fragment pops itself.
 */
package com.fenratro.mobile.feature.rounds.signature

import android.graphics.Bitmap.CompressFormat.JPEG
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.fenratro.mobile.BR
import com.fenratro.mobile.R
import com.fenratro.mobile.SignatureBinding
import com.fenratro.mobile.analytics.services.AnalyticsService
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.shared.camera.createImageFile
import com.fenratro.mobile.shared.extensions.withColor
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SignatureFragment : Fragment(R.layout.fragment_signature) {

  val logService: LogService by inject()
  private val analyticsService: AnalyticsService by inject()
  private val navArgs by navArgs<SignatureFragmentArgs>()
  val viewModel by viewModel<SignatureViewModel>()

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    analyticsService.logScreenView("SignatureFragment", "S_Signature")
    (DataBindingUtil.bind<SignatureBinding>(view)
      ?: throw IllegalStateException(
        "No ViewDataBinding of instance: ${SignatureBinding::class} bound to view: $view"
      )).run {
      // Tying the binding to the view lifecycle stops layout LiveData updates once the view is
      // destroyed.
      lifecycleOwner = viewLifecycleOwner
      setVariable(BR.vm, viewModel)
      toolbar.setNavigationOnClickListener { findNavController().popBackStack() }
      toolbar.setOnMenuItemClickListener {
        // Ask for confirmation before sending the signature
        AlertDialog.Builder(requireContext())
          .setPositiveButton(android.R.string.ok, UploadClickListener(this@SignatureFragment, this))
          .setNegativeButton(android.R.string.cancel, DismissClickListener())
          .show()
        // Returning true marks the menu click as handled.
        true
      }
      fab.setOnClickListener {
        signaturePad.clear()
      }
      // Without a dispatcher name, the sign_here text is formatted with an empty argument and cut
      // at its first comma.
      description.text = navArgs.dispatcherName?.let { getString(R.string.sign_here, it) }
        ?: getString(R.string.sign_here, "").substringBefore(',')
      signaturePad.setOnSignedListener(
        SignatureInputListener(this@SignatureFragment)
      )
    }
  }

  fun uploadSignature(binding: SignatureBinding) {
    // Reading, recolouring and writing the bitmap run on the IO dispatcher. Popping the back stack
    // waits for them and runs back on the launch context.
    lifecycleScope.launch {
      withContext(Dispatchers.IO) {
        val bitmap = binding.signaturePad.transparentSignatureBitmap
        // If the fragment has no context, no file is written and no result is set, yet the screen
        // is still popped.
        context
          ?.run {
            val colorSignaturePad = getColor(R.color.black)
            val bitmapCorrectColor = bitmap.withColor(colorSignaturePad)
            val contentFile = createImageFile(requireContext())
            contentFile
              .path
              .run {
                FileOutputStream(File(this)).use { bitmapCorrectColor.compress(JPEG, 100, it) }
              }
            setFragmentResult(
              "signatureResultKey",
              bundleOf("signature" to contentFile.path)
            )
          }
      }
      findNavController().popBackStack()
    }
  }
}
