package com.fenratro.mobile.shared

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * VB does not type binding; any ViewDataBinding is accepted.
 */
open class DataBoundViewHolder<out VB : ViewDataBinding>(
    val binding: ViewDataBinding
) : RecyclerView.ViewHolder(binding.root)
