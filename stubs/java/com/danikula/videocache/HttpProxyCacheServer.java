// Stand-in for AndroidVideoCache: there is no local caching proxy here, so the player is given the
// url unchanged.
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {
    public HttpProxyCacheServer(Context context) { }

    public String getProxyUrl(String url) { return url; }
}
