/*
 * Serves as a one-argument callback for HomeActivity whose behaviour is picked by variant. It
 * either requests storage write permission after a grant, or passes an updated user to the
 * activity's locale restart check.
 */
package com.fenratro.mobile.feature;

import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.fenratro.core.model.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HomeActionHandler implements Function1 {
    public final HomeActivity activity;
    // 0 handles the storage permission request, anything else a user update
    public final int variant;

    public HomeActionHandler(HomeActivity homeActivity, int i) {
        this.variant = i;
        this.activity = homeActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        HomeActivity activity = this.activity;
        switch (variant) {
            case 0: {
                Boolean granted = (Boolean) obj;
                int none = HomeActivity.NONE;
                // The request is made only when the incoming result is true, the device runs
                // Android 10 (API 29) or lower and write access is not yet held; the answer
                // returns to the activity with request code 123.
                if (granted && Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q
                        && ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 123);
                }
                return unit;
            }
            default:
                HomeActivity.restartIfLocaleChanged(activity, (User) obj);
                return unit;
        }
    }
}
