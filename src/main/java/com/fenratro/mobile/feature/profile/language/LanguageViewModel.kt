/*
 * Backs a language picker: every Language value becomes a selectable row labelled in its own
 * language, and the row whose normalized code matches the current one is marked. A tap stores the
 * normalized code and asks the screen to confirm. Confirming sends the choice to the update use
 * case in viewModelScope while isLoading is true. Success writes the code to preferences and emits
 * a restart event, and failures become ShowError events. onLanguageSelected must run before
 * changeLanguage, because changeLanguage reads selectedLanguageCode.
 */
package com.fenratro.mobile.feature.profile.language

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.fenratro.api.models.Language
import com.fenratro.core.shared.LanguageCodeNormalizer
import com.fenratro.core.shared.PreferenceManager
import com.fenratro.core.usecase.user.UpdateLanguageUseCase
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.color.PlatformThemeManager
import com.fenratro.mobile.shared.error.Error
import com.fenratro.mobile.shared.error.ErrorParser
import com.fenratro.mobile.shared.error.ErrorParser.Companion.parse
import com.fenratro.mobile.shared.error.ErrorParserImpl
import com.fenratro.mobile.shared.extensions.combineThreeSources
import com.fenratro.mobile.shared.selectablelist.SelectableUiModel
import java.util.Locale
import kotlinx.coroutines.launch

class LanguageViewModel(
    private val preferenceManager: PreferenceManager,
    private val updateLanguageUseCase: UpdateLanguageUseCase,
    themeManager: PlatformThemeManager,
    private val errorParser: ErrorParser,
    private val logService: LogService,
) : ViewModel() {

    companion object {
        /**
         * Drops everything from the first non-letter onward, then names the language in that same
         * language and title-cases its first character, so "fr" yields "français" from the JDK,
         * which becomes "Français".
         */
        fun getLanguageDisplayName(languageCode: String): String {
            // extract language from language code e.g. en-US -> en
            val cleanedLanguage = languageCode.takeWhile { it.isLetter() }
            val locale = Locale(cleanedLanguage)
            return locale
                .getDisplayLanguage(locale)
                .replaceFirstChar { it.titlecase(locale) }
        }
    }

    val themeLiveData = themeManager.primaryColor.asLiveData()
    /**
     * Seeded from preferences and changed only after a successful update, so the marked row shows
     * the saved language, not the tapped one.
     */
    private val currentLanguageLiveData =
        MutableLiveData(preferenceManager.languageCode)
    /**
     * Normalized code of the last tapped row; changeLanguage does nothing if no Language value
     * normalizes to it.
     */
    var selectedLanguageCode: String = ""
    /**
     * Each row's selected flag compares the option's normalized value with the current code, which
     * changeLanguage also stores in normalized form, so both sides use the same form.
     */
    val languageOptions = combineThreeSources(
        MutableLiveData(Language.values().toList()),
        currentLanguageLiveData,
        themeLiveData
    ) { options, currentLanguageCode, color ->
        options.map { language ->
            SelectableUiModel(
                selectableItem = language,
                label = getLanguageDisplayName(language.value),
                iconRes = 0,
                selected = LanguageCodeNormalizer.normalize(language.value) == currentLanguageCode,
                selectedColor = color,
            )
        }
    }
    val isLoading = MutableLiveData(false)
    val events = MutableLiveData<Consumable<Event>>()

    /**
     * A tapped language is remembered by its normalized code and the change is confirmed first;
     * [changeLanguage] runs once the user agrees.
     */
    fun onLanguageSelected(model: SelectableUiModel<Language>) {
        selectedLanguageCode = LanguageCodeNormalizer.normalize(model.selectableItem.value)
        events.value = Consumable(Event.ShowConfirmationDialog)
    }

    fun changeLanguage() {
        val language = Language.values()
            .firstOrNull { LanguageCodeNormalizer.normalize(it.value) == selectedLanguageCode }

        language?.let { selectedLanguage ->
            viewModelScope.launch {
                isLoading.value = true
                val updateLanguageResult = updateLanguageUseCase(
                    userId = preferenceManager.currentUserId,
                    language = selectedLanguage
                )
                when (updateLanguageResult) {
                    is ResultWrapper.Success -> {
                        // Preferences are written before the restart event is emitted, so the new
                        // code is already saved when the screen reacts to that event.
                        currentLanguageLiveData.value = selectedLanguageCode
                        preferenceManager.languageCode = selectedLanguageCode
                        preferenceManager.shouldFollowUserLanguage = false
                        events.value = Consumable(
                            Event.RestartAppToChangeLanguage(language = selectedLanguageCode)
                        )
                    }

                    is ResultWrapper.Error -> {
                        // The retry callback reruns changeLanguage, which reads
                        // selectedLanguageCode again, so it retries whatever selection is current
                        // at that moment.
                        val error = errorParser.parse(updateLanguageResult.error, {
                            changeLanguage()
                        })
                        events.value = Consumable(Event.ShowError(error))
                    }

                    is ResultWrapper.Exception -> {
                        val error = with(errorParser as ErrorParserImpl) { updateLanguageResult.exception.toGenericError() }
                        events.value = Consumable(Event.ShowError(error))
                    }
                }
                // Reached after whichever branch ran, so the loading state is cleared on success
                // and on both kinds of failure.
                isLoading.value = false
            }
        }
    }

    /**
     * ShowConfirmationDialog is emitted by onLanguageSelected, and the other two events come from
     * the outcome of changeLanguage.
     */
    sealed class Event {
        data class RestartAppToChangeLanguage(val language: String) : Event()
        data class ShowError(val error: Error) : Event()
        object ShowConfirmationDialog : Event()
    }
}
