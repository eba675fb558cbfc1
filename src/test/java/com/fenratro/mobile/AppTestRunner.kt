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
        resetComposeDispatcher()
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

    /**
     * Compose's main-thread dispatcher outlives a test: its "dispatch scheduled" flags stay set when the host drops the
     * looper's queue, so the next test's Compose screen would wait for a dispatch that never comes.
     */
    private fun resetComposeDispatcher() {
        val loader = sandbox!!.robolectricClassLoader
        val delegate = loader.loadClass("androidx.compose.ui.platform.AndroidUiDispatcher").getDeclaredField("Main\$delegate")
            .apply { isAccessible = true }.get(null)
        val lazy = loader.loadClass("kotlin.Lazy")
        if (lazy.getMethod("isInitialized").invoke(delegate) != true) return
        val context = lazy.getMethod("getValue").invoke(delegate)
        val key = loader.loadClass("kotlin.coroutines.ContinuationInterceptor").getField("Key").get(null)
        val dispatcher = loader.loadClass("kotlin.coroutines.CoroutineContext")
            .getMethod("get", loader.loadClass("kotlin.coroutines.CoroutineContext\$Key")).invoke(context, key)
        val fields = dispatcher.javaClass.declaredFields.associateBy { it.name }.onEach { it.value.isAccessible = true }
        fields["scheduledTrampolineDispatch"]!!.setBoolean(dispatcher, false)
        fields["scheduledFrameDispatch"]!!.setBoolean(dispatcher, false)
    }
}
