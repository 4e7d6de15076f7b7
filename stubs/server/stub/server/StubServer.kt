/*
 * Stand-in for the app's own server, which can't be had here: a small working replacement that serves
 * the endpoints of FoxFastApiService, JwtApiService, AuthApiService, LanguageMapping, AdobeService and
 * SnowplowService, the sign-in page, placeholder images, policy pages and a small media stream, all
 * computed from the data file it ships (stubs/server/data.json, or the file the `stub.data` setting names).
 *
 * The app's hosts stay as the code writes them: the JVM's proxy settings point at this server, which
 * answers CONNECT for the hosts it serves and speaks TLS with its own certificate (target/stub/stub.p12,
 * made by the build and trusted through javax.net.ssl.trustStore). Other hosts are refused.
 */
package stub.server

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.io.OutputStream
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.URLDecoder
import java.security.KeyStore
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import kotlin.concurrent.thread

class Request(
    val method: String,
    val host: String,
    val path: String,
    val query: Map<String, String>,
    val headers: Map<String, String>,
    val body: String,
    /** The signed-in user the bearer token names, where the route needs one. */
    val user: JsonObject?,
) {
    val json: JsonElement by lazy { if (body.isBlank()) JsonObject() else JsonParser.parseString(body) }
    val userId: Int get() = user!!["UserId"].asInt
}

class Response(val status: Int, val contentType: String, val bytes: ByteArray, val headers: Map<String, String> = emptyMap())

typealias Handler = (Request) -> Response

object StubServer {
    val gson: Gson = GsonBuilder().serializeNulls().create()
    private val hosts = setOf(
        "screening-hub.example", "media-heartbeat.example", "events-collector.example",
        "stream.example", "portal.example",
    )
    private val routes = mutableMapOf<String, Pair<Boolean, Handler>>()
    private var https: HttpsServer? = null
    private var http: HttpServer? = null
    private var proxy: ServerSocket? = null

    /** The data file's content, changed in memory by what the app sends. */
    lateinit var data: JsonObject
        private set

    /** Every request that reached the server, in order. */
    val requests: MutableList<Request> = CopyOnWriteArrayList() // the tests read it while requests come

    /** access token -> (user, expiry); refresh token -> user. */
    private val accessTokens = mutableMapOf<String, Pair<JsonObject, LocalDateTime>>()
    private val refreshTokens = mutableMapOf<String, JsonObject>()

    /** Starts the server once; each call points the JVM's proxy settings at it and restores the data file. */
    @Synchronized
    fun start(): StubServer {
        if (https == null) {
            registerAuth(); registerBrowse(); registerSearch(); registerPlayback(); registerAccount(); registerAnalytics()
            val executor = Executors.newCachedThreadPool()
            https = HttpsServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
                httpsConfigurator = HttpsConfigurator(sslContext())
                createContext("/", ::handle); this.executor = executor; start()
            }
            http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
                createContext("/", ::handle); this.executor = executor; start()
            }
            proxy = ServerSocket(0, 50, java.net.InetAddress.getByName("127.0.0.1"))
            // a client that drops its connection ends only its tunnel (the app's crash handler would end the process for it)
            thread(isDaemon = true, name = "stub-proxy") { while (true) proxy!!.accept().let { s -> thread(isDaemon = true) { runCatching { tunnel(s) } } } }
        }
        // Each Robolectric sandbox has its own server: the settings point at the one whose test runs now.
        for (scheme in listOf("http", "https")) {
            System.setProperty("$scheme.proxyHost", "127.0.0.1")
            System.setProperty("$scheme.proxyPort", proxy!!.localPort.toString())
        }
        reset()
        return this
    }

    @Synchronized
    fun reset() {
        data = File(System.getProperty("stub.data", "stubs/server/data.json")).reader().use { JsonParser.parseReader(it).asJsonObject }
        requests.clear(); accessTokens.clear(); refreshTokens.clear()
    }

    /** Registers a handler; [auth] routes answer 401 without a valid, unexpired bearer token. */
    fun route(method: String, path: String, auth: Boolean = true, handler: Handler) {
        routes["$method ${path.lowercase()}"] = auth to handler
    }

    // region tokens

    /** A new token pair for [user], in the app's Token form; the access token lives `tokenLifetimeSeconds`. */
    @Synchronized
    fun issueToken(user: JsonObject, lifetimeSeconds: Long = data["tokenLifetimeSeconds"].asLong): JsonObject {
        val access = UUID.randomUUID().toString()
        val refresh = UUID.randomUUID().toString()
        val expires = LocalDateTime.now(ZoneOffset.UTC).plusSeconds(lifetimeSeconds)
        accessTokens[access] = user to expires
        refreshTokens[refresh] = user
        return JsonObject().apply {
            addProperty("accessToken", access)
            addProperty("refreshToken", refresh)
            addProperty("expires", expires.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")))
        }
    }

    /** Ends the access token's life now, as time would. */
    @Synchronized
    fun expire(accessToken: String) {
        accessTokens[accessToken]?.let { accessTokens[accessToken] = it.first to LocalDateTime.now(ZoneOffset.UTC).minusSeconds(1) }
    }

    @Synchronized
    fun userOfRefreshToken(refresh: String): JsonObject? = refreshTokens.remove(refresh)

    @Synchronized
    private fun userOf(authorization: String?): JsonObject? {
        val token = authorization?.removePrefix("Bearer ")?.trim() ?: return null
        val (user, expires) = accessTokens[token] ?: return null
        return if (expires.isAfter(LocalDateTime.now(ZoneOffset.UTC))) user else null
    }

    fun user(email: String): JsonObject? = data["users"].asJsonArray.map { it.asJsonObject }.firstOrNull { it["Email"].asString.equals(email, true) }

    // endregion

    // region answers

    fun json(body: Any?, status: Int = 200) = Response(status, "application/json", gson.toJson(body).toByteArray())
    fun text(body: String, type: String = "text/html", status: Int = 200) = Response(status, type, body.toByteArray())
    fun array(name: String): JsonArray = data[name].asJsonArray
    fun objects(name: String): List<JsonObject> = array(name).map { it.asJsonObject }

    /** The app's list answer: Items with their total count. */
    fun items(items: List<JsonElement>, total: Int = items.size) = json(mapOf("Items" to items, "TotalItemCount" to total, "HasError" to false))
    fun result(result: Any?) = json(mapOf("Result" to result, "HttpStatusCode" to 200, "HasError" to false))
    fun ok() = json(mapOf("HasError" to false))

    /** One page of [all], as `pageIndex` and `pageSize` ask (a size of 0 gives everything). */
    fun <T> page(all: List<T>, r: Request, index: Int? = null, size: Int? = null): List<T> {
        val pageSize = size ?: r.query["pageSize"]?.toInt() ?: 0
        val pageIndex = index ?: r.query["pageIndex"]?.toInt() ?: 0
        return if (pageSize <= 0) all else all.drop(pageIndex * pageSize).take(pageSize)
    }

    // endregion

    private fun handle(exchange: HttpExchange) {
        val uri = exchange.requestURI
        val query = uri.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }
        val headers = exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.first() }
        val path = uri.path.let { if (it.length > 1) it.trimEnd('/') else it }
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val host = headers["host"].orEmpty().substringBefore(':')
        val found = routes["${exchange.requestMethod} ${path.lowercase()}"]
            ?: routes.entries.firstOrNull { (key, _) -> key.endsWith("*") && "${exchange.requestMethod} ${path.lowercase()}".startsWith(key.dropLast(1)) }?.value
        val user = userOf(headers["authorization"])
        val request = Request(exchange.requestMethod, host, path, query, headers, body, user)
        val response = when {
            found == null -> text("no such page", "text/plain", 404)
            found.first && user == null -> json(mapOf("Message" to "Authorization has been denied for this request."), 401)
            // one request's effect at a time: the app posts some requests at once (a download's activity log beside another's)
            else -> runCatching { synchronized(this) { found.second(request) } }.getOrElse { e -> e.printStackTrace(); text(e.toString(), "text/plain", 500) }
        }
        requests += request // once its effect is in the data
        exchange.responseHeaders.add("Content-Type", response.contentType)
        response.headers.forEach { (k, v) -> exchange.responseHeaders.add(k, v) }
        exchange.sendResponseHeaders(response.status, if (response.bytes.isEmpty() || exchange.requestMethod == "HEAD") -1 else response.bytes.size.toLong())
        exchange.responseBody.use { if (exchange.requestMethod != "HEAD") it.write(response.bytes) }
    }

    private fun served(host: String) = hosts.any { host == it || host.endsWith(".$it") }

    /** The proxy side: CONNECT for a served host is tunnelled to the TLS server, a plain request to the HTTP one. */
    private fun tunnel(client: Socket) = client.use {
        val input = client.getInputStream()
        val head = StringBuilder()
        while (!head.endsWith("\r\n\r\n")) head.append((input.read().takeIf { it >= 0 } ?: return).toChar())
        val (method, target) = head.split(' ', limit = 3)
        val host = if (method == "CONNECT") target.substringBefore(':') else java.net.URI(target).host.orEmpty()
        val out = client.getOutputStream()
        if (!served(host)) {
            out.write("HTTP/1.1 502 Bad Gateway\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".toByteArray()); return
        }
        Socket("127.0.0.1", (if (method == "CONNECT") https else http)!!.address.port).use { server ->
            // the HTTP server reads the absolute request URI of a plain proxied request as it is
            if (method == "CONNECT") out.write("HTTP/1.1 200 Connection established\r\n\r\n".toByteArray())
            else server.getOutputStream().write(head.toString().toByteArray())
            val back = thread(isDaemon = true) { pipe(server.getInputStream(), out) }
            pipe(input, server.getOutputStream())
            back.join()
        }
    }

    private fun pipe(from: InputStream, to: OutputStream) = runCatching {
        val buffer = ByteArray(16384)
        while (true) { val n = from.read(buffer); if (n < 0) break; to.write(buffer, 0, n); to.flush() }
    }.also { runCatching { to.close() } }

    private fun sslContext(): SSLContext {
        val password = System.getProperty("javax.net.ssl.trustStorePassword", "stubpass").toCharArray()
        val store = KeyStore.getInstance("PKCS12").apply {
            FileInputStream(System.getProperty("stub.keystore", "target/stub/stub.p12")).use { load(it, password) }
        }
        val keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(store, password) }
        return SSLContext.getInstance("TLS").apply { init(keys.keyManagers, null, null) }
    }
}
