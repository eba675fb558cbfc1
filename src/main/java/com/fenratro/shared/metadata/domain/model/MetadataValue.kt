package com.fenratro.shared.metadata.domain.model

/**
 * One field's entered answer, per field type.
 */
sealed interface MetadataValue {
    /**
     * Free-text value.
     *
     * @property text The entered text.
     */
    data class Text(val text: String) : MetadataValue

    /**
     * A numeric value.
     *
     * @property number The entered number.
     */
    data class Number(val number: Double) : MetadataValue

    /**
     * The value of a binary choice question.
     *
     * @property isYes True for "yes".
     */
    data class YesNo(val isYes: Boolean) : MetadataValue

    /**
     * A single answer from a set of predefined choices.
     *
     * @property option The chosen option.
     */
    data class Selection(val option: String) : MetadataValue
}
