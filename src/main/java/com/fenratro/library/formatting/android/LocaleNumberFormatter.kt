/*
 * NumberFormatter that only holds a Locale; it has no other members.
 */
package com.fenratro.library.formatting.android

import com.fenratro.library.formatting.NumberFormatter
import java.util.Locale

class LocaleNumberFormatter(val locale: Locale) : NumberFormatter
