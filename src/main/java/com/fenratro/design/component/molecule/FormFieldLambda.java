/*
 * Stores the arguments of one formField call, including its content block, and replays that call
 * when invoked with a composer.
 */
package com.fenratro.design.component.molecule;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FormFieldLambda implements Function2 {
    public final ComposableLambdaImpl content;
    public final int changed;
    public final int defaults;
    public final boolean enabled;
    public final String label;
    public final Modifier modifier;
    public final String supportingText;
    public final String value;

    public FormFieldLambda(String label, boolean enabled, Modifier modifier, String value, String supportingText, ComposableLambdaImpl content, int changed, int defaults) {
        this.label = label;
        this.enabled = enabled;
        this.modifier = modifier;
        this.value = value;
        this.supportingText = supportingText;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // Arguments keep the constructor's order, and the stored ComposableLambdaImpl is handed
        // over as a plain Function2. Setting bit 0 with changed | 1 happens before
        // updateChangedFlags runs. The defaults mask is forwarded as stored, so the replay uses
        // the same default-parameter mask as the first call.
        FormFieldKt.formField(this.label, this.enabled, this.modifier, this.value, this.supportingText, (Function2) this.content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
