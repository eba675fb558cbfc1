/*
 * Keeps the manual capture dialog's views in step with its view model in both directions. View
 * model text and validity flow in through executeBindings, which reads only the LiveData that the
 * dirty flags mark. Typed text flows back through an inverse listener into the query LiveData.
 * Flag bits are 0x1 validated query changed, 0x2 query changed, 0x4 new view model and 0x8 full
 * invalidation; they are collected under the instance lock and consumed in one pass.
 */
package com.fenratro.mobile.controlparameters.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.fenratro.mobile.R;
import com.fenratro.mobile.controlparameters.capture.ManualCaptureControlParameterViewModel;

public class DialogManualCaptureControlParameterBindingImpl extends DialogManualCaptureControlParameterBinding  {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Views without expressions are mapped too so the superclass fields can be filled; slots 0
        // to 2 hold the root, the input field and the confirm button, as the constructor casts
        // show.
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.subtitle, 4);
        sViewsWithIds.put(R.id.cancelButton, 5);
    }

    // writes the edited text back into viewModel.query
    public final InverseBindingListener inputFieldandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on each text change once the watcher is installed; a missing view model or
            // query drops the edit.
            String inputFieldGetTextString = TextViewBindingAdapter.getTextString(inputField);
            ManualCaptureControlParameterViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData viewModelQuery = viewModel.getQuery();
                if (viewModelQuery != null) {
                    viewModelQuery.setValue(inputFieldGetTextString);
                }
            }
        }
    };

    // dirty flag
    public long mDirtyFlags = -1L;

    public DialogManualCaptureControlParameterBindingImpl(View _root, DataBindingComponent _bindingComponent) {
        // mapBindings fills six slots, the root plus five views, which the private constructor
        // unpacks by index.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 6, null, sViewsWithIds));
    }
    private DialogManualCaptureControlParameterBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        super(_bindingComponent, _root
            , (Button) _bindings[5]
            , (Button) _bindings[2]
            , (TextView) _bindings[4]
            , (TextView) _bindings[3]
            , (TextInputEditText) _bindings[1]
            );
        // Clears the view tags now that mapBindings has placed these views into the array.
        this.confirmButton.setTag(null);
        ((LinearLayout) _bindings[0]).setTag(null);
        this.inputField.setTag(null);
        // setRootTag links the binding to its root; invalidateAll then replaces the initial -1
        // with 0x8, so the first pass sets every value and installs the text watcher.
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x8 alone is enough: both masks 0xd and 0xe contain it, so every binding is redone.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 42 is accepted; a value of another type fails the cast with
        // ClassCastException, and any other id returns false.
        if (42 == variableId) {
            setViewModel((ManualCaptureControlParameterViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(ManualCaptureControlParameterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is inside both 0xd and 0xe, so a new view model rebinds the button and the text
            // but does not reinstall the watcher.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls in executeBindings: 0 is the
        // validated query, 1 the query.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelValidatedQuery((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelQuery((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelValidatedQuery(LiveData<Boolean> ViewModelValidatedQuery, int fieldId) {
        // fieldId 0, named "_all" in the mapper's table, marks a change of the whole value; any
        // other field id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQuery(MutableLiveData<String> ViewModelQuery, int fieldId) {
        // Same rule as the validated query, raising bit 0x2 instead of 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step, so a change that arrives during binding
        // sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean viewModelValidatedQueryGetValue = false;
        LiveData<Boolean> viewModelValidatedQuery = null;
        ManualCaptureControlParameterViewModel viewModel = mViewModel;
        String viewModelQueryGetValue = null;
        MutableLiveData<String> viewModelQuery = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // Trace: flags 0x1 hit 0xd but not 0xe, so only the confirm button is refreshed; flags
            // 0x2 hit only 0xe, so only the input text is refreshed.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.validatedQuery
                        viewModelValidatedQuery = viewModel.getValidatedQuery();
                    }
                    // Registering on each pass follows the current LiveData after a view model
                    // change, and a null argument stops observing slot 0.
                    updateLiveDataRegistration(0, viewModelValidatedQuery);

                    if (viewModelValidatedQuery != null) {
                        // read viewModel.validatedQuery.getValue()
                        viewModelValidatedQueryGetValue = (Boolean) viewModelValidatedQuery.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.query
                        viewModelQuery = viewModel.getQuery();
                    }
                    updateLiveDataRegistration(1, viewModelQuery);

                    if (viewModelQuery != null) {
                        // read viewModel.query.getValue()
                        viewModelQueryGetValue = (String) viewModelQuery.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // safeUnbox turns null into false, so a missing view model or an unset validity leaves
            // the button disabled.
            this.confirmButton.setEnabled(ViewDataBinding.safeUnbox(viewModelValidatedQueryGetValue));
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // TextViewBindingAdapter.setText skips text equal to what is shown, so echoing the
            // user's own edit back keeps the cursor where it is.
            TextViewBindingAdapter.setText(this.inputField, viewModelQueryGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Installed only on full invalidation, so the listener is attached once instead of on
            // every rebind.
            TextViewBindingAdapter.setTextWatcher(this.inputField, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, inputFieldandroidTextAttrChanged);
        }
    }
}
