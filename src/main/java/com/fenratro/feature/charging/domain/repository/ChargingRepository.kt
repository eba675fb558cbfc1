/*
 * Domain-side charging data handle; the interface declares no members itself.
 */
package com.fenratro.feature.charging.domain.repository

interface ChargingRepository
