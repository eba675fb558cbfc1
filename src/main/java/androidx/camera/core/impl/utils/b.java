package androidx.camera.core.impl.utils;

import androidx.lifecycle.Observer;

import com.fenratro.core.model.User;
import com.fenratro.library.featureflag.FeatureFlagUser;
import com.fenratro.library.featureflag.android.OpenFeatureFeatureFlagService;
import com.fenratro.mobile.feature.HomeViewModel;

/**
 * Forwards each observed value to one target chosen by n. The target stored in o must match the
 * type that n expects.
 */
public final class b implements Observer {
    public final int n;
    public final Object o;

    public b(int kind, Object target) {
        this.n = kind;
        this.o = target;
    }

    public final void onChanged(Object value) {
        switch (n) {
            case 0:
                ((kotlin.jvm.functions.Function1) o).invoke(value);
                return;
            case 1:
                ((androidx.compose.runtime.MutableState) o).setValue(value);
                return;
            case 2:
                // trySend is not callable from Java (inline-class result); offer is its Java-visible form.
                ((kotlinx.coroutines.channels.ProducerScope) o).offer(value);
                return;
            case 3:
                ((com.fenratro.library.scanner.camera.CameraScanSource) o).updateTorchState();
                return;
            // Every n other than 0 to 3 lands here. The value must be a User. A null user throws
            // NullPointerException before identify is called.
            default:
                HomeViewModel homeViewModel = (HomeViewModel) o;
                User user = (User) value;
                user.getClass();
                ((OpenFeatureFeatureFlagService) homeViewModel.getFeatureFlagService()).identify(new FeatureFlagUser(user.getPlatform().getId(), user.getPlatform().getName(), user.getPlatform().getSnake(), user.getId()));
                return;
        }
    }
}
