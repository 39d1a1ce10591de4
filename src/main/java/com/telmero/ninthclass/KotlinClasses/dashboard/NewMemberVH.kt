/*
 * Shows a feed entry about a newly joined member in a RecyclerView row. bind fills the member
 * photo, the name and a city-and-join-date line from the Feed content. showPlaceholder instead
 * shows the placeholder image and container and hides the label and the member views. Every view
 * is looked up once in init, so later calls only change text, images or visibility.
 */
package com.telmero.ninthclass.KotlinClasses.dashboard

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.telmero.ninthclass.R
import com.telmero.ninthclass.dataStructures.Feed
import com.telmero.ninthclass.utils.Helpers
import de.hdodenhof.circleimageview.CircleImageView

class NewMemberVH(private val view: View) : RecyclerView.ViewHolder(view), ViewBinder<Feed> {

    private val mUserImage: CircleImageView
    private val mUserName: TextView
    private val mUserDetails: TextView
    private val mPhUserImage: CircleImageView
    private val mPhContainer: LinearLayout
    private val mNewMemberLabel: TextView


    init {
        mUserImage = view.findViewById(R.id.new_user_image)
        mUserName = view.findViewById(R.id.new_user_name)
        mUserDetails = view.findViewById(R.id.new_member_details)
        mPhUserImage = view.findViewById(R.id.ph_user_image)
        mPhContainer = view.findViewById(R.id.ph_container)
        mNewMemberLabel = view.findViewById(R.id.label_new_member)
    }

    override fun bind(item: Feed) {
        setUserImage(mUserImage, item.content.memberImage)
        setUserDetails(mUserDetails, item.content.memberCity, item.dated)
        mUserName.text = item.content.memberName
    }

    /**
     * A null or empty uri loads the member_default drawable directly. Any other uri is fetched by
     * Glide, with member_default shown in its place until the fetch completes.
     */
    private fun setUserImage(imageView: CircleImageView, uri: String?) {

        if (!uri.isNullOrEmpty())
            Glide.with(view.context)
                .load(uri)
                .placeholder(R.drawable.member_default)
                .into(imageView)
        else
            Glide.with(view.context).load(R.drawable.member_default).into(imageView)
    }

    fun showPlaceholder() {
        mPhUserImage.visibility = View.VISIBLE
        mPhContainer.visibility = View.VISIBLE
        mNewMemberLabel.visibility = View.GONE
        mUserImage.visibility = View.GONE
        mUserName.visibility = View.GONE
        mUserDetails.visibility = View.GONE
    }

    /**
     * The result is the city, a colon, two spaces, "joined ", then whatever Helpers.getDateString
     * returns for the date.
     */
    private fun setUserDetails(mTextView: TextView, city: String, date: String) {
        mTextView.text = "$city:  joined ${Helpers.getDateString(date)}"
    }


}
