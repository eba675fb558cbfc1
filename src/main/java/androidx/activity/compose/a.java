/*
 * Returns, on each invoke, one value picked by the integer fixed at construction: random UUIDs as
 * text or objects, Unit, null, fixed Booleans, zero IntOffsets, a SolidColor, a new path measurer,
 * a coroutine scope, camera surface-combination lists, audio and video MIME lists, and a table of
 * FormatComboRegistry values keyed by DynamicRange. Several cases first read a static field of
 * another class and only then return a constant; that read makes the JVM initialize the holder
 * class before the value goes back. The instance holds no state beyond its id, so calls can repeat
 * in any order.
 */
package androidx.activity.compose;

import android.graphics.PathMeasure;

import androidx.activity.o;
import androidx.camera.camera2.adapter.GuaranteedConfigurationsUtil;
import androidx.camera.camera2.impl.RejectOperationCameraCaptureSession;
import androidx.camera.core.DynamicRange;
import androidx.camera.core.impl.StreamUseCase;
import androidx.camera.core.impl.SurfaceCombination;
import androidx.camera.core.impl.SurfaceConfig;
import androidx.camera.core.internal.compat.quirk.BackportedFixQuirk;
import androidx.camera.video.internal.config.DynamicRangeFormatComboRegistry;
import androidx.camera.video.internal.config.FormatComboRegistry;
import androidx.compose.foundation.gestures.DragGestureDetectorKt;
import androidx.compose.foundation.gestures.h;
import androidx.compose.foundation.text.AutofillHighlightKt;
import androidx.compose.foundation.text.BasicText_androidKt;
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuProviderKt;
import androidx.compose.runtime.DynamicProvidableCompositionLocal;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.runtime.retain.ForgetfulRetainedValuesStore;
import androidx.compose.runtime.retain.LocalRetainedValuesStoreKt;
import androidx.compose.runtime.tooling.CompositionErrorContextKt;
import androidx.compose.runtime.tooling.InspectionTablesKt;
import androidx.compose.ui.graphics.AndroidPathMeasure;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.layout.PinnableContainerKt;
import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.viewinterop.AndroidViewHolder;
import androidx.compose.ui.window.AndroidPopup_androidKt;
import androidx.core.backported.fixes.BackportedFixManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.random.AbstractPlatformRandom;
import kotlin.random.Random;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.internal.ContextScope;

public final class a implements Function0 {
    /**
     * Selects the branch of invoke; 0 through 27 each have their own case, and any other value,
     * negatives included, falls to the default tag string.
     */
    public final int n;

    /**
     * Stores the id as given with no range check, so an id such as 40 is accepted here and only
     * shows up as the default result once invoked.
     */
    public a(int switchId) {
        this.n = switchId;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Fetched once up front; only cases 1 and 25 return it.
        Unit unit = Unit.INSTANCE;
        switch (this.n) {
            // Each call makes a new random UUID, so two invokes on one instance give different
            // strings; case 26 returns the UUID object itself instead of its text.
            case 0:
                return UUID.randomUUID().toString();
            case 1:
                return unit;
            case 2:
                // The local is never used; the read only forces LocalActivityResultRegistryOwner
                // to be initialized before null is returned.
                DynamicProvidableCompositionLocal registryOwnerLocal = LocalActivityResultRegistryOwner.a;
                return null;
            case 3:
                // Same pattern as case 2: the read initializes LocalOnBackPressedDispatcherOwner,
                // and the result is null.
                DynamicProvidableCompositionLocal dispatcherOwnerLocal = LocalOnBackPressedDispatcherOwner.a;
                return null;
            case 4:
                // Worked range: nextInt(2147418112) yields 0 to 2147418111, and adding 65536 gives
                // 65536 to 2147483647, so the result is never below 65536 and the sum cannot
                // overflow past Integer.MAX_VALUE.
                AbstractPlatformRandom abstractPlatformRandom = Random.n;
                return Random.n.d().nextInt(2147418112) + 65536;
            case 5:
                Lazy lazy = GuaranteedConfigurationsUtil.a_2;
                // Builds a fresh list on each call, keeping insertion order, and starts with two
                // single-config combinations, S1080P_16_9 then S720P_16_9, all PRIV with the
                // stream use case read from SurfaceConfig.e.
                ArrayList arrayList2 = new ArrayList();
                SurfaceCombination surfaceCombination = new SurfaceCombination();
                StreamUseCase streamUseCase = SurfaceConfig.e;
                surfaceCombination.a(SurfaceConfig.Companion.a(SurfaceConfig.ConfigType.PRIV, SurfaceConfig.ConfigSize.S1080P_16_9, streamUseCase));
                arrayList2.add(surfaceCombination);
                SurfaceCombination surfaceCombination2 = new SurfaceCombination();
                surfaceCombination2.a(SurfaceConfig.Companion.a(SurfaceConfig.ConfigType.PRIV, SurfaceConfig.ConfigSize.S720P_16_9, streamUseCase));
                arrayList2.add(surfaceCombination2);
                // Nine results from GuaranteedConfigurationsUtil.a are appended in this order,
                // each call given a first and a second size; the first size steps from S1080P_16_9
                // through S720P_16_9 to the 4:3 sizes.
                arrayList2.addAll(GuaranteedConfigurationsUtil.a(SurfaceConfig.ConfigSize.S1080P_16_9, SurfaceConfig.ConfigSize.MAXIMUM_16_9));
                arrayList2.addAll(GuaranteedConfigurationsUtil.a(SurfaceConfig.ConfigSize.S1080P_16_9, SurfaceConfig.ConfigSize.UHD));
                arrayList2.addAll(GuaranteedConfigurationsUtil.a(SurfaceConfig.ConfigSize.S1080P_16_9, SurfaceConfig.ConfigSize.S1440P_16_9));
                arrayList2.addAll(GuaranteedConfigurationsUtil.a(SurfaceConfig.ConfigSize.S1080P_16_9, SurfaceConfig.ConfigSize.S1080P_16_9));
                arrayList2.addAll(GuaranteedConfigurationsUtil.a(SurfaceConfig.ConfigSize.S720P_16_9, SurfaceConfig.ConfigSize.MAXIMUM_16_9));
                arrayList2.addAll(GuaranteedConfigurationsUtil.a(SurfaceConfig.ConfigSize.S720P_16_9, SurfaceConfig.ConfigSize.UHD));
                arrayList2.addAll(GuaranteedConfigurationsUtil.a(SurfaceConfig.ConfigSize.S720P_16_9, SurfaceConfig.ConfigSize.S1080P_16_9));
                // The last two calls use 4:3 sizes, X_VGA and S1080P_4_3, each against
                // MAXIMUM_4_3, after seven 16:9 pairs.
                arrayList2.addAll(GuaranteedConfigurationsUtil.a(SurfaceConfig.ConfigSize.X_VGA, SurfaceConfig.ConfigSize.MAXIMUM_4_3));
                arrayList2.addAll(GuaranteedConfigurationsUtil.a(SurfaceConfig.ConfigSize.S1080P_4_3, SurfaceConfig.ConfigSize.MAXIMUM_4_3));
                return arrayList2;
            case 6:
                Lazy lazy2 = GuaranteedConfigurationsUtil.a_2;
                // Case 6 returns a fresh list; every config built here is PRIV except the YUV one
                // given to surfaceCombination6.
                ArrayList arrayList3 = new ArrayList();
                SurfaceCombination surfaceCombination3 = new SurfaceCombination();
                StreamUseCase streamUseCase2 = SurfaceConfig.e;
                androidx.activity.result.LogMessageHelper.B(surfaceCombination3, SurfaceConfig.Companion.a(SurfaceConfig.ConfigType.PRIV, SurfaceConfig.ConfigSize.S1080P_16_9, streamUseCase2), SurfaceConfig.ConfigType.PRIV, SurfaceConfig.ConfigSize.S1080P_16_9, streamUseCase2);
                // surfaceCombination3 reaches the list only through LogMessageHelper.g, and the
                // object it hands back becomes surfaceCombination4, which then gets a 1080p and a
                // 1440p config before being added.
                SurfaceCombination surfaceCombination4 = androidx.activity.result.LogMessageHelper.g(arrayList3, surfaceCombination3);
                surfaceCombination4.a(SurfaceConfig.Companion.a(SurfaceConfig.ConfigType.PRIV, SurfaceConfig.ConfigSize.S1080P_16_9, streamUseCase2));
                surfaceCombination4.a(SurfaceConfig.Companion.a(SurfaceConfig.ConfigType.PRIV, SurfaceConfig.ConfigSize.S1440P_16_9, streamUseCase2));
                arrayList3.add(surfaceCombination4);
                // surfaceCombination5 pairs a 1080p config with a UHD one, both PRIV.
                SurfaceCombination surfaceCombination5 = new SurfaceCombination();
                surfaceCombination5.a(SurfaceConfig.Companion.a(SurfaceConfig.ConfigType.PRIV, SurfaceConfig.ConfigSize.S1080P_16_9, streamUseCase2));
                surfaceCombination5.a(SurfaceConfig.Companion.a(SurfaceConfig.ConfigType.PRIV, SurfaceConfig.ConfigSize.UHD, streamUseCase2));
                arrayList3.add(surfaceCombination5);
                // surfaceCombination6 gets a PRIV config directly, then the YUV config plus the
                // extra PRIV arguments through LogMessageHelper.B, and is added only after both
                // steps.
                SurfaceCombination surfaceCombination6 = new SurfaceCombination();
                surfaceCombination6.a(SurfaceConfig.Companion.a(SurfaceConfig.ConfigType.PRIV, SurfaceConfig.ConfigSize.S1080P_16_9, streamUseCase2));
                androidx.activity.result.LogMessageHelper.B(surfaceCombination6, SurfaceConfig.Companion.a(SurfaceConfig.ConfigType.YUV, SurfaceConfig.ConfigSize.S1080P_16_9, streamUseCase2), SurfaceConfig.ConfigType.PRIV, SurfaceConfig.ConfigSize.S1080P_16_9, streamUseCase2);
                arrayList3.add(surfaceCombination6);
                return arrayList3;
            case 7:
                // A new RejectOperationCameraCaptureSession on every call; no instance is shared
                // between invokes.
                return new RejectOperationCameraCaptureSession();
            case 8:
                // Reads BackportedFixQuirk.a, forcing that class to initialize, then returns a new
                // BackportedFixManager.
                Lazy lazy3 = BackportedFixQuirk.a;
                return new BackportedFixManager();
            case 9:
                String mimeType = DynamicRangeFormatComboRegistry.a;
                // Case 9 builds six FormatComboRegistry values, each over its own map from an
                // Integer key to a LinkedHashMap of formats, and pairs each with a DynamicRange
                // field; later registries keep just the map field a of a throwaway Builder.
                FormatComboRegistry.Builder builder = new FormatComboRegistry.Builder();
                // zeroKey and initialZeroKey hold the same value; LinkedHashMap compares keys with
                // equals, so either one finds the same inner map.
                Integer zeroKey = 0;
                Function1 firstContainerSetup = new o(8);
                Integer initialZeroKey = 0;
                LinkedHashMap containers1 = builder.a;
                // Get-or-create: the inner map for a key is made only when absent, so a later
                // lookup of the same key in this container map reuses it rather than replacing it.
                Object container1 = containers1.get(initialZeroKey);
                if (container1 == null) {
                    container1 = new LinkedHashMap<>();
                    containers1.put(initialZeroKey, container1);
                }
                Map formats1 = (Map) container1;
                // The scope's first argument matches the key the map was stored under, 0 here; the
                // setup function from o(8) receives this scope.
                firstContainerSetup.invoke(new FormatComboRegistry.Builder.ContainerScope(0, formats1));
                Integer oneKey = 1;
                Object container2 = containers1.get(oneKey);
                if (container2 == null) {
                    container2 = new LinkedHashMap<>();
                    containers1.put(oneKey, container2);
                }
                Map formats2 = (Map) container2;
                FormatComboRegistry.Builder.ContainerScope scope2 = new FormatComboRegistry.Builder.ContainerScope(1, formats2);
                String mimeType2 = DynamicRangeFormatComboRegistry.a;
                // registry1 gets key 0 from the setup function and key 1 from scope2's call with a
                // two-entry MIME list and DynamicRangeFormatComboRegistry.b().
                ArrayList mimeTypes1 = ArraysKt.v(new String[]{"video/x-vnd.on2.vp8", DynamicRangeFormatComboRegistry.b});
                String mimeType3 = DynamicRangeFormatComboRegistry.a;
                scope2.a(mimeTypes1, DynamicRangeFormatComboRegistry.b());
                // containers1 is insertion-ordered, so key 0 comes before key 1 when iterated.
                FormatComboRegistry registry1 = new FormatComboRegistry(containers1);
                // Pairs are keyed by DynamicRange fields d, e, f, g, i and h in that order.
                Pair pair1 = new Pair<>(DynamicRange.d, registry1);
                // registry2 and registry4 have only key 0; registry2's list has three MIME
                // entries, and registry4's has the first two of them.
                LinkedHashMap containers2 = new FormatComboRegistry.Builder().a;
                Object container3 = containers2.get(zeroKey);
                if (container3 == null) {
                    container3 = new LinkedHashMap<>();
                    containers2.put(zeroKey, container3);
                }
                Map formats3 = (Map) container3;
                FormatComboRegistry.Builder.ContainerScope scope3 = new FormatComboRegistry.Builder.ContainerScope(0, formats3);
                String mimeType4 = DynamicRangeFormatComboRegistry.a;
                ArrayList mimeTypes2 = ArraysKt.v(new String[]{DynamicRangeFormatComboRegistry.a, DynamicRangeFormatComboRegistry.e, DynamicRangeFormatComboRegistry.f});
                String mimeType5 = DynamicRangeFormatComboRegistry.a;
                scope3.a(mimeTypes2, DynamicRangeFormatComboRegistry.a());
                FormatComboRegistry registry2 = new FormatComboRegistry(containers2);
                Pair pair2 = new Pair<>(DynamicRange.e, registry2);
                LinkedHashMap containers3 = new FormatComboRegistry.Builder().a;
                Object container4 = containers3.get(zeroKey);
                if (container4 == null) {
                    container4 = new LinkedHashMap<>();
                    containers3.put(zeroKey, container4);
                }
                Map formats4 = (Map) container4;
                FormatComboRegistry.Builder.ContainerScope scope4 = new FormatComboRegistry.Builder.ContainerScope(0, formats4);
                String mimeType6 = DynamicRangeFormatComboRegistry.a;
                ArrayList mimeTypes3 = ArraysKt.v(new String[]{DynamicRangeFormatComboRegistry.a, DynamicRangeFormatComboRegistry.e, DynamicRangeFormatComboRegistry.f});
                String mimeType7 = DynamicRangeFormatComboRegistry.a;
                scope4.a(mimeTypes3, DynamicRangeFormatComboRegistry.a());
                // registry3 is the only one besides registry1 with both keys; its key 1 gets the
                // List from CollectionsKt.N with DynamicRangeFormatComboRegistry.b().
                Object container5 = containers3.get(oneKey);
                if (container5 == null) {
                    container5 = new LinkedHashMap<>();
                    containers3.put(oneKey, container5);
                }
                Map formats5 = (Map) container5;
                FormatComboRegistry.Builder.ContainerScope scope5 = new FormatComboRegistry.Builder.ContainerScope(1, formats5);
                String mimeType8 = DynamicRangeFormatComboRegistry.a;
                List mimeTypes4 = CollectionsKt.N(DynamicRangeFormatComboRegistry.b);
                String mimeType9 = DynamicRangeFormatComboRegistry.a;
                scope5.a(mimeTypes4, DynamicRangeFormatComboRegistry.b());
                FormatComboRegistry registry3 = new FormatComboRegistry(containers3);
                Pair pair3 = new Pair<>(DynamicRange.f, registry3);
                LinkedHashMap containers4 = new FormatComboRegistry.Builder().a;
                Object container6 = containers4.get(zeroKey);
                if (container6 == null) {
                    container6 = new LinkedHashMap<>();
                    containers4.put(zeroKey, container6);
                }
                Map formats6 = (Map) container6;
                FormatComboRegistry.Builder.ContainerScope scope6 = new FormatComboRegistry.Builder.ContainerScope(0, formats6);
                String mimeType10 = DynamicRangeFormatComboRegistry.a;
                ArrayList mimeTypes5 = ArraysKt.v(new String[]{DynamicRangeFormatComboRegistry.a, DynamicRangeFormatComboRegistry.e});
                String mimeType11 = DynamicRangeFormatComboRegistry.a;
                scope6.a(mimeTypes5, DynamicRangeFormatComboRegistry.a());
                FormatComboRegistry registry4 = new FormatComboRegistry(containers4);
                Pair pair4 = new Pair<>(DynamicRange.g, registry4);
                LinkedHashMap containers5 = new FormatComboRegistry.Builder().a;
                Object container7 = containers5.get(zeroKey);
                if (container7 == null) {
                    container7 = new LinkedHashMap<>();
                    containers5.put(zeroKey, container7);
                }
                Map formats7 = (Map) container7;
                FormatComboRegistry.Builder.ContainerScope scope7 = new FormatComboRegistry.Builder.ContainerScope(0, formats7);
                String lastMimeType = DynamicRangeFormatComboRegistry.d;
                // registry5 and registry6 each hold a single key-0 entry given the same
                // lastMimeType argument and a DynamicRangeFormatComboRegistry.a() call, but over
                // separate container maps.
                scope7.a(CollectionsKt.N(lastMimeType), DynamicRangeFormatComboRegistry.a());
                FormatComboRegistry registry5 = new FormatComboRegistry(containers5);
                Pair pair5 = new Pair<>(DynamicRange.i, registry5);
                LinkedHashMap containers6 = new FormatComboRegistry.Builder().a;
                Object container8 = containers6.get(zeroKey);
                if (container8 == null) {
                    container8 = new LinkedHashMap<>();
                    containers6.put(zeroKey, container8);
                }
                Map formats8 = (Map) container8;
                new FormatComboRegistry.Builder.ContainerScope(0, formats8)
                        .a(CollectionsKt.N(lastMimeType), DynamicRangeFormatComboRegistry.a());
                // The array is sized for exactly six pairs; slot 5 is filled only after registry6
                // exists, so every slot is set before MapsKt.i reads the array.
                Pair[] pairs = new Pair[6];
                pairs[0] = pair1;
                pairs[1] = pair2;
                pairs[2] = pair3;
                pairs[3] = pair4;
                pairs[4] = pair5;
                FormatComboRegistry registry6 = new FormatComboRegistry(containers6);
                pairs[5] = new Pair<>(DynamicRange.h, registry6);
                return MapsKt.i(pairs);
            case 10:
                String mimeType12 = DynamicRangeFormatComboRegistry.a;
                // A new list of three audio MIME strings on each call; the read of
                // DynamicRangeFormatComboRegistry.a only forces that class to initialize first.
                return ArraysKt.v(new String[]{"audio/mp4a-latm", "audio/3gpp", "audio/amr-wb"});
            case 11:
                // The second entry comes from DynamicRangeFormatComboRegistry.c, so this list also
                // depends on that class being initialized.
                return ArraysKt.v(new String[]{"audio/vorbis", DynamicRangeFormatComboRegistry.c});
            case 12:
                // Reads DragGestureDetectorKt.a_2 to initialize that class, then always answers
                // TRUE.
                float dragThreshold = DragGestureDetectorKt.a_2;
                return Boolean.TRUE;
            case 13:
                DynamicProvidableCompositionLocal highlightLocal = AutofillHighlightKt.a;
                // A new SolidColor per call from the int passed to ColorKt.b; the local read only
                // forces AutofillHighlightKt to initialize.
                return new SolidColor(ColorKt.b(1308617531));
            case 14:
                StaticProvidableCompositionLocal basicTextLocal = BasicText_androidKt.a;
                return null;
            case 15:
                // IntOffset packs both coordinates into one long, so 0L means x 0 and y 0; cases
                // 15 and 16 return equal values.
                return new IntOffset(0L);
            case 16:
                return new IntOffset(0L);
            case 17:
                DynamicProvidableCompositionLocal dynamicProvidableCompositionLocal2 = TextContextMenuProviderKt.a;
                return null;
            case 18:
                StaticProvidableCompositionLocal retainedValuesStoreLocal = LocalRetainedValuesStoreKt.a;
                // Returns the shared ForgetfulRetainedValuesStore.a object rather than a new
                // store, so every caller of this case gets the same instance.
                return ForgetfulRetainedValuesStore.a;
            case 19:
                StaticProvidableCompositionLocal errorContextLocal = CompositionErrorContextKt.a;
                return null;
            case 20:
                StaticProvidableCompositionLocal inspectionTablesLocal = InspectionTablesKt.a;
                return null;
            case 21:
                return Boolean.FALSE;
            case 22:
                // Wraps a new platform PathMeasure on each call, so measurers are never shared
                // between invokes.
                return new AndroidPathMeasure(new PathMeasure());
            case 23:
                // The scope built from EmptyCoroutineContext is passed with null to
                // CoroutineScopeKt.b, and the caller receives that same scope only after the call.
                ContextScope scope = CoroutineScopeKt.a(EmptyCoroutineContext.INSTANCE);
                CoroutineScopeKt.b(scope, null);
                return scope;
            case 24:
                DynamicProvidableCompositionLocal pinnableContainerLocal = PinnableContainerKt.a;
                return null;
            case 25:
                // Reads AndroidViewHolder.N to initialize that class, then returns Unit.
                h gestureState = AndroidViewHolder.N;
                return unit;
            case 26:
                // Returns the UUID object, not its string form as case 0 does.
                return UUID.randomUUID();
            case 27:
                DynamicProvidableCompositionLocal dynamicProvidableCompositionLocal3 = AndroidPopup_androidKt.a;
                // Same result kind as case 26, after forcing AndroidPopup_androidKt to initialize.
                return UUID.randomUUID();
            default:
                // Reached for 28 and for any other id outside 0 to 27; the popup local read
                // happens before the fixed tag string is returned.
                DynamicProvidableCompositionLocal popupLocal = AndroidPopup_androidKt.a;
                return "DEFAULT_TEST_TAG";
        }
    }
}
