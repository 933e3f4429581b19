/*
 * Drives MainActivity under Robolectric. It covers the recent-video list when empty and when
 * filled, opening a row, pasting from the clipboard, and the link check on the get-info button.
 * start() waits until the progress bar is gone, which happens only after the recent videos have
 * been read off the main thread and the result has been posted back to it.
 */
package com.brinevio.sharetag

import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import android.widget.TextView
import com.brinevio.sharetag.activities.MainActivity
import com.brinevio.sharetag.activities.YtResultActivity
import com.brinevio.sharetag.db.RecentVideoData
import com.brinevio.sharetag.db.RecentVideoDb
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Before
    fun freshDatabase() {
        // Clearing the cached instance stops a test from reusing the database object opened by an
        // earlier test.
        RecentVideoDb.INSTANCE = null
    }

    /**
     * A caller can pass its own controller to seed the database through controller.get() before
     * setup() runs onCreate.
     */
    private fun start(controller: ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java)): MainActivity {
        val activity = controller.setup().get()
        // Loading runs off the main thread, so setup() alone is not enough; waitFor keeps idling
        // the main looper until the result is shown.
        waitFor { activity.binding.progressBar.visibility == View.GONE }
        return activity
    }

    @Test
    fun emptyDatabaseShowsNoVideos() {
        val activity = start()
        assertEquals(View.VISIBLE, activity.binding.noVideosFoundTv.visibility)
        assertEquals(View.GONE, activity.binding.recentVideosRv.visibility)
    }

    @Test
    fun savedVideosAreListedAndOpenTheirTags() {
        val controller = Robolectric.buildActivity(MainActivity::class.java)
        val dao = recentVideos(controller.get())
        // Flatbread is inserted second, so it gets the higher id and comes first in the
        // newest-first list.
        dao.insert(RecentVideoData("Kx7Qp2LmN0a", "Cold brew", "Brew Lab", ""))
        dao.insert(RecentVideoData("Vt3s9Yb1RzE", "Flatbread", "Home Oven", ""))
        val activity = start(controller)

        val list = activity.binding.recentVideosRv
        assertEquals(View.VISIBLE, list.visibility)
        // RecyclerView adds child rows only after a measure and layout pass; measure(0, 0)
        // measures unspecified, and the 480 by 800 area is expected to hold both rows.
        list.measure(0, 0)
        list.layout(0, 0, 480, 800)
        assertEquals(2, list.childCount)
        val newest = list.getChildAt(0)
        assertEquals("Flatbread", newest.findViewById<TextView>(R.id.titleTv).text)
        assertEquals("Home Oven", newest.findViewById<TextView>(R.id.channelTv).text)
        // The row's listener starts YtResultActivity. Robolectric records the intent instead of
        // launching it, and nextStartedActivity returns that intent.
        newest.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(YtResultActivity::class.java.name, next.component!!.className)
        assertEquals("Vt3s9Yb1RzE", next.getStringExtra("videoId"))
    }

    @Test
    fun pastePutsTheClipboardTextInTheBox() {
        val activity = start()
        val clipboard = activity.getSystemService(ClipboardManager::class.java)
        // With no clip on the clipboard, primaryClip is null, so the paste leaves the box empty.
        activity.binding.pasteUrlBtn.performClick()
        assertEquals("", activity.binding.videoLinkBox.text.toString())

        clipboard.setPrimaryClip(ClipData.newPlainText("link", "https://youtu.be/Kx7Qp2LmN0a"))
        activity.binding.pasteUrlBtn.performClick()
        assertEquals("https://youtu.be/Kx7Qp2LmN0a", activity.binding.videoLinkBox.text.toString())
    }

    @Test
    fun getInfoOpensTheVideoOrShowsAnError() {
        val activity = start()
        // An empty box has no id match, so the error is set on the layout and nothing is started.
        activity.binding.getInfoBtn.performClick()
        assertEquals(activity.getString(R.string.invalid_link), activity.binding.videoLinkEt.error)

        // The pattern's [\w-]+ stops at '?', so the query is dropped and the id is the eleven
        // characters Vt3s9Yb1RzE.
        activity.binding.videoLinkBox.setText("https://www.youtube.com/shorts/Vt3s9Yb1RzE?feature=share")
        activity.binding.getInfoBtn.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(YtResultActivity::class.java.name, next.component!!.className)
        assertEquals("Vt3s9Yb1RzE", next.getStringExtra("videoId"))
    }
}
