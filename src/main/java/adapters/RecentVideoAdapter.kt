/*
 * Shows each saved recent video as a row with its thumbnail, title and channel name, and a tap on
 * a row opens YtResultActivity with that row's id under the "videoId" extra. Rows read the list
 * live, so changes to it appear only after the adapter is notified.
 */
package adapters

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brinevio.sharetag.R
import com.brinevio.sharetag.activities.YtResultActivity
import com.brinevio.sharetag.db.RecentVideoData
import com.bumptech.glide.Glide

/* recent videos; tapping one opens its tags */
class RecentVideoAdapter(private val videos: ArrayList<RecentVideoData>) : RecyclerView.Adapter<RecentVideoAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val thumbIv: ImageView = view.findViewById(R.id.thumbIv)
        val titleTv: TextView = view.findViewById(R.id.titleTv)
        val channelTv: TextView = view.findViewById(R.id.channelTv)
    }

    /**
     * Inflating with the parent but without attaching gives the row the parent's layout params,
     * because RecyclerView attaches rows itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_recent_video, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val video = videos[position]
        holder.titleTv.text = video.videoTitle
        holder.channelTv.text = video.channelName
        // Glide ties the load to the row view, and loading into a reused ImageView replaces any
        // earlier request for it.
        Glide.with(holder.itemView).load(video.thumbUrl).into(holder.thumbIv)
        // The listener captures this position's video, and each rebind replaces it, so a recycled
        // row never opens a stale id.
        holder.itemView.setOnClickListener {
            it.context.startActivity(Intent(it.context, YtResultActivity::class.java).putExtra("videoId", video.videoId))
        }
    }

    override fun getItemCount() = videos.size
}
