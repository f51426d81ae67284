/*
 * Holds a URL and opens connections to it by delegating to the URL.
 */
package com.fenmelio.appconsent.core.model

import java.io.IOException
import java.net.URL
import java.net.URLConnection

data class URLWrapper(val url: URL) {

    /**
     * Any IOException from URL.openConnection is passed on to the caller.
     */
    @Throws(IOException::class)
    fun openConnection(): URLConnection {
       return url.openConnection()
    }

}
