/*
 * Prefetches the category icons of a platform into the shared Coil image loader. Icon paths come
 * from the categories that have one. Each path is requested in parallel on the IO dispatcher at a
 * square size taken from the second_keyline dimension, and the call returns once every request has
 * finished. supervisorScope together with the per-request catch keeps one failing download from
 * cancelling the others.
 */
package com.fenratro.mobile.feature.driver.mission

import android.content.Context
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.size.Dimension
import coil3.size.Size
import com.fenratro.core.model.Platform
import com.fenratro.mobile.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.supervisorScope

class CacheServiceTypeCategoryIconsUseCase(
    private val context: Context
) {

    suspend operator fun invoke(platform: Platform) = supervisorScope {
        val iconPaths = platform.categories.orEmpty().mapNotNull {
            it.iconPath
        }
        // The dimension is already in pixels and toInt truncates it, so 23.6 becomes 23 for both
        // width and height.
        val px = context.resources.getDimension(R.dimen.second_keyline).toInt()

        iconPaths
            .map { iconPath ->
                async(Dispatchers.IO) {
                    // A failed icon download is ignored so the other icons still get cached
                    try {
                        val imageLoader = SingletonImageLoader.get(context)

                        val request: ImageRequest = ImageRequest.Builder(context)
                            .data(iconPath)
                                .apply {
                                    val size: Size = Size(Dimension.Pixels(px), Dimension.Pixels(px))
                                    size(size)
                                }
                                .memoryCacheKey(iconPath)
                            .build()

                        imageLoader.execute(request)
                    } catch (e: Throwable) {
                    }
                }
            }
            .awaitAll()
    }
}
