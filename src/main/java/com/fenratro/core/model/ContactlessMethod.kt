/*
 * Lists the two contactless methods, PIN and QR.
 */
package com.fenratro.core.model

enum class ContactlessMethod {
    PIN,
    QR,
}
