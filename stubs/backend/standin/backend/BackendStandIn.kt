// Stand-in for the delivery backend (the REST API the app's Retrofit interfaces call): a small working server on
// loopback, built on the JDK's HttpServer, keeping its data in memory, seeded from stubs/backend/seed.json.
package standin.backend

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import okio.Buffer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URI
import java.net.URLDecoder
import java.time.LocalDate
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.util.UUID
import java.util.concurrent.Executors

/** A JSON object as the server keeps it. */
typealias Obj = MutableMap<String, Any?>

/** Thrown by a route to answer with an error status and the backend's error body {code, message}. */
class HttpError(val status: Int, val code: String, message: String) : RuntimeException(message)

/** One request as the routes see it. */
class Request(
    val method: String,
    val params: Map<String, String>,
    val query: Map<String, List<String>>,
    val body: Any?,
    val headers: Map<String, List<String>>,
    val rawBody: ByteArray,
    val user: Obj?,
) {
    fun query(name: String): String? = query[name]?.firstOrNull()
    fun param(name: String): String = params.getValue(name)

    @Suppress("UNCHECKED_CAST")
    fun bodyObj(): Obj = body as? Obj ?: throw HttpError(400, "000-002", "A JSON object body is required")

    @Suppress("UNCHECKED_CAST")
    fun bodyList(): List<Any?> = body as? List<Any?> ?: throw HttpError(400, "000-002", "A JSON array body is required")

    /** The signed-in user; routes that need one answer 401 without it. */
    fun me(): Obj = user ?: throw HttpError(401, "000-001", "Authentication required")
}

/** An answer with a status other than 200, extra headers or a body that isn't JSON. */
class Reply(val status: Int, val body: Any?, val headers: Map<String, String> = emptyMap(), val raw: ByteArray? = null)

class BackendStandIn private constructor(private val server: HttpServer, val store: Store) {

    /** Base URL of the running server, ending with a slash. */
    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    /** The calls received, "METHOD /path" each, oldest first. */
    val requests: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    fun stop() = server.stop(0)

    companion object {
        private val moshi: Moshi = Moshi.Builder().build()
        private val json: JsonAdapter<Any> = moshi.adapter(Any::class.java)

        /** Seed file: -Dbackend.seed=..., else stubs/backend/seed.json under the working directory. */
        fun defaultSeed(): File = File(System.getProperty("backend.seed") ?: "stubs/backend/seed.json")

        /** Starts the stand-in on loopback; port 0 takes any free port. */
        @JvmStatic
        fun start(port: Int): BackendStandIn = start(port, defaultSeed())

        @JvmStatic
        fun start(port: Int, seed: File): BackendStandIn {
            val store = Store(resolveDates(parse(seed.readText())) as Obj)
            val routes = Routes(store)
            val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
            server.executor = Executors.newFixedThreadPool(4) { r -> Thread(r, "backend-stand-in").apply { isDaemon = true } }
            val standIn = BackendStandIn(server, store)
            server.createContext("/") { exchange -> standIn.handle(exchange, routes) }
            server.start()
            return standIn
        }

        @JvmStatic
        fun main(args: Array<String>) {
            val standIn = start(args.firstOrNull()?.toInt() ?: 0)
            println("Backend stand-in listening at ${standIn.baseUrl}")
        }

        fun parse(text: String): Any? = if (text.isBlank()) null else json.fromJson(text)

        fun write(value: Any?): String {
            val buffer = Buffer()
            json.serializeNulls().toJson(buffer, integral(value))
            return buffer.readUtf8()
        }

        /** Moshi reads every number as a Double; whole ones are written back without a fraction. */
        private fun integral(value: Any?): Any? = when (value) {
            is Double -> if (value % 1.0 == 0.0 && Math.abs(value) < 1e15) value.toLong() else value
            is Map<*, *> -> value.entries.associateTo(LinkedHashMap()) { it.key to integral(it.value) }
            is List<*> -> value.map { integral(it) }
            else -> value
        }

        /** Seed strings "@today HH:mm" (or "@today+Nd HH:mm") become ISO date-times of the day the server starts. */
        private fun resolveDates(value: Any?): Any? = when (value) {
            is String -> Regex("""^@today([+-]\d+)?d? (\d\d:\d\d)$""").find(value)?.let {
                val day = LocalDate.now(ZoneOffset.UTC).plusDays(it.groupValues[1].ifEmpty { "0" }.toLong())
                OffsetDateTime.of(day, LocalTime.parse(it.groupValues[2]), ZoneOffset.UTC).toString()
            } ?: value
            is MutableMap<*, *> -> {
                @Suppress("UNCHECKED_CAST")
                (value as MutableMap<String, Any?>).replaceAll { _, v -> resolveDates(v) }
                value
            }
            is MutableList<*> -> {
                @Suppress("UNCHECKED_CAST")
                (value as MutableList<Any?>).replaceAll { resolveDates(it) }
                value
            }
            else -> value
        }
    }

    private fun handle(exchange: HttpExchange, routes: Routes) {
        // A path that starts with "//" (a base URL ending in "/" joined to "/pictures/...") is a path, not a host.
        val uri = exchange.requestURI.let { if (it.scheme == null && it.rawAuthority != null) URI.create("/$it") else it }
        requests += "${exchange.requestMethod} ${uri.rawPath}"
        val reply = try {
            val raw = exchange.requestBody.readBytes()
            val contentType = exchange.requestHeaders.getFirst("Content-Type").orEmpty()
            val body = if (raw.isNotEmpty() && contentType.contains("json")) {
                try {
                    parse(String(raw, Charsets.UTF_8))
                } catch (e: Exception) {
                    throw HttpError(400, "000-002", "Malformed JSON body: ${e.message}")
                }
            } else null
            val user = sessionUser(exchange)
            val query = uri.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.groupBy(
                { URLDecoder.decode(it.substringBefore('='), "UTF-8") },
                { URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") },
            )
            val path = uri.rawPath.trim('/').split('/').filter { it.isNotEmpty() }
                .map { URLDecoder.decode(it, "UTF-8") }
            // One call at a time changes or reads the data.
            synchronized(store) {
                routes.dispatch(exchange.requestMethod, path) { params ->
                    Request(exchange.requestMethod, params, query, body, exchange.requestHeaders, raw, user)
                }
            }
        } catch (e: HttpError) {
            Reply(e.status, mapOf("code" to e.code, "message" to e.message))
        } catch (e: Exception) {
            Reply(500, mapOf("code" to "000-000", "message" to "Internal error: $e"))
        }
        val bytes = reply.raw ?: if (reply.body == null && reply.status != 200) ByteArray(0)
        else write(reply.body ?: emptyMap<String, Any?>()).toByteArray(Charsets.UTF_8)
        reply.headers.forEach { (k, v) -> exchange.responseHeaders.add(k, v) }
        if (reply.raw == null) exchange.responseHeaders.set("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(reply.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) } else exchange.close()
    }

    private fun sessionUser(exchange: HttpExchange): Obj? {
        val token = exchange.requestHeaders["Cookie"].orEmpty()
            .flatMap { it.split(';') }
            .map { it.trim() }
            .firstOrNull { it.startsWith("$SESSION_COOKIE=") }
            ?.substringAfter('=') ?: return null
        val userId = store.sessions[token] ?: return null
        return store.find("users", userId)
    }
}

const val SESSION_COOKIE = "session"

/** The server's data: the collections of the seed file, changed by the calls. */
class Store(private val data: Obj) {
    val sessions = java.util.concurrent.ConcurrentHashMap<String, String>()

    @Suppress("UNCHECKED_CAST")
    fun all(collection: String): MutableList<Obj> =
        data.getOrPut(collection) { mutableListOf<Any?>() } as MutableList<Obj>

    @Suppress("UNCHECKED_CAST")
    fun single(name: String): Obj = data.getOrPut(name) { linkedMapOf<String, Any?>() } as Obj

    fun find(collection: String, id: String): Obj? = all(collection).firstOrNull { it["_id"] == id || it["id"] == id }

    fun get(collection: String, id: String, what: String): Obj =
        find(collection, id) ?: throw HttpError(404, "000-003", "$what $id not found")

    fun add(collection: String, obj: Obj): Obj {
        if (obj["_id"] == null && obj["id"] == null) obj["_id"] = newId()
        all(collection).add(obj)
        return obj
    }

    fun newId(): String = UUID.randomUUID().toString()
}
