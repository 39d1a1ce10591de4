/*
 * Shows a single image in a zoomable view, loaded by Glide from the URL passed in the launching
 * intent's "image" extra.
 */
package com.telmero.ninthclass.ui.activities

import android.app.Activity
import android.os.Bundle
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.telmero.ninthclass.R
import com.jsibbold.zoomage.ZoomageView

class ProfilePhotoViewActivity : Activity() {

    private lateinit var profilePhoto: ZoomageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile_photo_view)

        profilePhoto = findViewById(R.id.profile_user)


        // getStringExtra returns null when the extra is absent, so the load may have no URL.
        val imageUrl = intent.getStringExtra("image")




        // The logo is shown while loading and on failure; centerCrop fills the view, trimming
        // whatever overflows.
        val options = RequestOptions()
            .centerCrop()
            .placeholder(R.drawable.logo)
            .error(R.drawable.logo)


        Glide.with(this).load(imageUrl).apply(options).into(profilePhoto)
    }
}
