package com.fenratro.storage;

import androidx.compose.runtime.DynamicProvidableCompositionLocal;

import com.fenratro.storage.mappers.AssetMapper;
import com.fenratro.storage.mappers.FeaturesMapper;
import com.fenratro.storage.mappers.HubMapper;
import com.fenratro.storage.mappers.LocationMapper;
import com.fenratro.storage.mappers.MeasurementUnitMapper;
import com.fenratro.storage.mappers.MetadataMapper;
import com.fenratro.storage.mappers.NfcTagAssociationEntityMapper;
import com.fenratro.storage.mappers.NotificationContentMapper;
import com.fenratro.storage.mappers.NotificationMessageMapper;
import com.fenratro.storage.mappers.ParcelItemLogMapper;
import com.fenratro.storage.mappers.ParcelItemMapper;
import com.fenratro.storage.mappers.ParcelMapper;
import com.fenratro.storage.mappers.PlatformMapper;
import com.fenratro.storage.mappers.ProductMapper;
import com.fenratro.storage.mappers.RejectedReasonMapper;
import com.fenratro.storage.mappers.ReturnedProductMapper;
import com.fenratro.storage.mappers.RoleMapper;
import com.fenratro.storage.mappers.RoundLogMapper;
import com.fenratro.storage.mappers.RoundMapper;
import com.fenratro.storage.mappers.RoundStepMapper;
import com.fenratro.storage.mappers.ServiceTypeCategoryMapper;
import com.fenratro.storage.mappers.SyncPayloadMapper;
import com.fenratro.storage.mappers.TransportDocumentVersionEntityMapper;
import com.fenratro.storage.mappers.UserMapper;
import com.fenratro.storage.mappers.sfs.SfsFlowMapper;

import kotlin.jvm.functions.Function0;

import org.koin.compose.ComposeContextWrapper;
import org.koin.compose.KoinApplicationKt;
import org.koin.core.context.GlobalContext;

/**
 * Function0 whose invoke builds the object chosen by the id given at construction. Ids 0 to 24
 * each return a new mapper instance on every call, never a cached one.
 */
public final class ServiceFactory implements Function0 {
    public final int id;

    /**
     * The id is fixed for the life of the instance. Any value outside 0 to 28, including
     * negatives, falls through to the default branch.
     */
    public ServiceFactory(int id) {
        this.id = id;
    }

    // Creates the object selected by id
    @Override
    public final Object invoke() {
        // Read before the switch because cases 27, 28 and the default branch all go through it.
        GlobalContext globalContext = GlobalContext.a_2;
        DynamicProvidableCompositionLocal dynamicProvidableCompositionLocal;
        // Ids are positional. Renumbering or reordering a case changes what every existing holder
        // of that id receives.
        switch (this.id) {
            case 0:
                return new NotificationContentMapper();
            case 1:
                return new MetadataMapper();
            case 2:
                return new NotificationMessageMapper();
            case 3:
                return new AssetMapper();
            case 4:
                return new ProductMapper();
            case 5:
                return new RejectedReasonMapper();
            case 6:
                return new ReturnedProductMapper();
            case 7:
                return new SyncPayloadMapper();
            case 8:
                return new ServiceTypeCategoryMapper();
            case 9:
                return new RoundLogMapper();
            case 10:
                return new ParcelItemLogMapper();
            case 11:
                return new FeaturesMapper();
            case 12:
                return new NfcTagAssociationEntityMapper();
            case 13:
                return new TransportDocumentVersionEntityMapper();
            case 14:
                return new PlatformMapper();
            case 15:
                return new RoleMapper();
            case 16:
                return new SfsFlowMapper();
            case 17:
                return new HubMapper();
            case 18:
                return new LocationMapper();
            case 19:
                return new RoundStepMapper();
            case 20:
                return new RoundMapper();
            case 21:
                return new UserMapper();
            case 22:
                return new MeasurementUnitMapper();
            case 23:
                return new ParcelMapper();
            case 24:
                return new ParcelItemMapper();
            case 25:
                // Cases 25 and 26 always throw IllegalStateException, so a factory built with
                // either id can never return a value.
                dynamicProvidableCompositionLocal = KoinApplicationKt.a_2;
                throw new IllegalStateException("should not be used in favor of LocalKoinScopeContext");
            case 26:
                dynamicProvidableCompositionLocal = KoinApplicationKt.a_2;
                throw new IllegalStateException("should not be used in favor of getKoin()");
            case 27:
                dynamicProvidableCompositionLocal = KoinApplicationKt.a_2;
                // Wraps the same value the default branch returns, paired with a nested factory of
                // id 29. Id 29 has no case of its own and resolves through the default branch.
                return new ComposeContextWrapper(globalContext.a().c.d, new ServiceFactory(29));
            case 28:
                dynamicProvidableCompositionLocal = KoinApplicationKt.a_2;
                return new ComposeContextWrapper(globalContext.a(), new org.koin.compose.a(0));
            // Reached for 29 and every other unlisted id.
            default:
                dynamicProvidableCompositionLocal = KoinApplicationKt.a_2;
                return globalContext.a().c.d;
        }
    }
}
