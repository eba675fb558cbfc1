/*
 * Declares an empty BarcodeDecoder class that has no members or behavior.
 */
package com.fenratro.scanner.internal.decoders

class BarcodeDecoder
