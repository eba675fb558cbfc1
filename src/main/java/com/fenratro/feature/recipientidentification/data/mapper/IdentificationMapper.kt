/*
 * Declares an empty mapper class in the recipient identification data layer.
 */
package com.fenratro.feature.recipientidentification.data.mapper

class IdentificationMapper
