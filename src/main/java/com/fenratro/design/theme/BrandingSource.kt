package com.fenratro.design.theme

/**
 * Has no members; FenratroAppTheme casts the injected instance to PlatformBrandingSource.
 */
interface BrandingSource
