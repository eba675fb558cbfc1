/*
 * Wraps parameter entries, which can be iterated directly, and keeps only those with a range whose
 * type equals a given name, in their original order.
 */
package com.fenratro.core.model

data class ControlParameters(
    val entries: List<ControlParameter>,
) : Iterable<ControlParameter> by entries {
    fun filterByRangeName(name: String) = ControlParameters(
        buildList {
            entries.forEach { controlParameter ->
                val ranges = controlParameter.ranges

                // A parameter without ranges is never kept.
                if (ranges.isEmpty()) {
                    return@forEach
                }

                if (ranges.any { name == it.type }) {
                    add(controlParameter)
                }
            }
        },
    )

    companion object {
        val EMPTY = ControlParameters(
            emptyList(),
        )
    }
}
