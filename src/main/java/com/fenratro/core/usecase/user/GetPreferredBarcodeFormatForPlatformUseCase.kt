/*
 * Maps the current user's platform default barcode encoding to a BarcodeFormat, falling back to
 * Other.
 */
package com.fenratro.core.usecase.user

import com.fenratro.core.repository.user.UserRepository
import com.fenratro.core.usecase.barcode.BarcodeFormat

class GetPreferredBarcodeFormatForPlatformUseCase(private val userRepository: UserRepository) {

    suspend operator fun invoke() = userRepository.getCurrentUser()
        ?.platform?.defaultBarcodeEncoding
        ?.let {
            // The match is exact and case-sensitive, so "upca" gives Other, as does a missing user
            // or platform.
            when (it) {
                "UPCA" -> BarcodeFormat.UpcA
                "EAN13" -> BarcodeFormat.Ean13
                else -> BarcodeFormat.Other
            }
        } ?: BarcodeFormat.Other
}
