/*
 * Video details; a null tags list leaves the result screen without tag chips.
 */
package com.brinevio.sharetag.models

data class Snippet(
    val publishedAt: String,
    val channelId: String,
    val title: String,
    val description: String,
    val thumbnails: MaxresThumb,
    val channelTitle: String,
    val tags: ArrayList<String>?
)
