/*
 * Declares an empty mapper class that has no members and does nothing.
 */
package com.fenratro.storage.mappers

class FeaturesMapper
