/*
 * Acts as one two-argument function whose behaviour is chosen by kind, with stringArg as its
 * single captured value. Kinds 0 and 1 resolve dependencies from a Koin scope to build a Retrofit
 * client or a user agent interceptor. Kinds 2 to 4 run composable content with the caller's
 * composer. Any other kind maps a list of strings to selectable models. Callers must pass
 * arguments whose types match the chosen kind.
 */
package com.fenratro.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import com.halcyonmobile.errorhandlerrest.RestHandlerCallAdapter
import com.squareup.moshi.Moshi
import com.fenratro.core.api.GetDeviceIdentifierUseCase
import com.fenratro.core.api.GetSessionDeviceIdentifierUseCase
import com.fenratro.core.api.interceptors.UserAgentInterceptor
import com.fenratro.design.component.atom.Text
import com.fenratro.design.component.organism.DialogSurface
import com.fenratro.design.icon.DrawIcon
import com.fenratro.design.theme.FenratroTheme
import com.fenratro.mobile.R
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.shared.selectablelist.SelectableUiModel
import okhttp3.OkHttpClient
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory
import com.fenratro.api.infrastructure.RoundDimensionsDtoAdapter
import com.fenratro.api.infrastructure.RoundMetadataDtoAdapter

class CoreLambdaDispatcher(
    val stringArg: String,
    val kind: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * Kind 3 is the default, so this form renders stringArg as text inside a dialog surface.
     */
    constructor(stringArg: String) : this(stringArg, 3)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? {
        // The casts below throw ClassCastException when the arguments do not match the kind; kinds
        // 0 and 1 ignore second.
        return when (kind) {
            0 -> {
                val apiEndpoint = stringArg
                val scope = first as Scope
                val okHttpClient = scope.get<OkHttpClient>()
                // newBuilder leaves the scoped Moshi untouched, so the two round DTO adapters
                // apply only to this client.
                val moshi = scope.get<Moshi>()
                val logService = scope.get<LogService>()
                val callAdapterFactory = RestHandlerCallAdapter.Builder().build()
                // Converter factories are consulted in registration order, so the
                // exception-logging Moshi converter is asked before the scalars one.
                Retrofit.Builder()
                    // Retrofit requires the base URL to end with a slash.
                    .baseUrl(if (!apiEndpoint.endsWith("/")) apiEndpoint + "/" else apiEndpoint)
                    .addConverterFactory(
                        MoshiConverterWithExceptionLoggingConverterFactory(
                            moshi.newBuilder()
                                .add(RoundDimensionsDtoAdapter())
                                .add(RoundMetadataDtoAdapter())
                                .build(),
                            logService,
                        ),
                    )
                    .addCallAdapterFactory(callAdapterFactory)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .client(okHttpClient)
                    .build()
            }
            1 -> {
                val apiVersion = stringArg
                val scope = first as Scope
                // The interceptor gets stringArg as its API version, plus both identifier use
                // cases resolved from the same scope.
                UserAgentInterceptor(
                    apiVersion,
                    scope.get<GetSessionDeviceIdentifierUseCase>(),
                    scope.get<GetDeviceIdentifierUseCase>(),
                )
            }
            2 -> {
                val contentDescription = stringArg
                val content: @Composable () -> Unit = {
                    DrawIcon(R.drawable.design_ic_flash_on_24dp, contentDescription)
                }
                // Runs the composable content with the caller's composer and change flags.
                (content as (Composer, Int) -> Unit).invoke(first as Composer, second as Int)
            }
            3 -> {
                val text = stringArg
                val content: @Composable () -> Unit = {
                    DialogSurface(Modifier) {
                        Text(text)
                    }
                }
                (content as (Composer, Int) -> Unit).invoke(first as Composer, second as Int)
            }
            // Shows stringArg in the theme's title style on one line, cutting any overflow with an
            // ellipsis.
            4 -> {
                val text = stringArg
                val content: @Composable () -> Unit = {
                    Text(
                        text = text,
                        style = FenratroTheme.typography.title,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
                (content as (Composer, Int) -> Unit).invoke(first as Composer, second as Int)
            }
            else -> {
                val preferredSector = stringArg
                val items = first as List<String>
                val value = second as String
                // For items [A, B] and preferredSector B this yields two models whose fourth
                // argument is false, then true. Each model carries the item twice, then 0 and
                // value, and an empty list yields an empty list.
                items.map {
                    SelectableUiModel(it, it, 0, it == preferredSector, value)
                }
            }
        }
    }
}
