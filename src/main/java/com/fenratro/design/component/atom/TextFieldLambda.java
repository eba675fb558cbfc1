/*
 * Replays one TextField call whenever it is invoked with a composer. The stored arguments are the
 * value, the change callback, a Clear trailing action, the modifier, the enabled, readOnly and
 * singleLine flags, maxLines, and the keyboard options and actions. All fields are final, so each
 * invoke repeats exactly the arguments given to the constructor.
 */
package com.fenratro.design.component.atom;

import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart callback for TextField that holds one call's arguments. The trailingAction field is
 * typed to TrailingAction.Clear only.
 */
public final class TextFieldLambda implements Function2 {
    public final String value;
    public final Function1 onValueChange;
    public final TrailingAction.Clear trailingAction;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean readOnly;
    public final boolean singleLine;
    public final int maxLines;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActions keyboardActions;
    public final int changed;
    public final int changed2;

    /**
     * The constructor copies references only, so the change callback and the keyboard objects are
     * the same instances the caller passed in.
     */
    public TextFieldLambda(String value, Function1 onValueChange, TrailingAction.Clear trailingAction, Modifier modifier, boolean enabled, boolean readOnly, boolean singleLine, int maxLines, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, int changed, int changed2) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.trailingAction = trailingAction;
        this.modifier = modifier;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.singleLine = singleLine;
        this.maxLines = maxLines;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        // The stored changed word has its 1 bit ORed in before updateChangedFlags, so 6 becomes 7,
        // and changed2 passes through unchanged. The composer argument is cast to Composer, so any
        // other type throws ClassCastException.
        TextFieldKt.TextField(this.value, this.onValueChange, this.trailingAction, this.modifier, this.enabled, this.readOnly, this.singleLine, this.maxLines, this.keyboardOptions, this.keyboardActions, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changed2);
        return Unit.INSTANCE;
    }
}
