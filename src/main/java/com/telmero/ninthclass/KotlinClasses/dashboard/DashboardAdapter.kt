/*
 * Shows the dashboard feed as a paged RecyclerView list, with one row type per feed item kind plus
 * an optional footer that shows the load state. The PagedListAdapter diffs pages by iD first and
 * then by full equality, so unchanged items are not rebound. getItemViewType decides each row's
 * type, and the same value then picks both the layout in onCreateViewHolder and the bind branch in
 * onBindViewHolder. setState must be called as loading starts, fails or finishes so the footer row
 * is inserted, changed or removed. setLikeClickListener must be called before any comment row
 * binds.
 */
package com.telmero.ninthclass.KotlinClasses.dashboard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.telmero.ninthclass.KotlinClasses.interfaces.OnListItemClickListener
import com.telmero.ninthclass.R
import com.telmero.ninthclass.dataStructures.Feed
import com.telmero.ninthclass.model.RequestState

class DashboardAdapter(private val photolistener:ProfilePhotoClickListener) : PagedListAdapter<Feed, RecyclerView.ViewHolder>(
    diffCallback) {

    private var itemListener: OnListItemClickListener<Feed>? = null
    private lateinit var likeClickListener: CommentVH.LikeClickListener<Feed>
    /**
     * Starts at DONE, so there is no footer until setState reports LOADING or ERROR.
     */
    private var state = RequestState.DONE

    companion object {
        /**
         * The footer type only needs to differ from the item types 0, 1 and 2.
         */
        private const val LIST_FOOTER_TYPE = 2036
        private const val COMMENT                  = 1
        private const val NEW_MEMBER = 2

        private val diffCallback = object : DiffUtil.ItemCallback<Feed>() {
            override fun areItemsTheSame(oldItem: Feed, newItem: Feed): Boolean =
                    oldItem.iD == newItem.iD

            /**
             * Note that in kotlin, == checking on data classes compares all contents, but in Java,
             * typically you'll implement Object#equals, and use it to compare object contents.
             */
            override fun areContentsTheSame(oldItem: Feed, newItem: Feed): Boolean =
                    oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            COMMENT ->     CommentVH(initView(R.layout.item_comment,parent))
            NEW_MEMBER ->     NewMemberVH(initView(R.layout.item_new_member,parent))
            LIST_FOOTER_TYPE ->    ListFooterViewHolder(initView(R.layout.item_list_footer,parent))
            else ->     NewMemberVH(initView(R.layout.item_new_member,parent))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(getItemViewType(position)) {
             COMMENT       -> {
                getItem(position)?.let { commentItem ->

                    (holder as CommentVH).bind(commentItem)
                    // likeClickListener is lateinit, so reading it here throws if
                    // setLikeClickListener has not run yet.
                    holder.setLikeClickListener(likeClickListener)
                    holder.mCommentUserImage.setOnClickListener {
                        // A tap forwards the image only when it is non-empty, which makes the !!
                        // on the next read hold.
                        if (!commentItem.content.memberImage.isNullOrEmpty()) photolistener.onProfilePhotoClicked(commentItem.content.memberImage!!, commentItem.content.memberName)
                    }
                    holder.mReplyUserImage.setOnClickListener {
                        // This handler reads replies with !!, so a comment whose replies is null
                        // throws when its reply image is tapped.
                        if (!commentItem.content.replies!!.memberImage.isNullOrEmpty()) photolistener.onProfilePhotoClicked(commentItem.content.replies!!.memberImage!!, commentItem.content.memberName)
                    }
                }
            }
            NEW_MEMBER      -> {
                // With placeholders disabled a row should not be null, but if one is, the row is
                // left unbound.
                val item = getItem(position)?:return
                (holder as NewMemberVH).bind(item)
            }

            LIST_FOOTER_TYPE -> (holder as ListFooterViewHolder).bind(state)

            else         -> {
               (holder as NewMemberVH).showPlaceholder()
            }
        }
    }

    fun setOnListItemClickListener(itemListener: OnListItemClickListener<Feed>) {
        this.itemListener = itemListener
    }

    fun setLikeClickListener(likeClickListener: CommentVH.LikeClickListener<Feed>) {
        this.likeClickListener = likeClickListener
    }

    override fun getItemViewType(position: Int): Int {
        // Positions at or past the data count can only be the footer. For example, with 20 items
        // and state LOADING, getItemCount is 21 and position 20 is the footer.
        if (position >= super.getItemCount()) return LIST_FOOTER_TYPE
        val item = getItem(position)

        return when {
            item?.containerType == 2 ->  NEW_MEMBER
            item?.containerType == 1 ->   COMMENT

            else -> 0
        }
    }

    /**
     * super.getItemCount counts only the paged data. This override adds the footer row on top.
     */
    override fun getItemCount(): Int = super.getItemCount() + (if (hasFooter()) 1 else 0)

    /**
     * The footer needs at least one loaded item, so an empty list shows no footer even while
     * loading.
     */
    private fun hasFooter(): Boolean = super.getItemCount() != 0 && (state == RequestState.LOADING || state == RequestState.ERROR)



    fun setState(state: RequestState) {
        // The footer state is taken before and after the change to choose the notification. For
        // example, DONE to LOADING with 20 items inserts row 20, and LOADING to ERROR changes row
        // 20.
        val hadFooter = hasFooter()
        this.state = state
        // The footer's position equals the data count; that row is added, removed or refreshed as
        // the footer appears, goes or changes.
        when {
            hadFooter && !hasFooter() -> notifyItemRemoved(super.getItemCount())
            !hadFooter && hasFooter() -> notifyItemInserted(super.getItemCount())
            hasFooter() -> notifyItemChanged(super.getItemCount())
        }
    }

    private fun initView(id:Int, parent: ViewGroup): View = LayoutInflater.from(parent.context).inflate(id, parent, false)
    interface  ProfilePhotoClickListener{
        fun onProfilePhotoClicked(image: String,name: String)
    }

}
