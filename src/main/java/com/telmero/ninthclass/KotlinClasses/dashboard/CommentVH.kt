/*
 * Fills one comment card from either a feed item (bind) or a subject comment with its replies
 * (bindSubjectComment). Both paths go through setUserImage, setDetails and setAttachment and
 * reassign the avatar, card and Reply listeners, because a recycled holder still carries those of
 * its previous item. The feed path shows the stored counts and the single latest reply, while the
 * subject path counts childComments and shows the last one. Only bind wires the like text, to
 * likeClickListener.
 */
package com.telmero.ninthclass.KotlinClasses.dashboard

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.telmero.ninthclass.KotlinClasses.ImageZoomActivity
import com.telmero.ninthclass.R
import com.telmero.ninthclass.dataStructures.Comment
import com.telmero.ninthclass.dataStructures.Feed
import com.telmero.ninthclass.ui.activities.ProfilePhotoViewActivity
import com.telmero.ninthclass.utils.Helpers
import de.hdodenhof.circleimageview.CircleImageView

/**
 * A comment card (item_comment): the author, the text, an image or YouTube attachment, the like and
 * reply counts and the latest reply. Tapping the card or "Reply" opens its thread, the attachment
 * image opens the zoom screen and an avatar opens the photo screen (the adapters may replace the
 * avatar taps).
 */
class CommentVH(private val view: View) : RecyclerView.ViewHolder(view), ViewBinder<Feed> {

    /**
     * Receives the bound Feed item when the like text is tapped.
     */
    interface LikeClickListener<T> {
        fun onLikeClick(item: T)
    }

    val mCommentContainer: LinearLayout = view.findViewById(R.id.comment_container)
    val mCommentUserImage: CircleImageView = view.findViewById(R.id.comment_user_image)
    private val mCommentDetails: TextView = view.findViewById(R.id.comment_detail)
    private val mCommentBody: TextView = view.findViewById(R.id.comment_body)
    val registeredMark: ImageView = view.findViewById(R.id.ic_registered)
    private val mRegisteredMark: ImageView = view.findViewById(R.id.ic_mregistered)
    private val mAttachment: ImageView = view.findViewById(R.id.comment_attachment)
    val mLikeTop: TextView = view.findViewById(R.id.comment_like_top)
    val mReplyTop: TextView = view.findViewById(R.id.comment_reply_top)
    val mLike: TextView = view.findViewById(R.id.comment_like)
    val mReply: TextView = view.findViewById(R.id.comment_reply)
    private val mReplyContainer: LinearLayout = view.findViewById(R.id.reply_container)
    val mReplyUserImage: CircleImageView = view.findViewById(R.id.reply_user_image)
    private val mReplyDetails: TextView = view.findViewById(R.id.reply_detail)
    private val mReplyBody: TextView = view.findViewById(R.id.reply_body)

    /**
     * Read inside the click lambda, so setting it after bind still works; while it is null, a like
     * tap does nothing.
     */
    private var likeClickListener: LikeClickListener<Feed>? = null

    fun setLikeClickListener(listener: LikeClickListener<Feed>) {
        likeClickListener = listener
    }

    override fun bind(item: Feed) {
        val content = item.content
        setUserImage(mCommentUserImage, content.memberImage)
        // The comment date comes from the item's dated field through Helpers.getDateString, not
        // from the content.
        setDetails(mCommentDetails, content.memberName, content.memberCity, Helpers.getDateString(item.dated))
        mCommentBody.text = content.comment
        // For type 2 the feed passes youTubeLink as the link, while bindSubjectComment passes the
        // comment's attachment field.
        setAttachment(content.commentType, content.largeImage, content.videoThumb, content.youTubeLink)
        // The counts are shown as given, e.g. likeCount 3 and repliesCount 0 give '3 Likes' and '0
        // Replies'.
        mLikeTop.text = "${item.likeCount} Likes"
        mReplyTop.text = "${item.repliesCount} Replies"
        val reply = content.replies
        // Replies holds one reply at most; when it is null, the reply row is hidden instead.
        if (reply != null) {
            mReplyContainer.visibility = View.VISIBLE
            setUserImage(mReplyUserImage, reply.memberImage)
            setDetails(mReplyDetails, reply.memberName, reply.memberCity, Helpers.getDateString(reply.dated))
            mReplyBody.text = reply.comment
            mReplyUserImage.setOnClickListener { openPhoto(reply.memberImage) }
        } else {
            makeReplyViewGone()
        }
        mCommentUserImage.setOnClickListener { openPhoto(content.memberImage) }
        mLike.setOnClickListener { likeClickListener?.onLikeClick(item) }
        mCommentContainer.setOnClickListener { openThread(content.commentId) }
        mReply.setOnClickListener { openThread(content.commentId) }
    }

    fun bindSubjectComment(comment: Comment) {
        setUserImage(mCommentUserImage, comment.getMemberImage())
        setDetails(mCommentDetails, comment.name, comment.cityName, comment.date)
        mCommentBody.text = comment.comments
        setAttachment(comment.commentType, comment.largeImage, comment.videoThumb, comment.attachment)
        mLikeTop.text = "${comment.likeCount} Likes"
        // Unlike bind, the reply count is the size of the loaded childComments list, e.g. 2
        // replies show '2 Replies', and the date string is shown without Helpers.getDateString.
        mReplyTop.text = "${comment.childComments.size} Replies"
        val reply = comment.childComments.lastOrNull()
        if (reply != null) {
            mReplyContainer.visibility = View.VISIBLE
            setUserImage(mReplyUserImage, reply.getMemberImage())
            // For a reply, memberDetails takes the city's place in the details line.
            setDetails(mReplyDetails, reply.getName(), reply.getMemberDetails(), reply.getDateStr())
            mReplyBody.text = reply.comments
            mReplyUserImage.setOnClickListener { openPhoto(reply.getMemberImage()) }
        } else {
            makeReplyViewGone()
        }
        mCommentUserImage.setOnClickListener { openPhoto(comment.getMemberImage()) }
        mCommentContainer.setOnClickListener { openThread(comment.id) }
        mReply.setOnClickListener { openThread(comment.id) }
    }

    fun makeReplyViewGone() {
        mReplyContainer.visibility = View.GONE
    }

    /** Type 1 is an image (opens the zoom screen), 2 a YouTube video (its thumbnail opens the link). */
    private fun setAttachment(type: Int, image: String?, videoThumb: String?, link: String?) {
        // Cases are tried in order; the else branch hides the view and drops its listener, so a
        // recycled card cannot open the previous item's picture or link.
        when {
            type == 1 && !image.isNullOrEmpty() -> {
                mAttachment.visibility = View.VISIBLE
                Glide.with(view.context).load(image).into(mAttachment)
                mAttachment.setOnClickListener {
                    view.context.startActivity(
                        Intent(view.context, ImageZoomActivity::class.java).putExtra("image_resource", image)
                    )
                }
            }
            // A type 2 item with an empty link falls through to the hidden case even if a
            // thumbnail exists.
            type == 2 && !link.isNullOrEmpty() -> {
                mAttachment.visibility = View.VISIBLE
                Glide.with(view.context).load(videoThumb).into(mAttachment)
                mAttachment.setOnClickListener {
                    view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
                }
            }
            else -> {
                mAttachment.visibility = View.GONE
                mAttachment.setOnClickListener(null)
            }
        }
    }

    private fun setDetails(mTextView: TextView, name: String?, city: String?, date: String?) {
        // E.g. city 'Lahore' and date 'x' give the first word, then ' - Lahore - x'; an empty city
        // drops that part, and a null date prints as 'null'.
        mTextView.text =
            Helpers.getFirstWordOfString(name) + (if (!city.isNullOrEmpty()) " - $city" else "") + " - $date"
        registeredMark.visibility = View.GONE
        // The match is exact and case-sensitive, so 'admin' shows no mark.
        mRegisteredMark.visibility = if (name == "Admin") View.VISIBLE else View.GONE
    }

    private fun setUserImage(imageView: CircleImageView, uri: String?) {
        // Glide shows member_default as the placeholder while loading; a null or empty URI sets it
        // directly without Glide.
        if (!uri.isNullOrEmpty()) {
            Glide.with(view.context).load(uri).placeholder(R.drawable.member_default).into(imageView)
        } else {
            imageView.setImageResource(R.drawable.member_default)
        }
    }

    private fun openThread(commentId: Int) {
        // The card and the Reply text both call this with the same id, sent as the 'comment_id'
        // extra.
        view.context.startActivity(
            // By name: CommentDetailActivity (through PostViewModel) builds only with the test screens.
            Intent().setClassName(view.context, "com.telmero.ninthclass.KotlinClasses.dashboard.CommentDetailActivity")
                .putExtra("comment_id", commentId)
        )
    }

    private fun openPhoto(image: String?) {
        // With no image the tap does nothing, so a default avatar opens no screen.
        if (image.isNullOrEmpty()) return
        view.context.startActivity(
            Intent(view.context, ProfilePhotoViewActivity::class.java).putExtra("image", image)
        )
    }
}
