/*
 * Resolves host names through the system resolver and stores the first address per host in a
 * concurrent map. Hosts already stored get only that one address, while the first lookup returns
 * all of them.
 */
package com.obtarel.framework.net.utils

import okhttp3.Dns
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.concurrent.ConcurrentHashMap

/**
 * 带缓存的域名解析，首次解析后缓存第一个地址
 * @property cacheHost ConcurrentHashMap<String, InetAddress>
 */
class HttpDns : Dns {

    private val cacheHost = ConcurrentHashMap<String, InetAddress>()
    override fun lookup(hostname: String): MutableList<InetAddress> {
        if (cacheHost.containsKey(hostname) && cacheHost[hostname] != null) {
            return mutableListOf(cacheHost[hostname]!!)
        }
        try {
            val address = InetAddress.getAllByName(hostname)
            address?.let {
                cacheHost[hostname] = address.first()
            }
            return mutableListOf(*InetAddress.getAllByName(hostname))
        } catch (e: NullPointerException) {
            val unknownHostException =
                UnknownHostException("Broken system behaviour for dns lokup of $hostname")
            unknownHostException.initCause(e)
            throw unknownHostException
        }
    }
}
