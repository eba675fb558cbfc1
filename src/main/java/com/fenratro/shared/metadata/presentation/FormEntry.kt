package com.fenratro.shared.metadata.presentation

import com.fenratro.shared.metadata.domain.model.MetadataValue

public sealed interface FormEntry {
    /** The typed value to validate/serialize, or `null` when there is none. */
    val value: MetadataValue?

    /** An entry holding an already typed value. */
    public data class Given(override val value: MetadataValue) : FormEntry

    /**
     * The raw text typed into a number field; [parsedValue] is the number it
     * parses to, or `null` when it doesn't parse.
     */
    public data class Number(val text: String) : FormEntry {
        /**
         * This is computed once when the entry is built. Equality of the data class compares only
         * text.
         */
        val parsedValue: MetadataValue.Number? = text.parseNumber()?.let { MetadataValue.Number(it.toDouble()) }
        override val value: MetadataValue? get() = parsedValue
    }

    companion object {
        /** The entries' typed values by key, leaving out entries that have none. */
        public val Map<String, FormEntry>.value: Map<String, MetadataValue>
            get() {
                val entries = this
                return buildMap {
                    for ((key, entry) in entries) {
                        // Entries without a typed value are dropped, including number text that
                        // doesn't parse, so they look unanswered to later checks.
                        val entryValue = entry.value ?: continue
                        put(key, entryValue)
                    }
                }
            }
    }
}
