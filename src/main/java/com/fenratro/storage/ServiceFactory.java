/*
 * Returns one object per call, chosen by a number fixed when the ServiceFactory is built; invoke,
 * from the Kotlin Function0 interface, switches on that number. Ids 0 to 24 return an object of
 * one of the mapper classes: some cases build a new instance on every call, others return the
 * shared INSTANCE object. Ids 25 and 26 throw, ids 27 and 28 build ComposeContextWrapper objects
 * over Koin state, and any other id returns the Koin root scope. Case 27 nests a second
 * ServiceFactory, so this class also acts as its own deferred source for the root scope.
 */
package com.fenratro.storage;

import androidx.compose.runtime.ProvidableCompositionLocal;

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

public final class ServiceFactory implements Function0 {
    /**
     * Set once in the constructor. Values 0 to 28 pick a specific case; any other value, such as
     * 29 or -1, falls to the default branch.
     */
    public final int id;

    public ServiceFactory(int id) {
        this.id = id;
    }

    // Creates the object selected by id
    @Override
    public final Object invoke() {
        // Koin is read through globalContext.get() inside each case at invoke time, so the Koin
        // instance current at that moment is used, not one captured at construction.
        GlobalContext globalContext = GlobalContext.INSTANCE;
        ProvidableCompositionLocal dynamicProvidableCompositionLocal;
        // Cases using new give every caller a distinct object. Cases returning INSTANCE give all
        // callers of that id the same object.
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
                return ProductMapper.INSTANCE;
            case 5:
                return RejectedReasonMapper.INSTANCE;
            case 6:
                return ReturnedProductMapper.INSTANCE;
            case 7:
                return new SyncPayloadMapper();
            case 8:
                return new ServiceTypeCategoryMapper();
            case 9:
                return RoundLogMapper.INSTANCE;
            case 10:
                return new ParcelItemLogMapper();
            case 11:
                return new FeaturesMapper();
            case 12:
                return new NfcTagAssociationEntityMapper();
            case 13:
                return new TransportDocumentVersionEntityMapper();
            case 14:
                return PlatformMapper.INSTANCE;
            case 15:
                return RoleMapper.INSTANCE;
            case 16:
                return SfsFlowMapper.INSTANCE;
            case 17:
                return HubMapper.INSTANCE;
            case 18:
                return LocationMapper.INSTANCE;
            case 19:
                return RoundStepMapper.INSTANCE;
            case 20:
                return RoundMapper.INSTANCE;
            case 21:
                return UserMapper.INSTANCE;
            case 22:
                return new MeasurementUnitMapper();
            case 23:
                return ParcelMapper.INSTANCE;
            case 24:
                return ParcelItemMapper.INSTANCE;
            case 25:
                dynamicProvidableCompositionLocal = KoinApplicationKt.getLocalKoinScope();
                // Ids 25 and 26 never return a value: each throws IllegalStateException with the
                // message shown, so a caller must not request these ids.
                throw new IllegalStateException("should not be used in favor of LocalKoinScopeContext");
            case 26:
                dynamicProvidableCompositionLocal = KoinApplicationKt.getLocalKoinApplication();
                throw new IllegalStateException("should not be used in favor of getKoin()");
            case 27:
                dynamicProvidableCompositionLocal = KoinApplicationKt.getLocalKoinScopeContext();
                // The second argument is a ServiceFactory with id 29, which matches no case. When
                // invoked it takes the default branch and yields the root scope again.
                return new ComposeContextWrapper(globalContext.get().getScopeRegistry().getRootScope(), new ServiceFactory(29));
            case 28:
                // Like case 27 this wraps Koin state, but it wraps the Koin instance itself and
                // supplies a lambda instead of a nested ServiceFactory.
                dynamicProvidableCompositionLocal = KoinApplicationKt.getLocalKoinApplicationContext();
                // The reset value is read from the global context again.
                return new ComposeContextWrapper(globalContext.get(), (Function0<Object>) () -> GlobalContext.INSTANCE.get());
            default:
                dynamicProvidableCompositionLocal = KoinApplicationKt.getLocalKoinScope();
                // Reached for id 29 (created by case 27) and for every other unmatched id.
                return globalContext.get().getScopeRegistry().getRootScope();
        }
    }
}
