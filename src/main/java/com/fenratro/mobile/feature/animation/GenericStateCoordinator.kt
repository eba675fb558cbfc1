package com.fenratro.mobile.feature.animation

import android.view.View
import androidx.lifecycle.Observer
import com.fenratro.mobile.feature.dispatcher.ParcelScannerItemUiModel

/**
 * Allow swapping out effects with a card view, coordinates animating two views.
 * - Has a reference to two views housing cards whose interiors should be updated
 * - Keeps track of if an animation is in progress, and a pending update.
 * - Determine which view to bind new data to
 * @param T the data type that each card will be bound to.
 */
abstract class GenericStateCoordinator<T> : Observer<T> {
    var previousModel: T? = null
    /**
     * Updated on every change, even when the value only becomes pending. bindCardFor binds this
     * value.
     */
    var currentModel: Any? = null
    var pendingModel: Any? = null
    var animating = false
    val animation: CardSlideAnimation
    val dataModifications: GenericDataModifications

    init {
        dataModifications = GenericDataModifications()
        animation = CardSlideAnimation()
    }

    /**
     * Same item id: rebind in place. New item id: slide to it, or keep it as pending during an
     * animation or while another model is pending. A null value with a new id changes no card.
     */
    override fun onChanged(value: T) {
        currentModel = value

        // T is treated as ParcelScannerItemUiModel. A first non-null model after null counts as a
        // change of item id.
        val model = value as ParcelScannerItemUiModel?
        val isEffectChange = (previousModel as ParcelScannerItemUiModel?)?.item?.id != model?.item?.id

        // if an animation is not in progress then data in the cards can be immediately replaced.
        if (!isEffectChange) {
            // Works only for DispatcherItemScanCoordinator; any other subclass throws here.
            val coordinator = this as DispatcherItemScanCoordinator
            val firstCard = coordinator.firstCard
            val secondCard = coordinator.secondCard
            // The front card keeps its data while it is sliding out.
            if (!animating) {
                // replace the data in the front card
                firstCard.setUiModel(model)
                firstCard.executePendingBindings()
            }

            // replace the data in back card
            secondCard.setUiModel(model)
            secondCard.executePendingBindings()
        } else if (value != null) {
            val coordinator = this as DispatcherItemScanCoordinator
            val firstCard = coordinator.firstCard
            val secondCard = coordinator.secondCard
            // A hidden first card means nothing is shown yet, so it is shown directly.
            if (firstCard.root.visibility == View.VISIBLE) {
                // Animate between the card views when not animating and nothing is pending,
                // otherwise keep the new model as pending.
                if (!animating && pendingModel == null) {
                    val container: View
                    val firstCardView: View
                    val secondCardView: View
                    container = firstCard.root
                    firstCardView = firstCard.root
                    secondCardView = secondCard.root

                    animating = true
                    animation.animateCards(
                        firstCardView,
                        secondCardView,
                        container,
                        dataModifications
                    )
                    // Returns before pendingModel is cleared.
                    previousModel = value
                    return
                } else {
                    // Only the latest pending model is kept. previousModel still holds the older
                    // one.
                    pendingModel = value
                    return
                }
            } else {
                firstCard.root.visibility = View.VISIBLE
                firstCard.setUiModel(model)
                firstCard.executePendingBindings()
            }
        }
        // Reached after an in-place rebind, the first card being shown, or a null value.
        if (isEffectChange) pendingModel = null
        previousModel = value
    }

    /**
     * collaborator knows what types of data modifications can be made through this interface.
     */
    inner class GenericDataModifications : DataModifications {
        /** The coordinator these modifications belong to. */
        @JvmField
        val coordinator: GenericStateCoordinator<T> = this@GenericStateCoordinator

        /**
         * Bind the current data to the provided view.
         * @param view
         */
        fun bindCardFor(view: View) {
            // Binds the latest value seen, even one left pending. A view that is neither card root
            // is ignored.
            val model = currentModel as ParcelScannerItemUiModel?
            val coordinator = this@GenericStateCoordinator as DispatcherItemScanCoordinator
            val secondCard = coordinator.secondCard
            val firstCard = coordinator.firstCard

            if (view == firstCard.root) {
                firstCard.setUiModel(model)
                firstCard.executePendingBindings()
            } else if (view == secondCard.root) {
                secondCard.setUiModel(model)
                secondCard.executePendingBindings()
            }
        }

    }

}
