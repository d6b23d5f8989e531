package backend

/**
 * File uploads: /alioss/getSign hands out a signed upload form for a new object key; the object-storage
 * host takes the form (multipart, file last) and then serves the object back at its URL.
 */
const val OSS_HOST = "miliaooss.oss-cn-beijing.aliyuncs.com"

/** Files uploaded to the object storage, by key. */
val ossFiles = HashMap<String, ByteArray>()
private val signedKeys = HashSet<String>()
private var nextKey = 1

/** The parts of a multipart/form-data body: name to (file name or null, bytes). */
fun multipart(c: Backend.Call): Map<String, Pair<String?, ByteArray>> {
    val boundary = "--" + c.contentType.substringAfter("boundary=", "").trim('"')
    val parts = LinkedHashMap<String, Pair<String?, ByteArray>>()
    for (raw in String(c.body, Charsets.ISO_8859_1).split(boundary).drop(1)) {
        if (raw.startsWith("--")) break
        val head = String(raw.substringBefore("\r\n\r\n").toByteArray(Charsets.ISO_8859_1))
        val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: continue
        val file = Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1)
        parts[name] = file to raw.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
    }
    return parts
}

internal fun Backend.installUpload() {
    resets += { ossFiles.clear(); signedKeys.clear() }
    route("/alioss/getSign") { c ->
        val ext = c.param("ext")?.takeIf { it.isNotEmpty() } ?: return@route fail(500, "文件类型不能为空")
        val key = "way${c.int("way") ?: 0}/${System.currentTimeMillis()}-${nextKey++}.$ext"
        signedKeys += key
        val url = "http://$OSS_HOST/$key"
        ok(linkedMapOf("OSSAccessKeyId" to "local", "Signature" to "sig-$key", "ext_list" to ext, "file_url" to url,
            "file_url_handle" to url, "file_url_not_handle" to url, "host" to "http://$OSS_HOST", "key" to key,
            "max_size" to 100 * 1024 * 1024, "policy" to "policy-$key", "success_action_status" to 200, "x-oss-object-acl" to "public-read"))
    }
    // Only a form signed by getSign is taken; the object is then served at its URL.
    route("/", host = OSS_HOST) { c ->
        val parts = multipart(c)
        val key = parts["key"]?.second?.let { String(it) }
        val file = parts["file"]?.second
        if (key == null || key !in signedKeys || file == null || parts["Signature"]?.second?.let { String(it) } != "sig-$key") {
            return@route Backend.Raw(403, "text/plain", "AccessDenied".toByteArray())
        }
        ossFiles[key] = file
        route("/$key", host = OSS_HOST) { ossFiles[key]?.let { Backend.Raw(200, "application/octet-stream", it) } ?: Backend.Raw(404, "text/plain", ByteArray(0)) }
        Backend.Raw(parts["success_action_status"]?.second?.let { String(it).toIntOrNull() } ?: 204, "text/plain", ByteArray(0))
    }
}
