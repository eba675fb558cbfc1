/*
 * Shows one image full screen. The image Uri string comes from the navigation arguments and is
 * loaded into the image view with Coil. The view model is bound to the layout as its vm variable.
 * The toolbar's navigation button is given a NavigationClickListener.
 */
package com.fenratro.mobile.feature.metadata.image

import android.os.Bundle
import android.view.View

import androidx.core.net.toUri
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs

import coil3.load

import com.fenratro.mobile.BR
import com.fenratro.mobile.FullScreenImageBinding
import com.fenratro.mobile.R
import com.fenratro.mobile.feature.authentication.envswitcher.NavigationClickListener

import org.koin.androidx.viewmodel.ext.android.viewModel

class FullScreenImageFragment : Fragment(R.layout.fragment_full_screen_image) {

    private val navArgs: FullScreenImageFragmentArgs by navArgs()
    private val viewModel: FullScreenImageViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The Fragment constructor has already inflated the layout, so the existing view is bound
        // here. If the view is not a data-binding layout, bind returns null and error throws.
        val binding = ((DataBindingUtil.bind<ViewDataBinding>(view)
            ?: error("No ViewDataBinding of instance: ${FullScreenImageBinding::class} bound to view: $view"))
                as FullScreenImageBinding).apply {
            // Tying the binding to the view lifecycle stops LiveData updates in the layout once
            // the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
            setVariable(BR.vm, this@FullScreenImageFragment.viewModel)
        }
        binding.toolbar.setNavigationOnClickListener(
            NavigationClickListener(10, this)
        )
        binding.imageView.load(navArgs.imageUri.toUri())
    }

}
