/*
 * Holds the hub selection layout's day switcher buttons, date text, hub list, content group and
 * two placeholders for ViewDataBinding. The constructor stores each reference once, and viewModel
 * stays null until assigned.
 */
package com.fenratro.mobile;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.fenratro.mobile.feature.driver.mission.select.hub.SelectHubViewModel;

/**
 * Base for the hub selection screen: the day switcher, the hub list and its placeholders.
 */
public abstract class SelectHubFragmentBinding extends ViewDataBinding {

    public final AppBarLayout appBarLayout;
    /**
     * Both day buttons are ImageButtons, so swapped constructor arguments compile and reverse the
     * day direction.
     */
    public final ImageButton nextDayButton;
    public final ImageButton previousDayButton;
    public final TextView selectedDateText;
    /**
     * A ConstraintLayout Group sets the visibility of all the views it references together, so
     * hiding it hides the whole content block.
     */
    public final Group contentGroup;
    public final NoActionPlaceholderBinding noActionPlaceholder;
    public final RecyclerView hubs;
    /**
     * A second placeholder beside noActionPlaceholder, held as a different binding type.
     */
    public final DynamicPlaceholderBinding dynamicPlaceholder;
    public final MaterialToolbar toolbar;

    public SelectHubViewModel viewModel;

    public SelectHubFragmentBinding(DataBindingComponent _bindingComponent, View _root,
            AppBarLayout appBarLayout, ImageButton nextDayButton, ImageButton previousDayButton,
            TextView selectedDateText, Group contentGroup, NoActionPlaceholderBinding noActionPlaceholder,
            RecyclerView hubs, DynamicPlaceholderBinding dynamicPlaceholder, MaterialToolbar toolbar) {
        // 11 is the local field count passed to ViewDataBinding; the (Object) cast picks its
        // Object-typed constructor.
        super((Object) _bindingComponent, _root, 11);
        this.appBarLayout = appBarLayout;
        this.nextDayButton = nextDayButton;
        this.previousDayButton = previousDayButton;
        this.selectedDateText = selectedDateText;
        this.contentGroup = contentGroup;
        this.noActionPlaceholder = noActionPlaceholder;
        this.hubs = hubs;
        this.dynamicPlaceholder = dynamicPlaceholder;
        this.toolbar = toolbar;
    }
}
