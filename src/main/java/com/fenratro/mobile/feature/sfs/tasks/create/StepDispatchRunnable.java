package com.fenratro.mobile.feature.sfs.tasks.create;

import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.fenratro.mobile.SfsAddItemsFragmentBinding;
import com.fenratro.mobile.SfsCreateTaskStep1FragmentBinding;
import com.fenratro.mobile.SfsCreateTaskStep2FragmentBinding;
import com.fenratro.mobile.SfsCreateTaskStep3FragmentBinding;
import com.fenratro.mobile.feature.sfs.extensions.RadioButtonExtensionsKt;
import com.fenratro.mobile.feature.sfs.tasks.items.SfsAddItemsFragment;
import com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt;







/**
 * Runs one of several unrelated actions chosen by kind. Target and argument are cast per kind when
 * run, not when built, so passing objects that don't match the kind throws ClassCastException
 * inside run().
 */
public final class StepDispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * Parameter order is target, kind, argument, which differs from the field order.
     * StepDispatchFunction posts (fragment, 1, colour) in this order.
     */
    public StepDispatchRunnable(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Step 1 theming. The colour string is resolved to an int once. Tint calls take that
            // int, while background-colour calls take the raw string.
            case 0:
                SfsCreateTaskFragmentStep1 sfsCreateTaskFragmentStep1 = (SfsCreateTaskFragmentStep1) this.target;
                String str = (String) this.argument;
                int primaryColor = PrimaryColorAdaptersKt.resolveColor(sfsCreateTaskFragmentStep1.requireContext(), str);
                SfsCreateTaskStep1FragmentBinding sfsCreateTaskStep1FragmentBinding = sfsCreateTaskFragmentStep1.getViewBinding();
                // Each getClass() call acts as a null check. A null binding (view already
                // destroyed) throws here, and widgets recoloured before a failure stay recoloured.
                sfsCreateTaskStep1FragmentBinding.getClass();
                AppBarLayout appBarLayout = sfsCreateTaskStep1FragmentBinding.appBar;
                appBarLayout.getClass();
                PrimaryColorAdaptersKt.applyBackgroundColor(appBarLayout, str);
                SfsCreateTaskStep1FragmentBinding sfsCreateTaskStep1FragmentBinding2 = sfsCreateTaskFragmentStep1.getViewBinding();
                sfsCreateTaskStep1FragmentBinding2.getClass();
                RadioButton radioButton = sfsCreateTaskStep1FragmentBinding2.elevatorNoRadio;
                radioButton.getClass();
                RadioButtonExtensionsKt.applyTint(radioButton, primaryColor);
                SfsCreateTaskStep1FragmentBinding sfsCreateTaskStep1FragmentBinding3 = sfsCreateTaskFragmentStep1.getViewBinding();
                sfsCreateTaskStep1FragmentBinding3.getClass();
                RadioButton radioButton2 = sfsCreateTaskStep1FragmentBinding3.elevatorYesRadio;
                radioButton2.getClass();
                RadioButtonExtensionsKt.applyTint(radioButton2, primaryColor);
                SfsCreateTaskStep1FragmentBinding sfsCreateTaskStep1FragmentBinding4 = sfsCreateTaskFragmentStep1.getViewBinding();
                sfsCreateTaskStep1FragmentBinding4.getClass();
                RadioButton radioButton3 = sfsCreateTaskStep1FragmentBinding4.interPhoneNoRadio;
                radioButton3.getClass();
                RadioButtonExtensionsKt.applyTint(radioButton3, primaryColor);
                SfsCreateTaskStep1FragmentBinding sfsCreateTaskStep1FragmentBinding5 = sfsCreateTaskFragmentStep1.getViewBinding();
                sfsCreateTaskStep1FragmentBinding5.getClass();
                RadioButton radioButton4 = sfsCreateTaskStep1FragmentBinding5.interPhoneYesRadio;
                radioButton4.getClass();
                RadioButtonExtensionsKt.applyTint(radioButton4, primaryColor);
                SfsCreateTaskStep1FragmentBinding sfsCreateTaskStep1FragmentBinding6 = sfsCreateTaskFragmentStep1.getViewBinding();
                sfsCreateTaskStep1FragmentBinding6.getClass();
                RadioButton radioButton5 = sfsCreateTaskStep1FragmentBinding6.paidNoRadio;
                radioButton5.getClass();
                RadioButtonExtensionsKt.applyTint(radioButton5, primaryColor);
                SfsCreateTaskStep1FragmentBinding sfsCreateTaskStep1FragmentBinding7 = sfsCreateTaskFragmentStep1.getViewBinding();
                sfsCreateTaskStep1FragmentBinding7.getClass();
                RadioButton radioButton6 = sfsCreateTaskStep1FragmentBinding7.paidYesRadio;
                radioButton6.getClass();
                RadioButtonExtensionsKt.applyTint(radioButton6, primaryColor);
                SfsCreateTaskStep1FragmentBinding sfsCreateTaskStep1FragmentBinding8 = sfsCreateTaskFragmentStep1.getViewBinding();
                sfsCreateTaskStep1FragmentBinding8.getClass();
                ExtendedFloatingActionButton extendedFloatingActionButton = sfsCreateTaskStep1FragmentBinding8.saveButton;
                extendedFloatingActionButton.getClass();
                PrimaryColorAdaptersKt.applyBackgroundColor(extendedFloatingActionButton, str);
                SfsCreateTaskStep1FragmentBinding sfsCreateTaskStep1FragmentBinding9 = sfsCreateTaskFragmentStep1.getViewBinding();
                sfsCreateTaskStep1FragmentBinding9.getClass();
                AutoCompleteTextView autoCompleteTextView = sfsCreateTaskStep1FragmentBinding9.addressAutoComplete;
                autoCompleteTextView.getClass();
                EditTextExtensionKt.applyTint(autoCompleteTextView, primaryColor);
                SfsCreateTaskStep1FragmentBinding sfsCreateTaskStep1FragmentBinding10 = sfsCreateTaskFragmentStep1.getViewBinding();
                sfsCreateTaskStep1FragmentBinding10.getClass();
                AutoCompleteTextView autoCompleteTextView2 = sfsCreateTaskStep1FragmentBinding10.clientNameAutoComplete;
                autoCompleteTextView2.getClass();
                EditTextExtensionKt.applyTint(autoCompleteTextView2, primaryColor);
                SfsCreateTaskStep1FragmentBinding sfsCreateTaskStep1FragmentBinding11 = sfsCreateTaskFragmentStep1.getViewBinding();
                sfsCreateTaskStep1FragmentBinding11.getClass();
                AutoCompleteTextView autoCompleteTextView3 = sfsCreateTaskStep1FragmentBinding11.phoneAutoComplete;
                autoCompleteTextView3.getClass();
                EditTextExtensionKt.applyTint(autoCompleteTextView3, primaryColor);
                SfsCreateTaskStep1FragmentBinding sfsCreateTaskStep1FragmentBinding12 = sfsCreateTaskFragmentStep1.getViewBinding();
                sfsCreateTaskStep1FragmentBinding12.getClass();
                EditText editText = sfsCreateTaskStep1FragmentBinding12.additionalInfoEditText;
                editText.getClass();
                EditTextExtensionKt.applyTint(editText, primaryColor);
                SfsCreateTaskStep1FragmentBinding sfsCreateTaskStep1FragmentBinding13 = sfsCreateTaskFragmentStep1.getViewBinding();
                sfsCreateTaskStep1FragmentBinding13.getClass();
                EditText editText2 = sfsCreateTaskStep1FragmentBinding13.amountEditText;
                editText2.getClass();
                EditTextExtensionKt.applyTint(editText2, primaryColor);
                SfsCreateTaskStep1FragmentBinding sfsCreateTaskStep1FragmentBinding14 = sfsCreateTaskFragmentStep1.getViewBinding();
                sfsCreateTaskStep1FragmentBinding14.getClass();
                EditText editText3 = sfsCreateTaskStep1FragmentBinding14.digiCode1EditText;
                editText3.getClass();
                EditTextExtensionKt.applyTint(editText3, primaryColor);
                SfsCreateTaskStep1FragmentBinding sfsCreateTaskStep1FragmentBinding15 = sfsCreateTaskFragmentStep1.getViewBinding();
                sfsCreateTaskStep1FragmentBinding15.getClass();
                EditText editText4 = sfsCreateTaskStep1FragmentBinding15.digiCode2EditText;
                editText4.getClass();
                EditTextExtensionKt.applyTint(editText4, primaryColor);
                SfsCreateTaskStep1FragmentBinding sfsCreateTaskStep1FragmentBinding16 = sfsCreateTaskFragmentStep1.getViewBinding();
                sfsCreateTaskStep1FragmentBinding16.getClass();
                EditText editText5 = sfsCreateTaskStep1FragmentBinding16.emailEditText;
                editText5.getClass();
                EditTextExtensionKt.applyTint(editText5, primaryColor);
                SfsCreateTaskStep1FragmentBinding sfsCreateTaskStep1FragmentBinding17 = sfsCreateTaskFragmentStep1.getViewBinding();
                sfsCreateTaskStep1FragmentBinding17.getClass();
                EditText editText6 = sfsCreateTaskStep1FragmentBinding17.floorEditText;
                editText6.getClass();
                EditTextExtensionKt.applyTint(editText6, primaryColor);
                return;
            // Step 2 theming, posted by StepDispatchFunction kind 1 so that it runs on the view's
            // thread.
            case 1:
                SfsCreateTaskFragmentStep2 sfsCreateTaskFragmentStep2 = (SfsCreateTaskFragmentStep2) this.target;
                String str2 = (String) this.argument;
                SfsCreateTaskStep2FragmentBinding sfsCreateTaskStep2FragmentBinding = sfsCreateTaskFragmentStep2.getBinding();
                sfsCreateTaskStep2FragmentBinding.getClass();
                AppBarLayout appBarLayout2 = sfsCreateTaskStep2FragmentBinding.appBar;
                appBarLayout2.getClass();
                PrimaryColorAdaptersKt.applyBackgroundColor(appBarLayout2, str2);
                SfsCreateTaskStep2FragmentBinding sfsCreateTaskStep2FragmentBinding2 = sfsCreateTaskFragmentStep2.getBinding();
                sfsCreateTaskStep2FragmentBinding2.getClass();
                TextView textView = sfsCreateTaskStep2FragmentBinding2.titleText;
                textView.getClass();
                PrimaryColorAdaptersKt.applyTextColor(textView, str2);
                SfsCreateTaskStep2FragmentBinding sfsCreateTaskStep2FragmentBinding3 = sfsCreateTaskFragmentStep2.getBinding();
                sfsCreateTaskStep2FragmentBinding3.getClass();
                TextView textView2 = sfsCreateTaskStep2FragmentBinding3.firstLabelText;
                textView2.getClass();
                PrimaryColorAdaptersKt.applyTextColor(textView2, str2);
                SfsCreateTaskStep2FragmentBinding sfsCreateTaskStep2FragmentBinding4 = sfsCreateTaskFragmentStep2.getBinding();
                sfsCreateTaskStep2FragmentBinding4.getClass();
                ExtendedFloatingActionButton extendedFloatingActionButton2 = sfsCreateTaskStep2FragmentBinding4.saveButton;
                extendedFloatingActionButton2.getClass();
                PrimaryColorAdaptersKt.applyBackgroundColor(extendedFloatingActionButton2, str2);
                SfsCreateTaskStep2FragmentBinding sfsCreateTaskStep2FragmentBinding5 = sfsCreateTaskFragmentStep2.getBinding();
                sfsCreateTaskStep2FragmentBinding5.getClass();
                // getAdapter() must already return a SfsDayAdapter. A missing adapter throws on
                // the null check, and any other adapter type throws on the cast.
                RecyclerView.Adapter adapter = sfsCreateTaskStep2FragmentBinding5.daysRecyclerView.getAdapter();
                adapter.getClass();
                SfsDayAdapter sfsDayAdapter = (SfsDayAdapter) adapter;
                // The day adapter stores the raw colour string, and the string is null-checked
                // before it is stored.
                str2.getClass();
                sfsDayAdapter.setTintColor(str2);
                sfsDayAdapter.notifyDataSetChanged();
                // The timeslot adapter needs a resolved int rather than the string, so the colour
                // is resolved here. This happens only after the day adapter has been updated.
                int timeslotColor = PrimaryColorAdaptersKt.resolveColor(sfsCreateTaskFragmentStep2.requireContext(), str2);
                SfsCreateTaskStep2FragmentBinding sfsCreateTaskStep2FragmentBinding6 = sfsCreateTaskFragmentStep2.getBinding();
                sfsCreateTaskStep2FragmentBinding6.getClass();
                RecyclerView.Adapter adapter2 = sfsCreateTaskStep2FragmentBinding6.secondRecyclerView.getAdapter();
                adapter2.getClass();
                SfsTimeslotAdapter sfsTimeslotAdapter = (SfsTimeslotAdapter) adapter2;
                sfsTimeslotAdapter.setTintColor(timeslotColor);
                sfsTimeslotAdapter.notifyDataSetChanged();
                return;
            case 2:
                SfsCreateTaskFragmentStep3 sfsCreateTaskFragmentStep3 = (SfsCreateTaskFragmentStep3) this.target;
                String str3 = (String) this.argument;
                SfsCreateTaskStep3FragmentBinding sfsCreateTaskStep3FragmentBinding = sfsCreateTaskFragmentStep3.getBinding();
                sfsCreateTaskStep3FragmentBinding.getClass();
                AppBarLayout appBarLayout3 = sfsCreateTaskStep3FragmentBinding.appBar;
                appBarLayout3.getClass();
                PrimaryColorAdaptersKt.applyBackgroundColor(appBarLayout3, str3);
                SfsCreateTaskStep3FragmentBinding sfsCreateTaskStep3FragmentBinding2 = sfsCreateTaskFragmentStep3.getBinding();
                sfsCreateTaskStep3FragmentBinding2.getClass();
                TextView textView3 = sfsCreateTaskStep3FragmentBinding2.titleText;
                textView3.getClass();
                PrimaryColorAdaptersKt.applyTextColor(textView3, str3);
                SfsCreateTaskStep3FragmentBinding sfsCreateTaskStep3FragmentBinding3 = sfsCreateTaskFragmentStep3.getBinding();
                sfsCreateTaskStep3FragmentBinding3.getClass();
                ExtendedFloatingActionButton extendedFloatingActionButton3 = sfsCreateTaskStep3FragmentBinding3.saveButton;
                extendedFloatingActionButton3.getClass();
                PrimaryColorAdaptersKt.applyBackgroundColor(extendedFloatingActionButton3, str3);
                // This last read only checks that the binding is still non-null. No widget is
                // changed after the action button.
                sfsCreateTaskFragmentStep3.getBinding().getClass();
                return;
            // The add-items screen recolours only its app bar and action button.
            case 3:
                SfsAddItemsFragment sfsAddItemsFragment = (SfsAddItemsFragment) this.target;
                String str4 = (String) this.argument;
                SfsAddItemsFragmentBinding sfsAddItemsFragmentBinding = sfsAddItemsFragment.getBinding();
                sfsAddItemsFragmentBinding.getClass();
                AppBarLayout appBarLayout4 = sfsAddItemsFragmentBinding.appBar;
                appBarLayout4.getClass();
                PrimaryColorAdaptersKt.applyBackgroundColor(appBarLayout4, str4);
                SfsAddItemsFragmentBinding sfsAddItemsFragmentBinding2 = sfsAddItemsFragment.getBinding();
                sfsAddItemsFragmentBinding2.getClass();
                ExtendedFloatingActionButton extendedFloatingActionButton4 = sfsAddItemsFragmentBinding2.fab;
                extendedFloatingActionButton4.getClass();
                PrimaryColorAdaptersKt.applyBackgroundColor(extendedFloatingActionButton4, str4);
                return;
        }
    }
}
