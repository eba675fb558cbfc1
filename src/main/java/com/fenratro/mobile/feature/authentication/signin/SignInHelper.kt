/*
 * Holds a mutable failed sign-in count; the router stops offering pin sign-in at 5.
 */
package com.fenratro.mobile.feature.authentication.signin

class SignInHelper {
    var failedAttempts = 0
}
