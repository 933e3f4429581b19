/*
 * Runs YtResultActivity against the local HTTP server from YtApiStandIn, with YtApi.baseUrl
 * pointed at it before each test. A known video shows its tags as chips and is saved as a recent
 * video. Unknown ids and a stopped server show no chips. Chips and buttons copy, remove and
 * restore tags.
 */
package com.brinevio.sharetag

import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import com.brinevio.sharetag.activities.YtResultActivity
import com.brinevio.sharetag.api.YtApi
import com.brinevio.sharetag.db.RecentVideoDb
import com.google.android.material.chip.Chip
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import ytapi.YtApiStandIn

@RunWith(RobolectricTestRunner::class)
class YtResultActivityTest {
    private lateinit var server: HttpServer

    @Before
    fun startApi() {
        // The cached database instance is cleared so saved videos from earlier tests are not read
        // back.
        RecentVideoDb.INSTANCE = null
        server = YtApiStandIn.start()
        // YtApi.create reads baseUrl when it is called, so this must be set before any activity is
        // opened.
        YtApi.baseUrl = YtApiStandIn.baseUrl(server)
    }

    @After
    fun stopApi() = server.stop(0)

    private fun open(videoId: String): YtResultActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), YtResultActivity::class.java).putExtra("videoId", videoId)
        val activity = Robolectric.buildActivity(YtResultActivity::class.java, intent).setup().get()
        // The activity shows a dialog while it fetches; waiting for the latest dialog to hide
        // means the fetch and chip setup have finished.
        waitFor { !ShadowDialog.getLatestDialog().isShowing }
        return activity
    }

    /**
     * Every child of tagsHolder is cast to Chip, so any other kind of child would fail the test.
     */
    private fun YtResultActivity.chips() = findViewById<View>(R.id.tagsHolder).let { it as android.view.ViewGroup }
        .let { group -> (0 until group.childCount).map { group.getChildAt(it) as Chip } }

    private fun YtResultActivity.clipboardText() =
        getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString()

    @Test
    fun knownVideoShowsItsTagsAndIsSaved() {
        val activity = open("Kx7Qp2LmN0a")
        assertEquals(listOf("coffee", "cold brew", "recipe"), activity.chips().map { it.text.toString() })
        val saved = recentVideos(activity).getAll().single()
        assertEquals("Kx7Qp2LmN0a", saved.videoId)
        assertEquals("Cold brew coffee at home", saved.videoTitle)
        assertEquals("Brew Lab", saved.channelName)
        // The expected address carries the port chosen at start, because YtApiStandIn writes its
        // own address into the data it serves.
        assertEquals("http://127.0.0.1:${server.address.port}/thumb.png", saved.thumbUrl)
    }

    @Test
    fun unknownVideoOrFailedCallShowsNoTags() {
        assertEquals(0, open("Zz0000000zZ").chips().size)
        assertEquals(0, open("Qm5Hd8Wc2Jk").chips().size)
        // Once the server is stopped, the call fails, and the screen must still close its dialog
        // and show no chips.
        server.stop(0)
        assertEquals(0, open("Kx7Qp2LmN0a").chips().size)
    }

    @Test
    fun chipsCopyOnTapAndCloseUntilButtonsHide() {
        val activity = open("Vt3s9Yb1RzE")
        val chips = activity.chips()
        // Tapping a chip copies only that chip's text.
        chips[1].performClick()
        assertEquals("bread", activity.clipboardText())
        // The list was captured before the removals, so chips[2] still refers to the third chip
        // after the first two are gone.
        chips.take(2).forEach { it.performCloseIconClick() }
        assertEquals(listOf("quick"), activity.chips().map { it.text.toString() })
        // The buttons stay visible while any chip remains and hide when the last one is closed.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.copyTagsBtn).visibility)
        chips[2].performCloseIconClick()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.copyTagsBtn).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.resetTagsBtn).visibility)
    }

    @Test
    fun copyAllCopiesTheRemainingTags() {
        val activity = open("Vt3s9Yb1RzE")
        activity.chips()[1].performCloseIconClick()
        // With tags baking, bread and quick, closing bread leaves the remaining texts joined by ",
        // ", giving "baking, quick".
        activity.findViewById<View>(R.id.copyTagsBtn).performClick()
        assertEquals("baking, quick", activity.clipboardText())
    }

    @Test
    fun resetPutsEveryTagBack() {
        val activity = open("Kx7Qp2LmN0a")
        // Every chip is closed first, so reset must restore all three tags in their original order
        // and show both buttons again.
        activity.chips().forEach { it.performCloseIconClick() }
        activity.findViewById<View>(R.id.resetTagsBtn).performClick()
        assertEquals(listOf("coffee", "cold brew", "recipe"), activity.chips().map { it.text.toString() })
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.copyTagsBtn).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.resetTagsBtn).visibility)
    }
}
