/*
 * Pages a subject's comments into a RecyclerView, with a header row always at position 0 and a
 * trailing footer row that shows the load state. getItemViewType picks the row type from the
 * position alone. getItemCount adds one slot when hasFooter is true, which requires a non-empty
 * list and a state of LOADING or ERROR. setState compares the footer before and after the change
 * to choose between an insert, a remove or a refresh notification.
 */
package com.telmero.ninthclass.onlinePrepration.test

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.telmero.ninthclass.KotlinClasses.dashboard.CommentVH
import com.telmero.ninthclass.KotlinClasses.dashboard.ListFooterViewHolder
import com.telmero.ninthclass.R
import com.telmero.ninthclass.dataStructures.Comment
import com.telmero.ninthclass.model.RequestState

class SubjectCommentsAdapter : PagedListAdapter<Comment, RecyclerView.ViewHolder>(diffCallback) {

    companion object {
        /**
         * Rows count as the same item when their ids match; a redraw happens only when the whole
         * Comment differs by equality.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<Comment>() {
            override fun areItemsTheSame(oldItem: Comment, newItem: Comment): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: Comment, newItem: Comment): Boolean {
                return oldItem == newItem
            }
        }

    }

    /**
     * Starts as LOADING, so the footer appears as soon as the first page holds items.
     */
    private var state = RequestState.LOADING


    // View types: 1 = comment, 2019 = header, 2036 = footer
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> CommentVH(initView(R.layout.item_comment, parent))
            2019 -> CommentsHeaderVH(initView(R.layout.item_subject_comments_header, parent))
            2036 -> ListFooterViewHolder(initView(R.layout.item_list_footer, parent))
            else -> CommentVH(initView(R.layout.item_comment, parent))

        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            1 -> {
                val comment = getItem(position)!!
                val viewHolder = holder as CommentVH
                viewHolder.bindSubjectComment(comment)
                // Both like controls that CommentVH exposes are hidden on every comment row;
                // header rows (2019) get no binding and show their layout as inflated.
                viewHolder.mLike.visibility = View.GONE
                viewHolder.mLikeTop.visibility = View.GONE
            }
            2036 -> (holder as ListFooterViewHolder).bind(state)
        }
    }


    override fun getItemViewType(position: Int): Int {
        return when {
            // The paged index doubles as the adapter position. With 5 paged items and state
            // LOADING, the count is 6: position 0 is the header, 1 to 4 are comments and 5 is the
            // footer.
            position == 0 -> 2019
            position >= super.getItemCount() -> 2036
            else -> 1
        }
    }

    override fun getItemCount(): Int {
        return super.getItemCount() + if (hasFooter()) 1 else 0
    }

    private fun hasFooter(): Boolean {
        // An empty list never gets a footer, even while loading.
        return super.getItemCount() != 0 &&
                (state == RequestState.LOADING ||
                        state == RequestState.ERROR)
    }

    fun setState(state: RequestState) {
        // The footer flag is read before the state changes so the transition can be detected. For
        // example, LOADING to ERROR keeps the footer and only refreshes it, while ERROR to a state
        // other than LOADING removes it.
        val hadFooter = hasFooter()
        this.state = state
        // The footer sits at index super.getItemCount(); it is inserted or removed when it comes or
        // goes, and only refreshed when it stays.
        when {
            hadFooter && !hasFooter() -> notifyItemRemoved(super.getItemCount())
            !hadFooter && hasFooter() -> notifyItemInserted(super.getItemCount())
            else -> notifyItemChanged(super.getItemCount())
        }
    }

    private fun initView(resId: Int, parent: ViewGroup): View {
        return LayoutInflater.from(parent.context).inflate(resId, parent, false)
    }
}
