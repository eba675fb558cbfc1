/*
 * Android FormatterFactory implementation with no body and no added behaviour.
 */
package com.fenratro.library.formatting.android

import com.fenratro.library.formatting.FormatterFactory

class LocaleFormatterFactory : FormatterFactory
