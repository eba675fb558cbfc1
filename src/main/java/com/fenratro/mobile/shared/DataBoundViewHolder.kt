package com.fenratro.mobile.shared

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * Holds the data binding of one row.
 */
open class DataBoundViewHolder<out VB : ViewDataBinding>(
    val binding: VB
) : RecyclerView.ViewHolder(binding.root)
