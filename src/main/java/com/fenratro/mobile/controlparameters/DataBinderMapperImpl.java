/*
 * Routes data binding requests for the two control-parameter dialog layouts to their binding
 * classes. A layout resource id is first narrowed to a small local case number through
 * layoutIdMap. The root view's tag is then checked against the expected layout tag before the
 * matching binding is built, and a known layout with a missing or wrong tag goes to the throw
 * helpers instead. getLayoutId does the reverse lookup from a tag string to a resource id, and
 * convertBrIdToString names binding variable ids. Layouts this mapper does not list are left to
 * the mapper that collectDependencies returns.
 */
package com.fenratro.mobile.controlparameters;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.camera.camera2.pipe.SharedStaticHelpers;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.gson.internal.ThrowHelpers;
import com.fenratro.mobile.R;
import com.fenratro.mobile.controlparameters.databinding.DialogManualCaptureControlParameterBindingImpl;
import com.fenratro.mobile.controlparameters.databinding.DialogNfcCaptureControlParameterBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Maps a layout resource id to a local case number, 1 for manual and 2 for NFC;
     * SparseIntArray.get gives 0 for any other id, which the callers treat as not handled here.
     */
    public static final SparseIntArray layoutIdMap;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray(2);
        layoutIdMap = sparseIntArray;
        sparseIntArray.put(R.layout.dialog_manual_capture_control_parameter, 1);
        sparseIntArray.put(R.layout.dialog_nfc_capture_control_parameter, 2);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // A single dependency mapper, for the base adapters library, covers layouts outside this
        // table.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId) {
        // For R.layout.dialog_nfc_capture_control_parameter this gives 2; for a layout from
        // another module it gives 0, and the method falls through to return null.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            // The root tag records which layout inflated the view, so it is required before any
            // binding is built.
            final Object tag = view.getTag();
            if(tag == null) {
                ThrowHelpers.throwRuntime("view must have a tag");
                return null;
            }
            switch(localizedLayoutId) {
                case 1: {
                    if ("layout/dialog_manual_capture_control_parameter_0".equals(tag)) {
                        // The manual binding maps its own views inside its constructor, so only
                        // the tag check is needed here.
                        return new DialogManualCaptureControlParameterBindingImpl(view, bindingComponent);
                    }
                    kotlin.properties.AppThrowHelper.throwIllegalArgument(SharedStaticHelpers.prefixed(tag,
                            "The tag for dialog_manual_capture_control_parameter is invalid. Received: "));
                    return null;
                }
                case 2: {
                    if ("layout/dialog_nfc_capture_control_parameter_0".equals(tag)) {
                        // Unlike case 1, the NFC binding is assembled here: mapBindings fills ten
                        // slots, slot 0 the root and slots 1 to 9 the views in sViewsWithIds, and
                        // the casts below pick them out by those numbers, e.g. slot 8 is
                        // cancelButton and slot 1 is titleView.
                        Object[] bindings = androidx.databinding.ViewDataBindingAccess.mapBindings(bindingComponent, view, 10, null,
                                DialogNfcCaptureControlParameterBindingImpl.sViewsWithIds);
                        DialogNfcCaptureControlParameterBindingImpl binding = new DialogNfcCaptureControlParameterBindingImpl(
                                bindingComponent, view,
                                (Button) bindings[8], (Button) bindings[7],
                                (LinearLayout) bindings[6], (LinearLayout) bindings[3], (TextView) bindings[4],
                                (Button) bindings[9], (LinearLayout) bindings[2], (Button) bindings[5],
                                (TextView) bindings[1]);
                        // mark every binding as dirty before the first rebind
                        binding.mDirtyFlags = -1L;
                        ((LinearLayout) bindings[0]).setTag(null);
                        // Registers the binding on its root view; invalidateAll then replaces the
                        // -1 flags with 0x2 and requests the first rebind.
                        androidx.databinding.ViewDataBindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    kotlin.properties.AppThrowHelper.throwIllegalArgument(SharedStaticHelpers.prefixed(tag,
                            "The tag for dialog_nfc_capture_control_parameter is invalid. Received: "));
                    return null;
                }
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
            int layoutId) {
        // A null or empty array gives null; on every path this overload returns null, after
        // checking only the first view's tag for a known layout.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                ThrowHelpers.throwRuntime("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        // Turns a tag such as "layout/dialog_nfc_capture_control_parameter_0" back into its
        // resource id; a null or unlisted tag gives 0.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // SparseArray.get returns null for any id other than 0 and 1.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Each table sits in its own nested class, so it is filled by that class's static initializer
     * on first use.
     */
    public abstract static class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<String>(2);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "viewModel");
        }
    }

    /**
     * Keys must match the tags checked in getDataBinder exactly, including the "_0" suffix, or
     * getLayoutId returns 0 for a valid layout.
     */
    public abstract static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

        static {
            sKeys.put("layout/dialog_manual_capture_control_parameter_0", R.layout.dialog_manual_capture_control_parameter);
            sKeys.put("layout/dialog_nfc_capture_control_parameter_0", R.layout.dialog_nfc_capture_control_parameter);
        }
    }
}
