/*
 * Stateless EventHandler exposed as one shared instance, n, with no members of its own.
 */
package com.google.firebase.analytics.connector;

import com.google.firebase.events.EventHandler;

final class zza implements EventHandler {
    public static final zza n = new zza();

    public zza() {
    }
}
