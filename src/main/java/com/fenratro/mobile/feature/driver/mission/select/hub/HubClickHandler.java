/*
 * Takes the tapped hub's id, records the tap as a user action, then navigates from hub selection
 * to round selection with that id as the destination argument.
 */
package com.fenratro.mobile.feature.driver.mission.select.hub;

import androidx.navigation.fragment.FragmentKt;

import com.fenratro.mobile.FenratroLogService;
import com.fenratro.mobile.logging.services.LogService;
import com.fenratro.mobile.shared.extensions.NavigationExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HubClickHandler implements Function1 {

    public final SelectHubFragment fragment;

    public HubClickHandler(
            final SelectHubFragment fragment
    ) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(final Object o) {
        String hubId = (String) o;
        LogService logService = fragment.getLogService();
        ((FenratroLogService) logService).logUserAction("SelectHubFragment", "onHubClicked: " + hubId);
        androidx.navigation.NavDirections directions =
                SelectHubFragmentDirections.Companion.actionSelectHubToSelectRound(hubId);
        NavigationExtKt.safeNavigate(FragmentKt.findNavController(fragment), directions);
        return Unit.INSTANCE;
    }

}
