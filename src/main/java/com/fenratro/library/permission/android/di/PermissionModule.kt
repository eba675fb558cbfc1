package com.fenratro.library.permission.android.di

import com.fenratro.library.permission.PermissionControllerFactory
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

val permissionModule = module {

    // factoryOf builds a new PermissionControllerFactory on every injection, with constructor
    // arguments resolved from the Koin graph.
    factoryOf(::PermissionControllerFactory)
}
