/*
 * Empty interface implemented by CacheServiceImpl; it declares no members itself.
 */
package com.fenratro.sync

interface CacheService {
}
