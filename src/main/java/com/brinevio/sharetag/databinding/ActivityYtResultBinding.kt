/*
 * Inflates activity_yt_result and keeps its root with the tag chip group and the copy and reset
 * buttons, so each view is looked up once.
 */
package com.brinevio.sharetag.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import com.brinevio.sharetag.R
import com.google.android.material.chip.ChipGroup

/* View binding of activity_yt_result, written by hand */
class ActivityYtResultBinding(val root: View, val tagsHolder: ChipGroup, val copyTagsBtn: Button, val resetTagsBtn: Button) {

    companion object {
        fun inflate(inflater: LayoutInflater): ActivityYtResultBinding {
            // With no parent, the root gets no layout params here; the caller still has to set it
            // as the content view.
            val root = inflater.inflate(R.layout.activity_yt_result, null, false)
            return ActivityYtResultBinding(root, root.findViewById(R.id.tagsHolder), root.findViewById(R.id.copyTagsBtn),
                root.findViewById(R.id.resetTagsBtn))
        }
    }
}
