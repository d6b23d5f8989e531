package backend

import com.google.gson.GsonBuilder
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.URLDecoder
import java.security.KeyStore
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import kotlin.concurrent.thread

/**
 * Stand-in for the app's own REST backend and the outside HTTP hosts it calls (that server can't be
 * had here). It runs on this machine and keeps its state in memory: users, passwords as the app
 * sends them, tokens, codes, profiles and what each job stores. Every answer is built from the
 * request and that state.
 *
 * Setting: [start] makes this JVM's HTTP proxy point at it (the standard `http.proxyHost` /
 * `http.proxyPort` system properties, which OkHttp follows), so the app keeps calling its own host
 * names and they reach this server. Hosts are told apart by the request's Host header. HTTPS hosts
 * (api.weixin.qq.com ...) go through `https.proxyHost/Port`: a CONNECT tunnel to a TLS side of this
 * server, whose certificate (made here for every host a route names) this JVM is set to trust
 * (`javax.net.ssl.trustStore`).
 */
object Backend {

    /** A request as the handlers see it. */
    class Call(val host: String, val path: String, val params: Map<String, String>, val headers: Map<String, String>,
               val body: ByteArray, val contentType: String) {
        fun param(name: String): String? = params[name]
        fun int(name: String): Int? = params[name]?.toIntOrNull()
        /** The signed-in user, from the satoken header. */
        val user: MutableMap<String, Any?>? get() = headers["satoken"]?.let { tokens[it] }?.let { users[it] }
        val userId: Int get() = user?.get("id") as Int? ?: throw Unauthorized()
    }

    class Unauthorized : RuntimeException()

    /** A raw reply (not JSON). */
    class Raw(val status: Int, val type: String, val bytes: ByteArray)

    /** Handlers by "host path"; the app's own host is [APP]. */
    val routes = HashMap<String, (Call) -> Any?>()
    const val APP = "app"
    val appHosts = setOf("host-a.example", "host-b.example")

    val users = LinkedHashMap<Int, MutableMap<String, Any?>>()
    val tokens = HashMap<String, Int>()
    /** Verification codes sent by SMS, by phone number (the SMS gateway is a host: the code is printed here). */
    val smsCodes = LinkedHashMap<String, String>()
    private var nextId = 10001
    private var nextToken = 1

    val gson = GsonBuilder().serializeNulls().create()
    private var server: HttpServer? = null
    var port = 0
        private set

    /** Starts the server once and points this JVM's HTTP proxy at it. */
    @Synchronized
    fun start(): Int {
        if (server == null) {
            val s = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
            s.createContext("/") { handle(it) }
            s.start()
            server = s
            port = s.address.port
            installAll()
        }
        System.setProperty("http.proxyHost", "127.0.0.1")
        System.setProperty("http.proxyPort", port.toString())
        System.setProperty("http.nonProxyHosts", "")
        if (tlsPort == 0) tlsPort = startTls()
        System.setProperty("https.proxyHost", "127.0.0.1")
        System.setProperty("https.proxyPort", tlsPort.toString())
        System.setProperty("javax.net.ssl.trustStore", keyStore.path)
        System.setProperty("javax.net.ssl.trustStorePassword", "backend")
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        return port
    }

    private var tlsPort = 0
    private val keyStore = File.createTempFile("backend", ".p12").also { it.delete(); it.deleteOnExit() }

    /** The TLS side: a key made with the JDK's keytool, an HTTPS server, and a proxy that tunnels CONNECT to it. */
    private fun startTls(): Int {
        val hosts = routes.keys.map { it.substringBefore(' ') }.filter { it != APP }.toSortedSet()
        ProcessBuilder(File(System.getProperty("java.home"), "bin/keytool").path, "-genkeypair", "-keystore", keyStore.path,
            "-storetype", "PKCS12", "-storepass", "backend", "-alias", "backend", "-keyalg", "RSA", "-validity", "3650",
            "-dname", "CN=backend", "-ext", "SAN=" + hosts.joinToString(",") { "dns:$it" }).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start().waitFor()
        val ks = KeyStore.getInstance("PKCS12").apply { keyStore.inputStream().use { load(it, "backend".toCharArray()) } }
        val kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(ks, "backend".toCharArray()) }
        val https = HttpsServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        https.httpsConfigurator = HttpsConfigurator(SSLContext.getInstance("TLS").apply { init(kmf.keyManagers, null, null) })
        https.createContext("/") { handle(it) }
        https.start()
        val proxy = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
        thread(isDaemon = true) {
            while (true) {
                val s = proxy.accept()
                thread(isDaemon = true) { tunnel(s, https.address.port) }
            }
        }
        return proxy.localPort
    }

    private fun tunnel(client: Socket, port: Int): Unit = client.use {
        val input = client.getInputStream()
        var last = 0
        while (last != 0x0d0a0d0a) last = (last shl 8) or (input.read().takeIf { b -> b >= 0 } ?: return@use)
        client.getOutputStream().apply { write("HTTP/1.1 200 Connection established\r\n\r\n".toByteArray()); flush() }
        Socket("127.0.0.1", port).use { server ->
            thread(isDaemon = true) { runCatching { input.copyTo(server.getOutputStream()) }; runCatching { server.shutdownOutput() } }
            runCatching { server.getInputStream().copyTo(client.getOutputStream()) }
        }
    }

    /** Forgets every user and what they stored (tests start from here). */
    @Synchronized
    fun reset() {
        users.clear(); tokens.clear(); smsCodes.clear(); resets.forEach { it() }
        nextId = 10001
    }

    /** Clearers of the state that the job files keep. */
    val resets = ArrayList<() -> Unit>()

    private fun installAll() {
        installSystem()
        installLogin()
        installDynamic()
        installHome()
        installUpload()
        installMessage()
        installMine()
        installWallet()
        installSettings()
        installCall()
    }

    fun route(path: String, host: String = APP, handler: (Call) -> Any?) {
        routes["$host $path"] = handler
    }

    fun ok(data: Any?, msg: String = "ok") = linkedMapOf("code" to 200, "msg" to msg, "data" to data, "dataCount" to 0)
    fun fail(code: Int, msg: String) = linkedMapOf("code" to code, "msg" to msg, "data" to null, "dataCount" to 0)
    fun list(items: List<Any?>) = linkedMapOf("code" to 200, "msg" to "ok", "data" to items, "dataCount" to items.size)

    /** Makes a user with every field the app's User bean reads. */
    @Synchronized
    fun newUser(fields: Map<String, Any?> = emptyMap()): MutableMap<String, Any?> {
        val id = nextId++
        val u = linkedMapOf<String, Any?>(
            "id" to id, "username" to "用户$id", "avatar" to "", "sex" to 3, "age" to 18, "phone" to null,
            "password" to "", "pw" to null, "address" to "", "area" to "", "city" to "", "province" to "",
            "completeAddress" to "", "lat" to "", "lng" to "", "alipayOpenid" to null, "wxOpenid" to "",
            "audioIntro" to null, "videoIntro" to null, "intro" to null, "audioPrice" to 0, "videoPrice" to 0,
            "chargePrice" to 0, "chatbi" to 0, "profitChatbi" to 0, "babyCard" to 0, "createTime" to now(),
            "imageList" to "", "invitationCount" to 0, "isAudioAnswer" to 1, "isVideoAnswer" to 1,
            "isChatAnswer" to 1, "isChatCharge" to 0, "realAuth" to 0, "isAuth" to 2, "isGod" to 2,
            "isRecommend" to 0, "loginCount" to 0, "loginIp" to "127.0.0.1", "loginTime" to now(),
            "payPwd" to null, "regImei" to "", "selectShow" to 0, "star" to "5.0", "status" to 1,
            "txyimToken" to "sig$id", "vip" to false, "vipEndTime" to null, "vipEndTimeStamp" to null,
            "agentId" to -1, "isInvisible" to 1, "isHideAddress" to 0, "isSuperMessage" to 2, "online" to 1,
            "wechatId" to "", "qqNumber" to ""
        )
        u.putAll(fields)
        users[id] = u
        return u
    }

    /** Opens a session for the user and returns the app's login data (UserInfo.data). */
    @Synchronized
    fun login(user: MutableMap<String, Any?>, isNew: Boolean = false): Map<String, Any?> {
        val token = "token-${nextToken++}-${user["id"]}"
        tokens[token] = user["id"] as Int
        user["loginCount"] = (user["loginCount"] as Int) + 1
        user["loginTime"] = now()
        val tokenInfo = linkedMapOf("isLogin" to true, "loginDevice" to "android", "loginId" to user["id"].toString(),
            "loginKey" to "login", "sessionTimeout" to 2592000, "tokenActivityTimeout" to -1, "tokenName" to "satoken",
            "tokenSessionTimeout" to 2592000, "tokenTimeout" to 2592000, "tokenValue" to token)
        return linkedMapOf("tokenInfo" to tokenInfo, "user" to user, "user_id" to user["id"], "isNew" to isNew)
    }

    fun now(): String = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(java.util.Date())

    private fun handle(ex: HttpExchange) {
        try {
            val hostHeader = (ex.requestHeaders.getFirst("Host") ?: "").substringBefore(':')
            val host = if (hostHeader in appHosts) APP else hostHeader
            val uri = ex.requestURI
            val params = LinkedHashMap<String, String>()
            parseForm(uri.rawQuery, params)
            val body = ex.requestBody.readBytes()
            val type = ex.requestHeaders.getFirst("Content-Type") ?: ""
            if (type.startsWith("application/x-www-form-urlencoded")) parseForm(String(body), params)
            val headers = ex.requestHeaders.entries.associate { it.key.lowercase() to (it.value.firstOrNull() ?: "") }
            val handler = routes["$host ${uri.path}"]
            System.err.println("backend $host ${uri.path}${if (uri.rawQuery != null) "?${uri.rawQuery}" else ""}${if (handler == null) " 404" else ""}")
            val result: Any? = if (handler == null) Raw(404, "text/plain", "no such path".toByteArray()) else try {
                synchronized(this) { handler(Call(host, uri.path, params, headers, body, type)) }
            } catch (e: Unauthorized) {
                fail(401, "未登录")
            }
            val raw = result as? Raw ?: Raw(200, "application/json; charset=utf-8", gson.toJson(result).toByteArray())
            ex.responseHeaders.add("Content-Type", raw.type)
            ex.sendResponseHeaders(raw.status, raw.bytes.size.toLong())
            ex.responseBody.write(raw.bytes)
        } catch (e: Exception) {
            e.printStackTrace()
            ex.sendResponseHeaders(500, -1)
        } finally {
            ex.close()
        }
    }

    private fun parseForm(s: String?, into: MutableMap<String, String>) {
        if (s.isNullOrEmpty()) return
        for (pair in s.split('&')) {
            if (pair.isEmpty()) continue
            val k = URLDecoder.decode(pair.substringBefore('='), "UTF-8")
            into[k] = URLDecoder.decode(pair.substringAfter('=', ""), "UTF-8")
        }
    }
}
