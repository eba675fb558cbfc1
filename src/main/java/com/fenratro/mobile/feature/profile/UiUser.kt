/*
 * Holds the user's profile data for display; only the image URL may be null.
 */
package com.fenratro.mobile.feature.profile

data class UiUser(
	val fullName: String,
	val email: String,
	val rating: Float,
	val ratingTotal: String,
	val ratingCount: Int,
	val isRatingVisible: Boolean,
	val phoneNumber: String,
	val selectedLanguage: String,
	val imageUrl: String?
)
