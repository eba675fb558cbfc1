/*
 * Exercises FenratroDatabase on Robolectric's SQLite. Each test gets a fresh database from open(),
 * writes rows through the DAOs, then reads them back through the relation queries to check keys,
 * replace rules and deletions that take child rows with them. Parent rows that others point at,
 * such as hub-1 or task-1, are inserted before their children. The private builders at the end
 * fill every other field with fixed values, so a test only states the ids and parent ids it cares
 * about.
 */
package com.fenratro.storage

import androidx.room.Room
import com.fenratro.api.models.DeliveryStatus
import com.fenratro.api.models.Language
import com.fenratro.api.models.LengthUnit
import com.fenratro.api.models.ParcelProgress
import com.fenratro.api.models.RoundStatus
import com.fenratro.api.models.ServiceType
import com.fenratro.core.model.DamageInfo
import com.fenratro.core.model.SyncRequestType
import com.fenratro.storage.entities.CollectEntity
import com.fenratro.storage.entities.FeaturesEntity
import com.fenratro.storage.entities.HubContactEntity
import com.fenratro.storage.entities.HubEntity
import com.fenratro.storage.entities.LocationEntity
import com.fenratro.storage.entities.MeasurementUnitEntity
import com.fenratro.storage.entities.NfcTagAssociationEntity
import com.fenratro.storage.entities.ParcelEntity
import com.fenratro.storage.entities.ParcelItemEntity
import com.fenratro.storage.entities.PlatformEntity
import com.fenratro.storage.entities.PlatformTrackingConfigEntity
import com.fenratro.storage.entities.RejectedReasonDescriptionEntity
import com.fenratro.storage.entities.RejectedReasonEntity
import com.fenratro.storage.entities.RoundEntity
import com.fenratro.storage.entities.RoundRequiresEntity
import com.fenratro.storage.entities.RoundStepEntity
import com.fenratro.storage.entities.SyncPayloadEntity
import com.fenratro.storage.entities.UserEntity
import java.time.OffsetDateTime
import java.util.Date
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment

/**
 * The program's database on real SQLite, built the way DependencyDefinitions.provideDatabase
 * builds it.
 */
@RunWith(RobolectricTestRunner::class)
// The database needs only a context; the app is not in the build yet
@Config(application = android.app.Application::class)
class FenratroDatabaseTest {
    /**
     * Set in open() before each test and closed in close() after it; because it is lateinit, any
     * use before open() throws.
     */
    private lateinit var database: FenratroDatabase

    @Before
    fun open() {
        // Room opens the file lazily, at the first DAO call, so a schema problem only shows up
        // inside a test body. With fallbackToDestructiveMigration, a file stored at another
        // version is dropped and recreated instead of failing for want of a migration.
        database = Room.databaseBuilder(RuntimeEnvironment.getApplication(), FenratroDatabase::class.java, "fenratro-db")
            .fallbackToDestructiveMigration()
            .build()
    }

    @After
    fun close() = database.close()

    @Test
    fun opensAtVersion84WithTheExpectedSchema() = runBlocking {
        // Opening runs FenratroDatabase_Impl$1's schema validation; a mismatch would throw here.
        assertEquals(0, database.syncPayloadDao.getAllSyncPayloadsCount())
        // Read from SQLite's user version after the count above has opened the file; Room writes
        // the version declared on the database class there, so the two have to match.
        assertEquals(84, database.openHelper.readableDatabase.version)
        assertEquals("fenratro-db", database.openHelper.databaseName)
    }

    @Test
    fun twoReasonsWithTheSameDescriptionTextKeepEachItsDescription() = runBlocking {
        // The platform goes in first because fetchById reads the reasons through it, and both
        // reasons name platform-1.
        database.platformDao.insert(platform("platform-1"))
        database.rejectedReasonDao.insertAll(listOf(RejectedReasonEntity("rej-damaged", "damaged", "platform-1"), RejectedReasonEntity("rej-broken", "broken", "platform-1")))
        // The two descriptions share text and language and differ only in their reason id; if text
        // and language alone identified a row, one reason would come back with an empty list.
        database.rejectedReasonDescriptionDao.insertAll(listOf(
            RejectedReasonDescriptionEntity("Damaged", Language.FR, "rej-damaged"),
            RejectedReasonDescriptionEntity("Damaged", Language.FR, "rej-broken"),
        ))

        // Sorting by id makes the outer list order independent of how Room loads the relation, so
        // rej-broken comes before rej-damaged.
        val reasons = database.platformDao.fetchById("platform-1")!!.rejectedReasonEntities.sortedBy { it.rejectedReasonEntity.id }
        assertEquals(listOf(listOf("Damaged"), listOf("Damaged")), reasons.map { reason -> reason.rejectedReasonDescriptionEntities.map { it.text } })
    }

    @Test
    fun newestPlatformIsNullWhileNoneIsStored() = runBlocking {
        // On an empty platform table, getPlatform gives null rather than throwing.
        assertNull(database.platformDao.getPlatform())
    }

    @Test
    fun roundIsStoredWithItsStepsAndHubAndDeletedWithThem() = runBlocking {
        // round() always sets hubId to hub-1, and the checks below read stored.hubEntity without a
        // null check, so the hub row must exist before the round is read.
        database.hubDao.insert(HubEntity("hub-1", "North hub", location()))
        database.roundDao.insert(round("round-1"))
        // round-2 is the one kept by deleteAllExcept below.
        database.roundDao.insert(round("round-2"))
        database.roundStepDao.insert(step("step-1", "round-1"))

        val stored = database.roundDao.getRoundWithRelations("round-1")!!
        assertEquals(RoundStatus.ONGOING, stored.roundEntity.status)
        assertEquals(listOf("step-1"), stored.roundStepEntities.map { it.roundStepEntity.id })
        assertEquals("North hub", stored.hubEntity.hubEntity.name)

        // Every round not in the list is removed. The asserts after it expect round-1 and also its
        // step to be gone, so steps go with their round.
        database.roundDao.deleteAllExcept(listOf("round-2"))
        assertNull(database.roundDao.getRoundWithRelations("round-1"))
        assertNull(database.roundStepDao.queryRoundStepById("step-1"))
    }

    @Test
    fun hubKeepsItsContactsWhenTheirReplacementFails() = runBlocking {
        database.hubDao.insert(HubEntity("hub-1", "North hub", location()))
        database.roundDao.insert(round("round-1"))
        // contact-1 is the existing list that deleteAndInsert tries to replace.
        database.hubContactDao.insert(contact("contact-1", "hub-1"))

        // hub-2 is not stored, so its contact breaks the hub foreign key and the insert fails.
        runCatching { database.hubContactDao.deleteAndInsert(listOf(contact("contact-2", "hub-1"), contact("contact-3", "hub-2"))) }

        // runCatching above swallowed the failure. Finding contact-1 alone, with contact-2 absent
        // and the old list not emptied, means the delete was undone along with the failed insert,
        // so both steps run in one transaction.
        val hub = database.roundDao.getRoundWithRelations("round-1")!!.hubEntity
        assertEquals(listOf("contact-1"), hub.hubContactEntities.map { it.id })
    }

    @Test
    fun closedRoundIsDeletedAloneAndAnotherRoundKeepsItsSteps() = runBlocking {
        database.hubDao.insert(HubEntity("hub-1", "North hub", location()))
        // The two ids differ only where round_1 has '_', which SQL LIKE reads as any one
        // character. If replaceForRound or deleteById matched ids by such a pattern, step-1 or
        // round-1 would be lost.
        database.roundDao.insert(round("round_1"))
        database.roundDao.insert(round("round-1"))
        database.roundStepDao.insert(step("step-1", "round-1"))

        // An empty list clears round_1's steps without inserting any, before the round itself is
        // deleted.
        database.roundStepDao.replaceForRound("round_1", emptyList())
        database.roundDao.deleteById("round_1")

        val kept = database.roundDao.getRoundWithRelations("round-1")!!
        assertEquals(listOf("step-1"), kept.roundStepEntities.map { it.roundStepEntity.id })
    }

    @Test
    fun taskKeepsItsItemsAndDropsTheOnesNoLongerSent() = runBlocking {
        // parcel() sets taskId to the same id, so task-1 serves as both the parcel code and the
        // task id below.
        database.parcelDao.insert(parcel("task-1"))
        database.parcelItemDao.insertAll(listOf(item("item-a", "task-1"), item("item-b", "task-1")))

        // Deletes task-1's items whose id is not in the list: item-a goes and item-b stays.
        database.parcelItemDao.deleteNoInclude("task-1", listOf("item-b"))

        val stored = database.parcelDao.getByCode("task-1")!!
        assertEquals(DeliveryStatus.IN_DELIVERY, stored.parcelEntity.deliveryStatus)
        assertEquals(listOf("item-b"), stored.parcelItemEntities.map { it.parcelItemEntity.parcelItemId })
        // single() also fails if more than one item remains; 2 is the quantity that item() always
        // sets.
        assertEquals(2, stored.parcelItemEntities.single().parcelItemEntity.quantity)
    }

    @Test
    fun syncPayloadsAreQueuedReadAndDeletedByIdPattern() = runBlocking {
        val dao = database.syncPayloadDao
        // Payload ids here are the request type joined to the task id by '_'. The timestamp is
        // stored as milliseconds, so Date(1000) has to come back equal. The second row shows that
        // task id and timestamp may both be null.
        dao.insert(SyncPayloadEntity("TASK_COMPLETE_task-1", "{}", SyncRequestType.TASK_COMPLETE, "task-1", Date(1000)))
        dao.insert(SyncPayloadEntity("IMAGE_UPLOAD_task-1", "{\"f\":1}", SyncRequestType.IMAGE_UPLOAD, null, null))

        val complete = dao.get("TASK_COMPLETE_task-1")!!
        assertEquals(SyncRequestType.TASK_COMPLETE, complete.requestType)
        assertEquals(Date(1000), complete.timestamp)
        assertEquals(2, dao.getAllSyncPayloadsCount())

        // The argument is a LIKE pattern on the id, where '%' matches any tail, so
        // IMAGE_UPLOAD_task-1 goes and TASK_COMPLETE_task-1 stays.
        dao.deleteByType("IMAGE_UPLOAD%")
        assertEquals(listOf("TASK_COMPLETE_task-1"), dao.getAll().map { it.id })
    }

    @Test
    fun trackingPointsAreQueuedInOneBatchThatReplacesSameIds() = runBlocking {
        val dao = database.syncPayloadDao
        dao.insertAll(listOf(
            SyncPayloadEntity("ROUND_TRACK_1", "{}", SyncRequestType.ROUND_TRACK, null, Date(1)),
            SyncPayloadEntity("ROUND_TRACK_2", "{}", SyncRequestType.ROUND_TRACK, null, Date(2)),
        ))
        // A second batch holding an existing id replaces that row: the count stays 2, and
        // ROUND_TRACK_2 now carries Date(3) instead of Date(2).
        dao.insertAll(listOf(SyncPayloadEntity("ROUND_TRACK_2", "{}", SyncRequestType.ROUND_TRACK, null, Date(3))))

        assertEquals(2, dao.getAllSyncPayloadsCount())
        assertEquals(Date(3), dao.get("ROUND_TRACK_2")!!.timestamp)
    }

    @Test
    fun itemIsReadByTaskAndIdAndGoesWithItsDeletedTask() = runBlocking {
        database.parcelDao.insert(parcel("task-1"))
        database.parcelItemDao.insertAll(listOf(item("item-a", "task-1"), item("item-b", "task-1")))

        // getById needs both the task id and the item id; the same item id under task-2 finds
        // nothing.
        assertEquals("item-b", database.parcelItemDao.getById("task-1", "item-b")!!.parcelItemEntity.parcelItemId)
        assertNull(database.parcelItemDao.getById("task-2", "item-b"))

        // Deleting the parcel by code takes its items with it, as the last assert expects.
        database.parcelDao.deleteByCode("task-1")
        assertNull(database.parcelDao.getByCode("task-1"))
        assertNull(database.parcelItemDao.getById("task-1", "item-b"))
    }

    @Test
    fun queuedRecipientIdentificationIsFoundOnlyForItsTaskAndType() = runBlocking {
        val dao = database.syncPayloadDao
        dao.insert(SyncPayloadEntity("RECIPIENT_IDENTIFICATION_task-1", "{}", SyncRequestType.RECIPIENT_IDENTIFICATION, "task-1", null))

        // hasPayload matches task id and request type together; changing either one gives false,
        // as the next two lines check.
        assertTrue(dao.hasPayload("task-1", SyncRequestType.RECIPIENT_IDENTIFICATION))
        assertFalse(dao.hasPayload("task-1", SyncRequestType.TASK_COMPLETE))
        assertFalse(dao.hasPayload("task-2", SyncRequestType.RECIPIENT_IDENTIFICATION))
    }

    @Test
    fun nfcTagAssociationIsFoundByItemAndControlParameterAndRemoved() = runBlocking {
        val dao = database.nfcTagAssociationDao
        // The row is looked up both by its tag id and by the pair of item id and control parameter
        // id.
        dao.insert(NfcTagAssociationEntity("tag-1", "round-1", "task-1", "item-a", "cp-1", "2026-12-15T08:00:00Z"))

        assertEquals("tag-1", dao.findByItemAndCp("item-a", "cp-1")!!.nfcTagId)
        assertNull(dao.findByItemAndCp("item-a", "cp-2"))

        // After deleting by item-a and cp-1, the row is gone even when looked up by its tag id.
        dao.deleteByItemAndCp("item-a", "cp-1")
        assertNull(dao.findByTagId("tag-1"))
    }

    @Test
    fun userIsReadBackAndClearedOnSignOut() = runBlocking {
        database.userDao.insert(user())

        assertEquals("Ada", database.userDao.getById("user-1")!!.firstName)
        // first() takes the flow's current value and cancels collection, so the test does not wait
        // on a flow that never completes.
        assertEquals(Language.FR, database.userDao.flow("user-1").first()!!.language)

        // clearAll is the sign-out step; afterwards getById returns null.
        database.userDao.clearAll()
        assertNull(database.userDao.getById("user-1"))
    }

    private fun contact(id: String, hubId: String) = HubContactEntity(id, "Ann", "Lee", "+33100000000", hubId)

    /**
     * All thirty feature flags are off and no tracking is set, so platform rows differ only in id.
     */
    private fun platform(id: String) = PlatformEntity(
        id, "Platform", null, null, false, false,
        FeaturesEntity(false, false, false, false, false, false, false, false, false, false, false, false, false, false, false,
            false, false, false, false, false, false, false, false, false, false, false, false, false, false, false),
        PlatformTrackingConfigEntity(false, null, null, null, null), MeasurementUnitEntity(LengthUnit.KM, "EUR"), 1000L,
        false, null, false, false, null, null, "platform"
    )

    private fun location() = LocationEntity(listOf("1 Main St"), null, null, null, "Lyon", null, null, null, null)

    /**
     * Every round is ONGOING on hub-1 and platform-1 with one fixed time span; only the id and the
     * name built from it vary.
     */
    private fun round(id: String) = RoundEntity(
        id = id, status = RoundStatus.ONGOING, name = "Round $id", encodedPath = listOf("abc"),
        orderCount = 1, totalTime = 60, totalDistance = 2.5,
        startTime = OffsetDateTime.parse("2026-12-15T08:00:00Z"), endTime = OffsetDateTime.parse("2026-12-15T12:00:00Z"),
        picture = "", hubId = "hub-1", requires = RoundRequiresEntity(false, true, false), dispatcherSignature = null,
        categories = null, platform = "platform-1", associated = null, associatedName = null, scanDeactivated = false,
        dimensions = emptyList(), vehicle = null, metadata = emptyList(), senders = emptyList()
    )

    /**
     * Steps always point at task-1; only the step id and the round id vary.
     */
    private fun step(id: String, roundId: String) = RoundStepEntity(
        id = id, coordinates = listOf(4.8, 45.7), type = null, travelTime = 1.0, serviceTime = 2.0, violationTime = 0.0,
        stopSequence = 1, travelDistance = null, arriveTime = null, departTime = null, requires = null, taskId = "task-1",
        sequence = 1, timeWindow = null, roundId = roundId, chargingAddress = null, chargingState = null
    )

    private fun parcel(id: String) = ParcelEntity(
        parcelId = id, roundName = null, deliveryStatus = DeliveryStatus.IN_DELIVERY, serviceType = ServiceType.DELIVERY,
        progress = ParcelProgress.ANNOUNCED, taskId = id, contact = null, roundStepId = null, client = "client",
        location = location(), source = null, instructions = null, category = null, dimensions = null,
        notificationSmsEnabled = true, notificationEmailEnabled = false, metadata = null, endpoint = null,
        contactlessPin = null, recipientIdentificationPin = null, recipientIdentification = null, paymentType = null,
        price = null, collect = CollectEntity(false, null, null, null, null, null), timeWindow = null,
        estimatedTimeWindow = null, categoryNames = null, hasDependency = null, dependency = null, initialSequence = null,
        requires = null, platform = "platform-1", driver = null, sequence = null, by = null
    )

    /**
     * Status PREPARED and quantity 2 come from here, and the item test checks that quantity.
     */
    private fun item(id: String, parcelId: String) = ParcelItemEntity(
        parcelItemId = id, type = null, status = DeliveryStatus.PREPARED, name = "Box", barcode = "123", quantity = 2,
        damageInfo = DamageInfo(false, emptyList()), parcelId = parcelId, dimensions = mapOf("weight" to 1.5), metadata = null,
        processedQuantity = null, group = null,
        labels = null, reference = null, createdByUserId = null
    )

    private fun user() = UserEntity(
        id = "user-1", firstName = "Ada", lastName = "Lovelace", language = Language.FR, email = "ada@example.org",
        picture = null, ratingTotal = 0.0, ratingCount = 0, phoneNumber = null, userRoleId = "role-1",
        platformId = "platform-1", timesheetEntity = null, collectionPoint = null, unavailable = false, client = null
    )
}
