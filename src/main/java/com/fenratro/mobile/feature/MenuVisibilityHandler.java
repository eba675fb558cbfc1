/*
 * Serves as a one-argument callback that shows or hides one item of a given Menu according to a
 * Boolean, the item being fixed by variant when the callback is created. Variants 0 to 4 map to
 * the crate, dashboard, messages, dispatcher and driver items in that order.
 */
package com.fenratro.mobile.feature;

import android.view.Menu;
import android.view.MenuItem;

import com.fenratro.mobile.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MenuVisibilityHandler implements Function1 {
    public final Menu menu;
    // Selects which menu item this callback toggles
    public final int variant;

    public MenuVisibilityHandler(int i, Menu menu) {
        this.variant = i;
        this.menu = menu;
    }

    @Override
    public final Object invoke(Object obj) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        Menu menu = this.menu;
        // Variants 0 to 4 pass this value straight to setVisible, so true shows their item and
        // false hides it.
        Boolean visible = (Boolean) obj;
        switch (variant) {
            case 0: {
                int none = HomeActivity.NONE;
                // findItem returns null when the menu has no item with that ID, so the menu must
                // contain the item its variant names.
                MenuItem item = menu.findItem(R.id.crate);
                item.setVisible(visible);
                return unit;
            }
            case 1: {
                int none = HomeActivity.NONE;
                MenuItem item = menu.findItem(R.id.dashboard);
                item.setVisible(visible);
                return unit;
            }
            case 2: {
                int none = HomeActivity.NONE;
                MenuItem item = menu.findItem(R.id.messages);
                item.setVisible(visible);
                return unit;
            }
            case 3: {
                int none = HomeActivity.NONE;
                MenuItem item = menu.findItem(R.id.dispatcher);
                item.setVisible(visible);
                return unit;
            }
            case 4: {
                int none = HomeActivity.NONE;
                MenuItem item = menu.findItem(R.id.driver);
                item.setVisible(visible);
                return unit;
            }
            default: {
                int none = HomeActivity.NONE;
                // Any variant above 4 sets the task list item visible.
                menu.findItem(R.id.task_list).setVisible(true);
                return unit;
            }
        }
    }
}
