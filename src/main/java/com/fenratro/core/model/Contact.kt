/*
 * Holds optional contact fields and derives one display label from name and person.
 */
package com.fenratro.core.model

data class Contact(
    val name: String?,
    val person: String?,
    val buildingInfo: BuildingInfo?,
    val phone: String?,
    val extraPhones: List<String>?,
) {
    val displayName: String
        get() = if ((name.isNullOrBlank() && person.isNullOrBlank())) {
            "-"
        } else {
            // Exactly one blank shows the other alone; both set gives name and person on two
            // lines.
            if (name.isNullOrBlank() || person.isNullOrBlank()) {
                if (name.isNullOrBlank()) {
                    person
                        ?: ""
                } else {
                    name
                }
            } else {
                "$name\n$person"
            }
        }
}
