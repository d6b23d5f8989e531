package backend

import java.io.File
import java.io.InputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.security.KeyStore
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import kotlin.concurrent.thread

/**
 * The https side of the backend stand-in, for the outside hosts the app calls over https (the IM REST
 * host): this JVM's https proxy points at a local CONNECT proxy that ends TLS with a certificate made
 * here (keytool) for those hosts, and hands the plain request to [Backend]'s HTTP server. The
 * certificate is this JVM's only trusted one (javax.net.ssl.trustStore).
 */
internal object Https {
    val hosts = listOf("console.tim.qq.com", "api.weixin.qq.com")
    private var port = 0

    @Synchronized
    fun start(httpPort: Int) {
        if (port == 0) {
            val dir = File(System.getProperty("java.io.tmpdir"), "backend-https-${ProcessHandle.current().pid()}").apply { mkdirs() }
            val keys = File(dir, "keys.p12")
            val trust = File(dir, "trust.p12")
            val keytool = File(System.getProperty("java.home"), "bin/keytool").path
            fun run(vararg a: String) = check(ProcessBuilder(keytool, *a).redirectErrorStream(true).start().waitFor() == 0) { "keytool ${a[0]}" }
            if (!trust.exists()) {
                run("-genkeypair", "-alias", "host", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650", "-dname", "CN=${hosts[0]}",
                    "-ext", "SAN=" + hosts.joinToString(",") { "dns:$it" }, "-keystore", keys.path, "-storetype", "PKCS12", "-storepass", "backend")
                run("-exportcert", "-alias", "host", "-keystore", keys.path, "-storepass", "backend", "-file", File(dir, "host.cer").path)
                run("-importcert", "-noprompt", "-alias", "host", "-file", File(dir, "host.cer").path, "-keystore", trust.path,
                    "-storetype", "PKCS12", "-storepass", "backend")
            }
            val ks = KeyStore.getInstance("PKCS12").apply { keys.inputStream().use { load(it, "backend".toCharArray()) } }
            val kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(ks, "backend".toCharArray()) }
            val ctx = SSLContext.getInstance("TLS").apply { init(kmf.keyManagers, null, null) }
            val server = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
            thread(isDaemon = true) { while (true) server.accept().let { s -> thread(isDaemon = true) { tunnel(s, ctx, httpPort) } } }
            port = server.localPort
            System.setProperty("javax.net.ssl.trustStore", trust.path)
            System.setProperty("javax.net.ssl.trustStorePassword", "backend")
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        }
        System.setProperty("https.proxyHost", "127.0.0.1")
        System.setProperty("https.proxyPort", port.toString())
    }

    /** Answers the CONNECT, ends TLS as the asked host and pipes the plain bytes to the HTTP server. */
    private fun tunnel(s: Socket, ctx: SSLContext, httpPort: Int) = try {
        val head = readHead(s.getInputStream())
        val host = head.substringAfter(' ').substringBefore(' ').substringBefore(':')
        s.getOutputStream().apply { write("HTTP/1.1 200 Connection established\r\n\r\n".toByteArray()); flush() }
        val tls = ctx.socketFactory.createSocket(s, host, 443, true) as SSLSocket
        tls.useClientMode = false
        val plain = Socket(InetAddress.getLoopbackAddress(), httpPort)
        thread(isDaemon = true) { runCatching { plain.getInputStream().copyTo(tls.getOutputStream()) }; tls.close() }
        runCatching { tls.getInputStream().copyTo(plain.getOutputStream()) }
        plain.close()
    } catch (e: Exception) {
        s.close()
    }

    private fun readHead(input: InputStream): String {
        val sb = StringBuilder()
        while (!sb.endsWith("\r\n\r\n")) sb.append(input.read().takeIf { it >= 0 }?.toChar() ?: break)
        return sb.toString()
    }
}
