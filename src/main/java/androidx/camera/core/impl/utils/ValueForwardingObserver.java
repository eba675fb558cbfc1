package androidx.camera.core.impl.utils;

import androidx.lifecycle.Observer;

import com.fenratro.core.model.User;
import com.fenratro.library.featureflag.FeatureFlagUser;
import com.fenratro.library.featureflag.android.OpenFeatureFeatureFlagService;
import com.fenratro.mobile.feature.HomeViewModel;

/**
 * Forwards each observed value to one target chosen by kind. The object stored in target must match the
 * type that kind expects.
 */
public final class ValueForwardingObserver implements Observer {
    public final int kind;
    public final Object target;

    public ValueForwardingObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final void onChanged(Object value) {
        switch (kind) {
            case 0:
                ((kotlin.jvm.functions.Function1) target).invoke(value);
                return;
            case 1:
                ((androidx.compose.runtime.MutableState) target).setValue(value);
                return;
            case 2:
                // trySend is not callable from Java (inline-class result); offer is its Java-visible form.
                ((kotlinx.coroutines.channels.ProducerScope) target).offer(value);
                return;
            case 3:
                ((com.fenratro.library.scanner.camera.CameraScanSource) target).updateTorchState();
                return;
            // Every kind other than 0 to 3 lands here. The value must be a User. A null user throws
            // NullPointerException before identify is called.
            default:
                HomeViewModel homeViewModel = (HomeViewModel) target;
                User user = (User) value;
                user.getClass();
                ((OpenFeatureFeatureFlagService) homeViewModel.getFeatureFlagService()).identify(new FeatureFlagUser(user.getPlatform().getId(), user.getPlatform().getName(), user.getPlatform().getSnake(), user.getId()));
                return;
        }
    }
}
