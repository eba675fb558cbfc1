package com.fenratro.feature.transportdocument.presentation

internal class TransportDocumentsScreenStateProducer()
