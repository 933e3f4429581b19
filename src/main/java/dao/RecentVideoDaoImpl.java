/*
 * Implements RecentVideoDao with hand-written SQL on the recent_video table of the RecentVideoDb
 * it is given. insert binds the five fields in column order. getAll maps each cursor row back into
 * a RecentVideoData in the same field order.
 */
package dao;

import android.database.Cursor;

import com.brinevio.sharetag.db.RecentVideoDb;
import com.brinevio.sharetag.db.RecentVideoData;

import java.util.ArrayList;
import java.util.List;

/**
 * RecentVideoDao written as Room generates it, over the database's open helper.
 */
public final class RecentVideoDaoImpl implements RecentVideoDao {
    private final RecentVideoDb __db;

    public RecentVideoDaoImpl(RecentVideoDb __db) {
        this.__db = __db;
    }

    @Override
    public void insert(final RecentVideoData video) {
        // An id of 0 becomes NULL, so SQLite generates the key.
        __db.d.getWritableDatabase().execSQL("INSERT OR ABORT INTO `recent_video` (`videoId`,`videoTitle`,`channelName`,`thumbUrl`,`id`) VALUES (?,?,?,?,nullif(?, 0))",
                video.getVideoId(), video.getVideoTitle(), video.getChannelName(), video.getThumbUrl(), video.getId());
    }

    @Override
    public List<RecentVideoData> getAll() {
        final Cursor _cursor = __db.d.getWritableDatabase().n("SELECT * FROM recent_video ORDER BY id DESC");
        try {
            // Column indexes are looked up by name once, before the loop; a missing column throws
            // here instead of giving wrong fields.
            final int _cursorIndexOfVideoId = _cursor.getColumnIndexOrThrow("videoId");
            final int _cursorIndexOfVideoTitle = _cursor.getColumnIndexOrThrow("videoTitle");
            final int _cursorIndexOfChannelName = _cursor.getColumnIndexOrThrow("channelName");
            final int _cursorIndexOfThumbUrl = _cursor.getColumnIndexOrThrow("thumbUrl");
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            // The list is sized to the row count, so an empty table returns an empty list.
            final List<RecentVideoData> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // The argument order must match RecentVideoData's constructor: videoId,
                // videoTitle, channelName, thumbUrl, then id.
                _result.add(new RecentVideoData(_cursor.getString(_cursorIndexOfVideoId), _cursor.getString(_cursorIndexOfVideoTitle),
                        _cursor.getString(_cursorIndexOfChannelName), _cursor.getString(_cursorIndexOfThumbUrl), _cursor.getInt(_cursorIndexOfId)));
            }
            return _result;
        } finally {
            // Closing in finally frees the cursor even when reading a row throws.
            _cursor.close();
        }
    }
}
