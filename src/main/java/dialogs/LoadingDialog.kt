package dialogs

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar

/* a plain dialog with a progress indicator, shown while a video is fetched */
class LoadingDialog(context: Context) : Dialog(context) {

    init {
        setContentView(ProgressBar(context))
    }
}
