package com.fenratro.mobile.integration.notifications

/**
 * Has no members; PushManager casts it to PushTokenProviderImpl for the token.
 */
interface PushTokenProvider
