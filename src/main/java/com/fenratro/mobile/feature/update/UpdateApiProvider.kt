package com.fenratro.mobile.feature.update

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Provides [UpdateApi] from Retrofit registered to the scope where this provider is called.
 */
internal object UpdateApiProvider : (Scope, ParametersHolder) -> UpdateApi {

    override operator fun invoke(scope: Scope, parameters: ParametersHolder): UpdateApi {
        // A Retrofit instance must be resolvable from this scope, or resolution fails before
        // create runs.
        val retrofit: Retrofit = scope.get()
        return retrofit.create(UpdateApi::class.java)
    }
}
