/*
 * Koin module registering one UpdateApi singleton built by UpdateApiProvider.
 */
package com.fenratro.mobile.feature.update

import org.koin.dsl.module

internal val appUpdateModule = module {
    single<UpdateApi>(definition = UpdateApiProvider)
}
