/*
 * Reacts to one-shot router events wrapped in a Consumable. It ignores payloads that are not
 * router events and consumes the event. It then routes to email sign-in, to PIN sign-in, or to the
 * home screen for the signed-in user. An Event subtype it does not know ends in an exception.
 */
package com.fenratro.mobile.feature.authentication.router;

import androidx.navigation.ActionOnlyNavDirections;

import com.halcyonmobile.android.common.extensions.navigation.CurrentDestinationCheckingNavController;
import com.halcyonmobile.android.common.extensions.navigation.FragmentExtensionsKt;
import com.fenratro.mobile.analytics.FirebaseAnalyticsService;
import com.fenratro.mobile.feature.authentication.pin.SignInWithPinViewModel;
import com.fenratro.mobile.shared.Consumable;
import com.fenratro.mobile.shared.extensions.UserExtKt;
import com.fenratro.mobile.shared.util.NavUtilKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RouterEventHandler implements Function1 {
    public final RouterFragment fragment;

    public RouterEventHandler(RouterFragment routerFragment) {
        this.fragment = routerFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        RouterFragment routerFragment = this.fragment;
        Consumable consumable = (Consumable) obj;
        // The value is type-checked before consume(), so a Consumable carrying something else is
        // left unconsumed.
        if (!(consumable.getValue() instanceof RouterViewModel.Event)) {
            return Unit.INSTANCE;
        }
        Object consumed = consumable.consume();
        // If consume() yields null or a non-Event, event stays null and the call ends with no
        // navigation.
        RouterViewModel.Event event = consumed instanceof RouterViewModel.Event ? (RouterViewModel.Event) consumed : null;
        if (event != null) {
            if (event.equals(RouterViewModel.Event.SignInWithEmail.INSTANCE)) {
                FragmentExtensionsKt.a(routerFragment).navigate(new ActionOnlyNavDirections(com.fenratro.mobile.R.id.action_routerFragment_to_signInFragment));
            } else if (event.equals(RouterViewModel.Event.SignInWithPin.INSTANCE)) {
                CurrentDestinationCheckingNavController navController = FragmentExtensionsKt.a(routerFragment);
                // PIN sign-in is opened with the LoginByPin screen type, passed as an argument
                // through the generated directions.
                SignInWithPinViewModel.ScreenType.LoginByPin loginByPin = SignInWithPinViewModel.ScreenType.LoginByPin.INSTANCE;
                navController.navigate(RouterFragmentDirections.Companion.actionRouterFragmentToSignInWithPinFragment(loginByPin));
            } else if (event instanceof RouterViewModel.Event.HomeScreen) {
                ((FirebaseAnalyticsService) routerFragment.getAnalyticsService()).setInitialParams(UserExtKt.toInitialParams(((RouterViewModel.Event.HomeScreen) event).getUser()));
                routerFragment.getCrashReportService().setUserParams(UserExtKt.toCrashInitialParams(((RouterViewModel.Event.HomeScreen) event).getUser()));
                NavUtilKt.navigateByRole(routerFragment, ((RouterViewModel.Event.HomeScreen) event).getUser(), false);
            } else {
                // Any Event subtype not handled above is a missing branch.
                throw new kotlin.NoWhenBranchMatchedException();
            }
        }
        // Unit is returned on every path that does not throw, as the Function1 contract for a
        // Kotlin lambda requires.
        return Unit.INSTANCE;
    }
}
