/*
 * Declares an interface with no members, so it only marks implementing types.
 */
package com.fenratro.mobile.controlparameters.nfc

interface ControlParameterNfcAvailability {

}
