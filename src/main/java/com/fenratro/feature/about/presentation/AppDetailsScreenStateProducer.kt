/*
 * Declares a class with no members that is passed into the AppDetailsViewModel constructor.
 */
package com.fenratro.feature.about.presentation

class AppDetailsScreenStateProducer()
