/*
 * Room data access for recent videos: insert adds one row, and getAll reads every row, highest id
 * first.
 */
package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.brinevio.sharetag.db.RecentVideoData
import com.brinevio.sharetag.db.recent_videos_tableName

@Dao
interface RecentVideoDao {

    @Insert
    fun insert(video: RecentVideoData)

    /* newest first */
    @Query("SELECT * FROM $recent_videos_tableName ORDER BY id DESC")
    fun getAll(): List<RecentVideoData>
}
