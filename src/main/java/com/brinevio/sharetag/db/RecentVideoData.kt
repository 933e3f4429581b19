/*
 * Room entity keeping a video's id, title, channel name and thumbnail URL as one row of the
 * recent_video table.
 */
package com.brinevio.sharetag.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

const val recent_videos_tableName = "recent_video"

/**
 * An id of 0 lets Room generate the key on insert, so rows never clash on id.
 */
@Entity(tableName = recent_videos_tableName)
data class RecentVideoData(
    @ColumnInfo(name = "videoId")
    val `videoId`: String,

    @ColumnInfo(name = "videoTitle")
    val `videoTitle`: String,

    @ColumnInfo(name="channelName")
    val `channelName`: String,

    @ColumnInfo(name="thumbUrl")
    val `thumbUrl`: String,

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    val `id`: Int = 0

)
