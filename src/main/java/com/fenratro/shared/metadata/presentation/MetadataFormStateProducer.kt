package com.fenratro.shared.metadata.presentation

import com.fenratro.shared.metadata.domain.model.MetadataField
import com.fenratro.shared.metadata.domain.model.MetadataIssue
import com.fenratro.shared.metadata.domain.usecase.ValidateMetadataValueUseCase

/**
 * Turns a field's edited entry into the [UiFieldError] the form shows for it.
 */
public class MetadataFormStateProducer {

    /**
     * A [UiFieldError] if [entry] (this field's own entry in the edited
     * draft, or `null` if never entered) doesn't satisfy [field]'s basic
     * constraints. Number text that doesn't parse is reported before any
     * other check. `null` means valid.
     */
    public fun produceError(field: MetadataField, entry: FormEntry?): UiFieldError? = when {
        // Only non-blank text gets NotANumber, even on an optional field. Blank text falls through
        // with a null value and is Required only if the field is required.
        entry is FormEntry.Number && entry.parsedValue == null && entry.text.isNotBlank() ->
            UiFieldError.NotANumber
        else -> when (val issue = ValidateMetadataValueUseCase.validate(field, entry?.value)) {
            null -> null
            MetadataIssue.Required -> UiFieldError.Required
            MetadataIssue.PatternMismatch -> UiFieldError.PatternMismatch
            is MetadataIssue.OutOfRange -> UiFieldError.OutOfRange(issue.min, issue.max)
        }
    }
}
