/*
 * Wraps only the maxres thumbnail entry of a video's thumbnails.
 */
package com.brinevio.sharetag.models

data class MaxresThumb(val maxres: ThumbnailData)
