/*
 * One video entry; a null snippet skips saving and showing tags.
 */
package com.brinevio.sharetag.models

data class YtItem(
    val kind: String,
    val id: String,
    val snippet: Snippet?
)
