package com.fenratro.mobile.feature.animation

/**
 * Data modifications handed to [CardSlideAnimation] for the cards it animates.
 */
interface DataModifications
