/*
 * Koin module that binds SystemInfoService to one shared AndroidSystemInfoService instance, whose
 * Context is resolved through Koin's get().
 */
package com.fenratro.library.systeminfo.android.di

import com.fenratro.library.systeminfo.SystemInfoService
import com.fenratro.library.systeminfo.android.AndroidSystemInfoService
import org.koin.core.module.Module
import org.koin.dsl.module

val systemInfoModule: Module = module {
    single<SystemInfoService> { AndroidSystemInfoService(get()) }
}
