/*
 * Binding adapters that put images into an ImageView, either from a drawable resource or through
 * Coil's shared image loader. Each Coil adapter builds an ImageRequest that targets the view
 * itself and enqueues it, so the image arrives asynchronously. The logo and profile adapters show
 * a bundled drawable when no address is given, while loading, or when the load fails.
 */
package com.fenratro.mobile.shared.binding.adapters

import android.content.res.ColorStateList
import android.net.Uri
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter
import coil3.SingletonImageLoader
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import coil3.request.target
import coil3.request.transformations
import coil3.transform.CircleCropTransformation
import com.fenratro.mobile.R

@BindingAdapter(value = ["android:imageResId"])
fun ImageView.setImageResourceIfNonZero(@DrawableRes drawableRes: Int) {
    // A zero id leaves the current image in place.
    if (drawableRes != 0) setImageResource(drawableRes)
}

@BindingAdapter("app:imageUrl")
fun ImageView.loadUrl(url: String?) {
    // The url is passed to Coil as given, including null, with no placeholder or error drawable.
    val request = ImageRequest.Builder(context)
        .data(url)
        .target(this)
        .build()

    SingletonImageLoader.get(context).enqueue(request)
}

@BindingAdapter("app:imageUri")
fun ImageView.loadUri(imageUri: Uri?) {
    // Bypasses the memory and disk caches
    val request = ImageRequest.Builder(context)
        .data(imageUri)
        .target(this)
        .memoryCachePolicy(CachePolicy.DISABLED)
        .diskCachePolicy(CachePolicy.DISABLED)
        .build()

    SingletonImageLoader.get(context).enqueue(request)
}

@BindingAdapter("app:imageUrlOrLogo")
fun ImageView.loadUrlOrLogo(url: String?) {
    // Blank strings count as missing, so "  " shows the logo without making a request.
    if (url.isNullOrBlank()) {
        setImageResourceIfNonZero(R.drawable.img_fenratro_logo)
    } else {
        // The logo shows while loading and stays if the load fails.
        val request = ImageRequest.Builder(context)
            .data(url)
            .target(this)
            .error(R.drawable.img_fenratro_logo)
            .placeholder(R.drawable.img_fenratro_logo)
            .build()

        SingletonImageLoader.get(context).enqueue(request)
    }
}

@BindingAdapter("app:imageTint")
fun ImageView.setImageTint(@ColorRes color: Int) {
    // Expects a colour resource id; 0 gets no special handling here.
    imageTintList = ColorStateList.valueOf(context.getColor(color))
}

@BindingAdapter("app:profileImage")
fun ImageView.loadProfileImage(url: String?) {
    // Only null takes the placeholder branch, so an empty or blank string is still sent as a url.
    if (url == null) {
        // The placeholder is loaded through Coil rather than set directly, and it is not
        // circle-cropped.
        val request = ImageRequest.Builder(context)
            .data(R.drawable.img_profile_placeholder)
            .target(this)
            .build()

        SingletonImageLoader.get(context).enqueue(request)
    } else {
        // Only the loaded photo is circle-cropped; the placeholder and error drawables are shown
        // as they are.
        val request = ImageRequest.Builder(context)
            .data(url)
            .target(this)
            .error(R.drawable.img_profile_placeholder)
            .placeholder(R.drawable.img_profile_placeholder)
            .transformations(listOf(CircleCropTransformation()))
            .build()

        SingletonImageLoader.get(context).enqueue(request)
    }
}
