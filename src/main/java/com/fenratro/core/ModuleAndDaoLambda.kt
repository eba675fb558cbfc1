/*
 * Runs one of four actions on its argument, chosen by caseId: case 0 treats p1 as a Koin Module
 * and registers the networking graph, and cases 1, 2 and every other value treat p1 as a
 * SQLiteConnection and run one prepared statement. In the Koin graph, the interceptors and the
 * cookie jar feed a single OkHttpClient, and factories turn the shared Retrofit into API
 * interfaces. Each database case prepares its statement, binds itemId then cpId, steps it and
 * closes it in a finally block. The two SELECT cases read at most the first row and return an
 * entity or null, while the DELETE case returns Unit.
 */
package com.fenratro.core

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.fenratro.api.apis.AuthenticationApi
import com.fenratro.api.apis.BlobUploadApi
import com.fenratro.api.apis.BlobUploadService
import com.fenratro.api.apis.ControlParameterApi
import com.fenratro.api.apis.DeliveryQualitySurveyApi
import com.fenratro.api.apis.DeviceInfoAPI
import com.fenratro.api.apis.HereWeGoApi
import com.fenratro.api.apis.HubApi
import com.fenratro.api.apis.MessagingApi
import com.fenratro.api.apis.MissionApi
import com.fenratro.api.apis.NotificationApi
import com.fenratro.api.apis.OptimizerApi
import com.fenratro.api.apis.ParcelApi
import com.fenratro.api.apis.PlatformApi
import com.fenratro.api.apis.ReturnedProductApi
import com.fenratro.api.apis.RoleApi
import com.fenratro.api.apis.ShipFromStoreApi
import com.fenratro.api.apis.TrackingApi
import com.fenratro.api.apis.TransportDocumentApi
import com.fenratro.api.apis.UserApi
import com.fenratro.api.apis.VOIPApi
import com.fenratro.api.infrastructure.ApiClient
import com.fenratro.core.api.GetDeviceIdentifierUseCase
import com.fenratro.core.api.GetSessionDeviceIdentifierUseCase
import com.fenratro.core.api.cookie.FenratroCookieJar
import com.fenratro.core.api.interceptors.AuthInterceptor
import com.fenratro.core.api.interceptors.CustomParamsInterceptor
import com.fenratro.core.api.interceptors.NetworkRetryInterceptor
import com.fenratro.core.api.interceptors.OkHttpLoggerInterceptor
import com.fenratro.core.api.interceptors.UserAgentInterceptor
import com.fenratro.storage.entities.NfcTagAssociationEntity
import com.fenratro.storage.entities.ProductEntity
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.module.Module
import retrofit2.Retrofit
import org.koin.core.definition.Definition

// Case 0 receives the user agent (itemId) and the base URL (cpId); the other cases use them as query arguments.
class ModuleAndDaoLambda(val caseId: Int, val itemId: String, val cpId: String) : kotlin.Function1<Any?, Any?> {
    override operator
    /**
     * The result is Unit for cases 0 and 2, and a nullable entity for case 1 and the fallback. Any
     * caseId other than 0, 1 or 2 (for example 3 or -1) runs the product query.
     */
    fun invoke(p1: Any?): Any? =
        when(caseId) {
            0 -> {
                // Throws ClassCastException if p1 is not a Module. No definition is registered in
                // that case.
                val module = p1 as Module
                // A single is created once per Koin container, on first request, and then shared.
                module.single {
                    // ApiClient is built from its own defaults.
                    ApiClient()
                }
                // A factory builds a new instance on every lookup. Its get() resolves the
                // constructor dependency from the container at that moment.
                module.factory { GetSessionDeviceIdentifierUseCase(get()) }
                module.factory { GetDeviceIdentifierUseCase(get()) }
                module.single { OkHttpLoggerInterceptor(get()) }
                // This definition is built with itemId. The generic cast is erased at runtime, so
                // a type mismatch would only appear where the instance is used.
                module.single(definition = CoreLambdaDispatcher(itemId, 1) as Definition<UserAgentInterceptor>)
                module.single(definition = KoinDefinitionFactory(13) as Definition<CustomParamsInterceptor>)
                module.single {
                    HttpLoggingInterceptor().apply {
                        // BODY logs request and response lines, headers and bodies.
                        level = HttpLoggingInterceptor.Level.BODY
                    }
                }
                module.single { AuthInterceptor(get(), get()) }
                module.single { NetworkRetryInterceptor(get()) }
                module.single {
                    val builder = OkHttpClient.Builder()
                    // Only debug builds add the two logging interceptors and set all three
                    // timeouts to 0, which OkHttp treats as no timeout. Other builds keep OkHttp's
                    // default timeouts.
                    if (BuildConfig.DEBUG) {
                        builder.addInterceptor(get<HttpLoggingInterceptor>())
                        builder.addInterceptor(get<OkHttpLoggerInterceptor>())
                        builder.readTimeout(0, TimeUnit.SECONDS)
                        builder.writeTimeout(0, TimeUnit.SECONDS)
                        builder.connectTimeout(0, TimeUnit.SECONDS)
                    }
                    builder.retryOnConnectionFailure(true)
                    builder.cookieJar(get<FenratroCookieJar>())
                    // Application interceptors run in the order they are added. In debug builds
                    // the two logging interceptors therefore see each request before these four
                    // and see the response after them.
                    builder.addInterceptor(get<NetworkRetryInterceptor>())
                    builder.addInterceptor(get<AuthInterceptor>())
                    builder.addInterceptor(get<UserAgentInterceptor>())
                    builder.addInterceptor(get<CustomParamsInterceptor>())
                    // Every API factory below shares this one client, through the single Retrofit.
                    builder.build()
                }
                // Declaration order inside the module does not matter. The client's
                // get<FenratroCookieJar>() is resolved when the client is first created, not when
                // it is declared.
                module.single { FenratroCookieJar(get()) }
                // The Moshi Retrofit with the error-handling call adapter, on the base URL cpId (a
                // slash is added when missing). Because this definition is resolved lazily, a bad
                // cpId fails on the first API lookup rather than when the module is registered.
                module.single(definition = CoreLambdaDispatcher(cpId, 0) as Definition<Retrofit>)
                // Each lookup calls Retrofit.create again and gets a fresh proxy. The proxies
                // share the one Retrofit instance and its client.
                module.factory {
                    get<Retrofit>().create(AuthenticationApi::class.java)
                }
                module.factory {
                    get<Retrofit>().create(RoleApi::class.java)
                }
                module.factory {
                    get<Retrofit>().create(PlatformApi::class.java)
                }
                module.factory {
                    get<Retrofit>().create(UserApi::class.java)
                }
                module.factory {
                    get<Retrofit>().create(BlobUploadApi::class.java)
                }
                module.factory {
                    get<Retrofit>().create(BlobUploadService::class.java)
                }
                module.factory {
                    get<Retrofit>().create(MissionApi::class.java)
                }
                module.factory {
                    get<Retrofit>().create(ParcelApi::class.java)
                }
                module.factory {
                    get<Retrofit>().create(MessagingApi::class.java)
                }
                module.factory {
                    get<Retrofit>().create(TrackingApi::class.java)
                }
                module.factory {
                    get<Retrofit>().create(NotificationApi::class.java)
                }
                module.factory {
                    get<Retrofit>().create(ReturnedProductApi::class.java)
                }
                module.factory {
                    get<Retrofit>().create(OptimizerApi::class.java)
                }
                module.factory {
                    get<Retrofit>().create(HubApi::class.java)
                }
                module.factory {
                    get<Retrofit>().create(DeviceInfoAPI::class.java)
                }
                module.factory {
                    get<Retrofit>().create(ShipFromStoreApi::class.java)
                }
                module.factory {
                    get<Retrofit>().create(VOIPApi::class.java)
                }
                module.factory {
                    get<Retrofit>().create(HereWeGoApi::class.java)
                }
                module.factory {
                    get<Retrofit>().create(ControlParameterApi::class.java)
                }
                module.factory {
                    get<Retrofit>().create(TransportDocumentApi::class.java)
                }
                module.factory {
                    get<Retrofit>().create(DeliveryQualitySurveyApi::class.java)
                }
                // Registration only declares definitions, so nothing network-related is built
                // until something requests it.
                Unit
            }
            1 -> {
                // Throws ClassCastException before any statement is prepared if p1 is not a
                // connection.
                val _connection = p1 as SQLiteConnection
                // The placeholders are filled in order: the first with itemId and the second with
                // cpId.
                val _sql: String = "SELECT * FROM nfc_tag_association WHERE item_id = ? AND cp_id = ? LIMIT 1"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    // SQLite parameter indices start at 1, so index 1 is the item_id placeholder.
                    var _argIndex: Int = 1
                    _stmt.bindText(_argIndex, itemId)
                    _argIndex = 2
                    _stmt.bindText(_argIndex, cpId)
                    // Columns are looked up by name rather than position because SELECT * follows
                    // the table's column order. A missing column makes the lookup throw before any
                    // row is read.
                    val _columnIndexOfNfcTagId: Int = getColumnIndexOrThrow(_stmt, "nfc_tag_id")
                    val _columnIndexOfRoundId: Int = getColumnIndexOrThrow(_stmt, "round_id")
                    val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "task_id")
                    val _columnIndexOfItemId: Int = getColumnIndexOrThrow(_stmt, "item_id")
                    val _columnIndexOfCpId: Int = getColumnIndexOrThrow(_stmt, "cp_id")
                    val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
                    val _result: NfcTagAssociationEntity?
                    if (_stmt.step()) {
                        val _tmpNfcTagId: String
                        _tmpNfcTagId = _stmt.getText(_columnIndexOfNfcTagId)
                        val _tmpRoundId: String
                        _tmpRoundId = _stmt.getText(_columnIndexOfRoundId)
                        val _tmpTaskId: String
                        _tmpTaskId = _stmt.getText(_columnIndexOfTaskId)
                        val _tmpItemId: String
                        _tmpItemId = _stmt.getText(_columnIndexOfItemId)
                        val _tmpCpId: String
                        _tmpCpId = _stmt.getText(_columnIndexOfCpId)
                        val _tmpCreatedAt: String
                        _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
                        // The arguments are positional and must follow the entity constructor's
                        // parameter order.
                        _result = NfcTagAssociationEntity(_tmpNfcTagId,_tmpRoundId,_tmpTaskId,_tmpItemId,_tmpCpId,_tmpCreatedAt)
                    } else {
                        // No row with both item_id and cp_id matching gives null rather than an
                        // exception.
                        _result = null
                    }
                    _result
                } finally {
                    // The finally block releases the statement even when binding, lookup or
                    // reading throws.
                    _stmt.close()
                }
            }
            2 -> {
                val _connection = p1 as SQLiteConnection
                // Removes every matching row. The number of deleted rows is not returned.
                val _sql: String = "DELETE FROM nfc_tag_association WHERE item_id = ? AND cp_id = ?"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindText(_argIndex, itemId)
                    _argIndex = 2
                    _stmt.bindText(_argIndex, cpId)
                    // A single step executes the DELETE. Its boolean result is ignored because no
                    // rows come back.
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                // Returns Unit whether zero or many rows were deleted.
                Unit
            }
            else -> {
                val _connection = p1 as SQLiteConnection
                // LIKE treats % and _ inside itemId and cpId as wildcards, and for ASCII it
                // ignores case by default. For example, itemId "A%" matches every _id starting
                // with a or A. There is no LIMIT, but only the first row stepped is mapped.
                val _sql: String = "SELECT * FROM product WHERE _id LIKE ? AND parcel_id LIKE ?"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    // itemId is matched against _id and cpId against parcel_id here, not against
                    // item_id and cp_id.
                    _stmt.bindText(_argIndex, itemId)
                    _argIndex = 2
                    _stmt.bindText(_argIndex, cpId)
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
                    val _columnIndexOfProductId: Int = getColumnIndexOrThrow(_stmt, "productId")
                    val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                    val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                    val _columnIndexOfQuantity: Int = getColumnIndexOrThrow(_stmt, "quantity")
                    val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
                    val _columnIndexOfBarcode: Int = getColumnIndexOrThrow(_stmt, "barcode")
                    val _columnIndexOfUnitPrice: Int = getColumnIndexOrThrow(_stmt, "unit_price")
                    val _columnIndexOfIsSubstitution: Int = getColumnIndexOrThrow(_stmt, "is_substitution")
                    val _columnIndexOfQuantityRejected: Int = getColumnIndexOrThrow(_stmt, "quantity_rejected")
                    val _columnIndexOfParcelId: Int = getColumnIndexOrThrow(_stmt, "parcel_id")
                    val _columnIndexOfRejectedReason: Int = getColumnIndexOrThrow(_stmt, "rejected_reason")
                    val _result: ProductEntity?
                    if (_stmt.step()) {
                        val _tmpId: String
                        _tmpId = _stmt.getText(_columnIndexOfId)
                        val _tmpProductId: String?
                        if (_stmt.isNull(_columnIndexOfProductId)) {
                            _tmpProductId = null
                        } else {
                            _tmpProductId = _stmt.getText(_columnIndexOfProductId)
                        }
                        val _tmpName: String
                        _tmpName = _stmt.getText(_columnIndexOfName)
                        val _tmpType: String?
                        if (_stmt.isNull(_columnIndexOfType)) {
                            _tmpType = null
                        } else {
                            _tmpType = _stmt.getText(_columnIndexOfType)
                        }
                        val _tmpQuantity: Double
                        _tmpQuantity = _stmt.getDouble(_columnIndexOfQuantity)
                        val _tmpDescription: String?
                        if (_stmt.isNull(_columnIndexOfDescription)) {
                            _tmpDescription = null
                        } else {
                            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                        }
                        val _tmpBarcode: String?
                        if (_stmt.isNull(_columnIndexOfBarcode)) {
                            _tmpBarcode = null
                        } else {
                            _tmpBarcode = _stmt.getText(_columnIndexOfBarcode)
                        }
                        val _tmpUnitPrice: Double?
                        if (_stmt.isNull(_columnIndexOfUnitPrice)) {
                            _tmpUnitPrice = null
                        } else {
                            // unit_price is read as a Double only when present. A NULL price stays
                            // null rather than becoming 0.0.
                            _tmpUnitPrice = _stmt.getDouble(_columnIndexOfUnitPrice)
                        }
                        val _tmp: Int?
                        if (_stmt.isNull(_columnIndexOfIsSubstitution)) {
                            _tmp = null
                        } else {
                            // The flag is stored as an integer and narrowed to Int before being
                            // turned into a Boolean.
                            _tmp = _stmt.getLong(_columnIndexOfIsSubstitution).toInt()
                        }
                        val _tmpIsSubstitution: Boolean?
                        _tmpIsSubstitution = _tmp?.let { it != 0 }
                        val _tmpQuantityRejected: Double?
                        if (_stmt.isNull(_columnIndexOfQuantityRejected)) {
                            _tmpQuantityRejected = null
                        } else {
                            // Rejected quantity follows the same rule as unit_price: a real value
                            // is read only when present, otherwise null.
                            _tmpQuantityRejected = _stmt.getDouble(_columnIndexOfQuantityRejected)
                        }
                        val _tmpParcelId: String
                        _tmpParcelId = _stmt.getText(_columnIndexOfParcelId)
                        val _tmpRejectedReason: String?
                        if (_stmt.isNull(_columnIndexOfRejectedReason)) {
                            _tmpRejectedReason = null
                        } else {
                            _tmpRejectedReason = _stmt.getText(_columnIndexOfRejectedReason)
                        }
                        // The arguments are positional, and their order must match the
                        // ProductEntity constructor. Swapping two nullable Strings such as type
                        // and description would still compile.
                        _result = ProductEntity(_tmpId,_tmpProductId,_tmpName,_tmpType,_tmpQuantity,_tmpDescription,_tmpBarcode,_tmpUnitPrice,_tmpIsSubstitution,_tmpQuantityRejected,_tmpParcelId,_tmpRejectedReason)
                    } else {
                        // No matching product row gives null.
                        _result = null
                    }
                    _result
                } finally {
                    // The statement is closed on both the found and the not-found paths, and also
                    // when an exception escapes.
                    _stmt.close()
                }
            }
        }
}
