/*
 * Maps the fragment_voip layout to its data binding class. A layout id is first translated through
 * LAYOUT_IDS to an internal index. getDataBinder then checks the root view's tag, collects the
 * layout's views with mapBindings using VoipBindingImpl.VIEW_IDS, and builds a VoipBindingImpl
 * from them. getLayoutId goes the other way, from tag string to layout resource, and
 * collectDependencies adds the base adapters mapper so that its bindings are found too.
 */
package com.fenratro.mobile.voip;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingAccess;

import com.fenratro.mobile.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps a layout resource id to an internal index. SparseIntArray.get returns 0 for any layout
     * not listed, and both getDataBinder methods treat 0 as a layout this mapper does not build.
     */
    public static final SparseIntArray LAYOUT_IDS = getSparseIntArray();

    public abstract static class InnerBrLookup {
        /**
         * Maps a BR id to its name. Only id 0, "_all", is known; SparseArray.get returns null for
         * any other id.
         */
        public static final SparseArray<String> brNames = new SparseArray<>(1);

        static {
            brNames.put(0, "_all");
        }
    }

    public abstract static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> layoutIds = new HashMap<>(1);

        static {
            layoutIds.put("layout/fragment_voip_0", Integer.valueOf(R.layout.fragment_voip));
        }
    }

    private static SparseIntArray getSparseIntArray() {
        SparseIntArray sparseIntArray = new SparseIntArray(1);
        sparseIntArray.put(R.layout.fragment_voip, 1);
        return sparseIntArray;
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final String convertBrIdToString(int i) {
        return (String) InnerBrLookup.brNames.get(i);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int i) {
        // Example: R.layout.fragment_voip gives 1 and goes on to the tag checks; any other layout
        // gives 0, and the method returns null.
        int i2 = LAYOUT_IDS.get(i);
        if (i2 > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                com.google.gson.internal.ThrowHelpers.throwRuntime("view must have a tag");
            } else if (i2 == 1) {
                if ("layout/fragment_voip_0".equals(tag)) {
                    // mapBindings fills 21 slots. Slot 0 is read as the container, and slots 1 to
                    // 20 hold the views whose ids VIEW_IDS maps to those indexes, so each cast
                    // below must match the type of the view at that id.
                    Object[] bindings = ViewDataBindingAccess.mapBindings(dataBindingComponent, view, 21, null, VoipBindingImpl.VIEW_IDS);
                    ConstraintLayout voipContainer = (ConstraintLayout) bindings[0];
                    ConstraintLayout clVOIPCollapsed = (ConstraintLayout) bindings[1];
                    ConstraintLayout clVOIPExpanded = (ConstraintLayout) bindings[6];
                    ImageView imgCollapse = (ImageView) bindings[7];
                    ImageView imgEndCall = (ImageView) bindings[5];
                    ImageView imgEndCallExpanded = (ImageView) bindings[20];
                    ImageView imgExpand = (ImageView) bindings[2];
                    ImageView imgHeadset = (ImageView) bindings[17];
                    ImageView imgPhone = (ImageView) bindings[14];
                    ImageView imgSpeaker = (ImageView) bindings[11];
                    LinearLayout llHeadset = (LinearLayout) bindings[16];
                    LinearLayout llPhone = (LinearLayout) bindings[13];
                    LinearLayout llSpeaker = (LinearLayout) bindings[10];
                    TextView txtCalling = (TextView) bindings[4];
                    TextView txtCallingExpanded = (TextView) bindings[9];
                    TextView txtHeadset = (TextView) bindings[18];
                    TextView txtPhone = (TextView) bindings[15];
                    TextView txtRecipientName = (TextView) bindings[3];
                    TextView txtRecipientNameExpanded = (TextView) bindings[8];
                    TextView txtSpeaker = (TextView) bindings[12];
                    View viewVoipSeparator = (View) bindings[19];
                    VoipBindingImpl binding = new VoipBindingImpl(dataBindingComponent, view, voipContainer,
                            clVOIPCollapsed, clVOIPExpanded, imgCollapse, imgEndCall, imgEndCallExpanded, imgExpand,
                            imgHeadset, imgPhone, imgSpeaker, llHeadset, llPhone, llSpeaker, txtCalling,
                            txtCallingExpanded, txtRecipientName, txtRecipientNameExpanded);
                    // The root tag is set first so the binding can be looked up from its view.
                    // invalidateAll then sets the flags to 1 and requests a rebind, so
                    // executeBindings installs the insets listener.
                    binding.mDirtyFlags = -1L;
                    binding.voipContainer.setTag(null);
                    ViewDataBindingAccess.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
                        "The tag for fragment_voip is invalid. Received: "));
                return null;
            }
        }
        return null;
    }

    @Override
    public final int getLayoutId(String str) {
        Integer num;
        // A null or unknown tag gives 0; "layout/fragment_voip_0" gives R.layout.fragment_voip.
        if (str == null || (num = (Integer) InnerLayoutIdLookup.layoutIds.get(str)) == null) {
            return 0;
        }
        return num.intValue();
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] viewArr, int i) {
        // No multi-root binding is built here. Empty input, a layout not in LAYOUT_IDS, or a first
        // view that already has a tag all give null; only an untagged first view of a known layout
        // reaches the tag error.
        if (viewArr == null || viewArr.length == 0 || LAYOUT_IDS.get(i) <= 0 || viewArr[0].getTag() != null) {
            return null;
        }
        com.google.gson.internal.ThrowHelpers.throwRuntime("view must have a tag");
        return null;
    }
}
