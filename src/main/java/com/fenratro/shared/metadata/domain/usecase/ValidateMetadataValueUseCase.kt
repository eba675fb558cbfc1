package com.fenratro.shared.metadata.domain.usecase

import com.fenratro.shared.metadata.domain.model.MetadataField
import com.fenratro.shared.metadata.domain.model.MetadataIssue
import com.fenratro.shared.metadata.domain.model.MetadataValue
import java.util.regex.PatternSyntaxException

/**
 * Checks a single [MetadataValue] against its [MetadataField]'s own
 * constraints (`required`, `pattern`, `min`/`max`), returning the
 * [MetadataIssue] found (or `null` when valid).
 *
 * A value of a mismatched type (e.g. a [MetadataValue.Text] handed to a
 * [MetadataField.Number]) counts as no answer, so it yields
 * [MetadataIssue.Required] when the field is required.
 *
 * An invalid `pattern` regex is treated as matching.
 */
object ValidateMetadataValueUseCase {

    fun validate(field: MetadataField, value: MetadataValue?): MetadataIssue? = when (field) {
        is MetadataField.Text -> {
            // A null value or one of another type reads as empty text. After trimming, "   " also
            // counts as unanswered.
            val text = (value as? MetadataValue.Text)?.text.orEmpty().trim()
            when {
                text.isEmpty() && field.required -> MetadataIssue.Required
                text.isEmpty() -> null
                else -> {
                    val pattern = field.pattern
                    // A null or blank pattern skips the check. Regex.matches must cover the whole
                    // text, so "\\d+" rejects "12a".
                    val matches = pattern.isNullOrBlank() || try {
                        Regex(pattern).matches(text)
                    } catch (e: PatternSyntaxException) {
                        true
                    }
                    if (matches) null else MetadataIssue.PatternMismatch
                }
            }
        }
        is MetadataField.Number -> {
            // A value of another type becomes null and is handled like no answer.
            val number = (value as? MetadataValue.Number)?.number
            val min = field.min
            val max = field.max
            when {
                number == null && field.required -> MetadataIssue.Required
                number == null -> null
                (min != null && number < min) ||
                    (max != null && number > max) -> MetadataIssue.OutOfRange(min, max)
                else -> null
            }
        }
        is MetadataField.YesNo -> when {
            // An optional yes/no field never yields an issue. When the field is required, either
            // true or false satisfies it.
            !field.required -> null
            value is MetadataValue.YesNo -> null
            else -> MetadataIssue.Required
        }
        is MetadataField.Selection -> {
            val selected = (value as? MetadataValue.Selection)?.option
            // An option that is not in field.options counts as no selection.
            val isValidOption = selected != null && selected in field.options
            when {
                // An optional field never reports an option that is not offered; only required
                // fields flag it.
                field.required && !isValidOption -> MetadataIssue.Required
                else -> null
            }
        }
    }
}
