/*
 * Returns one data mapper chosen by the index fixed at construction. The mappers cover locations,
 * round steps, parcels, dispatchers, units, tasks, notifications, crates, and the Sfs flow,
 * timeslot, customer, address, config and create-task parts. Every branch, the default included,
 * first calls CoreModulesKt.getSharedModule, which initializes that class if needed, and then
 * returns the mapper. Branches returning INSTANCE give every call the same shared object, while
 * the rest build a new mapper on each call. Index 29 and any value outside 0 to 28 fall to the
 * default.
 */
package com.fenratro.core;

import com.fenratro.core.mappers.CrateMapper;
import com.fenratro.core.mappers.DispatcherMapper;
import com.fenratro.core.mappers.FailedReasonMapper;
import com.fenratro.core.mappers.HubWithTaskMapper;
import com.fenratro.core.mappers.LocationMapper;
import com.fenratro.core.mappers.MeasurementUnitMapper;
import com.fenratro.core.mappers.NotificationMapper;
import com.fenratro.core.mappers.ParcelItemMapper;
import com.fenratro.core.mappers.ParcelMapper;
import com.fenratro.core.mappers.ReturnedProductMapper;
import com.fenratro.core.mappers.RoundDashboardPreviewMapper;
import com.fenratro.core.mappers.RoundReferenceMapper;
import com.fenratro.core.mappers.RoundSendersMapper;
import com.fenratro.core.mappers.RoundStepMapper;
import com.fenratro.core.mappers.RoundTrackInfoMapper;
import com.fenratro.core.mappers.ServiceTypeCategoryMapper;
import com.fenratro.core.mappers.TaskMapper;
import com.fenratro.core.mappers.sfs.SfsAddressMapper;
import com.fenratro.core.mappers.sfs.SfsConfigMapper;
import com.fenratro.core.mappers.sfs.SfsCoordinatesMapper;
import com.fenratro.core.mappers.sfs.SfsCustomerMapper;
import com.fenratro.core.mappers.sfs.SfsFlowMapper;
import com.fenratro.core.mappers.sfs.SfsTimeslotMapper;
import com.fenratro.core.mappers.sfs.SfsTimeslotParamMapper;
import com.fenratro.core.mappers.sfs.createtask.SfsCreateTaskContactMapper;
import com.fenratro.core.mappers.sfs.createtask.SfsCreateTaskDeliveryMapper;
import com.fenratro.core.mappers.sfs.createtask.SfsCreateTaskGeometryMapper;
import com.fenratro.core.mappers.sfs.createtask.SfsCreateTaskLocationMapper;
import com.fenratro.core.mappers.sfs.createtask.SfsCreateTaskMapper;
import com.fenratro.core.mappers.sfs.createtask.SfsCreateTaskTimeWindowMapper;

import kotlin.jvm.functions.Function0;

import org.koin.core.module.Module;

public final class CoreMapperProvider implements Function0 {
    /**
     * Picks the branch in invoke and never changes after construction.
     */
    public final int index;

    public CoreMapperProvider(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                Module module = CoreModulesKt.getSharedModule();
                // Cases 0 to 3 return shared singletons for locations, round steps, parcel items
                // and parcels.
                return LocationMapper.INSTANCE;
            case 1:
                Module module2 = CoreModulesKt.getSharedModule();
                return RoundStepMapper.INSTANCE;
            case 2:
                Module module3 = CoreModulesKt.getSharedModule();
                return ParcelItemMapper.INSTANCE;
            case 3:
                Module module4 = CoreModulesKt.getSharedModule();
                return ParcelMapper.INSTANCE;
            case 4:
                Module module5 = CoreModulesKt.getSharedModule();
                // Cases 4 to 6 build fresh dispatcher, measurement unit and failed reason mappers
                // on each call.
                return new DispatcherMapper();
            case 5:
                Module module6 = CoreModulesKt.getSharedModule();
                return new MeasurementUnitMapper();
            case 6:
                Module module7 = CoreModulesKt.getSharedModule();
                // This FailedReasonMapper comes from the core mappers package, not the storage
                // mappers class of the same name that CoreDefaultsProvider returns for index 27.
                return new FailedReasonMapper();
            case 7:
                Module module8 = CoreModulesKt.getSharedModule();
                // Cases 7 to 9 and 11 to 15 all return INSTANCE singletons; case 10 alone in that
                // range builds a new HubWithTaskMapper.
                return RoundTrackInfoMapper.INSTANCE;
            case 8:
                Module module9 = CoreModulesKt.getSharedModule();
                return ReturnedProductMapper.INSTANCE;
            case 9:
                Module module10 = CoreModulesKt.getSharedModule();
                return ServiceTypeCategoryMapper.INSTANCE;
            case 10:
                Module module11 = CoreModulesKt.getSharedModule();
                return new HubWithTaskMapper();
            case 11:
                Module module12 = CoreModulesKt.getSharedModule();
                return TaskMapper.INSTANCE;
            case 12:
                Module module13 = CoreModulesKt.getSharedModule();
                // This is the core NotificationMapper, shared as a singleton, unlike the storage
                // NotificationMapper that CoreDefaultsProvider builds new in its default branch.
                return NotificationMapper.INSTANCE;
            case 13:
                Module module14 = CoreModulesKt.getSharedModule();
                return RoundSendersMapper.INSTANCE;
            case 14:
                Module module15 = CoreModulesKt.getSharedModule();
                return RoundReferenceMapper.INSTANCE;
            case 15:
                Module module16 = CoreModulesKt.getSharedModule();
                return RoundDashboardPreviewMapper.INSTANCE;
            case 16:
                Module module17 = CoreModulesKt.getSharedModule();
                // From case 16 on, each case builds a new mapper per call; cases 17 to 23 cover
                // the Sfs flow, timeslot, customer, timeslot parameter, address, coordinates and
                // config data.
                return new CrateMapper();
            case 17:
                Module module18 = CoreModulesKt.getSharedModule();
                return new SfsFlowMapper();
            case 18:
                Module module19 = CoreModulesKt.getSharedModule();
                return new SfsTimeslotMapper();
            case 19:
                Module module20 = CoreModulesKt.getSharedModule();
                return new SfsCustomerMapper();
            case 20:
                Module module21 = CoreModulesKt.getSharedModule();
                return new SfsTimeslotParamMapper();
            case 21:
                Module module22 = CoreModulesKt.getSharedModule();
                return new SfsAddressMapper();
            case 22:
                Module module23 = CoreModulesKt.getSharedModule();
                return new SfsCoordinatesMapper();
            case 23:
                Module module24 = CoreModulesKt.getSharedModule();
                return new SfsConfigMapper();
            case 24:
                Module module25 = CoreModulesKt.getSharedModule();
                // Cases 24 to 28 and the default build the create-task mapper and its delivery,
                // location, geometry, time window and contact parts.
                return new SfsCreateTaskMapper();
            case 25:
                Module module26 = CoreModulesKt.getSharedModule();
                return new SfsCreateTaskDeliveryMapper();
            case 26:
                Module module27 = CoreModulesKt.getSharedModule();
                return new SfsCreateTaskLocationMapper();
            case 27:
                Module module28 = CoreModulesKt.getSharedModule();
                return new SfsCreateTaskGeometryMapper();
            case 28:
                Module module29 = CoreModulesKt.getSharedModule();
                return new SfsCreateTaskTimeWindowMapper();
            // Any index of 29 or more, or below 0, lands here and gets a new
            // SfsCreateTaskContactMapper.
            default:
                Module module30 = CoreModulesKt.getSharedModule();
                return new SfsCreateTaskContactMapper();
        }
    }
}
