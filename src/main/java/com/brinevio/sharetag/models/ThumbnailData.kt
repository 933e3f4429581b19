/*
 * One thumbnail: its URL with width and height.
 */
package com.brinevio.sharetag.models

data class ThumbnailData(
    val url: String,
    val width: Int,
    val height: Int
)
