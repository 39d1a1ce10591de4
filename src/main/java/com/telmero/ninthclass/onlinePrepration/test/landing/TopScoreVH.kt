/*
 * Fills one numbered top-score row with the avatar, a one-line user summary, the test title and
 * the percentage. bind hands the image and the summary text to private helpers. The serial number
 * is public so that the adapter can set it from the row position, outside bind.
 */
package com.telmero.ninthclass.onlinePrepration.test.landing

import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.telmero.ninthclass.KotlinClasses.dashboard.ViewBinder
import com.telmero.ninthclass.R
import com.telmero.ninthclass.dataStructures.onilineprep_model.TopScore
import com.telmero.ninthclass.utils.Helpers

import de.hdodenhof.circleimageview.CircleImageView

class TopScoreVH(private val view: View) : RecyclerView.ViewHolder(view),ViewBinder<TopScore>{

    val mSerialNumber: TextView = view.findViewById(R.id.serial_number)
    private val mUserImage: CircleImageView = view.findViewById(R.id.user_image)
    private val mUserDetail: TextView = view.findViewById(R.id.score_user_detail)
    private val mQuizTitle: TextView = view.findViewById(R.id.quiz_title)
    private val mQuizScore: TextView = view.findViewById(R.id.txt_score)

    override fun bind(item: TopScore){
        setUserImage(mUserImage, item.image)
        setCommentDetails(mUserDetail, item.name, item.city, item.date)
        // Logs the whole TopScore on every bind under the "DateString" tag.
        Log.d("DateString", item.toString())
        mQuizScore.text = item.percentMarks
        mQuizTitle.text = item.testTitle
    }

    private fun setUserImage(imageView: CircleImageView, uri: String?) {
        // With a null or empty URL the default picture is loaded, so a recycled view does not keep
        // the previous user's image.
        if (!uri.isNullOrEmpty()) {
            // waitForLayout makes Glide hold the request until the view has been laid out, so the
            // image is sized to the measured view.
            Glide.with(view).load(uri)
                    .placeholder(R.drawable.member_default)
                    .into(imageView)
                    .waitForLayout()
        } else {
            Glide.with(view).load(R.drawable.member_default).into(imageView)
        }
    }

    /**
     * Builds "<first word of name> - <city> - <date>". A null or empty city drops its segment and
     * gives "<first word> - <date>". The date text is whatever Helpers.getDateString returns,
     * including for a null date.
     */
    private fun setCommentDetails(textView: TextView, name: String, city: String?, date: String?) {
        textView.text = "${Helpers.getFirstWordOfString(name)}${if (!city.isNullOrEmpty()) " - $city" else ""} - ${Helpers.getDateString(date)}"
    }
}
