/*
 * Applies the language code stored in PreferenceManager as the activity's locale before any
 * resources are read. From Android 13 (TIRAMISU) it hands the code to the system LocaleManager,
 * and only does so when no per-app locale is set yet. On older releases it builds a
 * locale-specific Context itself. applyOverrideConfiguration then keeps AppCompat's override from
 * replacing that locale. Both overrides are final, so subclasses inherit this behaviour unchanged.
 */
package com.fenratro.mobile.feature

import android.app.LocaleManager
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.os.Build
import android.os.LocaleList
import androidx.appcompat.app.AppCompatActivity
import com.fenratro.core.shared.PreferenceManager
import org.koin.android.ext.android.inject
import java.util.Locale

abstract class BaseLocaleActivity : AppCompatActivity() {

    /**
     * Resolved lazily through Koin on first access, which happens in attachBaseContext, so Koin
     * must already be started when the activity is created.
     */
    private val preferenceManager: PreferenceManager by inject()

    final override fun attachBaseContext(newBase: Context?) {
        newBase?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // The base context is attached before getSystemService is called, because the
                // activity cannot resolve system services without it.
                super.attachBaseContext(newBase)
                val localeManager = this@BaseLocaleActivity.getSystemService(LocaleManager::class.java)
                if (localeManager?.applicationLocales?.isEmpty == true) {
                    // For example, a stored code of "de" becomes the app-wide locale list only on
                    // first use; a locale the user picks later in system settings is left alone.
                    localeManager.applicationLocales = LocaleList.forLanguageTags(preferenceManager.languageCode)
                }
            } else {
                val locale = Locale(preferenceManager.languageCode)
                val config = this.resources.configuration
                // This changes the configuration object of newBase's resources in place, before a
                // new context is derived from it.
                config.setLocale(locale)
                val localeList = LocaleList(locale)
                // Sets the process-wide default list, so Locale-dependent formatting elsewhere
                // follows the chosen language.
                LocaleList.setDefault(localeList)
                config.setLocales(localeList)
                val context = this.createConfigurationContext(config)
                super.attachBaseContext(ContextWrapper(context))
            }
        } ?: run {
            super.attachBaseContext(newBase)
        }
    }

    final override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            overrideConfiguration?.run {
                val uiMode = uiMode
                // uiMode is saved before setTo because setTo overwrites it; the result is the base
                // locale with AppCompat's night-mode bits kept.
                setTo(baseContext.resources.configuration)
                this.uiMode = uiMode
            }
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

}
