/*
 * Hosts the account screens in a navigation host and, if no network is available at creation,
 * shows a snackbar that stays on screen. Back exits the task rather than navigating within the
 * graph.
 */
package com.telmero.ninthclass.ui.activities

import android.os.Bundle
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.google.android.material.snackbar.Snackbar
import com.telmero.ninthclass.R
import com.telmero.ninthclass.utils.NetworkUtils

class AccountActivity : AppCompatActivity() {

    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_account)

        // The check runs once, in onCreate; a connection lost later is not reported here.
        if (!NetworkUtils.isNetworkAvailable(application)) {
            val parentView: RelativeLayout = findViewById(R.id.parent_layout)
            Snackbar.make(parentView, getString(R.string.msg_no_internet), Snackbar.LENGTH_INDEFINITE).show()
        }


        this.navController = findNavController(R.id.nav_host_account)
    }

    override fun onBackPressed() {
        // finishAffinity finishes this activity and those beneath it in the task that share its
        // affinity.
        finishAffinity()
        finish()
    }
}
