/*
 * Hosts UpdateProfileFragment, which does the editing, inside profile_frame, and makes the
 * toolbar's navigation icon act like the back button.
 */
package com.telmero.ninthclass.ui.account.user

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.telmero.ninthclass.R

import java.io.File

class UpdateProfileActivity : AppCompatActivity() {

    private var mImage: File? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_update_profile)
        val toolbar = findViewById<Toolbar>(R.id.toolbar_profile)
        // The fragment is added without addToBackStack, so the onBackPressed call here finishes
        // the activity.
        toolbar.setNavigationOnClickListener { onBackPressed() }
        // After a configuration change the manager restores the fragment already added.
        if (savedInstanceState == null) {
            val profileFragment = UpdateProfileFragment()
            // Add the profile fragment to the frame
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(R.id.profile_frame, profileFragment)
            transaction.commit()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

    }
}
