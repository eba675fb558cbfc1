/*
 * Produces one object per provider, picked by the index given at construction. The choices are
 * mappers for task, feature, platform and storage data, default button and dialog settings, theme
 * values, a string state holder, a millisecond clock reading, an image cache strategy or country
 * codes. The index is fixed, so invoke takes the same branch every time. Most branches build a new
 * object on each call, while a few return a shared INSTANCE or an enum constant. Indexes outside 0
 * to 28 fall to the default branch.
 */
package com.fenratro.core;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;

import com.fenratro.core.mappers.FeaturesMapper;
import com.fenratro.core.mappers.MetadataMapper;
import com.fenratro.core.mappers.PlatformMapper;
import com.fenratro.core.mappers.RoleMapper;
import com.fenratro.core.mappers.sfs.SfsCreateTaskResponseMapper;
import com.fenratro.core.mappers.sfs.getitems.SfsGenericItemsMapper;
import com.fenratro.core.mappers.sfs.gettasks.SfsGetTaskItemResponseMapper;
import com.fenratro.core.mappers.sfs.gettasks.SfsGetTasksResponseMapper;
import com.fenratro.core.mappers.voip.VOIPTaskStatusResponseMapper;
import com.fenratro.design.component.atom.ButtonKt;
import com.fenratro.design.component.atom.ButtonSize;
import com.fenratro.design.component.atom.ButtonStyle;
import com.fenratro.design.component.organism.DialogPresentation;
import com.fenratro.design.component.organism.DialogPresentationKt;
import com.fenratro.design.foundation.ShapesKt;
import com.fenratro.design.foundation.SpacingKt;
import com.fenratro.design.foundation.color.ColorsKt;
import com.fenratro.design.foundation.color.LightColorsKt;
import com.fenratro.design.foundation.typography.TypographyKt;
import com.fenratro.design.theme.FenratroThemeKt;
import com.fenratro.mobile.FixedTtlImageCacheStrategy;
import com.fenratro.mobile.FenratroApp;
import com.fenratro.mobile.feature.sfs.tasks.create.CountryCodes;
import com.fenratro.storage.mappers.ContactMapper;
import com.fenratro.storage.mappers.DimensionMapper;
import com.fenratro.storage.mappers.FailedReasonMapper;
import com.fenratro.storage.mappers.ItemTypeMapper;
import com.fenratro.storage.mappers.NotificationMapper;
import com.fenratro.storage.mappers.SentNotificationMapper;

import kotlin.jvm.functions.Function0;

import org.koin.core.module.Module;

public final class CoreDefaultsProvider implements Function0 {
    /**
     * Selects the branch taken in invoke and never changes after construction.
     */
    public final int index;

    public CoreDefaultsProvider(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        // Cases 0 to 8 first call CoreModulesKt.getSharedModule, which by Java rules initializes
        // CoreModulesKt if it has not been yet, and then return the mapper.
        switch (this.index) {
            case 0:
                Module module = CoreModulesKt.getSharedModule();
                return new SfsCreateTaskResponseMapper();
            case 1:
                Module module2 = CoreModulesKt.getSharedModule();
                return new SfsGetTasksResponseMapper();
            case 2:
                Module module3 = CoreModulesKt.getSharedModule();
                return new SfsGenericItemsMapper();
            case 3:
                Module module4 = CoreModulesKt.getSharedModule();
                // Returns the shared singleton rather than a new mapper, so every caller with
                // index 3 gets the same object; cases 7 and 8 do the same.
                return SfsGetTaskItemResponseMapper.INSTANCE;
            case 4:
                Module module5 = CoreModulesKt.getSharedModule();
                return new VOIPTaskStatusResponseMapper();
            case 5:
                Module module6 = CoreModulesKt.getSharedModule();
                return new FeaturesMapper();
            case 6:
                Module module7 = CoreModulesKt.getSharedModule();
                return new MetadataMapper();
            case 7:
                Module module8 = CoreModulesKt.getSharedModule();
                return PlatformMapper.INSTANCE;
            case 8:
                Module module9 = CoreModulesKt.getSharedModule();
                return RoleMapper.INSTANCE;
            case 9:
                // Cases 9 and 10 give the default button style Filled and size Regular; case 11
                // gives the Window dialog presentation.
                ProvidableCompositionLocal dynamicProvidableCompositionLocal = ButtonKt.getLocalButtonStyle();
                return ButtonStyle.Filled;
            case 10:
                ProvidableCompositionLocal dynamicProvidableCompositionLocal2 = ButtonKt.getLocalButtonStyle();
                return ButtonSize.Regular;
            case 11:
                ProvidableCompositionLocal staticProvidableCompositionLocal = DialogPresentationKt.getLocalDialogPresentation();
                return DialogPresentation.Window;
            case 12:
                ProvidableCompositionLocal staticProvidableCompositionLocal2 = FenratroThemeKt.getLocalColors();
                // Builds a light color set from the default color, and a new set is made on each
                // call.
                return LightColorsKt.lightColors(ColorsKt.getDefaultColor());
            case 13:
                ProvidableCompositionLocal staticProvidableCompositionLocal3 = FenratroThemeKt.getLocalColors();
                return TypographyKt.getTypography();
            case 14:
                ProvidableCompositionLocal staticProvidableCompositionLocal4 = FenratroThemeKt.getLocalColors();
                return ShapesKt.getShapes();
            case 15:
                ProvidableCompositionLocal staticProvidableCompositionLocal5 = FenratroThemeKt.getLocalColors();
                return SpacingKt.getSpacing();
            case 16:
                // Cases 16 and 17 have no usable default and throw, so reading them outside
                // FenratroTheme fails with a message naming the missing formatter.
                ProvidableCompositionLocal staticProvidableCompositionLocal6 = FenratroThemeKt.getLocalColors();
                throw new IllegalStateException("No NumberFormatter: wrap the content in FenratroTheme");
            case 17:
                ProvidableCompositionLocal staticProvidableCompositionLocal7 = FenratroThemeKt.getLocalColors();
                throw new IllegalStateException("No TimeFormatter: wrap the content in FenratroTheme");
            case 18:
                // A new mutable snapshot state starting at the empty string; with structural
                // equality, writing an equal string does not count as a change.
                return SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
            case 19:
                // Converts nanoseconds to whole milliseconds by integer division, e.g.
                // 5,123,456,789 ns gives 5123; nanoTime counts from an arbitrary origin, so only
                // differences between readings are meaningful.
                return Long.valueOf(System.nanoTime() / 1000000);
            case 20:
                int i = FenratroApp.ZERO;
                return new FixedTtlImageCacheStrategy();
            case 21:
                // Cases 21 to 23 each build a separate CountryCodes instance per call.
                return new CountryCodes();
            case 22:
                return new CountryCodes();
            case 23:
                return new CountryCodes();
            case 24:
                return new ContactMapper();
            case 25:
                return new DimensionMapper();
            case 26:
                return new ItemTypeMapper();
            case 27:
                return new FailedReasonMapper();
            case 28:
                return new SentNotificationMapper();
            // Any index of 29 or more, or below 0, returns a new storage NotificationMapper.
            default:
                return new NotificationMapper();
        }
    }
}
