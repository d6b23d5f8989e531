package backend

/** Sign-in and the signed-in user's profile. */
internal fun Backend.installLogin() {
    // The current user's profile; a location sent along updates it.
    route("/SysUser/getByCurr") { c ->
        val u = c.user ?: return@route fail(401, "未登录")
        for (k in listOf("province", "city", "area", "address", "lng", "lat", "completeAddress")) {
            c.param(k)?.takeIf { it.isNotEmpty() }?.let { u[k] = it }
        }
        ok(u)
    }
}
