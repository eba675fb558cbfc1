package com.fenratro.shared.metadata.domain.model

/**
 * One metadata question.
 */
sealed interface MetadataField {
    val name: String
    val condition: String?

    /**
     * Number metadata field.
     *
     * @property min Optional lower bound.
     * @property max Optional upper bound.
     */
    data class Number(
        override val name: String,
        val label: String,
        val required: Boolean,
        override val condition: String?,
        val min: Long?,
        val max: Long?,
    ) : MetadataField

    /** Selection metadata field. */
    data class Selection(
        override val name: String,
        val label: String,
        val required: Boolean,
        override val condition: String?,
        val options: List<String>,
    ) : MetadataField

    /**
     * Text metadata field.
     *
     * @property pattern Optional pattern the text is checked against.
     */
    data class Text(
        override val name: String,
        val label: String,
        override val condition: String?,
        val pattern: String?,
        val required: Boolean,
    ) : MetadataField {
        // Hash and string forms list `required` right after `label`.
        override fun hashCode(): Int {
            // Uses the same properties as the generated equals, so equal instances still hash
            // alike. Only the order differs from the constructor. A property added to the
            // constructor must also be added here, or instances differing only in it will collide.
            var result = name.hashCode()
            result = result * 31 + label.hashCode()
            result = result * 31 + required.hashCode()
            // A null condition or pattern contributes 0.
            result = result * 31 + (condition?.hashCode() ?: 0)
            result = result * 31 + (pattern?.hashCode() ?: 0)
            return result
        }

        /**
         * Hand-written, so a new constructor property will not appear unless added here.
         */
        override fun toString(): String =
            "Text(name=$name, label=$label, required=$required, condition=$condition, pattern=$pattern)"
    }

    /** Yes/No metadata field. */
    data class YesNo(
        override val name: String,
        val label: String,
        override val condition: String?,
        val required: Boolean,
    ) : MetadataField {
        // Hash and string forms list `required` right after `label`.
        override fun hashCode(): Int {
            // Follows the same rule as Text.hashCode: keep it in step with the constructor
            // properties.
            var result = name.hashCode()
            result = result * 31 + label.hashCode()
            result = result * 31 + required.hashCode()
            result = result * 31 + (condition?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
            "YesNo(name=$name, label=$label, required=$required, condition=$condition)"
    }
}
