/*
 * Holds a category label with its total and already-scanned counts and a primaryColor string.
 */
package com.fenratro.mobile.feature.rounds.preparation.model

data class RoundItemCategoryUiModel(
        val label: String,
        val totalNumber: Int,
        val alreadyScanned: Int,
        val primaryColor: String
)
