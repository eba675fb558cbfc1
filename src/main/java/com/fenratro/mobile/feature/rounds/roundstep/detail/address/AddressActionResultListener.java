/*
 * Reacts to the result of the address actions sheet. It reads the chosen AddressAction from the
 * result bundle under "addressAction" and gets the current TaskDetailUiModel through
 * modelProvider. It then logs the action with a "provided" or "understood" tag and performs it.
 * The model is fetched when the result arrives, so it reflects the screen state at that moment.
 * Nothing happens when the bundle holds no action or the model is null, or, in branch 0, when the
 * full address is null.
 */
package com.fenratro.mobile.feature.rounds.roundstep.detail.address;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentResultListener;

import com.fenratro.mobile.feature.rounds.preparation.itemdetail.TaskDetailUiModel;
import com.fenratro.mobile.shared.util.LatLng;
import com.fenratro.mobile.shared.util.NavigationIntentUtilKt;

import kotlin.jvm.functions.Function0;

// Handles the action picked in the address actions sheet: branch 0 for the provided address,
// branch 1 for the understood address. Action 0 copies the address, action 1 opens it in a map app.
public final class AddressActionResultListener
        implements FragmentResultListener {

    /**
     * 0 handles the provided full address, and any other value handles the understood location.
     */
    public final int branch;
    public final Function0 modelProvider;
    public final Fragment self;
    /**
     * View passed to copyAddress together with the copied text.
     */
    public final View topView;

    public AddressActionResultListener(
            Function0 modelProvider,
            Fragment self,
            View topView,
            int branch) {
        this.branch = branch;
        this.modelProvider = modelProvider;
        this.self = self;
        this.topView = topView;
    }

    @Override
    public void onFragmentResult(String requestKey, Bundle result) {
        switch (branch) {
            case 0: {
                Function0 modelProvider = this.modelProvider;
                Bundle bundle = result;
                Fragment fragment = this.self;
                // A missing key or a value of another type gives null, and the result is then
                // ignored.
                AddressAction action = (AddressAction) BundleCompat.getParcelable(bundle, "addressAction", AddressAction.class);
                if (action != null) {
                    TaskDetailUiModel model = (TaskDetailUiModel) modelProvider.invoke();
                    String address = model == null ? null : model.getFullAddress();
                    // Tracking runs only once an address exists, so a null model or address logs
                    // nothing.
                    if (address != null) {
                        AddressActionsKt.trackAddressAction(fragment, action, "provided");
                        int ordinal = action.ordinal();
                        switch (ordinal) {
                            case 0: {
                                AddressActionsKt.copyAddress(fragment, address, this.topView);
                                break;
                            }
                            case 1: {
                                // The address is URI-encoded before it becomes a geo query, so "1
                                // Main St, Town" turns into "1%20Main%20St%2C%20Town".
                                String encoded = Uri.encode(address);
                                NavigationIntentUtilKt.openGeoUri(fragment, encoded);
                                break;
                            }
                            // Any ordinal other than the two handled ones throws through this
                            // helper.
                            default: com.google.gson.internal.ThrowHelpers.throwNoWhenBranchMatched();
                        }
                    }
                }
                return;
            }
            default: {
                Function0 modelProvider = this.modelProvider;
                Bundle bundle = result;
                Fragment fragment = this.self;
                AddressAction action = (AddressAction) BundleCompat.getParcelable(bundle, "addressAction", AddressAction.class);
                if (action != null) {
                    TaskDetailUiModel model = (TaskDetailUiModel) modelProvider.invoke();
                    // Unlike branch 0, tracking needs only a non-null model; each action then
                    // checks its own field.
                    if (model != null) {
                        AddressActionsKt.trackAddressAction(fragment, action, "understood");
                        int ordinal = action.ordinal();
                        switch (ordinal) {
                            case 0: {
                                String text = model.getCoordinatesText();
                                // Copying is skipped without notice when the model has no
                                // coordinates text, although the action was already tracked.
                                if (text != null) {
                                    AddressActionsKt.copyAddress(fragment, text, this.topView);
                                }
                                break;
                            }
                            case 1: {
                                LatLng ll = model.getCoordinates();
                                // Exact coordinates take priority. Without them, the encoded
                                // location name is opened as a geo query, and with neither nothing
                                // opens.
                                if (ll != null) {
                                    NavigationIntentUtilKt.openLocation(fragment, ll);
                                }
                                else {
                                    String locationName = model.getLocationName();
                                    if (locationName != null) {
                                        String encoded = Uri.encode(locationName);
                                        NavigationIntentUtilKt.openGeoUri(fragment, encoded);
                                    }
                                }
                                break;
                            }
                            default: com.google.gson.internal.ThrowHelpers.throwNoWhenBranchMatched();
                        }
                    }
                }
                return;
            }
        }
    }
}
