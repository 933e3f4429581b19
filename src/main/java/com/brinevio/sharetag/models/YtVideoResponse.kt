/*
 * Lookup result; only the first item is read, and none shows nothing.
 */
package com.brinevio.sharetag.models

data class YtVideoResponse(
    val items: ArrayList<YtItem>
)
