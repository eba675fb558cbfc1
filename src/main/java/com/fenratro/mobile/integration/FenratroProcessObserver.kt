/*
 * Declares an empty class with no members, state or behaviour.
 */
package com.fenratro.mobile.integration

class FenratroProcessObserver()
