/*
 * Shows a comment thread. Position 0 renders the parent Comment through CommentVH, with reply,
 * like and registered controls hidden. Every other position renders a ChildComment through
 * ChildCommentVH. Both holders inflate the same item_comment layout, and taps on a profile photo
 * go to ProfilePhotoClickListener with the image URL and an empty name.
 */
package com.telmero.ninthclass.KotlinClasses

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.telmero.ninthclass.KotlinClasses.dashboard.CommentVH
import com.telmero.ninthclass.KotlinClasses.dashboard.ViewBinder
import com.telmero.ninthclass.R
import com.telmero.ninthclass.dataStructures.ChildComment
import com.telmero.ninthclass.dataStructures.Comment
import com.telmero.ninthclass.utils.Helpers
import de.hdodenhof.circleimageview.CircleImageView

class CommentsAdapter(
    private val commentsList: List<ChildComment>,
    private val parentComment: Comment, private val photolistener: ProfilePhotoClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface ProfilePhotoClickListener{
        fun onProfilePhotoClicked(image: String, name: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_comment,parent,false)
        // 2035 is the type getItemViewType returns for position 0 only, so exactly one parent row
        // is created.
        return if (viewType == 2035) CommentVH(view)
        else ChildCommentVH(view)
    }

    override fun getItemCount(): Int {
        return commentsList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Read before the branch but used only for child rows.
        val childImage = commentsList[position].getMemberImage()
        if(getItemViewType(position) == 2035){
            val vh = holder as CommentVH
            val parentImage = parentComment.getMemberImage()
            vh.bindSubjectComment(parentComment)
            vh.mReply.visibility = View.GONE
            vh.registeredMark.visibility = View.GONE
            vh.mLike.visibility = View.GONE
            vh.mReplyTop.visibility = View.GONE
            vh.mLikeTop.visibility = View.GONE
            vh.makeReplyViewGone()
            // Replaces any click listener already on the container with one that does nothing, so
            // the parent row does not react to taps.
            vh.mCommentContainer.setOnClickListener {null}
            vh.mCommentUserImage.setOnClickListener {
                // A parent without an image still notifies the listener, passing the literal text
                // "null"; a child without an image ignores the tap.
                if (parentImage != null) {
                    photolistener.onProfilePhotoClicked(parentImage,"")
                } else {
                   photolistener.onProfilePhotoClicked("null","")
                }
            }
        }else{
            val vh = holder as ChildCommentVH
            vh.bind(commentsList[position])
            vh.mCommentUserImage.setOnClickListener {
                if (childImage != null) {
                    photolistener.onProfilePhotoClicked(childImage,"")
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) 2035
        else 1
    }

    class ChildCommentVH(private val view: View): RecyclerView.ViewHolder(view),
        ViewBinder<ChildComment> {

        /**
         * Public so the adapter can attach the profile photo click listener after bind.
         */
        val mCommentUserImage: CircleImageView = view.findViewById(R.id.comment_user_image)
        private val mCommentDetails: TextView = view.findViewById(R.id.comment_detail)
        private val mCommentBody: TextView = view.findViewById(R.id.comment_body)
        private val mBottomCommentLikeContainer: LinearLayout = view.findViewById(R.id.comment_like_container)
        private val registedMark: ImageView = view.findViewById(R.id.ic_registered)
        private val mRegisteredMark: ImageView = view.findViewById(R.id.ic_mregistered)

        /**
         * Hides the like row and shows the default member drawable when the image URL is null or
         * empty; otherwise Glide loads it.
         */
        override fun bind(item: ChildComment) {
            mBottomCommentLikeContainer.visibility = View.GONE
            val uri = item.getMemberImage()
            if (!uri.isNullOrEmpty()){setUserImage(mCommentUserImage, item.getMemberImage()!!)}
            else{mCommentUserImage.setImageResource(R.drawable.member_default)}
            setCommentDetails(mCommentDetails, item.getName(), item.getMemberDetails(), item.getDateStr())
            mCommentBody.text = item.comments
        }

        private  fun setCommentDetails(mTextView: TextView, name: String?, city: String?, date: String?) {

            registedMark.visibility = View.GONE
            // For city "Lahore" and date "Mon" this gives "<first word> - Lahore - Mon"; with a
            // null or empty city it gives "<first word> - Mon". A null date prints as "null"
            // through the string template.
            mTextView.text =
                "${Helpers.getFirstWordOfString(name)}" + (if(!city.isNullOrEmpty()) " - $city" else "" ) + " - ${date}"

            // Only a name exactly equal to "Admin" shows mRegisteredMark, and registedMark stays
            // hidden on every child row.
            if (name == "Admin") {
                mRegisteredMark.visibility = View.VISIBLE
            }
            else mRegisteredMark.visibility = View.GONE
        }

        private fun setUserImage(imageView: CircleImageView, uri: String){
            if (uri.isNotEmpty()){
                // The placeholder is shown until the image is loaded.
                Glide.with(view.context).load(uri).placeholder(R.drawable.member_default).into(imageView)
            }
        }
    }
}
