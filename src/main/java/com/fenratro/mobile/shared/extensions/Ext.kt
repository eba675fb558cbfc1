package com.fenratro.mobile.shared.extensions

import androidx.recyclerview.widget.RecyclerView

/**
 * Runs [block] with this adapter position, unless the row no longer has one
 * ([RecyclerView.NO_POSITION], e.g. while it is being removed).
 */
fun Int.withAdapterPosition(block: (Int) -> Unit) {
    if (this != RecyclerView.NO_POSITION) {
        block(this)
    }
}
