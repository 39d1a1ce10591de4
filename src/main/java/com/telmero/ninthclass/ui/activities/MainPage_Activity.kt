/*
 * Main screen that wires a toolbar drawer toggle, a tabbed ViewPager of content fragments and a
 * navigation drawer. The drawer header is bound to the stored user and refreshed in every
 * onResume, which relies on onCreate having created the binding first. Drawer items open profile
 * update, settings or inquiry. Logout deletes the stored user and returns to the account screen.
 */
package com.telmero.ninthclass.ui.activities

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewpager.widget.ViewPager
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.telmero.ninthclass.R
import com.telmero.ninthclass.customPagers.CustomPagerMainPage
import com.telmero.ninthclass.data.Repository
import com.telmero.ninthclass.databinding.NavdrawerHeaderBinding
import com.telmero.ninthclass.ui.account.user.UpdateProfileActivity

/**
 * Main screen: the eight content tabs of CustomPagerMainPage and a drawer with the stored user.
 */
class MainPage_Activity : AppCompatActivity() {

    private lateinit var drawer: DrawerLayout
    private lateinit var header: NavdrawerHeaderBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_page)
        val toolbar = findViewById<Toolbar>(R.id.main_toolbar)
        setSupportActionBar(toolbar)
        drawer = findViewById(R.id.main_drawer)
        // The toggle is added as a listener and then synced, so the toolbar icon matches the
        // drawer's current open or closed state.
        val toggle = ActionBarDrawerToggle(this, drawer, toolbar, R.string.mainpage_open_drawer, R.string.mainpage_close_drawer)
        drawer.addDrawerListener(toggle)
        toggle.syncState()

        // The adapter gives no titles, so the tabs get them here, in the adapter's order.
        val pager = findViewById<ViewPager>(R.id.main_pager)
        pager.adapter = CustomPagerMainPage(supportFragmentManager)
        val tabs = findViewById<TabLayout>(R.id.main_tabs)
        // setupWithViewPager rebuilds the tabs from the adapter, so titles must be set after it.
        // getTabAt returns null past the last tab, so extra titles are skipped, and tabs without a
        // title entry stay untitled.
        tabs.setupWithViewPager(pager)
        resources.getStringArray(R.array.mainpage_tab_titles).forEachIndexed { i, title -> tabs.getTabAt(i)?.text = title }

        val navView = findViewById<NavigationView>(R.id.main_nav_view)
        header = NavdrawerHeaderBinding.bind(navView.inflateHeaderView(R.layout.navdrawer_header))
        navView.setNavigationItemSelectedListener { item ->
            drawer.closeDrawer(GravityCompat.START)
            when (item.itemId) {
                R.id.nav_update_profile -> startActivity(Intent(this, UpdateProfileActivity::class.java))
                R.id.nav_settings -> PrefSettingAcitivity.startSettings(this)
                R.id.nav_inquiry -> startActivity(Intent(this, InquiryActivity::class.java))
                // finish removes this screen, so pressing back on the account screen does not
                // return to the main page after logout.
                R.id.nav_logout -> {
                    Repository.getInstance(application).deleteUserFromPref()
                    startActivity(Intent(this, AccountActivity::class.java))
                    finish()
                }
            }
            // Returning true marks the tapped item as selected, including ids not handled above.
            true
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-read on every return, so a profile update shows at once.
        header.user = Repository.getInstance(application).user
        // Applies the new user right away instead of on the next frame.
        header.executePendingBindings()
    }

    override fun onBackPressed() {
        if (drawer.isDrawerOpen(GravityCompat.START)) drawer.closeDrawer(GravityCompat.START)
        else super.onBackPressed()
    }
}
