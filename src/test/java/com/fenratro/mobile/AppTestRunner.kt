package com.fenratro.mobile

import java.lang.reflect.Method
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox

/**
 * Robolectric starting the app as a device does: the manifest's content providers (androidx.startup's
 * InitializationProvider, which starts WorkManager; Firebase's and ML Kit's init providers) are installed
 * before Application.onCreate, a step Robolectric leaves out unless asked. Robolectric reuses one sandbox for
 * many tests, so after each test the app's process-wide singletons (Koin, the providers' Firebase and ML Kit) are
 * cleared, as a new process would be.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    private var sandbox: AndroidSandbox? = null

    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        this.sandbox = sandbox as AndroidSandbox
        installProviders(true)
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }

    override fun afterTest(method: FrameworkMethod, bootstrappedMethod: Method) {
        super.afterTest(method, bootstrappedMethod)
        installProviders(false)
        val loader = sandbox!!.robolectricClassLoader
        val koin = loader.loadClass("org.koin.core.context.GlobalContext")
        koin.getMethod("stopKoin").invoke(koin.getField("INSTANCE").get(null))
        loader.loadClass("com.google.firebase.FirebaseApp").getMethod("clearInstancesForTest").invoke(null)
        loader.loadClass("com.google.mlkit.common.sdkinternal.MlKitContext").getDeclaredField("zzb")
            .apply { isAccessible = true }.set(null, null)
    }

    private fun installProviders(install: Boolean) {
        val environment = sandbox!!.testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(environment, install)
    }
}
