/*
 * Renders image previews and add-image tiles, using each item's layoutId as the view type that
 * createBinding maps to a binding. bind casts each item to its subtype, loads the preview with
 * Coil, attaches click listeners and tints the label. DiffUtil matches images by Uri and add tiles
 * by their random key. It compares contents with data-class equality.
 */
package com.fenratro.mobile.feature.metadata.image

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil

import coil3.load

import com.google.android.material.color.MaterialColors
import com.fenratro.mobile.AddPreviewImageBinding
import com.fenratro.mobile.PreviewImageBinding
import com.fenratro.mobile.R
import com.fenratro.mobile.feature.authentication.envswitcher.NavigationClickListener
import com.fenratro.mobile.feature.metadata.ImageRemovalHandler
import com.fenratro.mobile.feature.metadata.MetadataRetryAction
import com.fenratro.mobile.shared.DataBoundListAdapter

class PreviewImageListAdapter(
    val imageListener: ImageRemovalHandler,
    val onImageClick: MetadataRetryAction,
    val onAddClick: ImageRemovalHandler
) : DataBoundListAdapter<PreviewImageUiModel, ViewDataBinding>(
    diffCallback = diffUtil
) {
    /**
     * The layout id doubles as the view type, so every layoutId an item can carry needs a branch
     * in createBinding.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).layoutId
    }

    override fun bind(binding: ViewDataBinding, item: PreviewImageUiModel, position: Int) {
        when (binding) {
            is PreviewImageBinding -> {
                // The cast holds because this binding was inflated from this item's own layoutId.
                item as PreviewImageUiModel.Image
                binding.setImage(item)
                // The image and its label get separate PreviewImageClickListener instances that
                // differ only in the integer they are given.
                binding.imageView.setOnClickListener(
                    PreviewImageClickListener(
                        this,
                        item,
                        0
                    )
                )
                // Coil loads the Uri asynchronously on every bind, so a recycled view shows the
                // current item's image once loading finishes.
                binding.imageView.load(item.imageUri)
                val label = binding.label
                label.setOnClickListener(
                    PreviewImageClickListener(
                        this,
                        item,
                        1
                    )
                )
                // The label background is a translucent form of the theme's colorOnSurface. It is
                // resolved from the label's own context on every bind, so it follows the current
                // theme.
                val labelBackgroundColor = run {
                    val surfaceColor = MaterialColors.getColor(label, R.attr.colorOnSurface)
                    MaterialColors.compositeARGBWithAlpha(surfaceColor, 81)
                }
                label.setBackgroundColor(labelBackgroundColor)
            }

            is AddPreviewImageBinding -> {
                item as PreviewImageUiModel.AddImage
                binding.setImage(item)
                // The tile's listener is set again on each bind, replacing any listener left on a
                // recycled view.
                binding.cardView.setOnClickListener(
                    NavigationClickListener(
                        11,
                        this
                    )
                )
            }
        }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = when (viewType) {
            R.layout.item_preview_image -> {
                PreviewImageBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            }
            R.layout.item_add_preview_image -> {
                AddPreviewImageBinding.inflate(layoutInflater, parent, false)
            }
            else -> {
                // Reached only for an unknown view type; error throws IllegalStateException.
                error("Cannot handle viewType: $viewType")
            }
        }
        return binding
    }

    companion object {
        private val diffUtil = object : DiffUtil.ItemCallback<PreviewImageUiModel>() {
            override fun areContentsTheSame(
                oldItem: PreviewImageUiModel,
                newItem: PreviewImageUiModel
            ): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(
                oldItem: PreviewImageUiModel,
                newItem: PreviewImageUiModel
            ): Boolean {
                // Example: an image whose uploaded flag changes from false to true keeps its Uri.
                // It is the same item with changed contents and is rebound in place. Two images
                // with equal Uris would be treated as one item. A newly built AddImage has a new
                // key, so it is replaced rather than updated.
                return if (oldItem is PreviewImageUiModel.Image && newItem is PreviewImageUiModel.Image) {
                    oldItem.imageUri == newItem.imageUri
                } else if (oldItem is PreviewImageUiModel.AddImage && newItem is PreviewImageUiModel.AddImage) {
                    oldItem.key == newItem.key
                } else {
                    oldItem == newItem
                }
            }
        }
    }
}
