/*
 * Recycler item for one dimension, precomputing the capitalised label and the "value unit"
 * subtitle that DimensionItemFactory binds.
 */
package com.fenratro.mobile.feature.rounds.preparation.itemdetail.dimensions

import com.halcyonmobile.typedrecyclerviewadapter.RecyclerItem
import com.fenratro.core.model.Dimension
import java.util.Locale

data class DimensionRecyclerItem(val dimension: Dimension,
                                 val value: Double?,
                                 val isReadOnlyState: Boolean) : RecyclerItem {

    val label: String = dimension.description.run { replaceFirstChar { it.uppercase(Locale.getDefault()) } }

    /**
     * A value of 12.5 with unit "cm" gives "12.5 cm"; a null value gives an empty subtitle.
     */
    val displayText: String = value?.let { "$it ${dimension.unit}" } ?: ""

    override val id: String
        get() = dimension.id
}
