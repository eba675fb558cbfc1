package com.fenratro.core.shared

/**
 * Reduces a language tag to its language code, so profile languages ("en-001") and device locale
 * tags ("en-US", "en_GB") compare equal when they name the same language.
 */
object LanguageCodeNormalizer {

    fun normalize(languageTag: String): String =
        languageTag.substringBefore('-').substringBefore('_').lowercase()
}
