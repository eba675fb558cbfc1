/*
 * Declares an empty final class that has no fields or methods.
 */
package com.fenratro.mobile.feature;

public final class FeatureHolder {
}
