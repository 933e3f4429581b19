package com.brinevio.sharetag

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.brinevio.sharetag.db.RecentVideoDb
import dao.RecentVideoDao
import org.robolectric.Shadows.shadowOf

/* runs the main looper until the condition holds: the app's IO work posts its results to it */
fun waitFor(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/* the recent videos as the app gets them; a test's first call builds the database anew */
fun recentVideos(activity: AppCompatActivity): RecentVideoDao {
    val companion: RecentVideoDb.Companion = RecentVideoDb.Companion
    return companion.getInstance(activity).getRecentVideoDao()
}
