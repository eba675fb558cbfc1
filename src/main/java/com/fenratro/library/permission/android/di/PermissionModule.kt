/*
 * Defines a Koin module so that each request for PermissionControllerFactory receives a freshly
 * created DefaultPermissionControllerFactory, never a shared instance.
 */
package com.fenratro.library.permission.android.di

import com.fenratro.library.permission.PermissionControllerFactory
import com.fenratro.library.permission.android.DefaultPermissionControllerFactory
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.bind
import org.koin.dsl.module

val permissionModule = module {

    factoryOf(::DefaultPermissionControllerFactory) bind PermissionControllerFactory::class
}
