/*
 * Builds Koin modules: appModule is filled once, when the object is first accessed, while
 * init(cpId) builds a further module from a user-agent string and cpId and loads it into the
 * running Koin context.
 */
package com.fenratro.mobile

import android.os.Build
import com.fenratro.core.ModuleAndDaoLambda
import com.fenratro.feature.charging.domain.di.CaseDispatcher
import org.koin.core.context.loadKoinModules
import org.koin.core.module.Module

object AppModules {
    val appModule: Module

    init {
        val moduleDeclaration = CaseDispatcher(7)
        val module = Module()
        moduleDeclaration.invoke(module)
        appModule = module
    }

    fun init(cpId: String) {
        val userAgent = "DeliveryApp/1.14.1 (com.example.deliveryapp, build: 1014002, Android ${Build.VERSION.RELEASE})"
        val moduleDeclaration = ModuleAndDaoLambda(0, userAgent, cpId)
        val module = Module()
        moduleDeclaration.invoke(module)
        // loadKoinModules adds to the global Koin context, so init must run after Koin has been
        // started.
        loadKoinModules(module)
    }
}
