/*
 * Tests RecentVideoDb through its DAO. Reads must come back newest first. Two threads racing for
 * the first instance must share one object. An existing table of another shape must fail the
 * schema check with a message naming the table and entity.
 */
package com.brinevio.sharetag

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.brinevio.sharetag.db.RecentVideoData
import com.brinevio.sharetag.db.RecentVideoDb
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RecentVideoDbTest {
    /**
     * The activity is only built, not created, which is enough to use as a Context for the
     * database.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).get()

    @Before
    fun freshDatabase() {
        RecentVideoDb.INSTANCE = null
    }

    @Test
    fun insertedVideosComeBackNewestFirst() {
        val dao = recentVideos(activity)
        dao.insert(RecentVideoData("Kx7Qp2LmN0a", "Cold brew", "Brew Lab", "http://thumbs/1.png"))
        dao.insert(RecentVideoData("Vt3s9Yb1RzE", "Flatbread", "Home Oven", "http://thumbs/2.png"))
        // Keys are generated in insert order, 1 then 2, and getAll returns id 2 first.
        assertEquals(listOf(RecentVideoData("Vt3s9Yb1RzE", "Flatbread", "Home Oven", "http://thumbs/2.png", 2),
            RecentVideoData("Kx7Qp2LmN0a", "Cold brew", "Brew Lab", "http://thumbs/1.png", 1)), dao.getAll())
    }

    @Test
    fun callsRacingForTheFirstInstanceShareIt() {
        val companion: RecentVideoDb.Companion = RecentVideoDb.Companion
        var raced: RecentVideoDb? = null
        val racer = Thread { raced = companion.getInstance(activity) }
        // While this thread holds the companion's monitor, the racer is started and waited on
        // until it is BLOCKED. This thread then builds the first instance. Once the lock is
        // released, the racer must get that same object.
        val first = synchronized(companion) {
            racer.start()
            while (racer.state != Thread.State.BLOCKED) Thread.yield()
            companion.getInstance(activity)
        }
        racer.join()
        assertSame(first, raced)
    }

    @Test
    fun tableOfAnotherShapeFailsTheSchemaCheck() {
        activity.openOrCreateDatabase("recent_video_database", Context.MODE_PRIVATE, null).use {
            // A two-column table is created before Room opens the same file, so the opened schema
            // differs from the entity's.
            it.execSQL("CREATE TABLE recent_video (videoId TEXT NOT NULL, id INTEGER PRIMARY KEY)")
        }
        // The database is opened on the first DAO call, and that is where the check throws.
        val error = assertThrows(IllegalStateException::class.java) { recentVideos(activity).getAll() }
        assertTrue(error.message, error.message!!.contains("recent_video(com.brinevio.sharetag.db.RecentVideoData)"))
        assertTrue(error.message, error.message!!.contains("Found:"))
    }
}
