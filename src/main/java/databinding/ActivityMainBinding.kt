package databinding

import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/* View binding of activity_main, written by hand; MainActivity looks the views up */
class ActivityMainBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val getInfoBtn: Button,
    @JvmField val noVideosFoundTv: TextView,
    @JvmField val pasteUrlBtn: Button,
    @JvmField val progressBar: ProgressBar,
    @JvmField val recentVideosRv: RecyclerView,
    @JvmField val recentVideosTv: TextView,
    @JvmField val videoLinkBox: TextInputEditText,
    @JvmField val videoLinkEt: TextInputLayout
)
