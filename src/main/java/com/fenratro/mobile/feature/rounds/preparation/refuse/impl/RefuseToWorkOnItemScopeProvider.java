/*
 * Zero-argument callback for a refuse-to-work fragment, with two roles. Case 0 navigates to the
 * directions built by createDirections(7, null, false) and returns Unit. Any other case returns
 * the fragment's Koin scope. It first looks up an existing scope by the fragment's scope id,
 * builds one only when none is found, then tries to link it to the hosting activity's scope. Only
 * fragments that implement AndroidScopeComponent are accepted.
 */
package com.fenratro.mobile.feature.rounds.preparation.refuse.impl;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.FragmentKt;

import com.fenratro.mobile.MainDirections$Companion;
import com.fenratro.mobile.shared.extensions.NavigationExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.android.scope.AndroidScopeComponent;
import org.koin.androidx.scope.AndroidScopeArchetypesKt;
import org.koin.androidx.scope.ComponentActivityExtKt$createScopeForCurrentLifecycle$1;
import org.koin.androidx.scope.ComponentActivityExtKt$registerScopeForLifecycle$1;
import org.koin.core.Koin;
import org.koin.core.component.KoinScopeComponentKt;
import org.koin.core.logger.Level;
import org.koin.core.logger.Logger;
import org.koin.core.qualifier.TypeQualifier;
import org.koin.core.scope.Scope;

public final class RefuseToWorkOnItemScopeProvider implements Function0 {
    // 0 navigates away, any other value provides the fragment scope
    public final int caseId;
    public final Fragment fragment;

    public RefuseToWorkOnItemScopeProvider(int i, Fragment fragment) {
        this.caseId = i;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.caseId;
        Fragment fragment = this.fragment;
        // This variable is reused as the return value: it briefly holds the activity's scope and
        // is then replaced by the fragment scope.
        Scope parentScope = null;
        switch (i) {
            case 0:
                NavigationExtKt.safeNavigate(FragmentKt.findNavController(fragment), MainDirections$Companion.createDirections(7, null, false));
                return Unit.INSTANCE;
            default:
                fragment.getClass();
                if (fragment instanceof AndroidScopeComponent) {
                    Koin koin = ComponentCallbackExtKt.getKoin(fragment);
                    String scopeId = KoinScopeComponentKt.getScopeId(fragment);
                    // Looking up by the fragment's scope id first means repeated calls for the
                    // same fragment reuse one scope instead of building another.
                    Scope fragmentScope = (Scope) koin.c.c.get(scopeId);
                    if (fragmentScope == null) {
                        TypeQualifier typeQualifier = AndroidScopeArchetypesKt.a;
                        typeQualifier.getClass();
                        // A new scope gets the fragment's scope id, a type qualifier for the
                        // fragment's runtime class, the fragment as source and the shared
                        // AndroidScopeArchetypesKt qualifier. The two objects added next are
                        // handed that fragment and that new scope.
                        fragmentScope = ComponentCallbackExtKt.getKoin(fragment).b(KoinScopeComponentKt.getScopeId(fragment), new TypeQualifier(Reflection.a.b(fragment.getClass())), fragment, typeQualifier);
                        ComponentActivityExtKt$createScopeForCurrentLifecycle$1 componentActivityExtKt$createScopeForCurrentLifecycle$1 = new ComponentActivityExtKt$createScopeForCurrentLifecycle$1(fragment);
                        fragmentScope.h.add(componentActivityExtKt$createScopeForCurrentLifecycle$1);
                        fragment.f0.a(new ComponentActivityExtKt$registerScopeForLifecycle$1(fragmentScope));
                    }
                    FragmentActivity activity = fragment.k();
                    // The parent is taken only from an activity that also implements
                    // AndroidScopeComponent; any other host leaves it null.
                    AndroidScopeComponent androidScopeComponent = activity instanceof AndroidScopeComponent ? (AndroidScopeComponent) activity : null;
                    if (androidScopeComponent != null) {
                        parentScope = androidScopeComponent.l();
                    }
                    Logger logger = fragmentScope.e.a;
                    // A missing parent is only logged at DEBUG level, and the unlinked fragment
                    // scope is still returned.
                    if (parentScope != null) {
                        String message = "Link to parent activity scope: '" + parentScope.b_3 + "'";
                        logger.getClass();
                        logger.b(Level.DEBUG, message);
                        // The debug message names the parent scope's id before the parent is
                        // passed to the fragment scope.
                        fragmentScope.e(parentScope);
                    } else {
                        String message = "Fragment '" + fragment + "' can't be linked to parent activity scope. No Parent Activity Scope found.";
                        logger.getClass();
                        logger.b(Level.DEBUG, message);
                    }
                    parentScope = fragmentScope;
                } else {
                    kotlin.properties.AppThrowHelper.throwIllegalState("Fragment should implement AndroidScopeComponent");
                }
                return parentScope;
        }
    }
}
