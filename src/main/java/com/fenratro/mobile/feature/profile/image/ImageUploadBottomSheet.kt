/*
 * Presents image source options in a bottom sheet and returns the chosen image's URI to the
 * previous screen. Tapping an option logs it and posts a Consumable event on the view model. The
 * mode 1 ImageUploadCallbacks observer then opens either the gallery picker or the camera. Gallery
 * results arrive in the GetContent callback in onCreate, and camera results arrive in the mode 0
 * ImageUploadCallbacks. Both set the same fragment result key and bundle field, then navigate up.
 * imageStateProvider.uri is shared: it is the camera's target and also the URI reported after
 * capture.
 */
package com.fenratro.mobile.feature.profile.image

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fenratro.mobile.R
import com.fenratro.mobile.SimpleTextListBottomSheetBinding
import com.fenratro.mobile.feature.authentication.envswitcher.NavigationClickListener
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.camera.ImageCaptureLauncher
import com.fenratro.mobile.shared.stateprovider.ImageCaptureStateProvider
import org.koin.androidx.viewmodel.ext.android.getViewModel

class ImageUploadBottomSheet : BottomSheetDialogFragment() {

    private val viewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<ImageUploadViewModel>() }
    /**
     * This is assigned in onCreate because activity result registration must happen before the
     * fragment is started. Using it before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var registerForSelectPicture: ActivityResultLauncher<String>
    val imageStateProvider = ImageCaptureStateProvider(this, null)
    val cameraLauncher = ImageCaptureLauncher(this, ImageUploadCallbacks(this, 0))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerForSelectPicture = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            if (uri != null) {
                // This uses the same key and bundle field as the camera path in
                // ImageUploadCallbacks, so the receiver gets both sources in one form.
                setFragmentResult("profileImageResultKey", bundleOf("profileImageUri" to uri.toString()))
                findNavController().navigateUp()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.bottom_sheet_simple_text_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = SimpleTextListBottomSheetBinding.bind(view).apply {
            // Giving the binding the view lifecycle owner lets LiveData used in the layout update
            // while the view is alive.
            lifecycleOwner = viewLifecycleOwner
        }

        val adapter = ImageUploadOptionsListAdapter {
            viewModel.logService.logUserAction(
                "ImageUploadViewModel",
                "onOptionSelected: ${it.name}"
            )
            // Assigning value directly requires the main thread, which is where click handlers
            // run.
            when (it) {
                ImageUploadViewModel.Option.CAMERA -> viewModel.eventLiveData.value =
                    Consumable(ImageUploadViewModel.Event.OpenCamera)
                ImageUploadViewModel.Option.GALLERY -> viewModel.eventLiveData.value =
                    Consumable(ImageUploadViewModel.Event.OpenGallery)
            }
        }
        binding.recyclerView.adapter = adapter
        binding.toolbar.setNavigationOnClickListener(NavigationClickListener(17, this))

        // Both observers are tied to viewLifecycleOwner, so they are removed when the sheet's view
        // is destroyed.
        viewModel.optionsLiveData.observe(viewLifecycleOwner) { options ->
            adapter.submitList(options)
        }
        // Mode 1 routes these events to the gallery picker or the camera launcher.
        viewModel.eventLiveData.observe(viewLifecycleOwner, ImageUploadCallbacks(this, 1))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Edge to edge, as the library's deprecation of setEdgeToEdgeSystemUiFlags directs.
            window?.let { WindowCompat.setDecorFitsSystemWindows(it, false) }
        }
    }

}
