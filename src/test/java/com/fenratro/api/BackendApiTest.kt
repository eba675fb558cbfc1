/*
 * Tests the app's HTTP layer end to end. Each test starts a BackendStandIn, builds Retrofit over
 * an OkHttp client with an in-memory cookie jar, and calls the API interfaces as suspend functions
 * inside runBlocking. signIn runs first, so any cookie the login sets is sent on the later calls
 * of the same test. Failed calls surface as ApiError, and the Moshi below decides how dates, enums
 * and union types parse.
 */
package com.fenratro.api

import com.fenratro.api.apis.AuthenticationApi
import com.fenratro.api.apis.BlobUploadApi
import com.fenratro.api.apis.BlobUploadService
import com.fenratro.api.apis.ControlParameterApi
import com.fenratro.api.apis.DeliveryQualitySurveyApi
import com.fenratro.api.apis.DeviceInfoAPI
import com.fenratro.api.apis.HubApi
import com.fenratro.api.apis.MissionApi
import com.fenratro.api.apis.NotificationApi
import com.fenratro.api.apis.ParcelApi
import com.fenratro.api.apis.PlatformApi
import com.fenratro.api.apis.RoleApi
import com.fenratro.api.apis.ShipFromStoreApi
import com.fenratro.api.apis.TransportDocumentApi
import com.fenratro.api.apis.UserApi
import com.fenratro.api.apis.VOIPApi
import com.fenratro.api.infrastructure.AlwaysSerializeNullsFactory
import com.fenratro.api.infrastructure.ByteArrayAdapter
import com.fenratro.api.infrastructure.CreatedByDtoAdapter
import com.fenratro.api.infrastructure.DamageInfoAdapter
import com.fenratro.api.infrastructure.LocalDateAdapter
import com.fenratro.api.infrastructure.LocalDateTimeAdapter
import com.fenratro.api.infrastructure.LogResponseByAdapter
import com.fenratro.api.infrastructure.NotificationDeliveryTypeAdapter
import com.fenratro.api.infrastructure.NotificationTriggerAdapter
import com.fenratro.api.infrastructure.OffsetDateTimeAdapter
import com.fenratro.api.infrastructure.OptimizeResponseOrRoundAdapter
import com.fenratro.api.infrastructure.RoundBaseOrRoundDashboardPreviewAdapter
import com.fenratro.api.infrastructure.RoundOrErrorAdapter
import com.fenratro.api.infrastructure.RoundSendersAdapter
import com.fenratro.api.infrastructure.SentNotificationDtoAdapter
import com.fenratro.api.infrastructure.UUIDAdapter
import com.fenratro.api.models.ApiErrorResponse
import com.fenratro.api.models.BlobUploadType
import com.fenratro.api.models.CredentialsDto
import com.fenratro.api.models.DeliveryStatus
import com.fenratro.api.models.DeviceIdDto
import com.fenratro.api.models.DeviceInfoDTO
import com.fenratro.api.models.Language
import com.fenratro.api.models.NotificationDeliveryType
import com.fenratro.api.models.OneOfLogResponseByIdOrObjectDto
import com.fenratro.api.models.OneOfRoundBaseDtoOrRoundDashboardPreviewDto
import com.fenratro.api.models.ParcelProgress
import com.fenratro.api.models.ParcelStatusUpdateRequestDto
import com.fenratro.api.models.ParcelStatusUpdateRequiredInfo
import com.fenratro.api.models.Privilege
import com.fenratro.api.models.RoundStatus
import com.fenratro.api.models.SystemType
import com.fenratro.api.models.UpdateRoundRequestDto
import com.fenratro.api.models.UpdateTimesheetRequestDto
import com.fenratro.api.models.UpdatedItemDto
import com.fenratro.api.models.UpdatedRoundLogByDto
import com.halcyonmobile.errorhandlerrest.RestHandlerCallAdapter
import com.halcyonmobile.errorhandlerrest.exception.ApiError
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.EnumJsonAdapter
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import kotlinx.coroutines.runBlocking
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory
import standin.backend.BackendStandIn
import java.lang.reflect.Type
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.util.Date

/**
 * The app's Retrofit interfaces and Moshi adapters against the backend stand-in, with Retrofit built as
 * CoreLambdaDispatcher builds it (Moshi converter, RestHandlerCallAdapter, scalars) and Moshi as
 * AppDefinitionFactory builds it.
 */
class BackendApiTest {

    /**
     * Started in setUp and stopped in tearDown, once per test; tests also read its store to check
     * what their calls wrote.
     */
    private lateinit var backend: BackendStandIn
    private lateinit var retrofit: Retrofit

    @Before
    fun setUp() {
        // The Retrofit base URL is taken from the running backend rather than fixed.
        backend = BackendStandIn.start(0)
        retrofit = retrofit(backend.baseUrl)
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * Creates a Retrofit proxy for the interface named by the reified type, so api<UserApi>()
     * needs no class argument.
     */
    private inline fun <reified T> api(): T = retrofit.create(T::class.java)

    /**
     * Logs in with a fixed password and a default account; the result carries the user id and
     * platform that later calls use, and its cookies go into the jar.
     */
    private suspend fun signIn(email: String = "dana.driver@example.com") =
        api<AuthenticationApi>().login(CredentialsDto(email, "secret123"))

    @Test
    fun signsInAndReadsTheUserAndRole() = runBlocking {
        // Chains the ids: the login id finds the user, the user's uzrole finds the role, and
        // login.platform finds the platform.
        val login = signIn()
        val user = api<UserApi>().getUser(login.id)
        val role = api<RoleApi>().getRole(user.uzrole)

        assertEquals("Dana", user.firstName)
        assertEquals(Language.EN_MINUS001, user.language)
        // Privileges parse through EnumJsonAdapter with an IRRELEVANT fallback, so unknown names
        // in the list do not fail parsing.
        assertTrue(Privilege.PARCEL_MINUS_STATUS_PERIOD_DEPARTED_MINUS_TO_MINUS_DELIVERED in role.privileges)
        assertEquals("platform-1", api<PlatformApi>().getPlatform(login.platform).id)
    }

    @Test
    fun wrongPasswordBecomesTheAppsApiError() = runBlocking {
        // failure returns the thrown exception, so a wrong password must make the call throw
        // rather than return.
        val error = failure { api<AuthenticationApi>().login(CredentialsDto("dana.driver@example.com", "wrong")) }

        // The cast throws and fails the test if the call raised any type other than ApiError.
        error as ApiError
        assertEquals(401, error.status)
        // errorBody is cast to ApiErrorResponse, so the body must already have been parsed as that
        // type; its code is compared as a string.
        assertEquals("000-004", (error.errorBody as ApiErrorResponse).code)
    }

    @Test
    fun listsTheDriversRoundsWithTheirTasks() = runBlocking {
        // Only the login's cookies are needed here, so its result is ignored.
        signIn()
        val rounds = api<MissionApi>().getDriverRounds()

        assertEquals(listOf("round-1"), rounds.map { it.id })
        // single() also asserts there is exactly one round; stops and parcel are nullable in the
        // model, hence the !!.
        val stops = rounds.single().stops!!
        assertEquals(listOf("T1001", "T1002", "T1003"), stops.map { it.parcel!!.taskId })
        // The first stop's parcel id fetches the full parcel, whose items list must hold two
        // entries.
        assertEquals(2, api<ParcelApi>().getParcel(stops.first().parcel!!.id).items.size)
    }

    @Test
    fun postedCompletionIsShownByTheBackend() = runBlocking {
        signIn()
        val parcelApi = api<ParcelApi>()
        // Loads the task first so the request can name its real item ids.
        val task = parcelApi.getParcel("task-1")
        val request = ParcelStatusUpdateRequestDto(
            requiredInformation = ParcelStatusUpdateRequiredInfo(timestamp = 1.0, comment = "Left with neighbour"),
            lastOfflineUpdatedAt = 1.0,
            items = listOf(UpdatedItemDto(task.items[0].id, DeliveryStatus.DELIVERED), UpdatedItemDto(task.items[1].id, DeliveryStatus.NOT_DELIVERED)),
        )
        parcelApi.updateParcelStatus(task.id, ParcelProgress.COMPLETED, request)

        // Reads the result back through another API, the driver's rounds, so the check covers what
        // the backend stored rather than the update's reply.
        val shown = api<MissionApi>().getDriverRounds().single().stops!!.first().parcel!!
        assertEquals(ParcelProgress.COMPLETED, shown.progress)
        // The overall status follows from the items: one DELIVERED and one NOT_DELIVERED give
        // PARTIAL_DELIVERED.
        assertEquals(DeliveryStatus.PARTIAL_DELIVERED, shown.status)
        assertEquals(listOf(DeliveryStatus.DELIVERED, DeliveryStatus.NOT_DELIVERED), shown.items.map { it.status })
    }

    /** One call to each of the other read/write APIs the jobs use: their answers parse with the app's adapters. */
    @Test
    fun otherApisParseTheAnswers() = runBlocking {
        val login = signIn()
        // An empty change map and an empty last argument are enough for the status change.
        val round = api<MissionApi>().updateRound("round-1", RoundStatus.IN_PREPARATION, UpdateRoundRequestDto(emptyMap()), "")
        assertEquals(RoundStatus.IN_PREPARATION, round.status)
        // The timesheet action is passed as the string start-day, and the reply's days list must
        // hold one entry.
        assertEquals(1, api<UserApi>().updateTimesheet(login.id, "start-day", UpdateTimesheetRequestDto()).days.size)
        assertEquals(listOf("hub-1", "hub-2"), api<HubApi>().getHubs().map { it.id })
        val hubs = api<PlatformApi>().getHubsWithTasksToday(login.platform)
        assertEquals(3, hubs.single().numTasks)
        assertEquals(listOf("round-3"), api<MissionApi>().getAvailableRounds(OffsetDateTime.now()).map { it.id })
        val dashboard = api<MissionApi>().getRounds(OffsetDateTime.now())
        // The dashboard parses through RoundBaseOrRoundDashboardPreviewAdapter, and each of the
        // three entries must come back as the preview variant.
        assertTrue(dashboard.all { it is OneOfRoundBaseDtoOrRoundDashboardPreviewDto.RoundDashboardPreview })
        assertEquals(3, dashboard.size)
        assertEquals("Cargo temperature", api<ControlParameterApi>().getControlParameters("round-1").single().name)
        assertTrue(api<TransportDocumentApi>().getTransportDocumentReadiness("round-1").canGenerate)
        assertTrue(api<VOIPApi>().getVoipTaskStatus("task-1").hasPrimaryPhone)
        assertTrue(api<VOIPApi>().getVoipToken().payload.token.isNotEmpty())
        assertEquals(false, api<DeliveryQualitySurveyApi>().getDeliveryQualitySurvey("task-1").submitted)
        api<NotificationApi>().registerPush(DeviceIdDto(SystemType.ANDROID, "reg-1"))
        val info = DeviceInfoDTO("device-1", login.id, "android", "15", "brand", "model", "1.14.1", "play")
        // This endpoint returns a Response, so the HTTP code is read directly; the backend store
        // must then hold one device info record.
        assertEquals(200, api<DeviceInfoAPI>().registerDeviceInfo(info).code())
        assertEquals(1, backend.store.all("deviceInfos").size)
        // Two steps: getBlobUpload returns a slot with a URL and headers, and uploadBlob sends the
        // bytes to that URL with those headers.
        val slot = api<BlobUploadApi>().getBlobUpload("task-1", "image/png", "proof.png", BlobUploadType.USER)
        api<BlobUploadService>().uploadBlob(slot.headers, slot.putUrl, "png".toRequestBody("image/png".toMediaTypeOrNull()))
        // The body is the three bytes of the string png, so the stored blob's size is 3.
        assertEquals(3, backend.store.all("blobs").single()["size"])
        val sfs = api<ShipFromStoreApi>()
        assertEquals("local-places-key", sfs.getSfsConfiguration().google)
        assertEquals(listOf("flow-home"), sfs.getSfsFlows(login.platform).map { it.id })
        // Tomorrow's day (UTC, as the seed's dates): the task of tomorrow only, whatever the hour of the run.
        val tomorrow = OffsetDateTime.now(ZoneOffset.UTC).toLocalDate().plusDays(1).atStartOfDay().atOffset(ZoneOffset.UTC)
        // The window runs from tomorrow 00:00 UTC up to the day after at 00:00 UTC, and only S2001
        // falls in it.
        assertEquals(listOf("S2001"), sfs.getSfsTasks(login.platform, "hub-1", "flow-home", tomorrow, tomorrow.plusDays(1), "true", 0, 20).map { it.taskId })
        assertEquals(listOf("cust-1"), sfs.searchSfsCustomers(login.platform, "phone", "+3247000", 5).map { it.id })
        assertEquals(3, sfs.getSnakeItems(login.platform).itemTypes.size)
    }

    /** A round log's author in its object form is written as an object and read back as that object. */
    @Test
    fun logAuthorObjectSurvivesWritingAndReading() {
        // The adapter comes from the same Moshi as the calls use, so LogResponseByAdapter handles
        // both the writing and the reading.
        val adapter = moshi().adapter(OneOfLogResponseByIdOrObjectDto::class.java)
        val by = OneOfLogResponseByIdOrObjectDto.UserInfo(UpdatedRoundLogByDto("user-1", "Dana", "Driver"))
        assertEquals(by, adapter.fromJson(adapter.toJson(by)))
    }

    /**
     * Runs block and returns whatever it throws; if block returns normally, the test fails.
     */
    private suspend fun failure(block: suspend () -> Unit): Throwable {
        try {
            block()
        } catch (t: Throwable) {
            return t
        }
        fail("The call succeeded")
        // fail throws AssertionError itself, so this line is never reached; it only gives the
        // function a Throwable result on every path.
        throw AssertionError()
    }

    private fun retrofit(baseUrl: String): Retrofit {
        // Cookies are keyed by name only, so a later cookie with the same name replaces the
        // earlier one whatever its domain or path; the jar lasts as long as this Retrofit.
        val jar = mutableMapOf<String, Cookie>()
        val client = OkHttpClient.Builder()
            .cookieJar(object : CookieJar {
                override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) = cookies.forEach { jar[it.name] = it }
                // Sends only the stored cookies whose domain, path and secure flag match the
                // request URL.
                override fun loadForRequest(url: HttpUrl): List<Cookie> = jar.values.filter { it.matches(url) }
            })
            .build()
        // Retrofit asks converter factories in the order they were added, and MoshiConverter
        // returns a converter for every type, so it handles all bodies ahead of the scalars
        // factory.
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(MoshiConverter(moshi()))
            .addCallAdapterFactory(RestHandlerCallAdapter.Builder().build())
            .addConverterFactory(ScalarsConverterFactory.create())
            .client(client)
            .build()
    }

    /** The app's Moshi (AppDefinitionFactory), less the adapters of other parts of the app. */
    private fun moshi(): Moshi = Moshi.Builder()
        .add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
        .add(OffsetDateTimeAdapter())
        .add(LocalDateTimeAdapter())
        .add(LocalDateAdapter())
        .add(UUIDAdapter())
        .add(DamageInfoAdapter())
        .add(CreatedByDtoAdapter())
        .add(RoundSendersAdapter())
        .add(SentNotificationDtoAdapter())
        .add(ByteArrayAdapter())
        .add(AlwaysSerializeNullsFactory())
        .add(NotificationDeliveryType::class.java, NotificationDeliveryTypeAdapter())
        .add(Privilege::class.java, EnumJsonAdapter.create(Privilege::class.java).withUnknownFallback(Privilege.IRRELEVANT))
        .add(Language::class.java, EnumJsonAdapter.create(Language::class.java).withUnknownFallback(Language.EN_MINUS001))
        .add(OptimizeResponseOrRoundAdapter())
        .add(RoundBaseOrRoundDashboardPreviewAdapter())
        .add(RoundOrErrorAdapter())
        .add(LogResponseByAdapter())
        .add(NotificationTriggerAdapter())
        .build()

    /** The converter of MoshiConverterWithExceptionLoggingConverterFactory (core), without the logging. */
    private class MoshiConverter(private val moshi: Moshi) : Converter.Factory() {
        // Serializes any value with the adapter Moshi picks for the parameter's declared type,
        // into a JSON body with charset UTF-8.
        override fun requestBodyConverter(
            type: Type, parameterAnnotations: Array<out Annotation>, methodAnnotations: Array<out Annotation>, retrofit: Retrofit,
        ): Converter<*, RequestBody> {
            val adapter: JsonAdapter<Any?> = moshi.adapter(type)
            // Writes into an in-memory okio Buffer first, then turns its bytes into the request
            // body.
            return Converter<Any?, RequestBody> { value ->
                Buffer().also { adapter.toJson(it, value) }.readByteString()
                    .toRequestBody("application/json; charset=UTF-8".toMediaTypeOrNull())
            }
        }

        // Parses with the adapter for the method's declared return type; use closes the response
        // body even when parsing throws.
        override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<ResponseBody, *> {
            val adapter: JsonAdapter<Any?> = moshi.adapter(type)
            return Converter<ResponseBody, Any?> { body -> body.use { adapter.fromJson(it.source()) } }
        }
    }
}
