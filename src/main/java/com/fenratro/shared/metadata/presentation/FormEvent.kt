/*
 * Events the UI sends to onEvent: four change events store a field's entry by name, NumberChanged
 * as raw text; NextTapped and SubmitTapped advance or send.
 */
package com.fenratro.shared.metadata.presentation

public sealed interface FormEvent {
    public data class TextChanged(val name: String, val text: String) : FormEvent

    public data class NumberChanged(val name: String, val text: String) : FormEvent

    public data class YesNoSelected(val name: String, val value: Boolean) : FormEvent

    public data class OptionSelected(val name: String, val option: String) : FormEvent

    public data object SubmitTapped : FormEvent

    public data object NextTapped : FormEvent
}
