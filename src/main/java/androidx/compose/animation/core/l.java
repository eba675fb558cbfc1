/*
 * Serves as the restart lambda for five composable calls with up to five stored arguments, and the
 * selector n picks which call is re-invoked. Fields p, q, r, s and t are read as argument1 to
 * argument5 and cast to the parameter types of the chosen call. o holds the caller's changed mask,
 * which every branch passes on through updateChangedFlags with its low force bit set. Selectors 0
 * to 3 have their own case, and any other value re-invokes the contactless QR screen. Every branch
 * returns Unit.
 */
package androidx.compose.animation.core;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.MotionScheme;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import com.fenratro.design.component.atom.FloatingActionButtonKt;
import com.fenratro.design.component.atom.FloatingActionButtonStyle;
import com.fenratro.shared.contactless.presentation.ContactlessQrScreenState;
import com.fenratro.shared.contactless.ui.ContactlessQrScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Recomposition callback for one of several five-argument composables, chosen by {@code n}. */
public final class l implements Function2 {
    /**
     * Branch selector. It is set to 2 by the lambda constructor and taken from the caller by the
     * general one.
     */
    public final int n;
    public final Object p;
    public final Object r;
    public final Object s;
    public final Object q;
    public final Object t;
    /**
     * Caller's changed mask. Each branch sets its low force bit so the restarted call does not
     * skip.
     */
    public final int o;

    /**
     * Constructor for selector 2. The lambda goes in p and its four arguments go in r, s, q and t.
     * Case 2 reads them back as argument3, argument4, argument2 and argument5, so the lambda
     * receives them in the order given here.
     */
    public l(ComposableLambdaImpl lambda, Object first, Object second, Object third, Object fourth, int changed) {
        this.n = 2;
        this.p = lambda;
        this.r = first;
        this.s = second;
        this.q = third;
        this.t = fourth;
        this.o = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.n;
        int changed = this.o;
        Object argument1 = this.p;
        Object argument2 = this.q;
        Object argument3 = this.r;
        Object argument4 = this.s;
        Object argument5 = this.t;
        switch (kind) {
            case 0: {
                // Rebuilds the transition animation call. argument3 and argument4 pass through
                // uncast, and only the transition, its animation state and the finite spec are
                // typed.
                Transition transition = (Transition) argument1;
                Transition.TransitionAnimationState transitionAnimationState = (Transition.TransitionAnimationState) argument2;
                FiniteAnimationSpec finiteAnimationSpec = (FiniteAnimationSpec) argument5;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                TransitionKt.a(transition, transitionAnimationState, argument3, argument4, finiteAnimationSpec, composer, flags);
                break;
            }
            case 1: {
                // Re-invokes the theme with its color, motion, shape and typography schemes and
                // the content lambda.
                ColorScheme colorScheme = (ColorScheme) argument1;
                MotionScheme motionScheme = (MotionScheme) argument2;
                Shapes shapes = (Shapes) argument3;
                Typography typography = (Typography) argument4;
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) argument5;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                MaterialThemeKt.a(colorScheme, motionScheme, shapes, typography, composableLambdaImpl, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            }
            case 2: {
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) argument1;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Here 1 is or-ed after updateChangedFlags. The other branches or it into changed
                // first.
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed) | 1;
                // For example, with the selector 2 constructor given lambda L and arguments A, B,
                // C, D, the fields hold r=A, s=B, q=C, t=D. This call therefore passes A, B, C, D
                // in order.
                composableLambdaImpl.invoke(argument3, argument4, argument2, argument5, composer, flags);
                break;
            }
            case 3: {
                // Rebuilds the floating action button call. The five casts follow its parameter
                // order of text, click callback, modifier, style and enabled flag.
                String text = (String) argument1;
                Function0 onClick = (Function0) argument2;
                Modifier modifier = (Modifier) argument3;
                FloatingActionButtonStyle style = (FloatingActionButtonStyle) argument4;
                Boolean enabled = (Boolean) argument5;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                FloatingActionButtonKt.FloatingActionButton(text, onClick, modifier, style, enabled, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            }
            // Every selector other than 0 to 3 ends here, so the arguments must follow the
            // contactless QR screen's parameter order.
            default: {
                ContactlessQrScreenState contactlessQrScreenState = (ContactlessQrScreenState) argument1;
                Float f = (Float) argument2;
                Function1 function1 = (Function1) argument3;
                ComposableLambdaImpl composableLambdaImpl2 = (ComposableLambdaImpl) argument4;
                Modifier modifier = (Modifier) argument5;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                ContactlessQrScreenKt.ContactlessQrScreen(contactlessQrScreenState, f, function1, composableLambdaImpl2, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * General constructor. It stores the arguments in order in p to t, and kind selects the
     * branch.
     */
    public l(Object argument1, Object argument2, Object argument3, Object argument4, Object argument5, int changed, int kind) {
        this.n = kind;
        this.p = argument1;
        this.q = argument2;
        this.r = argument3;
        this.s = argument4;
        this.t = argument5;
        this.o = changed;
    }
}
