package com.brinevio.sharetag.activities

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.iterator
import com.brinevio.sharetag.R
import com.brinevio.sharetag.api.YtApi
import com.brinevio.sharetag.databinding.ActivityYtResultBinding
import com.brinevio.sharetag.db.RecentVideoData
import com.brinevio.sharetag.db.RecentVideoDb
import com.google.android.material.chip.Chip
import dialogs.LoadingDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class YtResultActivity : AppCompatActivity() {

    companion object {
        const val NO_TAGS = 0
    }

    private var videoId: String? = null

    /**
     * Parent of every coroutine started from scope, so cancelling it stops them all.
     */
    private val job = Job()

    /* scope for the background work of this screen, cancelled in onDestroy */
    private val scope = CoroutineScope(Dispatchers.IO + job)

    private val recentVideoDao by lazy {
        // Typed, so that Kotlin reads the Java field Companion, not the nested class of that name.
        val companion: RecentVideoDb.Companion = RecentVideoDb.Companion
        companion.getInstance(this).getRecentVideoDao()
    }

    /* View Binding Class */
    private lateinit var binding: ActivityYtResultBinding

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        binding = ActivityYtResultBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing extra turns into the text "null" here, so videoId is never null and the empty
        // check only stops an empty extra.
        videoId = intent.getStringExtra("videoId").toString()

        if(videoId!!.isEmpty()){
            return
        }

        // The dialog is not cancelable, so it stays up until the background work dismisses it.
        val loadingDialog = LoadingDialog(this).apply {
            show()
            setCancelable(false)
        }

        /* background work for the shared video, the dialog is closed when it is done */
        scope.launch {
            try {
                val snippet = YtApi.create().getVideo(videoId!!, YtApi.apiKey).items.firstOrNull()?.snippet
                if (snippet != null) {
                    recentVideoDao.insert(RecentVideoData(videoId!!, snippet.title, snippet.channelTitle, snippet.thumbnails.maxres.url))
                    runOnUiThread { showTags(snippet.tags) }
                }
            } catch (ex: Exception) {}
            // Scope runs on Dispatchers.IO, so the dialog must be dismissed on the main thread.
            runOnUiThread { loadingDialog.dismiss() }
        }
    }

    /* dynamically created chips with runtime data */
    fun showTags(list: ArrayList<String>?){

        try {

            // A null list makes !! throw, and the empty catch leaves the screen with no chips;
            // otherwise any non-empty list is shown, as the constant is 0.
            if(list?.size!! > NO_TAGS){

                for(tag in list){

                    val chip = Chip(this, null).apply {

                        text = tag
                        setChipBackgroundColorResource(R.color.chipColor)
                        isCloseIconVisible = true
                        isCheckable = false
                        isClickable = true
                        setTextColor(ContextCompat.getColor(context, R.color.black))
                        setTextAppearance(R.style.ChipTextAppearance)
                    }

                    binding.tagsHolder.addView(chip)
                }

                // Bound after the loop, because bindChipListeners walks every child already in
                // tagsHolder.
                bindChipListeners()

                binding.copyTagsBtn.setOnClickListener {
                    /* copy every remaining tag into clipboard */
                    val tags = binding.tagsHolder.children.joinToString(", ") { (it as Chip).text }
                    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(ClipData.newPlainText("tags", tags))
                }

                binding.resetTagsBtn.setOnClickListener {
                    /* put back every tag of the video */
                    binding.tagsHolder.removeAllViews()
                    binding.copyTagsBtn.visibility = View.VISIBLE
                    binding.resetTagsBtn.visibility = View.VISIBLE
                    showTags(list)
                }
            }

        } catch (ex : Exception){}
    }

    /**
     * set close and tap handlers
     */
    fun bindChipListeners(){

        for(chip in binding.tagsHolder){

            (chip as Chip).apply {

                setOnCloseIconClickListener {
                    /*
                        If the user clicks the close icon then the chip will remove
                        and if it is the last remaining chip then hide the copy and
                        reset buttons
                     */

                    binding.tagsHolder.removeView(it)

                    // With no chips left there is nothing to copy or reset.
                    if(binding.tagsHolder.childCount == NO_TAGS) {
                        binding.copyTagsBtn.visibility = View.GONE
                        binding.resetTagsBtn.visibility = View.GONE
                    }
                }

                setOnClickListener {
                    /*
                        If the user taps on the chip then copy the chip text
                        into clipboard
                    */

                    (it as Chip)

                    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(ClipData.newPlainText("tag", it.text.toString()))
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any background work still running so it does not outlive the screen.
        job.cancel()
    }

}
