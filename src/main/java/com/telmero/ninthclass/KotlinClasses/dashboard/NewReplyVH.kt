/*
 * A RecyclerView holder for a feed row whose bind takes a Feed and changes nothing in the view.
 */
package com.telmero.ninthclass.KotlinClasses.dashboard

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telmero.ninthclass.dataStructures.Feed

class NewReplyVH(view: View):RecyclerView.ViewHolder(view),ViewBinder<Feed>{
    override fun bind(item: Feed) {

    }
}
