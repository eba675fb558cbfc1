/*
 * Base binding for the calendar task filter screen: the app bar, two buttons, a calendar view, the
 * toolbar and two text views from fragment_sfs_calendar_filter_tasks, plus the bindable
 * SfsCalendarFilterTasksViewModel. The 1 passed to super reserves one observed-field slot, which
 * the implementation fills with the view model's mediator state LiveData. inflate creates the
 * concrete binding through the default binding component.
 */
package com.fenratro.mobile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.fenratro.mobile.feature.sfs.tasks.SfsCalendarFilterTasksViewModel;

public abstract class SfsCalendarFilterTasksFragmentBinding extends ViewDataBinding {
    public static final int ZERO;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final Button firstButton;
    @NonNull
    public final Button secondButton;
    @NonNull
    public final CalendarView calendarView;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;

    /**
     * Set through setVariable; it may be null, and the app bar color is then bound from null.
     */
    @Bindable
    public SfsCalendarFilterTasksViewModel mViewModel;

    static {
        ZERO = 0;
    }

    public SfsCalendarFilterTasksFragmentBinding(DataBindingComponent _bindingComponent, View _root,
                                                    AppBarLayout appBar, Button firstButton, Button secondButton,
                                                    CalendarView calendarView, MaterialToolbar toolbar,
                                                    TextView firstTextView, TextView secondTextView) {
        // One observed slot. It is updated in executeBindings whenever the view model or its state
        // changes.
        super((Object) _bindingComponent, _root, 1);
        this.appBar = appBar;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.calendarView = calendarView;
        this.toolbar = toolbar;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

    /**
     * attachToRoot decides whether the inflated screen is added to root.
     */
    public static SfsCalendarFilterTasksFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<SfsCalendarFilterTasksFragmentBinding>inflateInternal(inflater, R.layout.fragment_sfs_calendar_filter_tasks, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
    }
}
