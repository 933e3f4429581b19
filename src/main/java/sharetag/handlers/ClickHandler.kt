package sharetag.handlers

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.brinevio.sharetag.activities.MainActivity

/* click actions of the main screen: 0 pastes the clipboard's text into the link box */
class ClickHandler(private val action: Int, private val activity: MainActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val clip = (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip
                if (clip != null && clip.itemCount > 0) {
                    activity.binding.videoLinkBox.setText(clip.getItemAt(0).coerceToText(activity))
                }
            }
        }
    }
}
