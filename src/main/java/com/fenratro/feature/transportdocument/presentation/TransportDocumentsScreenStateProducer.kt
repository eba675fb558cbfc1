/*
 * Declares a class with no members, built with a no-argument constructor and passed into the view
 * model.
 */
package com.fenratro.feature.transportdocument.presentation

class TransportDocumentsScreenStateProducer()
