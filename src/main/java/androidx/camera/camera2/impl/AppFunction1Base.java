/*
 * Abstract Function1 base with no members; subclasses must supply invoke.
 */
package androidx.camera.camera2.impl;

import kotlin.jvm.functions.Function1;

public abstract class AppFunction1Base implements Function1 {}
