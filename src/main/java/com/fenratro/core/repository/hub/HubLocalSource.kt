package com.fenratro.core.repository.hub

import com.fenratro.core.model.Hub

/**
 * Keeps the last loaded dashboard hubs in memory; null until they are loaded once.
 */
class HubLocalSource {
    var hubs: List<Hub>? = null
}
