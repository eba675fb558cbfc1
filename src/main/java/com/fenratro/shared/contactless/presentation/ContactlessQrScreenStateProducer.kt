/*
 * Declares ContactlessQrScreenStateProducer as a class with no constructor parameters and no
 * members.
 */
package com.fenratro.shared.contactless.presentation

class ContactlessQrScreenStateProducer
