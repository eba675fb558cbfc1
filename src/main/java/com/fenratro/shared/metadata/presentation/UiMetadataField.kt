/*
 * Models form fields as sealed variants that share name, label, required flag and nullable error,
 * so callers can match exhaustively on the kind.
 */
package com.fenratro.shared.metadata.presentation

import kotlinx.collections.immutable.PersistentList

sealed interface UiMetadataField {
    val name: String
    val label: String
    val isRequired: Boolean
    val error: UiFieldError?

    data class Text(
        override val name: String,
        override val label: String,
        val required: Boolean,
        override val error: UiFieldError?,
        val value: String,
    ) : UiMetadataField {
        // isRequired just reads the required constructor property, and each variant does the same.
        override val isRequired: Boolean get() = required
    }

    /**
     * Keeps the entry as text, with optional Long bounds and a flag for negative input.
     */
    data class Number(
        override val name: String,
        override val label: String,
        val required: Boolean,
        override val error: UiFieldError?,
        val value: String,
        val min: Long?,
        val max: Long?,
        val allowsNegative: Boolean,
    ) : UiMetadataField {
        override val isRequired: Boolean get() = required
    }

    /**
     * A nullable Boolean lets the field hold no answer as well as yes or no.
     */
    data class YesNo(
        override val name: String,
        override val label: String,
        val required: Boolean,
        override val error: UiFieldError?,
        val value: Boolean?,
    ) : UiMetadataField {
        override val isRequired: Boolean get() = required
    }

    /**
     * The chosen value is nullable and sits alongside its list of options.
     */
    data class Selection(
        override val name: String,
        override val label: String,
        val required: Boolean,
        override val error: UiFieldError?,
        val value: String?,
        val options: PersistentList<String>,
    ) : UiMetadataField {
        override val isRequired: Boolean get() = required
    }
}
