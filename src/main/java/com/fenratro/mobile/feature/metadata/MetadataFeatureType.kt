/*
 * Describes each kind of metadata request as a sealed hierarchy. Each leaf combines a scope
 * (round, task, service or item), the moment the metadata is provided on, and a round identifier.
 * The four intermediate sealed classes fix the scope once for all their leaves. Each leaf fixes
 * providedOn, either as a constant or chosen from isDropOff. Leaves with CollectionPointManager in
 * their name, and the dispatcher leaf, take no round from the caller. Because the hierarchy is
 * sealed, a when over it can cover every leaf without an else branch.
 */
package com.fenratro.mobile.feature.metadata

import com.fenratro.api.models.MetadataProvidedOn
import com.fenratro.api.models.MetadataScope

sealed class MetadataFeatureType {
    abstract val providedOn: MetadataProvidedOn
    abstract val scope: MetadataScope
    /**
     * roundId is nullable here so that leaves without a round can override it with null. Leaves
     * that take a round narrow it to non-null String.
     */
    abstract val roundId: String?

    sealed class RoundMetadata : MetadataFeatureType() {
        // The scope is set once in this class, so every round leaf reports ROUND without
        // overriding it.
        override val scope: MetadataScope = MetadataScope.ROUND

        // The three round leaves carry only roundId. Since providedOn is declared in the body,
        // equality depends on the class and roundId alone.
        data class RoundPreparationMetadata(
            override val roundId: String
        ) : RoundMetadata() {
            override val providedOn: MetadataProvidedOn = MetadataProvidedOn.ROUND_PERIOD_PREPARE
        }

        data class RoundStartMetadata(
            override val roundId: String
        ) : RoundMetadata() {
            override val providedOn: MetadataProvidedOn = MetadataProvidedOn.ROUND_PERIOD_START
        }

        data class RoundEndMetadata(
            override val roundId: String
        ) : RoundMetadata() {
            override val providedOn: MetadataProvidedOn = MetadataProvidedOn.ROUND_PERIOD_END
        }
    }

    sealed class TaskMetadata : MetadataFeatureType() {
        override val scope: MetadataScope = MetadataScope.TASK
        /**
         * entityId is declared on the scope classes rather than the root, because round metadata
         * has no entity. Every task leaf fills it from parcelId.
         */
        abstract val entityId: String?

        data class DeliveryTaskMetadata(
            override val roundId: String,
            val parcelId: String
        ) : TaskMetadata() {
            override val providedOn: MetadataProvidedOn = MetadataProvidedOn.DELIVERY
            override val entityId: String = parcelId
        }

        /**
         * Both parameters default to null, so calling it with no arguments gives null for entityId
         * and roundId. This is the only CollectionPointManager leaf whose roundId can still be
         * passed in.
         */
        data class DeliveryTaskMetadataCollectionPointManager(
            val parcelId: String? = null,
            override val roundId: String? = null
        ) : TaskMetadata() {
            override val providedOn: MetadataProvidedOn = MetadataProvidedOn.DELIVERY
            override val entityId: String? = parcelId
        }

        data class SuccessfulDeliveryTaskMetadata(
            override val roundId: String,
            val parcelId: String,
            val isDropOff: Boolean
        ) : TaskMetadata() {
            /**
             * providedOn is computed once at construction. For example, isDropOff = true gives
             * DROPOFF_SUCCESS and false gives DELIVERY_SUCCESS. Because isDropOff is a constructor
             * property, copy(isDropOff = ...) builds a new instance with a recomputed value.
             */
            override val providedOn: MetadataProvidedOn = when (isDropOff) {
                true -> MetadataProvidedOn.DROPOFF_SUCCESS
                else -> MetadataProvidedOn.DELIVERY_SUCCESS
            }
            override val entityId: String = parcelId
        }

        data class SuccessfulDeliveryTaskMetadataCollectionPointManager(
            val parcelId: String
        ) : TaskMetadata() {
            /**
             * roundId is fixed to null and has no constructor parameter, so callers cannot attach
             * a round.
             */
            override val roundId: String? = null
            /**
             * There is no isDropOff here, so this leaf always reports DELIVERY_SUCCESS and never
             * DROPOFF_SUCCESS.
             */
            override val providedOn: MetadataProvidedOn = MetadataProvidedOn.DELIVERY_SUCCESS
            override val entityId: String = parcelId
        }

        data class DeliveryFailedTaskMetadata(
            override val roundId: String,
            val parcelId: String
        ) : TaskMetadata() {
            override val entityId: String = parcelId
            override val providedOn: MetadataProvidedOn = MetadataProvidedOn.DELIVERY_FAILED
        }

        data class DeliveryFailedTaskMetadataCollectionPointManager(
            val parcelId: String
        ) : TaskMetadata() {
            override val roundId: String? = null
            override val providedOn: MetadataProvidedOn = MetadataProvidedOn.DELIVERY_FAILED
            override val entityId: String = parcelId
        }
    }

    sealed class ServiceMetadata : MetadataFeatureType() {
        override val scope: MetadataScope = MetadataScope.SERVICE
        /**
         * For service leaves, entityId always holds serviceId.
         */
        abstract val entityId: String?

        data class SuccessfulDeliveryServiceMetadata(
            override val roundId: String,
            val serviceId: String,
            val isDropOff: Boolean
        ) : ServiceMetadata() {
            // This uses the same drop-off rule as the task and item success leaves: true gives
            // DROPOFF_SUCCESS and false gives DELIVERY_SUCCESS.
            override val providedOn: MetadataProvidedOn = when (isDropOff) {
                true -> MetadataProvidedOn.DROPOFF_SUCCESS
                else -> MetadataProvidedOn.DELIVERY_SUCCESS
            }
            override val entityId: String = serviceId
        }

        data class SuccessfulDeliveryServiceMetadataCollectionPointManager(
            val serviceId: String
        ) : ServiceMetadata() {
            override val roundId: String? = null
            override val providedOn: MetadataProvidedOn = MetadataProvidedOn.DELIVERY_SUCCESS
            override val entityId: String = serviceId
        }

        data class FailedDeliveryServiceMetadata(
            override val roundId: String,
            val serviceId: String
        ) : ServiceMetadata() {
            override val providedOn: MetadataProvidedOn = MetadataProvidedOn.DELIVERY_FAILED
            override val entityId: String = serviceId
        }

        data class FailedDeliveryServiceMetadataCollectionPointManager(
            val serviceId: String
        ) : ServiceMetadata() {
            override val roundId: String? = null
            override val providedOn: MetadataProvidedOn = MetadataProvidedOn.DELIVERY_FAILED
            override val entityId: String = serviceId
        }
    }

    sealed class ItemMetadata : MetadataFeatureType() {
        override val scope: MetadataScope = MetadataScope.ITEM
        /**
         * For item leaves, entityId always holds itemId, even when a parcelId is also present.
         */
        abstract val entityId: String?

        data class PreparationItemMetadata(
            override val roundId: String,
            val itemId: String
        ) : ItemMetadata() {
            override val providedOn: MetadataProvidedOn = MetadataProvidedOn.PREPARATION
            override val entityId: String = itemId
        }

        data class SuccessfulDeliveryItemMetadata(
            override val roundId: String,
            val itemId: String,
            val isDropOff: Boolean
        ) : ItemMetadata() {
            override val providedOn: MetadataProvidedOn = when (isDropOff) {
                true -> MetadataProvidedOn.DROPOFF_SUCCESS
                else -> MetadataProvidedOn.DELIVERY_SUCCESS
            }
            override val entityId: String = itemId
        }

        /**
         * parcelId is kept next to itemId but is not used for entityId. As a constructor property
         * it still takes part in equals, hashCode and copy.
         */
        data class SuccessfulDeliveryItemMetadataCollectionPointManager(
            val itemId: String,
            val parcelId: String
        ) : ItemMetadata() {
            override val roundId: String? = null
            override val providedOn: MetadataProvidedOn = MetadataProvidedOn.DELIVERY_SUCCESS
            override val entityId: String = itemId
        }

        data class FailedDeliveryItemMetadataCollectionPointManager(
            val itemId: String,
            val parcelId: String
        ) : ItemMetadata() {
            override val roundId: String? = null
            override val providedOn: MetadataProvidedOn = MetadataProvidedOn.DELIVERY_FAILED
            override val entityId: String = itemId
        }

        /**
         * This reports PREPARATION like PreparationItemMetadata, but without a round, so roundId
         * is null.
         */
        data class CollectionPointManagerParcelItemMetadata(
            val itemId: String
        ) : ItemMetadata() {
            override val roundId: String? = null
            override val providedOn: MetadataProvidedOn = MetadataProvidedOn.PREPARATION
            override val entityId: String = itemId
        }

        data class DispatcherParcelItemMetadata(
            val itemId: String
        ) : ItemMetadata() {
            override val roundId: String? = null
            /**
             * Among the shown leaves, this is the only one that reports DISPATCH.
             */
            override val providedOn: MetadataProvidedOn = MetadataProvidedOn.DISPATCH
            override val entityId: String = itemId
        }

        /**
         * This is the round-bound failed item leaf. It has no isDropOff, so it always reports
         * DELIVERY_FAILED.
         */
        data class FailedDeliveryItemMetadata(
            override val roundId: String,
            val itemId: String
        ) : ItemMetadata() {
            override val providedOn: MetadataProvidedOn = MetadataProvidedOn.DELIVERY_FAILED
            override val scope: MetadataScope = MetadataScope.ITEM
            override val entityId: String = itemId
        }
    }
}
