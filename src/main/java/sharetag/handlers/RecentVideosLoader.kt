package sharetag.handlers

import android.view.View
import com.brinevio.sharetag.activities.MainActivity
import dao.RecentVideoDao
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/* the block MainActivity launches on its IO scope: reads the recent videos, then shows them on the UI thread */
class RecentVideosLoader(private val activity: MainActivity, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val recent = (activity.recentVideoDao.value as RecentVideoDao).getAll()
        activity.runOnUiThread {
            activity.binding.progressBar.visibility = View.GONE
            if (recent.isEmpty()) {
                activity.binding.noVideosFoundTv.visibility = View.VISIBLE
            } else {
                activity.videos.addAll(recent)
                activity.adapter.notifyDataSetChanged()
                activity.binding.recentVideosRv.visibility = View.VISIBLE
            }
        }
    }
}
