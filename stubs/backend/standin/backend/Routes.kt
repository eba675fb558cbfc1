// Stand-in for the delivery backend: the endpoints of the app's Retrofit interfaces (com.fenratro.api.apis, the
// mobile configuration/status APIs) working on the in-memory Store.
package standin.backend

import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.util.UUID

class Routes(private val store: Store) {

    private class Route(val method: String, val pattern: List<String>, val handler: (Request) -> Any?)

    private val routes = mutableListOf<Route>()

    private fun on(method: String, pattern: String, handler: (Request) -> Any?) {
        routes += Route(method, pattern.trim('/').split('/'), handler)
    }

    /** Finds the route of method + path, fills its {params} and runs it; a plain value is answered with 200. */
    fun dispatch(method: String, path: List<String>, request: (Map<String, String>) -> Request): Reply {
        var pathKnown = false
        for (route in routes) {
            if (route.pattern.size != path.size) continue
            val params = mutableMapOf<String, String>()
            val matches = route.pattern.indices.all { i ->
                val p = route.pattern[i]
                if (p.startsWith("{")) { params[p.trim('{', '}')] = path[i]; true } else p == path[i]
            }
            if (!matches) continue
            pathKnown = true
            if (route.method != method) continue
            val result = route.handler(request(params))
            return result as? Reply ?: Reply(200, result)
        }
        throw if (pathKnown) HttpError(405, "000-006", "$method not allowed on /${path.joinToString("/")}")
        else HttpError(404, "000-003", "No endpoint /${path.joinToString("/")}")
    }

    private fun now(): String = OffsetDateTime.now(ZoneOffset.UTC).toString()
    private fun Obj.str(key: String): String? = this[key] as? String
    private fun Obj.objs(key: String): MutableList<Obj> {
        @Suppress("UNCHECKED_CAST")
        return getOrPut(key) { mutableListOf<Obj>() } as MutableList<Obj>
    }
    private fun Request.required(obj: Obj, vararg keys: String) = keys.forEach {
        if (obj[it] == null) throw HttpError(400, "000-002", "Field '$it' is required")
    }
    private fun transition(what: String, from: Any?, to: Any?): Nothing =
        throw HttpError(400, "000-007", "The status transition from $from to $to is not allowed for this $what")

    init {
        authentication()
        users()
        platformsAndHubs()
        rounds()
        tasks()
        mobileAndDevices()
        roundServices()
        shipFromStore()
    }

    // ---- sign-in ----
    private fun authentication() {
        on("POST", "login/email") { r ->
            val body = r.bodyObj()
            r.required(body, "id", "password")
            val user = store.all("users").firstOrNull { it.str("email").equals(body.str("id"), ignoreCase = true) }
            if (user == null || user["password"] != body["password"]) {
                throw HttpError(401, "000-004", "Invalid email or password")
            }
            val token = UUID.randomUUID().toString()
            store.sessions[token] = user.str("_id")!!
            Reply(
                200,
                mapOf("_id" to user["_id"], "uzrole" to user["uzrole"], "platform" to user["platform"]),
                mapOf("Set-Cookie" to "$SESSION_COOKIE=$token; Path=/; HttpOnly"),
            )
        }
        on("GET", "forgot-password") { r ->
            val email = r.query("email") ?: throw HttpError(400, "000-002", "Query 'email' is required")
            val user = store.all("users").firstOrNull { it.str("email").equals(email, ignoreCase = true) }
                ?: throw HttpError(404, "000-005", "No user with e-mail $email")
            store.add("passwordResets", linkedMapOf("user" to user["_id"], "email" to email, "requestedAt" to now()))
            null
        }
    }

    // ---- users, timesheet, roles ----
    private fun publicUser(user: Obj): Obj = LinkedHashMap(user).apply { remove("password") }

    private fun users() {
        on("GET", "users/dispatchers") { r ->
            r.me()
            val hub = r.query("hub")
            store.all("users").filter { u ->
                store.find("roles", u.str("uzrole").orEmpty())?.str("name") == "dispatcher" &&
                    (hub == null || (u["hubs"] as? List<*>)?.contains(hub) != false)
            }.map { mapOf("id" to it["_id"], "firstName" to it["firstName"], "lastName" to it["lastName"]) }
        }
        on("GET", "users/{id}") { r -> r.me(); publicUser(store.get("users", r.param("id"), "User")) }
        on("POST", "users/{id}") { r ->
            val me = r.me()
            val user = store.get("users", r.param("id"), "User")
            if (me["_id"] != user["_id"]) throw HttpError(403, "000-008", "A user can only change their own profile")
            val body = r.bodyObj()
            r.required(body, "email", "firstName", "lastName", "language")
            // Identity, role and platform stay as the server has them.
            body.filterKeys { it !in setOf("_id", "uzrole", "platform", "password") }.forEach { (k, v) -> user[k] = v }
            null
        }
        on("POST", "users/{id}/timesheet") { r ->
            val me = r.me()
            val user = store.get("users", r.param("id"), "User")
            if (me["_id"] != user["_id"]) throw HttpError(403, "000-008", "A user can only change their own timesheet")
            val timesheet = user["timesheet"] as? Obj ?: linkedMapOf<String, Any?>("days" to mutableListOf<Obj>(), "breaks" to mutableListOf<Obj>()).also { user["timesheet"] = it }
            val event = r.query("work-event-type")
            val stamp = linkedMapOf<String, Any?>("timestamp" to now())
            (r.body as? Obj)?.get("position")?.let { stamp["position"] = it }
            fun open(list: String) = timesheet.objs(list).lastOrNull { it["stop"] == null }
            when (event) {
                "start-day" -> if (open("days") != null) transition("timesheet", "DAY_STARTED", "DAY_STARTED")
                    else timesheet.objs("days").add(linkedMapOf("_id" to store.newId(), "start" to stamp))
                "end-day" -> (open("days") ?: transition("timesheet", "DAY_ENDED", "DAY_ENDED")).let {
                    open("breaks")?.set("stop", stamp)
                    it["stop"] = stamp
                }
                "start-break" -> when {
                    open("days") == null -> transition("timesheet", "DAY_ENDED", "BREAK_STARTED")
                    open("breaks") != null -> transition("timesheet", "BREAK_STARTED", "BREAK_STARTED")
                    else -> timesheet.objs("breaks").add(linkedMapOf("_id" to store.newId(), "start" to stamp))
                }
                "end-break" -> (open("breaks") ?: transition("timesheet", "BREAK_ENDED", "BREAK_ENDED"))["stop"] = stamp
                else -> throw HttpError(400, "000-002", "Unknown work-event-type '$event'")
            }
            timesheet
        }
        on("GET", "role/{id}") { r -> r.me(); store.get("roles", r.param("id"), "Role") }
    }

    // ---- platform, hubs, notifications, messaging, returned products, blob upload ----
    private fun platformsAndHubs() {
        on("GET", "platform/snake") { r ->
            r.me()
            val platform = store.get("platforms", r.query("snake").orEmpty(), "Platform")
            mapOf("itemTypes" to (platform["sfsItemTypes"] ?: emptyList<Any?>()))
        }
        on("GET", "platform/{id}") { r -> r.me(); store.get("platforms", r.param("id"), "Platform") }
        on("GET", "platform/{platformId}/driver-hub-assignation/hubs-with-tasks-today") { r ->
            val me = r.me()
            val today = LocalDate.now(ZoneOffset.UTC)
            val rounds = store.all("rounds").filter {
                it["driver"] == me["_id"] && it["platform"] == r.param("platformId") &&
                    OffsetDateTime.parse(it.str("startTime")).toLocalDate() == today
            }
            rounds.groupBy { it.str("hub") }.mapNotNull { (hubId, hubRounds) ->
                val hub = store.find("hubs", hubId.orEmpty()) ?: return@mapNotNull null
                val tasks = hubRounds.flatMap { taskIds(it) }.mapNotNull { store.find("tasks", it) }.map { t ->
                    mapOf("taskId" to t["taskId"], "type" to t["type"], "status" to t["status"],
                        "address" to (t["location"] as? Obj)?.get("address"), "contact" to t["contact"])
                }
                mapOf("_id" to hub["_id"], "name" to hub["name"], "numTasks" to tasks.size, "tasks" to tasks)
            }
        }
        on("GET", "hub") { r -> val me = r.me(); store.all("hubs").filter { it["platform"] == me["platform"] } }
        on("GET", "notifications/{platformId}") { r ->
            r.me(); (store.get("platforms", r.param("platformId"), "Platform")["notifications"] ?: emptyList<Any?>())
        }
        on("GET", "messaging/send/{notification_id}/task/{task_id}") { r ->
            val me = r.me()
            val task = taskById(r.param("task_id"))
            val platform = store.get("platforms", task.str("platform").orEmpty(), "Platform")
            val notification = (platform["notifications"] as? List<*>)?.filterIsInstance<Obj>()
                ?.firstOrNull { it["_id"] == r.param("notification_id") }
                ?: throw HttpError(404, "000-003", "Notification ${r.param("notification_id")} not found")
            val sent = task.objs("notifications")
            if (r.query("force") != "true" && sent.any { it["notificationId"] == notification["_id"] }) {
                throw HttpError(409, "066-403", "This message was already sent for the task")
            }
            sent.add(linkedMapOf("_id" to store.newId(), "notificationId" to notification["_id"], "by" to me["_id"], "sentDate" to now()))
            null
        }
        on("GET", "returned-product-catalog") { r ->
            r.me(); taskById(r.query("taskId").orEmpty())
            val search = r.query("search").orEmpty(); val barcode = r.query("barcode").orEmpty()
            store.all("returnedProducts").filter {
                (search.isEmpty() || it.str("name").orEmpty().contains(search, ignoreCase = true)) &&
                    (barcode.isEmpty() || it["barcode"] == barcode)
            }
        }
        on("GET", "returned-product-catalog/groups/{group_id}") { r ->
            r.me(); store.all("returnedProducts").filter { it["groupId"] == r.param("group_id") }
        }
        on("GET", "s3") { r ->
            r.me()
            val id = store.newId()
            store.add("blobs", linkedMapOf("_id" to id, "name" to r.query("name"), "mime" to r.query("mime"),
                "type" to r.query("type"), "for" to r.query("id")))
            mapOf("putUrl" to "http://${r.headers["Host"]?.firstOrNull() ?: "127.0.0.1"}/blob/$id", "headers" to mapOf("Content-Type" to r.query("mime").orEmpty()))
        }
        on("PUT", "blob/{id}") { r ->
            val blob = store.get("blobs", r.param("id"), "Upload slot")
            blob["size"] = r.rawBody.size
            blob["bytes"] = r.rawBody
            blob["uploadedAt"] = now()
            null
        }
        // An uploaded picture is served at the path the app names it by: /pictures/<type>s/<id>/<name>.
        on("GET", "pictures/{kind}/{id}/{name}") { r ->
            val blob = store.all("blobs").firstOrNull { "${it["type"]}s" == r.param("kind") && it["for"] == r.param("id") && it["name"] == r.param("name") && it["bytes"] != null }
                ?: throw HttpError(404, "000-003", "Picture ${r.param("name")} not found")
            Reply(200, null, mapOf("Content-Type" to blob.str("mime").orEmpty()), blob["bytes"] as ByteArray)
        }
    }

    // ---- rounds (missions) ----
    private fun taskIds(round: Obj): List<String> = (round["tasks"] as? List<*>).orEmpty().map { it.toString() }

    private fun taskById(id: String): Obj =
        store.all("tasks").firstOrNull { it["_id"] == id || it["taskId"] == id } ?: throw HttpError(404, "001-093", "Task $id not found")

    /** A round as RoundDto: its stops carry the tasks, its hub the hub object. */
    private fun roundDto(round: Obj): Obj = LinkedHashMap(round).apply {
        remove("tasks")
        val tasks = taskIds(round).mapNotNull { store.find("tasks", it) }
        this["orderCount"] = tasks.size
        this["hub"] = store.find("hubs", round.str("hub").orEmpty())
        // Each stop's travel distance (metres) is the straight line from the previous stop, the first one's from the hub.
        var from = ((this["hub"] as? Obj)?.get("location") as? Obj)?.get("location") as? Obj
        this["stops"] = tasks.mapIndexed { i, t ->
            val geometry = ((t["location"] as? Obj)?.get("location") as? Obj)?.get("geometry") ?: listOf(0.0, 0.0)
            val travelDistance = distance((from?.get("geometry") as? List<*>) ?: geometry as List<*>, geometry as List<*>)
            from = (t["location"] as? Obj)?.get("location") as? Obj
            linkedMapOf("_id" to "stop-${t["_id"]}", "coordinates" to geometry, "travelTime" to 600, "travelDistance" to travelDistance, "serviceTime" to 300,
                "violationTime" to 0, "type" to t["type"], "taskId" to t["taskId"], "sequence" to i + 1,
                "stopSequence" to i + 1, "parcel" to t, "requires" to round["stopRequires"])
        } + (round["chargingStops"] as? List<*>).orEmpty() // steps without a task (type "charging"), after the tasks
        remove("stopRequires")
        remove("chargingStops")
    }

    /** The great-circle distance in metres between two [longitude, latitude] points. */
    private fun distance(a: List<*>, b: List<*>): Double {
        val (lon1, lat1) = a.map { Math.toRadians((it as Number).toDouble()) }
        val (lon2, lat2) = b.map { Math.toRadians((it as Number).toDouble()) }
        val h = Math.pow(Math.sin((lat2 - lat1) / 2), 2.0) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin((lon2 - lon1) / 2), 2.0)
        return 2 * 6371000 * Math.asin(Math.sqrt(h))
    }

    private fun driverDto(userId: Any?): Obj? = store.find("users", userId?.toString().orEmpty())?.let {
        linkedMapOf("_id" to it["_id"], "firstName" to it["firstName"], "lastName" to it["lastName"], "picture" to it["picture"])
    }

    private fun myRound(r: Request, id: String): Obj {
        val me = r.me()
        val round = store.get("rounds", id, "Round")
        if (round["driver"] != me["_id"]) throw HttpError(403, "000-008", "Round $id is not assigned to you")
        return round
    }

    private val roundOrder = listOf("CREATED", "PUBLISHED", "IN_PREPARATION", "PREPARED", "ONGOING", "COMPLETED", "VALIDATED")

    private fun sameDay(a: String?, b: String?) =
        a != null && b != null && OffsetDateTime.parse(a).toLocalDate() == OffsetDateTime.parse(b).toLocalDate()

    private fun rounds() {
        on("GET", "mission/driver") { r -> val me = r.me(); store.all("rounds").filter { it["driver"] == me["_id"] }.map { roundDto(it) } }
        on("GET", "mission/driver/{id}") { r -> roundDto(myRound(r, r.param("id"))) }
        on("GET", "mission/available") { r ->
            val me = r.me()
            val date = r.query("date")
            store.all("rounds").filter {
                it["driver"] == null && it["platform"] == me["platform"] && it["status"] == "PUBLISHED" &&
                    (date == null || sameDay(it.str("startTime"), date))
            }.map { roundDto(it).filterKeys { k -> k in setOf("id", "status", "name", "orderCount", "totalTime", "totalDistance", "startTime", "endTime", "picture", "hub") } }
        }
        on("POST", "mission/assign/{roundId}") { r ->
            val me = r.me()
            val round = store.get("rounds", r.param("roundId"), "Round")
            if (round["driver"] != null && round["driver"] != me["_id"]) throw HttpError(409, "004-024", "Round is already assigned")
            // The body ({"id"}) names the round again (AssignRoundRequestDto); the caller takes it.
            round["driver"] = me["_id"]
            null
        }
        on("GET", "mission") { r ->
            val me = r.me()
            val date = r.query("date")
            val page = r.query("page")?.toInt() ?: 0
            val size = r.query("pageSize")?.toInt() ?: Int.MAX_VALUE
            store.all("rounds").filter {
                it["platform"] == (r.query("platform") ?: me["platform"]) &&
                    (date == null || sameDay(it.str("startTime"), date)) &&
                    (r.query("driver") == null || it["driver"] == r.query("driver")) &&
                    (r.query("hub") == null || it["hub"] == r.query("hub")) &&
                    (r.query("noStatus") == null || it["status"] != r.query("noStatus"))
            }.drop(page * size).take(size).map { round ->
                val tasks = taskIds(round).mapNotNull { store.find("tasks", it) }
                linkedMapOf("_id" to round["id"], "status" to round["status"], "name" to round["name"], "orderCount" to tasks.size,
                    "totalTime" to round["totalTime"], "totalDistance" to round["totalDistance"], "startTime" to round["startTime"],
                    "endTime" to round["endTime"], "picture" to round["picture"], "updated" to (round["updated"] ?: round["startTime"]),
                    "hub" to round["hub"], "driver" to driverDto(round["driver"]), "vehicle" to round["vehicle"],
                    "stops" to tasks.map { mapOf("_id" to "stop-${it["_id"]}", "status" to it["status"], "parcel" to it["_id"]) },
                    "lastTrackingInfo" to round["lastTrackingInfo"])
            }
        }
        on("GET", "mission/{fetchedId}") { r ->
            r.me()
            val round = store.find("rounds", r.param("fetchedId"))
                ?: store.all("rounds").firstOrNull { it["barcode"] == r.param("fetchedId") }
                ?: throw HttpError(404, "000-003", "Round ${r.param("fetchedId")} not found")
            val dto = roundDto(round)
            linkedMapOf("id" to dto["id"], "name" to dto["name"], "driver" to driverDto(round["driver"]), "stops" to dto["stops"])
        }
        on("POST", "mission/{id}") { r ->
            val round = myRound(r, r.param("id"))
            val status = r.query("status") ?: throw HttpError(400, "000-002", "Query 'status' is required")
            if (status !in roundOrder) throw HttpError(400, "000-002", "Unknown round status $status")
            if (roundOrder.indexOf(status) <= roundOrder.indexOf(round["status"])) transition("round", round["status"], status)
            val body = r.bodyObj()
            r.required(body, "metadata")
            if ((round["requires"] as? Obj)?.let { (it["scanHub"] as? Obj)?.get("start") } == true && status == "ONGOING" &&
                r.query("barcode").isNullOrEmpty()) {
                throw HttpError(400, "001-035", "The hub has to be scanned to start the round")
            }
            if ((round["requires"] as? Obj)?.let { (it["scanHub"] as? Obj)?.get("end") } == true && status == "COMPLETED" &&
                r.query("barcode") != round["hub"]) {
                throw HttpError(400, "001-036", "The round's hub has to be scanned to end the round")
            }
            round.objs("log").add(linkedMapOf("_id" to store.newId(), "to" to status, "by" to r.me()["_id"], "when" to now()))
            round["status"] = status
            // A started round's assigned tasks leave the hub: under way (ONGOING) and DEPARTED, their prepared items with them.
            if (status == "ONGOING") taskIds(round).mapNotNull { store.find("tasks", it) }.filter { it["progress"] == "ASSIGNED" }
                .forEach { task ->
                    task["progress"] = "ONGOING"; task["status"] = "DEPARTED"
                    task.objs("items").filter { it["status"] == "PREPARED" }.forEach { logItem(it, "DEPARTED", r.me()["_id"]) }
                }
            round["roundMetadata"] = body["metadata"]
            body["failed"]?.let { round["failed"] = it }
            round["updated"] = now()
            roundDto(round)
        }
        on("POST", "mission/{roundId}/confirm") { r ->
            r.me()
            val round = store.get("rounds", r.param("roundId"), "Round")
            round["confirmed"] = true
            null
        }
        on("POST", "mission/{id}/dispatcher-signature") { r ->
            val me = r.me()
            val round = store.get("rounds", r.param("id"), "Round")
            val signature = r.bodyObj()["signature"] as? Map<*, *>
            // The round reads back the signature's file name, as the app's round model requires it
            round["dispatcherSignature"] = linkedMapOf("fileName" to signature?.get("fileName"), "by" to me["_id"], "signature" to signature, "date" to now())
            null
        }
    }

    // ---- tasks and items ----
    private fun itemOf(task: Obj, itemId: String): Obj =
        task.objs("items").firstOrNull { it["_id"] == itemId } ?: throw HttpError(404, "001-093", "Item $itemId not found in task ${task["_id"]}")

    private fun logItem(item: Obj, status: Any?, by: Any?) {
        item["status"] = status
        item.objs("log").add(linkedMapOf("to" to status, "by" to by, "when" to now()))
    }

    /** The task's delivery status follows its items once the driver reports the outcome. */
    private fun deliveryStatusOf(task: Obj): String {
        val statuses = task.objs("items").map { it["status"] }
        return when {
            statuses.isEmpty() -> "DELIVERED"
            statuses.all { it == "DELIVERED" } -> "DELIVERED"
            statuses.any { it == "DELIVERED" } -> "PARTIAL_DELIVERED"
            else -> "NOT_DELIVERED"
        }
    }

    private val finalProgress = setOf("COMPLETED", "DISCARDED")

    private fun tasks() {
        // Registered before "task/{id}", which would take this path too.
        on("POST", "task/scan-crate") { r ->
            r.me()
            val barcode = r.bodyObj().str("barcode") ?: throw HttpError(400, "000-002", "Field 'barcode' is required")
            val crate = store.all("crates").firstOrNull { it["barcode"] == barcode } ?: throw HttpError(404, "001-093", "Crate $barcode not found")
            crate["scannedAt"] = now()
            crate["response"]
        }
        on("GET", "task") { r ->
            val me = r.me()
            if (r.query("endpoint") != null) return@on sfsTasks(r)
            val statuses = r.query["status"].orEmpty().flatMap { it.split(',') }
            val progress = r.query["progress"].orEmpty().flatMap { it.split(',') }
            val ids = r.query("identifiers")?.split(',')
            val page = r.query("page")?.toInt() ?: 0
            val size = r.query("pageSize")?.toInt() ?: 20
            store.all("tasks").filter {
                it["platform"] == (r.query("platform") ?: me["platform"]) &&
                    (statuses.isEmpty() || it["status"] in statuses) &&
                    (progress.isEmpty() || it["progress"] in progress) &&
                    (ids == null || it["_id"] in ids || it["taskId"] in ids) &&
                    (r.query("collectionPoint") == null || it["collectionPoint"] == r.query("collectionPoint")) &&
                    // A search by client information: the text within the contact's or the address's fields.
                    (r.query("full") == null || listOf(it["contact"], it["location"]).any { o ->
                        (o as? Obj)?.values?.any { v -> v is String && v.contains(r.query("full")!!, ignoreCase = true) } == true }) &&
                    (r.query("scanned") == null || it["scanned"] == r.query("scanned"))
            }.drop(page * size).take(size)
        }
        on("GET", "task/{id}") { r -> r.me(); taskById(r.param("id")) }
        on("GET", "item/{barcode}") { r ->
            r.me()
            store.all("tasks").firstOrNull { t -> t.objs("items").any { it["barcode"] == r.param("barcode") } }
                ?: throw HttpError(404, "001-093", "No item with barcode ${r.param("barcode")}")
        }
        on("GET", "task/dispatch/{itemBarcode}") { r ->
            val me = r.me()
            // The dispatcher's scan is kept on the task: the dispatched list asks for the tasks "scanned" by them.
            mapOf("tasks" to store.all("tasks").filter { t -> t.objs("items").any { it["barcode"] == r.param("itemBarcode") } }
                .onEach { it["scanned"] = me["_id"] })
        }
        // One path, four calls: a status change with items, a status change of items, a metadata update, an item list update.
        on("POST", "task/{id}") { r ->
            val me = r.me()
            val task = taskById(r.param("id"))
            val body = r.bodyObj()
            val status = r.query("status")
            when {
                status != null && body["requiredInformation"] != null -> {
                    if (task["progress"] in finalProgress) transition("task", task["progress"], status)
                    val items = (body["items"] as? List<*>).orEmpty().filterIsInstance<Obj>()
                    items.forEach { update ->
                        val item = itemOf(task, update.str("_id").orEmpty())
                        logItem(item, update["status"], me["_id"])
                        update["processedQuantity"]?.let { item["processedQuantity"] = it }
                        update["metadata"]?.let { item["metadata"] = it }
                    }
                    val info = body["requiredInformation"] as Obj
                    task["progress"] = status
                    task["status"] = if ((info["failed"] != null && items.isEmpty())) "NOT_DELIVERED" else deliveryStatusOf(task)
                    task["completion"] = linkedMapOf("by" to me["_id"], "at" to now(), "requiredInformation" to info,
                        "collectedAmount" to body["collectedAmount"], "products" to body["products"],
                        "returnedProducts" to body["returnedProducts"], "assets" to body["assets"], "services" to body["services"])
                    (info["metadata"] as? Map<*, *>)?.let { task["metadata"] = it }
                }
                status != null -> {
                    (body["items"] as? List<*>).orEmpty().filterIsInstance<Obj>().forEach { update ->
                        logItem(itemOf(task, update.str("_id").orEmpty()), update["status"], me["_id"])
                    }
                    task["progress"] = status
                }
                body.containsKey("metadata") && !body.containsKey("items") -> task["metadata"] = body["metadata"]
                else -> {
                    r.required(body, "items")
                    (body["items"] as List<*>).filterIsInstance<Obj>().forEach { update ->
                        val existing = task.objs("items").firstOrNull { it["_id"] == update["_id"] }
                        if (existing != null) existing.putAll(update) else task.objs("items").add(update)
                    }
                }
            }
            task
        }
        on("POST", "task/{task_id}/item") { r ->
            val me = r.me()
            val task = taskById(r.param("task_id"))
            val status = r.query("status") ?: throw HttpError(400, "000-002", "Query 'status' is required")
            val ids = (r.bodyObj()["itemIds"] as? List<*>).orEmpty().map { it.toString() }
            ids.forEach { id ->
                val item = itemOf(task, id)
                if (item["status"] == status) throw HttpError(400, "009-005", "The status transition from $status to $status is not allowed for item $id")
            }
            ids.forEach { logItem(itemOf(task, it), status, me["_id"]) }
            listOf(task)
        }
        on("POST", "task/{task_id}/item/{item_id}") { r ->
            val me = r.me()
            val task = taskById(r.param("task_id"))
            if (r.param("item_id") == "-1") {
                val barcode = r.query("barcode") ?: throw HttpError(400, "000-002", "Query 'barcode' is required")
                if (task.objs("items").any { it["barcode"] == barcode }) throw HttpError(409, "001-095", "Item $barcode already exists")
                task.objs("items").add(linkedMapOf("_id" to store.newId(), "quantity" to 1, "barcode" to barcode,
                    "type" to r.query("itemType"), "status" to "PENDING", "damaged" to linkedMapOf("confirmed" to false, "pictures" to emptyList<Any?>()),
                    "createdBy" to linkedMapOf("_id" to me["_id"])))
                return@on task
            }
            val item = itemOf(task, r.param("item_id"))
            val body = r.body as? Obj
            when {
                r.query("undodamaged") == "true" -> item["damaged"] = linkedMapOf("confirmed" to false, "pictures" to emptyList<Any?>())
                r.query("status") != null -> {
                    val quantity = (body?.get("processedQuantity") as? Number)?.toInt()
                    if (quantity != null && (quantity < 0 || quantity > (item["quantity"] as Number).toInt())) {
                        throw HttpError(400, "001-096", "Quantity $quantity is out of range for item ${item["_id"]}")
                    }
                    logItem(item, r.query("status"), me["_id"])
                    quantity?.let { item["processedQuantity"] = it }
                }
                body?.get("pictureOfDamage") != null -> item["damaged"] = linkedMapOf("confirmed" to true,
                    "pictures" to listOf(linkedMapOf("path" to body["pictureOfDamage"], "date" to now())))
                else -> throw HttpError(400, "000-002", "Nothing to change on item ${item["_id"]}")
            }
            task
        }
        on("DELETE", "task/{task_id}/item/{item_id}") { r ->
            r.me()
            val task = taskById(r.param("task_id"))
            task.objs("items").remove(itemOf(task, r.param("item_id")))
            task
        }
        on("POST", "task/onsite/{parcel_id}") { r ->
            val me = r.me()
            val task = taskById(r.param("parcel_id"))
            r.required(r.bodyObj(), "forced")
            task["onSite"] = linkedMapOf("by" to me["_id"], "at" to now()).apply { putAll(r.bodyObj()) }
            null
        }
        on("POST", "task/recipient-identification/{parcel_id}") { r ->
            r.me()
            val task = taskById(r.param("parcel_id"))
            // The app checks the recipient's code itself and reports how: identified unless forced past it (skipped with a reason).
            val body = r.bodyObj()
            task["recipientIdentification"] = linkedMapOf("success" to (body["forced"] != true), "method" to body["method"],
                "reason" to body["reason"], "date" to now())
            null
        }
        on("POST", "task/{parcel_id}/call") { r ->
            r.me(); val task = taskById(r.param("parcel_id"))
            task.objs("calls").add(linkedMapOf<String, Any?>("at" to now()).apply { putAll(r.bodyObj()) }); null
        }
        on("POST", "task/{parcel_id}/driver-approaching-notify") { r ->
            r.me(); val task = taskById(r.param("parcel_id"))
            task.objs("approachingNotifications").add(linkedMapOf<String, Any?>("at" to now()).apply { putAll(r.bodyObj()) }); null
        }
        on("POST", "task/{parcel_id}/returnItems") { r ->
            r.me(); val task = taskById(r.param("parcel_id"))
            r.bodyList().filterIsInstance<Obj>().forEach { task.objs("returnedItems").add(it) }; null
        }
        on("GET", "task/delivery-quality-survey/{parcel_id}") { r ->
            r.me()
            val task = taskById(r.param("parcel_id"))
            val survey = (task["completion"] as? Obj)?.let { ((it["requiredInformation"] as? Obj)?.get("deliveryQualitySurvey")) }
            mapOf("unlocked" to (task["progress"] in finalProgress), "submitted" to (survey != null),
                "submittedAt" to (survey?.let { ((task["completion"] as Obj)["at"] as String).let { OffsetDateTime.parse(it).toInstant().toEpochMilli() } }))
        }
    }

    // ---- tracking, push, device info, mobile configuration and status, voice ----
    private fun mobileAndDevices() {
        on("POST", "tracking") { r ->
            val me = r.me()
            val body = r.bodyObj()
            r.required(body, "user", "round", "platform", "location")
            if (body["user"] != me["_id"]) throw HttpError(403, "000-008", "Tracking is only accepted for the signed-in user")
            store.add("tracking", LinkedHashMap(body).apply { this["receivedAt"] = now() })
            val last = (body["location"] as List<*>).lastOrNull() as? Obj
            store.find("rounds", body.str("round").orEmpty())?.set("lastTrackingInfo", linkedMapOf("battery" to last?.get("battery")))
            null
        }
        on("POST", "push/register") { r ->
            val me = r.me(); val body = r.bodyObj(); r.required(body, "os", "regid")
            store.all("pushDevices").removeIf { it["regid"] == body["regid"] }
            store.add("pushDevices", linkedMapOf("user" to me["_id"], "os" to body["os"], "regid" to body["regid"])); null
        }
        on("POST", "push/unregister") { r ->
            r.me(); val body = r.bodyObj()
            if (!store.all("pushDevices").removeIf { it["regid"] == body["regid"] }) throw HttpError(404, "000-003", "Device not registered")
            null
        }
        on("POST", "mobile/device-info") { r ->
            val me = r.me(); val body = r.bodyObj()
            r.required(body, "deviceId", "userId", "os", "osVersion", "brand", "model", "fenratroAppVersion", "installationSource")
            if (body["userId"] != me["_id"]) throw HttpError(403, "000-008", "Device info is only accepted for the signed-in user")
            store.all("deviceInfos").removeIf { it["deviceId"] == body["deviceId"] }
            store.add("deviceInfos", LinkedHashMap(body).apply { this["receivedAt"] = now() }); null
        }
        on("GET", "mobile/configuration") { r ->
            r.user ?: throw HttpError(401, "068-001", "Sign in to read the mobile configuration")
            store.single("configuration")
        }
        on("POST", "mobile/configuration/here-we-go/activate") { r ->
            val me = r.me()
            val platform = store.get("platforms", me.str("platform").orEmpty(), "Platform")
            if (platform["hereWeGo"] != true) throw HttpError(400, "068-009", "HERE WeGo is not enabled for this platform")
            mapOf("subscriptionKey" to "sub-${me["_id"]}-${UUID.randomUUID()}")
        }
        on("GET", "mobile/status") { store.single("status") }
        on("GET", "voice/token") { r -> val me = r.me(); mapOf("payload" to mapOf("token" to "voice-${me["_id"]}-${UUID.randomUUID()}")) }
        on("GET", "voice/status/{taskId}") { r ->
            r.me()
            val task = taskById(r.param("taskId"))
            val contact = task["contact"] as? Obj
            mapOf("enabled" to (store.get("platforms", task.str("platform").orEmpty(), "Platform")["voice"] == true),
                "hasPrimaryPhone" to (contact?.get("phone") != null),
                "extraPhoneCount" to ((contact?.get("extraPhones") as? List<*>)?.size ?: 0))
        }
    }

    /** A new published round of [me] at [hub], holding the tasks [ids]. */
    private fun newRound(me: Obj, hub: Any?, ids: List<String>, missingItems: Any?): Obj {
        val id = store.newId()
        val now = OffsetDateTime.now(ZoneOffset.UTC)
        return store.add("rounds", linkedMapOf("id" to "round-$id", "name" to "Round of ${me["firstName"]}", "status" to "PUBLISHED",
            "driver" to me["_id"], "platform" to me["platform"], "hub" to hub,
            "startTime" to now.toString(), "endTime" to now.plusHours(4).toString(), "totalTime" to 14400.0, "totalDistance" to 0.0,
            "picture" to "", "encodedPath" to mutableListOf<Any?>(), "log" to mutableListOf<Any?>(),
            "requires" to linkedMapOf("dispatcherSignature" to false, "scanHub" to linkedMapOf("start" to false, "end" to false)),
            "scanDeactivated" to false, "dimensions" to mutableListOf<Any?>(), "metadata" to mutableListOf<Any?>(),
            "missingItems" to missingItems, "tasks" to ids.toMutableList()))
    }

    // ---- control parameters, transport documents, optimizer ----
    private fun roundServices() {
        on("GET", "control-parameters/round/{roundId}") { r ->
            r.me()
            val round = store.get("rounds", r.param("roundId"), "Round")
            store.all("controlParameters").filter { it["platform"] == round["platform"] }
        }
        on("POST", "control-parameters/readings") { r ->
            r.me()
            r.bodyList().filterIsInstance<Obj>().map { reading ->
                r.required(reading, "controlParameterId", "entityType", "entityId", "value", "readingMethod", "event", "timestamp")
                store.get("controlParameters", reading.str("controlParameterId")!!, "Control parameter")
                store.add("controlParameterReadings", LinkedHashMap(reading))
            }
        }
        on("GET", "round/{roundId}/transport-document/readiness") { r ->
            r.me()
            val round = store.get("rounds", r.param("roundId"), "Round")
            val missing = listOfNotNull("VEHICLE".takeIf { round["vehicle"] == null })
            val enabled = round["transportDocuments"] != false
            mapOf("enabled" to enabled, "canStart" to (missing.isEmpty() || !enabled), "canGenerate" to missing.isEmpty(),
                "missingFields" to missing, "allowSkip" to true, "code" to if (missing.isEmpty()) "READY" else "MISSING_FIELDS")
        }
        on("POST", "round/{roundId}/transport-documents/generate") { r ->
            r.me()
            val round = store.get("rounds", r.param("roundId"), "Round")
            if (round["vehicle"] == null) throw HttpError(400, "081-007", "The round is not ready for transport documents")
            r.required(r.bodyObj(), "requestId")
            val senders = (round["senders"] as? List<*>).orEmpty().filterIsInstance<Obj>()
            val docs = store.all("transportDocuments")
            val accepted = senders.map { s ->
                val senderId = (s["reference"] as? Obj)?.get("_id") ?: s["name"] ?: "sender"
                val stream = docs.firstOrNull { it["round"] == round["id"] && it["senderId"] == senderId }
                    ?: store.add("transportDocuments", linkedMapOf("round" to round["id"], "senderId" to senderId,
                        "reference" to "DTD-${round["id"]}-$senderId", "versions" to mutableListOf<Obj>()))
                stream.objs("versions").add(linkedMapOf("version" to stream.objs("versions").size + 1, "status" to "GENERATED", "generatedAt" to now()))
                mapOf("senderId" to senderId, "reference" to stream["reference"], "status" to "GENERATED")
            }
            mapOf("senders" to accepted)
        }
        on("GET", "round/{roundId}/transport-documents") { r ->
            r.me()
            store.all("transportDocuments").filter { it["round"] == r.param("roundId") }
                .map { it.filterKeys { k -> k in setOf("senderId", "reference", "versions") } }
        }
        // Resequencing: options.resequence gives each task (by _id or taskId) its new stopSequence.
        fun resequence(round: Obj, options: Obj?) {
            val order = (options?.get("resequence") as? List<*>).orEmpty().filterIsInstance<Obj>()
                .associate { it.str("_id").orEmpty() to ((it["stopSequence"] as? Number)?.toInt() ?: Int.MAX_VALUE) }
            if (order.isEmpty()) return
            val ids = taskIds(round).sortedBy { id ->
                val task = store.find("tasks", id)
                order[id] ?: order[task?.str("taskId").orEmpty()] ?: order["stop-$id"] ?: Int.MAX_VALUE
            }
            round["tasks"] = ids.toMutableList()
        }
        on("POST", "optimizer/round") { r ->
            val roundId = r.bodyObj().str("round") ?: throw HttpError(400, "000-002", "Field 'round' is required")
            // create: a new, empty round of the caller at the hub of the round named (the one a task is received from)
            if (r.bodyObj()["operation"] == "create") {
                return@on mapOf("success" to true, "round" to roundDto(newRound(r.me(), store.get("rounds", roundId, "Round")["hub"], emptyList(), null)))
            }
            val round = myRound(r, roundId)
            resequence(round, r.bodyObj()["options"] as? Obj)
            mapOf("success" to true, "round" to roundDto(round))
        }
        on("POST", "optimizer/task") { r ->
            val body = r.bodyObj()
            r.required(body, "operation", "round", "tasks", "options")
            val round = myRound(r, body.str("round")!!)
            val ids = (body["tasks"] as List<*>).filterIsInstance<Obj>().map { taskById(it.str("task").orEmpty()).str("_id")!! }
            val owner = store.all("rounds").firstOrNull { other -> other !== round && taskIds(other).any { it in ids } }
            // options.pair (the app's allowMove) moves a task planned elsewhere
            if (owner != null && (body["options"] as? Obj)?.get("pair") == true) {
                owner["tasks"] = taskIds(owner).filter { it !in ids }.toMutableList()
            } else if (owner != null) {
                return@on mapOf("error" to listOf(mapOf("code" to "004-026", "httpStatus" to 409,
                    "cause" to "Task already planned in round ${owner["id"]}", "displayMessage" to true)))
            }
            round["tasks"] = (taskIds(round) + ids.filter { it !in taskIds(round) }).toMutableList()
            resequence(round, body["options"] as? Obj)
            roundDto(round)
        }
        on("POST", "optimize/create-round") { r ->
            val me = r.me()
            val body = r.bodyObj()
            r.required(body, "taskIds", "missingItems")
            val ids = (body["taskIds"] as List<*>).map { taskById(it.toString()).str("_id")!! }
            val round = newRound(me, (me["hubs"] as? List<*>)?.firstOrNull(), ids, body["missingItems"])
            val jobId = round.str("id")!!.removePrefix("round-")
            store.add("optimizations", linkedMapOf("_id" to jobId, "status" to "COMPLETED", "round" to round["id"]))
            mapOf("jobId" to jobId)
        }
        on("GET", "optimize/create-round/{optimisation_id}/status") { r ->
            r.me(); mapOf("status" to store.get("optimizations", r.param("optimisation_id"), "Optimisation")["status"])
        }
    }

    // ---- ship-from-store ----
    private fun sfsTasks(r: Request): Any? = store.all("sfsTasks").filter {
        // The day asked for: the task's window starts between start and end (an offset's '+' may arrive as ' ').
        val starts = ((it["timeWindow"] as? Obj)?.get("start") as? String)?.let(OffsetDateTime::parse)
        fun bound(name: String) = r.query(name)?.let { q -> OffsetDateTime.parse(q.replace(' ', '+')) }
        it["platform"] == r.query("platform") && (r.query("hub") == null || it["hub"] == r.query("hub")) &&
            (r.query("endpoint") == null || it["endpoint"] == r.query("endpoint")) &&
            (starts == null || (bound("start")?.let { b -> !starts.isBefore(b) } ?: true) && (bound("end")?.let { b -> !starts.isAfter(b) } ?: true))
    }

    /** The order's delivery makes the task's own location, contact, window and price, as the task list reads a task. */
    private fun keepDelivery(task: Obj, delivery: Obj) {
        listOf("location", "contact", "timeWindow", "instructions", "price", "hasBeenPaid").forEach { task[it] = delivery[it] }
        val window = delivery["timeWindow"] as? Obj
        task["timeslot"] = listOf("start", "stop").joinToString("-") { (window?.get(it) as? String)?.let(OffsetDateTime::parse)?.toLocalTime()?.toString().orEmpty() }
    }

    private fun shipFromStore() {
        on("GET", "configuration/sfs") { r -> r.me(); store.single("sfsConfiguration") }
        on("GET", "endpoint") { r -> r.me(); store.all("sfsFlows").filter { it["platform"] == r.query("platform") } }
        on("GET", "customers") { r ->
            r.me()
            val property = r.query("property").orEmpty(); val value = r.query("value").orEmpty()
            store.all("customers").filter { c ->
                c["platform"] == r.query("platform") &&
                    ((c["contact"] as? Obj)?.get(property) ?: c[property])?.toString()?.contains(value, ignoreCase = true) == true
            }.take(r.query("limit")?.toInt() ?: 10)
        }
        on("POST", "order/{orderId}") { r ->
            val me = r.me()
            val body = r.bodyObj()
            // An existing task's id (its items saved again): that task is updated, no new task is made.
            store.find("sfsTasks", r.param("orderId"))?.let { task ->
                task.putAll(body); (body["delivery"] as? Obj)?.let { keepDelivery(task, it) }; return@on mapOf("id" to task["_id"])
            }
            if (store.all("sfsTasks").any { it["orderId"] == r.param("orderId") }) throw HttpError(409, "062-002", "Order ${r.param("orderId")} already has a task")
            val task = store.add("sfsTasks", LinkedHashMap(body).apply {
                this["orderId"] = r.param("orderId"); this["order"] = r.param("orderId"); this["by"] = me["_id"]
                this["createdBy"] = linkedMapOf("id" to me["_id"]); this["platform"] = me["platform"]; this["createdAt"] = now()
                keepDelivery(this, body["delivery"] as? Obj ?: throw HttpError(400, "000-002", "Field 'delivery' is required"))
                this["taskId"] = "S" + (2001 + store.all("sfsTasks").size); this["client"] = me["client"]; this["when"] = now()
                this["hubName"] = store.all("hubs").firstOrNull { it["_id"] == body["hub"] }?.get("name")
                this["progress"] = "ANNOUNCED"; this["status"] = body["status"] ?: "PENDING"
            })
            mapOf("id" to task["_id"])
        }
        // A new task has no order id yet: the app posts it to order/ (empty id), the stand-in gives it one.
        on("POST", "order") { r -> dispatch("POST", listOf("order", store.newId())) { Request(r.method, it, r.query, r.body, r.headers, r.rawBody, r.user) } }
        on("POST", "private/scheduling/get-timeslots") { r ->
            r.me()
            val day = LocalDate.now(ZoneOffset.UTC).plusDays(1)
            mapOf("timeslots" to (0 until 4).map { i ->
                val start = OffsetDateTime.of(day.atTime(8 + 2 * i, 0), ZoneOffset.UTC)
                mapOf("timeslotId" to "slot-$day-$i", "start" to start.toString(), "stop" to start.plusHours(2).toString(),
                    "timeslotToDisplay" to "${8 + 2 * i}:00-${10 + 2 * i}:00",
                    "internalComputingInformation" to mapOf("sourceTimeslotId" to "slot-$day-$i", "startsAfterCutoffTime" to false))
            })
        }
        on("GET", "mobile/print/{taskId}") { r ->
            r.me()
            val task = store.all("sfsTasks").firstOrNull { it["_id"] == r.param("taskId") }
                ?: throw HttpError(404, "000-003", "Task ${r.param("taskId")} not found")
            Reply(200, null, mapOf("Content-Type" to "text/plain; charset=utf-8"),
                "Task ${task["_id"]}\nOrder ${task["orderId"]}\n".toByteArray())
        }
    }
}
