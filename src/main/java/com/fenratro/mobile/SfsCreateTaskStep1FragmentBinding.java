/*
 * Abstract base that holds, as final public fields, the views of the
 * fragment_sfs_create_task_step_1 layout, together with the SfsCreateTaskStep1ViewModel it is
 * bound to. The constructor only stores the views it is given;
 * SfsCreateTaskStep1FragmentBindingImpl supplies them from its bindings array and does the
 * dirty-flag and rebind work. inflate is the entry point: it inflates the layout through
 * ViewDataBinding.inflateInternal with the default DataBindingComponent and returns the binding
 * for it.
 */
package com.fenratro.mobile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.fenratro.mobile.feature.sfs.tasks.create.SfsCreateTaskStep1ViewModel;

public abstract class SfsCreateTaskStep1FragmentBinding extends ViewDataBinding {
    /**
     * Assigned 0 in the static initializer below; because it is set there rather than in its
     * declaration, it is not a compile-time constant.
     */
    public static final int ZERO;
    /**
     * In the Impl these three come from bindings slots 11, 6 and 9, which its table maps to
     * R.id.aTxtAddress, R.id.aTxtClientName and R.id.aTxtPhone.
     */
    public final AutoCompleteTextView addressAutoComplete;
    public final AutoCompleteTextView clientNameAutoComplete;
    public final AutoCompleteTextView phoneAutoComplete;
    /**
     * appBar, saveButton and toolbar come from slots 1, 5 and 2, which are outside the Impl's id
     * table; the Impl clears their tags and passes them to the color and insetter calls.
     */
    public final AppBarLayout appBar;
    public final ExtendedFloatingActionButton saveButton;
    /**
     * Each EditText is filled from the view whose id starts with et and matches its name; for
     * example amountEditText is slot 17, which the Impl table maps to R.id.etAmount.
     */
    public final EditText additionalInfoEditText;
    public final EditText amountEditText;
    public final EditText digiCode1EditText;
    public final EditText digiCode2EditText;
    public final EditText emailEditText;
    public final EditText floorEditText;
    public final EditText interphoneCodeEditText;
    /**
     * The six radio buttons come from slots 14, 15, 22, 23, 25 and 26; for example paidYesRadio is
     * slot 14, mapped to R.id.rbPaidYes.
     */
    public final RadioButton elevatorNoRadio;
    public final RadioButton elevatorYesRadio;
    public final RadioButton interPhoneNoRadio;
    public final RadioButton interPhoneYesRadio;
    public final RadioButton paidNoRadio;
    public final RadioButton paidYesRadio;
    /**
     * The groups come from slots 21, 24 and 13, mapped to R.id.rgElevator, R.id.rgInterPhone and
     * R.id.rgPaid.
     */
    public final RadioGroup elevatorRadioGroup;
    public final RadioGroup interPhoneRadioGroup;
    public final RadioGroup paidRadioGroup;
    public final MaterialToolbar toolbar;
    /**
     * All TextViews but headerText are mapped by id, such as addressErrorText from slot 12
     * (R.id.txtAddressError); headerText is slot 3, outside the table.
     */
    public final TextView addressErrorText;
    public final TextView amountErrorText;
    public final TextView clientNameErrorText;
    public final TextView clientNotSelectedErrorText;
    public final TextView headerText;
    public final TextView paidErrorText;
    public final TextView phoneErrorText;
    /**
     * Not final, unlike the views: the Impl's setVariable replaces it and executeBindings reads it
     * once per pass; it is null until set.
     */
    public SfsCreateTaskStep1ViewModel mViewModel;

    static {
        ZERO = 0;
    }

    /**
     * Stores each view in parameter order without null checks; the order must match the Impl's
     * argument list, where each bindings slot is cast to the parameter's type, or views end up in
     * the wrong fields.
     */
    public SfsCreateTaskStep1FragmentBinding(DataBindingComponent _bindingComponent, View _root,
                                                AutoCompleteTextView addressAutoComplete,
                                                AutoCompleteTextView clientNameAutoComplete,
                                                AutoCompleteTextView phoneAutoComplete,
                                                AppBarLayout appBar,
                                                ExtendedFloatingActionButton saveButton,
                                                EditText additionalInfoEditText, EditText amountEditText,
                                                EditText digiCode1EditText, EditText digiCode2EditText,
                                                EditText emailEditText, EditText floorEditText,
                                                EditText interphoneCodeEditText,
                                                RadioButton elevatorNoRadio,
                                                RadioButton elevatorYesRadio,
                                                RadioButton interPhoneNoRadio,
                                                RadioButton interPhoneYesRadio,
                                                RadioButton paidNoRadio,
                                                RadioButton paidYesRadio,
                                                RadioGroup elevatorRadioGroup,
                                                RadioGroup interPhoneRadioGroup,
                                                RadioGroup paidRadioGroup,
                                                MaterialToolbar toolbar,
                                                TextView addressErrorText, TextView amountErrorText,
                                                TextView clientNameErrorText,
                                                TextView clientNotSelectedErrorText,
                                                TextView headerText,
                                                TextView paidErrorText, TextView phoneErrorText) {
        // The last argument, 1, is the number of observed local fields; the Impl uses that single
        // slot, id 0, for the getPrimaryColor LiveData.
        super((Object) _bindingComponent, _root, 1);
        this.addressAutoComplete = addressAutoComplete;
        this.clientNameAutoComplete = clientNameAutoComplete;
        this.phoneAutoComplete = phoneAutoComplete;
        this.appBar = appBar;
        this.saveButton = saveButton;
        this.additionalInfoEditText = additionalInfoEditText;
        this.amountEditText = amountEditText;
        this.digiCode1EditText = digiCode1EditText;
        this.digiCode2EditText = digiCode2EditText;
        this.emailEditText = emailEditText;
        this.floorEditText = floorEditText;
        this.interphoneCodeEditText = interphoneCodeEditText;
        this.elevatorNoRadio = elevatorNoRadio;
        this.elevatorYesRadio = elevatorYesRadio;
        this.interPhoneNoRadio = interPhoneNoRadio;
        this.interPhoneYesRadio = interPhoneYesRadio;
        this.paidNoRadio = paidNoRadio;
        this.paidYesRadio = paidYesRadio;
        this.elevatorRadioGroup = elevatorRadioGroup;
        this.interPhoneRadioGroup = interPhoneRadioGroup;
        this.paidRadioGroup = paidRadioGroup;
        this.toolbar = toolbar;
        this.addressErrorText = addressErrorText;
        this.amountErrorText = amountErrorText;
        this.clientNameErrorText = clientNameErrorText;
        this.clientNotSelectedErrorText = clientNotSelectedErrorText;
        this.headerText = headerText;
        this.paidErrorText = paidErrorText;
        this.phoneErrorText = phoneErrorText;
    }

    /**
     * attachToRoot has its LayoutInflater meaning, and the component comes from
     * DataBindingUtil.getDefaultComponent().
     */
    public static SfsCreateTaskStep1FragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<SfsCreateTaskStep1FragmentBinding>inflateInternal(inflater, R.layout.fragment_sfs_create_task_step_1, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
    }
}
