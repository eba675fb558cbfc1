/*
 * Wraps content so its text fields request signed-number input when isSigned is true; otherwise
 * content is composed with no interceptor.
 */
package com.fenratro.shared.metadata.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.InterceptPlatformTextInput

@Composable
@OptIn(ExperimentalComposeUiApi::class)
fun SignedNumberKeyboard(isSigned: Boolean, content: @Composable () -> Unit) {
    if (!isSigned) { content(); return }
    // The interceptor is a single object, so remember returns the same instance on every
    // composition.
    val interceptor = remember { SignedNumberInterceptor }
    InterceptPlatformTextInput(interceptor = interceptor, content = content)
}
