/*
 * Builds the app's dependency objects and two small composable bodies, choosing one by the integer
 * fixed at construction. Each instance is a single two-argument function. For most ids the first
 * argument is cast to a Koin Scope and the second to a ParametersHolder, and every constructor
 * argument is then resolved from that scope by type, so the object graph is assembled on demand
 * from what the scope holds. Ids 18 and 19 instead take a Compose Composer and a change mask and
 * run composition code. Id 7 assembles the HTTP client from interceptors and a cookie jar that it
 * looks up through the scope, not by calling this class.
 */
package com.fenratro.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi

import com.fenratro.api.infrastructure.ApiClient
import com.fenratro.core.api.GetDeviceIdentifierUseCase
import com.fenratro.core.api.GetSessionDeviceIdentifierUseCase
import com.fenratro.core.api.cookie.FenratroCookieJar
import com.fenratro.core.api.interceptors.AuthInterceptor
import com.fenratro.core.api.interceptors.CustomParamsInterceptor
import com.fenratro.core.api.interceptors.NetworkRetryInterceptor
import com.fenratro.core.api.interceptors.OkHttpLoggerInterceptor
import com.fenratro.core.api.interceptors.UserAgentInterceptor
import com.fenratro.core.usecase.GetSMSMessagesUseCase
import com.fenratro.core.usecase.SendMessageToCustomerUseCase
import com.fenratro.core.usecase.platform.GetTasksFromAllTheHubsUseCase
import com.fenratro.core.usecase.round.CloseRoundUseCase
import com.fenratro.core.usecase.round.synctasks.SyncTasksUseCase
import com.fenratro.core.usecase.session.CleanLocalDataUseCaseImpl
import com.fenratro.core.usecase.session.LogOutOnUnauthorizedUseCaseImpl
import com.fenratro.core.usecase.session.LogOutUserUseCaseImpl
import com.fenratro.design.component.atom.IconButton
import com.fenratro.feature.about.data.repository.AppDetailsRepositoryImpl
import com.fenratro.feature.about.domain.usecase.GetAppDetailsUseCase
import com.fenratro.feature.about.presentation.AppDetailsScreenStateProducer
import com.fenratro.feature.about.presentation.AppDetailsViewModel
import com.fenratro.feature.charging.data.mapper.ChargingStateMapper
import com.fenratro.feature.charging.data.mapper.ChargingStopMapper
import com.fenratro.feature.charging.data.repository.ChargingRepositoryImpl
import com.fenratro.feature.charging.domain.usecase.ObserveChargingStopUseCase
import com.fenratro.feature.charging.presentation.ChargingStopDetailScreenStateProducer
import com.fenratro.feature.charging.presentation.ChargingStopDetailViewModel
import com.fenratro.mobile.R

import java.time.ZoneId
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Apart from factoryId, invoke reads only its two arguments, so an instance can be called any
 * number of times and gives a new object, or a new composition pass, on each call. Ids 0 to 28
 * each have their own branch, and every other value goes to the last branch.
 */
class KoinDefinitionFactory(val factoryId: Int) : Function2<Any?, Any?, Any?> {
    @OptIn(InternalComposeApi::class)
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // For example, KoinDefinitionFactory(7) invoked with a scope and parameters returns a
        // configured OkHttpClient, while id 18 returns Unit after possibly skipping a composition
        // group.
        return when (this.factoryId) {
            0 -> {
                // These are unchecked casts: a caller that passes anything other than a Scope and
                // a ParametersHolder for this id gets a ClassCastException before any dependency
                // is resolved.
                val scope = p1 as Scope
                val payload = p2 as ParametersHolder
                with(scope) {
                    // get(null, null) asks the scope for an instance with no qualifier and no
                    // parameters. The requested type is inferred from each constructor parameter,
                    // so all three types must be registered or the lookup throws.
                    GetTasksFromAllTheHubsUseCase(
                        get(null, null),
                        get(null, null),
                        get(null, null)
                    )
                }
            }
            1 -> {
                val scope = p1 as Scope
                val payload = p2 as ParametersHolder
                with(scope) {
                    // Seven lookups are made in constructor order. Because each one is chosen by
                    // its parameter's type, reordering the use case's parameters needs no change
                    // here as long as every type stays registered.
                    SyncTasksUseCase(
                        get(null, null),
                        get(null, null),
                        get(null, null),
                        get(null, null),
                        get(null, null),
                        get(null, null),
                        get(null, null)
                    )
                }
            }
            2 -> {
                val scope = p1 as Scope
                val payload = p2 as ParametersHolder
                with(scope) {
                    // This uses the same pattern with six scope lookups. Nothing is taken from the
                    // payload, so callers need not pass any parameters.
                    CloseRoundUseCase(
                        get(null, null),
                        get(null, null),
                        get(null, null),
                        get(null, null),
                        get(null, null),
                        get(null, null)
                    )
                }
            }
            3 -> {
                val scope = p1 as Scope
                val payload = p2 as ParametersHolder
                with(scope) {
                    SendMessageToCustomerUseCase(
                        get(null, null),
                        get(null, null)
                    )
                }
            }
            4 -> {
                val scope = p1 as Scope
                val payload = p2 as ParametersHolder
                with(scope) {
                    GetSMSMessagesUseCase(get(null, null))
                }
            }
            5 -> {
                val scope = p1 as Scope
                val payload = p2 as ParametersHolder
                with(scope) {
                    // Both dependencies come from the scope that asked for the interceptor, so
                    // they share that scope's lifetime rules.
                    AuthInterceptor(
                        get(null, null),
                        get(null, null)
                    )
                }
            }
            6 -> {
                val scope = p1 as Scope
                val payload = p2 as ParametersHolder
                with(scope) {
                    // The single dependency comes from the scope, and id 7 adds this interceptor
                    // last in its chain.
                    NetworkRetryInterceptor(get(null, null))
                }
            }
            7 -> {
                val scope = p1 as Scope
                val payload = p2 as ParametersHolder
                with(scope) {
                    // The type arguments are written out because addInterceptor and cookieJar take
                    // the general Interceptor and CookieJar types, which would not tell get which
                    // concrete definition to look up.
                    val userAgentInterceptor = get<UserAgentInterceptor>(null, null)
                    val okHttpLoggerInterceptor = get<OkHttpLoggerInterceptor>(null, null)
                    val customParamsInterceptor = get<CustomParamsInterceptor>(null, null)
                    val httpLoggingInterceptor = get<HttpLoggingInterceptor>(null, null)
                    val authInterceptor = get<AuthInterceptor>(null, null)
                    val networkRetryInterceptor = get<NetworkRetryInterceptor>(null, null)
                    val cookieJar = get<FenratroCookieJar>(null, null)
                    // OkHttp calls application interceptors in the order they are added. A request
                    // therefore passes user agent, custom params, auth, the two loggers and then
                    // retry, and the response comes back through them in reverse. The lookup order
                    // above differs from this, but only the add order affects requests. Connect,
                    // write and read each get their own 60 second limit.
                    OkHttpClient.Builder()
                        .addInterceptor(userAgentInterceptor)
                        .addInterceptor(customParamsInterceptor)
                        .addInterceptor(authInterceptor)
                        .addInterceptor(okHttpLoggerInterceptor)
                        .addInterceptor(httpLoggingInterceptor)
                        .addInterceptor(networkRetryInterceptor)
                        .cookieJar(cookieJar)
                        .connectTimeout(60, TimeUnit.SECONDS)
                        .writeTimeout(60, TimeUnit.SECONDS)
                        .readTimeout(60, TimeUnit.SECONDS)
                        .build()
                }
            }
            8 -> {
                val scope = p1 as Scope
                val payload = p2 as ParametersHolder
                with(scope) {
                    // ApiClient is constructed with no arguments, so nothing from the scope
                    // reaches it here.
                    ApiClient(
                        
                    )
                }
            }
            9 -> {
                val scope = p1 as Scope
                val payload = p2 as ParametersHolder
                with(scope) {
                    // The cookie jar takes one dependency from the scope, and id 7 installs it on
                    // the client.
                    FenratroCookieJar(get(null, null))
                }
            }
            10 -> {
                val scope = p1 as Scope
                val payload = p2 as ParametersHolder
                with(scope) {
                    // The session identifier use case and the device identifier one in id 11 are
                    // separate definitions, each wrapping one scope dependency, so either can be
                    // requested on its own.
                    GetSessionDeviceIdentifierUseCase(get(null, null))
                }
            }
            11 -> {
                val scope = p1 as Scope
                val payload = p2 as ParametersHolder
                with(scope) {
                    GetDeviceIdentifierUseCase(get(null, null))
                }
            }
            12 -> {
                val scope = p1 as Scope
                val payload = p2 as ParametersHolder
                with(scope) {
                    OkHttpLoggerInterceptor(get(null, null))
                }
            }
            13 -> {
                val scope = p1 as Scope
                val payload = p2 as ParametersHolder
                with(scope) {
                    // The interceptor is created with its no-argument constructor, and both
                    // properties are set inside apply, so they hold their values before the
                    // instance is returned to Koin.
                    CustomParamsInterceptor().apply {
                        sessionVersion = "1.14.1"
                        packageName = "com.example.mobile"
                    }
                }
            }
            14 -> {
                val scope = p1 as Scope
                val payload = p2 as ParametersHolder
                with(scope) {
                    // Level NONE makes this interceptor pass traffic through without logging
                    // anything, even though id 7 still adds it to the chain.
                    HttpLoggingInterceptor().apply {
                        level = HttpLoggingInterceptor.Level.NONE
                    }
                }
            }
            15 -> {
                val scope = p1 as Scope
                val payload = p2 as ParametersHolder
                with(scope) {
                    // This takes four scope dependencies and, like ids 16 and 17, reads nothing
                    // from the payload.
                    LogOutUserUseCaseImpl(
                        get(null, null),
                        get(null, null),
                        get(null, null),
                        get(null, null)
                    )
                }
            }
            16 -> {
                val scope = p1 as Scope
                val payload = p2 as ParametersHolder
                with(scope) {
                    LogOutOnUnauthorizedUseCaseImpl(
                        get(null, null),
                        get(null, null),
                        get(null, null)
                    )
                }
            }
            17 -> {
                val scope = p1 as Scope
                val payload = p2 as ParametersHolder
                with(scope) {
                    // Six dependencies are resolved from the scope, each matched by the type of
                    // its constructor parameter.
                    CleanLocalDataUseCaseImpl(
                        get(null, null),
                        get(null, null),
                        get(null, null),
                        get(null, null),
                        get(null, null),
                        get(null, null)
                    )
                }
            }
            18 -> {
                val composer = p1 as Composer
                val changed = p2 as Int

                // Empty composable content: only skips when nothing changed
                if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            19 -> {
                val composer = p1 as Composer
                val changed = p2 as Int

                // This is the same test as in id 18: the body runs when the mask's low bits differ
                // from 2, or when the composer reports that it cannot skip.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Remembered click handler for the back button
                    var onClick = composer.rememberedValue()
                    // The identity check against the Empty sentinel means only the first pass
                    // stores a new lambda. Later passes reuse the stored one, so IconButton
                    // receives the same handler instance on every recomposition.
                    if (onClick === Composer.Empty) {
                        onClick = {}
                        // Writing the value back is needed, because without it every recomposition
                        // would find Empty again and create a fresh lambda.
                        composer.updateRememberedValue(onClick)
                    }
                    // The slot is typed Any?, so its value has to be cast back to a function type.
                    // It holds the lambda stored just above.
                    @Suppress("UNCHECKED_CAST")
                    val handler = onClick as () -> Unit
                    // Modifier, enabled, color and size keep IconButton's defaults.
                    val backButton: @Composable () -> Unit = {
                        IconButton(R.drawable.design_ic_back_24dp, "Back", handler)
                    }
                    (backButton as (Composer, Int) -> Unit).invoke(composer, 0)
                } else {
                    // This branch runs when the composer allows skipping. The group's existing
                    // content, including the remembered handler, is left as it was.
                    composer.skipToGroupEnd()
                }
                // Composable bodies return Unit, and that is also what this branch returns to the
                // caller.
                Unit
            }
            20 -> {
                val scope = p1 as Scope
                val payload = p2 as ParametersHolder
                with(scope) {
                    AppDetailsRepositoryImpl(
                        get(null, null),
                        get(null, null),
                        get(null, null)
                    )
                }
            }
            21 -> {
                val scope = p1 as Scope
                val payload = p2 as ParametersHolder
                with(scope) {
                    GetAppDetailsUseCase(get(null, null))
                }
            }
            22 -> {
                val scope = p1 as Scope
                val payload = p2 as ParametersHolder
                with(scope) {
                    // The state producer is created without dependencies, so resolving it cannot
                    // fail for lack of a registered definition.
                    AppDetailsScreenStateProducer()
                }
            }
            23 -> {
                val scope = p1 as Scope
                val payload = p2 as ParametersHolder
                with(scope) {
                    // Both dependencies come from the scope, with no runtime parameters, unlike
                    // the charging view model in id 28.
                    AppDetailsViewModel(
                        get(null, null),
                        get(null, null)
                    )
                }
            }
            24 -> {
                val scope = p1 as Scope
                val payload = p2 as ParametersHolder
                with(scope) {
                    ChargingStateMapper()
                }
            }
            25 -> {
                val scope = p1 as Scope
                val payload = p2 as ParametersHolder
                with(scope) {
                    // ZoneId.systemDefault() is read once, when this definition runs. A mapper
                    // therefore keeps the zone the device had when it was created, and a later
                    // time zone change reaches only mappers built afterwards.
                    ChargingStopMapper(
                        get(null, null),
                        ZoneId.systemDefault()
                    )
                }
            }
            26 -> {
                val scope = p1 as Scope
                val payload = p2 as ParametersHolder
                with(scope) {
                    // The repository takes three scope dependencies, each resolved by its
                    // constructor parameter's type.
                    ChargingRepositoryImpl(
                        get(null, null),
                        get(null, null),
                        get(null, null)
                    )
                }
            }
            27 -> {
                val scope = p1 as Scope
                val payload = p2 as ParametersHolder
                with(scope) {
                    // Like id 22, this state producer has no dependencies, so building it involves
                    // no scope lookups.
                    ChargingStopDetailScreenStateProducer()
                }
            }
            28 -> {
                val scope = p1 as Scope
                val payload = p2 as ParametersHolder
                with(scope) {
                    // The first two constructor arguments are read from the payload by position
                    // and must be Strings, so a caller has to pass at least two String parameters
                    // in this order. The other three come from the scope.
                    ChargingStopDetailViewModel(
                        payload.elementAt<String>(0, String::class),
                        payload.elementAt<String>(1, String::class),
                        get(null, null),
                        get(null, null),
                        get(null, null)
                    )
                }
            }
            else -> {
                // This is the fallback for every id not matched above, including 29 and any
                // negative value. Any id outside 0 to 28 therefore returns this use case instead
                // of failing.
                val scope = p1 as Scope
                val payload = p2 as ParametersHolder
                with(scope) {
                    ObserveChargingStopUseCase(get(null, null))
                }
            }
        }
    }
}
