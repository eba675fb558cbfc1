/*
 * Declares a class with no members, parameters or behaviour.
 */
package com.fenratro.feature.transportdocument.data.mapper

class RoundSenderNamesMapper
