// Stand-in for the voice backend that the in-tree voice SDK (com.solvidor) talks to: a small working
// server on loopback with its REST API (legs, knocking, members, sessions) and its socket.io channel
// (engine.io v4 / socket.io v5 over a websocket), keeping sessions, legs and conversations in memory.
// A session is opened for a voice token in the form the delivery backend issues (voice-<user>-<uuid>);
// any other token is refused. A server call is placed by posting a leg and knocking; the callee is a
// plain stand-in that rings and answers, and the call ends when the app's member is kicked.
package standin.voice

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import kotlinx.serialization.json.Json
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.URLDecoder
import java.time.Instant
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

class VoiceBackendStandIn(private val requestedPort: Int = DEFAULT_PORT) {

    /** An open session: the socket it lives on and the user its token names. */
    class Session(val id: String, val userId: String, val userName: String, var token: String, val channel: Channel)

    /** A leg posted by a session; a knock gives it a conversation, a member and a phone leg. */
    class Leg(val id: String, val sessionId: String, val createdAt: String) {
        var conversationId: String? = null
        var memberId: String? = null
        var knockerId: String? = null
        var phoneLegId: String? = null
        var number: String = ""
        var from: JsonObject = JsonObject(emptyMap())
        var to: JsonObject = JsonObject(emptyMap())
        var status = "started"
        var endedAt: String? = null
    }

    private class HttpReply(val status: Int, val body: String)

    private class Refused(val status: Int, val code: String, val detail: String) : Exception(detail)

    private lateinit var server: ServerSocket
    private val workers = Executors.newCachedThreadPool { r -> Thread(r, "voice-standin").apply { isDaemon = true } }
    private val timers: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor { r ->
        Thread(r, "voice-standin-events").apply { isDaemon = true }
    }
    private val sessions = ConcurrentHashMap<String, Session>()
    private val legs = ConcurrentHashMap<String, Leg>()
    private val eventCounters = ConcurrentHashMap<String, Int>()

    val port: Int get() = server.localPort
    val apiUrl: String get() = "http://127.0.0.1:$port"
    val websocketUrl: String get() = "ws://127.0.0.1:$port"

    fun start(): VoiceBackendStandIn {
        server = ServerSocket(requestedPort, 50, InetAddress.getLoopbackAddress())
        workers.execute {
            while (!server.isClosed) {
                val socket = try { server.accept() } catch (e: Exception) { break }
                workers.execute { serve(socket) }
            }
        }
        return this
    }

    fun stop() {
        sessions.values.forEach { it.channel.ws.close() }
        server.close()
        timers.shutdownNow()
        workers.shutdownNow()
    }

    /** Sessions open now, for the start command and tests to look at. */
    fun openSessions(): List<Session> = sessions.values.toList()

    fun leg(id: String): Leg? = legs[id]

    // ---- HTTP ----

    private fun serve(socket: Socket) {
        try {
            val input = DataInputStream(BufferedInputStream(socket.getInputStream()))
            while (!socket.isClosed) {
                val requestLine = readLine(input) ?: return
                if (requestLine.isEmpty()) continue
                val (method, target) = requestLine.split(" ").let { it[0] to it[1] }
                val headers = mutableMapOf<String, String>()
                while (true) {
                    val line = readLine(input) ?: return
                    if (line.isEmpty()) break
                    val i = line.indexOf(':')
                    if (i > 0) headers[line.substring(0, i).trim().lowercase()] = line.substring(i + 1).trim()
                }
                val path = target.substringBefore('?')
                val query = parseQuery(target.substringAfter('?', ""))
                // Only websocket upgrades reach the socket.io channel. An engine.io v4 server also
                // serves HTTP long-polling, and its clients start on polling unless they ask for
                // the websocket transport. Here a polling request falls through to the REST
                // routes, and without a bearer token it is refused with 401.
                if (headers["upgrade"].equals("websocket", ignoreCase = true)) {
                    val ws = WebSocketConnection.accept(socket, input, headers["sec-websocket-key"].orEmpty())
                    Channel(ws, query).run()
                    return
                }
                val length = headers["content-length"]?.toIntOrNull() ?: 0
                val body = ByteArray(length).also { input.readFully(it) }.toString(Charsets.UTF_8)
                val reply = try {
                    route(method, path.trim('/').split('/'), headers["authorization"], body)
                } catch (e: Refused) {
                    HttpReply(e.status, buildJsonObject {
                        put("type", "https://developer.voice.example/api-errors#${e.code}")
                        put("title", e.code); put("code", e.code); put("detail", e.detail); put("instance", UUID.randomUUID().toString())
                    }.toString())
                }
                val bytes = reply.body.toByteArray(Charsets.UTF_8)
                val head = "HTTP/1.1 ${reply.status} ${if (reply.status < 400) "OK" else "Error"}\r\n" +
                    "Content-Type: application/json\r\nContent-Length: ${bytes.size}\r\n\r\n"
                socket.getOutputStream().apply { write(head.toByteArray(Charsets.US_ASCII)); write(bytes); flush() }
            }
        } catch (_: Exception) {
        } finally {
            try { socket.close() } catch (_: Exception) {}
        }
    }

    private fun readLine(input: DataInputStream): String? {
        val out = ByteArrayOutputStream()
        while (true) {
            val b = try { input.readUnsignedByte() } catch (e: Exception) { return if (out.size() == 0) null else out.toString("UTF-8") }
            if (b == '\n'.code) return out.toString("UTF-8").trimEnd('\r')
            out.write(b)
        }
    }

    private fun parseQuery(query: String): Map<String, String> = query.split('&').filter { it.contains('=') }
        .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }

    private fun sessionFor(authorization: String?): Session {
        val token = authorization?.takeIf { it.startsWith("bearer ", ignoreCase = true) }?.substring(7)
            ?: throw Refused(401, "system:error:invalid-token", "Missing bearer token")
        return sessions.values.firstOrNull { it.token == token }
            ?: throw Refused(401, "system:error:invalid-token", "No open session for this token")
    }

    private fun json(body: String): JsonObject =
        try { Json.parseToJsonElement(body).jsonObject } catch (e: Exception) { throw Refused(400, "http:error:validation-fail", "Body is not a JSON object") }

    private fun route(method: String, path: List<String>, authorization: String?, body: String): HttpReply {
        val session = sessionFor(authorization)
        return when {
            method == "POST" && path == listOf("v0.3", "legs") -> postLeg(session, json(body))
            method == "GET" && path.size == 3 && path[0] == "v0.3" && path[1] == "legs" -> HttpReply(200, legJson(legOf(session, path[2])).toString())
            method == "POST" && path == listOf("v0.3", "knocking") -> knock(session, json(body))
            method == "DELETE" && path.size == 3 && path[0] == "v0.3" && path[1] == "knocking" -> withdrawKnock(session, path[2])
            method == "DELETE" && path.size == 5 && path[1] == "conversations" && path[3] == "members" -> kick(session, path[2], path[4])
            method == "PUT" && path.size == 3 && path[1] == "sessions" && path[2] == session.id -> HttpReply(200, "{}")
            else -> throw Refused(404, "http:error:not-found", "No route for $method /${path.joinToString("/")}")
        }
    }

    private fun legOf(session: Session, id: String): Leg =
        legs[id]?.takeIf { it.sessionId == session.id } ?: throw Refused(404, "leg:error:not-found", "Leg $id not found")

    /** Creates the leg for the app's offer and answers it. */
    private fun postLeg(session: Session, body: JsonObject): HttpReply {
        val offer = body["body"]?.jsonObject?.get("offer")?.jsonObject?.get("sdp")?.jsonPrimitive?.contentOrNull
            ?: throw Refused(400, "http:error:validation-fail", "body.offer.sdp is required")
        if (!offer.startsWith("v=0")) throw Refused(400, "http:error:validation-fail", "body.offer.sdp is not an SDP")
        val leg = Leg("LEG-" + UUID.randomUUID(), session.id, now())
        legs[leg.id] = leg
        return HttpReply(200, buildJsonObject { put("rtc_id", leg.id); put("sdp", answerFor(offer)) }.toString())
    }

    /** The answer mirrors the offer's media sections with this side taking the active DTLS role. */
    private fun answerFor(offer: String): String = offer.lines().filter { it.isNotEmpty() }.joinToString("\r\n", postfix = "\r\n") { line ->
        when {
            // Only the o= and a=setup: lines are rewritten, and every other line is copied from
            // the offer. A JSEP answerer instead puts its own ICE credentials, DTLS fingerprint
            // and candidates in its answer.
            line.startsWith("o=") -> "o=- ${System.nanoTime()} 2 IN IP4 127.0.0.1"
            line.startsWith("a=setup:") -> "a=setup:active"
            else -> line
        }
    }

    /** Knocks the callee for a leg: the app's member joins a new conversation, the phone rings and answers. */
    private fun knock(session: Session, body: JsonObject): HttpReply {
        val channel = body["channel"]?.jsonObject ?: throw Refused(400, "http:error:validation-fail", "channel is required")
        val legId = channel["id"]?.jsonPrimitive?.contentOrNull ?: throw Refused(400, "http:error:validation-fail", "channel.id is required")
        val leg = legOf(session, legId)
        if (leg.knockerId != null) throw Refused(409, "knocking:error:already-knocking", "Leg $legId is already knocking")
        val to = channel["to"]?.jsonObject ?: JsonObject(emptyMap())
        leg.number = to["number"]?.jsonPrimitive?.contentOrNull.orEmpty()
        if (leg.number.isEmpty()) throw Refused(400, "http:error:validation-fail", "channel.to.number is required")
        leg.from = channel["from"]?.jsonObject ?: JsonObject(emptyMap())
        leg.to = to
        leg.knockerId = "knocker:" + UUID.randomUUID()
        leg.conversationId = "CON-" + UUID.randomUUID()
        leg.memberId = "MEM-" + UUID.randomUUID()
        leg.phoneLegId = "LEG-" + UUID.randomUUID()
        later {
            val cid = leg.conversationId!!
            session.channel.emit("member:joined", event("member:joined", cid, session) {
                put("member_id", leg.memberId)
                putJsonObject("user") { put("id", session.userId); put("name", session.userName) }
                put("channel", channelJson(leg))
            })
            leg.status = "ringing"
            session.channel.emit("leg:status:update", phoneStatus(leg, session, "ringing"))
            leg.status = "answered"
            session.channel.emit("leg:status:update", phoneStatus(leg, session, "answered"))
        }
        return HttpReply(200, buildJsonObject { put("id", leg.knockerId) }.toString())
    }

    private fun withdrawKnock(session: Session, knockerId: String): HttpReply {
        val leg = legs.values.firstOrNull { it.sessionId == session.id && it.knockerId == knockerId && it.endedAt == null }
            ?: throw Refused(404, "knocking:error:not-found", "Knocker $knockerId not found")
        end(leg, session, "LOCAL_CANCEL")
        return HttpReply(200, "")
    }

    private fun kick(session: Session, cid: String, mid: String): HttpReply {
        val leg = legs.values.firstOrNull { it.sessionId == session.id && it.conversationId == cid && it.memberId == mid && it.endedAt == null }
            ?: throw Refused(404, "conversation:error:member-not-found", "Member $mid not found in $cid")
        end(leg, session, "LOCAL_HANGUP")
        return HttpReply(200, "")
    }

    /** The app's member leaves: the phone leg completes and the app's leg hangs up. */
    private fun end(leg: Leg, session: Session, reason: String) {
        leg.status = "completed"
        leg.endedAt = now()
        later {
            val cid = leg.conversationId
            if (cid != null) {
                session.channel.emit("member:left", event("member:left", cid, session) {
                    put("member_id", leg.memberId)
                    putJsonObject("user") { put("id", session.userId); put("name", session.userName) }
                    put("channel", channelJson(leg))
                    putJsonObject("reason") { put("code", reason.lowercase()); put("text", reason) }
                })
                session.channel.emit("leg:status:update", phoneStatus(leg, session, "completed"))
            }
            session.channel.emit("rtc:hangup", event("rtc:hangup", cid ?: leg.id, session) {
                put("channel", channelJson(leg))
                putJsonObject("bandwidth") { put("bytes_in", 0); put("bytes_out", 0) }
                putJsonObject("reason") { put("text", reason); put("code", reason); put("sip_code", 200) }
                putJsonObject("quality") {
                    put("mos_score", 0.0); put("quality_percentage", 0.0); put("jitter_min_var", 0.0); put("jitter_max_var", 0.0)
                    put("jitter_loss_rate", 0.0); put("jitter_burst_rate", 0.0); put("flaw_total", 0); put("packet_cnt", 0); put("packet_loss_perc", 0.0)
                }
                put("direction", "outbound")
            })
        }
    }

    private fun channelJson(leg: Leg) = buildJsonObject {
        put("id", leg.id)
        put("type", "app")
        leg.knockerId?.let { put("knocking_id", it) }
        putJsonArray("leg_ids") { leg.phoneLegId?.let { add(JsonPrimitive(it)) } }
        put("from", leg.from)
        put("to", leg.to)
    }

    private fun legJson(leg: Leg) = buildJsonObject {
        put("id", leg.id); put("type", "app"); put("direction", "outbound")
        put("conversation_id", leg.conversationId.orEmpty()); put("status", leg.status)
        put("start_time", leg.createdAt); put("end_time", leg.endedAt.orEmpty())
        put("from", leg.from); put("to", leg.to)
    }

    private fun phoneStatus(leg: Leg, session: Session, status: String) = event("leg:status:update", leg.conversationId!!, session, fromPhone = leg) {
        put("direction", "outbound"); put("leg_id", leg.phoneLegId); put("status", status); put("type", "phone")
        putJsonArray("statusHistory") {}
    }

    /** A conversation event with the next sequence id of its conversation; sent by the app user or by the phone. */
    private fun event(type: String, cid: String, session: Session, fromPhone: Leg? = null, body: kotlinx.serialization.json.JsonObjectBuilder.() -> Unit) = buildJsonObject {
        put("id", eventCounters.merge(cid, 1, Int::plus))
        put("cid", cid)
        put("timestamp", now())
        putJsonObject("body", body)
        putJsonObject("_embedded") {
            if (fromPhone != null) {
                putJsonObject("from_user") { put("id", "phone:${fromPhone.number}"); put("name", fromPhone.number) }
            } else {
                putJsonObject("from_user") { put("id", session.userId); put("name", session.userName) }
            }
        }
    }

    private fun later(block: () -> Unit) {
        timers.schedule({ try { block() } catch (_: Exception) {} }, 50, TimeUnit.MILLISECONDS)
    }

    private fun now() = Instant.now().toString()

    // ---- socket.io over engine.io v4 ----

    /** One client socket: the engine.io handshake, pings, and the socket.io packets of namespace "/". */
    inner class Channel(val ws: WebSocketConnection, private val query: Map<String, String>) {
        private val engineId = UUID.randomUUID().toString()
        private var session: Session? = null

        fun run() {
            ws.send("0" + buildJsonObject {
                put("sid", engineId)
                putJsonArray("upgrades") {}
                put("pingInterval", PING_INTERVAL_MS); put("pingTimeout", PING_TIMEOUT_MS); put("maxPayload", 1_000_000)
            })
            // The server pings with "2" every pingInterval and ignores the pongs it reads. It
            // advertises pingTimeout but never acts on it. An engine.io v4 server, in contrast,
            // closes a connection whose pong does not come back within pingInterval plus
            // pingTimeout. Here, a client that stops answering stays connected until its websocket
            // closes or it sends "1" or "41".
            val pinger = timers.scheduleAtFixedRate({ ws.send("2") }, PING_INTERVAL_MS, PING_INTERVAL_MS, TimeUnit.MILLISECONDS)
            try {
                while (true) {
                    val message = ws.read() ?: break
                    when {
                        message == "3" -> {}
                        message == "2" -> ws.send("3")
                        message.startsWith("40") -> connect()
                        message.startsWith("41") -> break
                        message.startsWith("42") -> onEvent(message.substring(2))
                        message == "1" -> break
                    }
                }
            } finally {
                pinger.cancel(false)
                session?.let { sessions.remove(it.id) }
                ws.close()
            }
        }

        /** Namespace connect: the socket opens, then the token decides whether a session opens. */
        private fun connect() {
            ws.send("40" + buildJsonObject { put("sid", UUID.randomUUID().toString()) })
            val token = query["token"].orEmpty()
            val match = TOKEN.matchEntire(token)
            if (match == null) {
                emit("system:error:invalid-token", buildJsonObject { putJsonObject("body") {} })
                return
            }
            val user = match.groupValues[1]
            val requested = query["session_id"]?.takeIf { it.isNotEmpty() }
            val id = requested?.takeIf { sessions[it]?.userId == user } ?: ("SES-" + UUID.randomUUID())
            val opened = Session(id, user, user, token, this)
            sessions[id] = opened
            session = opened
            emit("session:success", buildJsonObject {
                putJsonObject("body") {
                    put("id", id); put("user_id", user); put("name", user); put("api_key", "voice-standin")
                }
            })
        }

        /** Events the client emits; acknowledged when they carry an ack id. */
        private fun onEvent(packet: String) {
            val ackId = packet.takeWhile { it.isDigit() }
            val args = Json.parseToJsonElement(packet.substring(ackId.length))
            val name = (args as? kotlinx.serialization.json.JsonArray)?.firstOrNull()?.jsonPrimitive?.contentOrNull
            if (name == "session:logout") {
                session?.let { sessions.remove(it.id) }
                emit("session:logged-out", buildJsonObject { putJsonObject("body") {} })
            }
            if (ackId.isNotEmpty()) ws.send("43$ackId" + buildJsonArray { add(JsonObject(emptyMap())) })
        }

        fun emit(name: String, payload: JsonElement) {
            ws.send("42" + buildJsonArray { add(JsonPrimitive(name)); add(payload) })
        }
    }

    companion object {
        const val DEFAULT_PORT = 18095
        private const val PING_INTERVAL_MS = 25_000L
        private const val PING_TIMEOUT_MS = 20_000L

        /** The tokens the delivery backend's /voice/token hands out: voice-<user id>-<uuid>. */
        private val TOKEN = Regex("voice-(.+)-[0-9a-f]{8}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{12}")

        @JvmStatic
        fun main(args: Array<String>) {
            val standIn = VoiceBackendStandIn(args.firstOrNull()?.toInt() ?: DEFAULT_PORT).start()
            println("voice stand-in on ${standIn.apiUrl}")
            Thread.currentThread().join()
        }
    }
}
