package sharetag.handlers

import android.content.Intent
import android.view.View
import com.brinevio.sharetag.R
import com.brinevio.sharetag.activities.MainActivity
import com.brinevio.sharetag.activities.YtResultActivity

/* the id follows watch?v=, youtu.be/ or shorts/ in a video link */
private val videoIdPattern = Regex("(?:watch\\?v=|youtu\\.be/|shorts/)([\\w-]+)")

/* opens the tags of the video whose link is in the box, or shows an error on the box */
class ClickListenerBack(private val activity: MainActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        val link = activity.binding.videoLinkBox.text?.toString().orEmpty()
        val videoId = videoIdPattern.find(link)?.groupValues?.get(1)
        if (videoId == null) {
            activity.binding.videoLinkEt.error = activity.getString(R.string.invalid_link)
            return
        }
        activity.startActivity(Intent(activity, YtResultActivity::class.java).putExtra("videoId", videoId))
    }
}
