/*
 * Shows a zoomable image whose URL arrives in the "image_resource" intent extra, loaded into a
 * PhotoView by Glide. Tapping the image flips the darkMode flag in ImageZoomViewModel. An observer
 * of that flag hides the toolbar over a black background when it is true and shows it over white
 * when it is false. Because the flag lives in the ViewModel, it persists across configuration
 * changes, and the observer reapplies it when the activity is recreated.
 */
package com.telmero.ninthclass.KotlinClasses

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.Glide
import com.github.chrisbanes.photoview.PhotoView
import com.telmero.ninthclass.R
import telmero.softsolutions.com.onlinetestsquizzes.ui.imagezoom.ImageZoomViewModel

class ImageZoomActivity : AppCompatActivity() {

    private lateinit var viewModel: ImageZoomViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_zoom)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        // Must run before the click listener and the observer, which both read the lateinit
        // viewModel.
        initViewModel()
        val url = intent.getStringExtra("image_resource")
        Glide.with(this).load(url).into(findViewById<PhotoView>(R.id.photoView))

        findViewById<PhotoView>(R.id.photoView).setOnClickListener {
            // A flag that is still null counts as false, so the first tap switches to dark.
            viewModel.darkMode.value= !(viewModel.darkMode.value ?: false)
        }
        viewModel.darkMode.observe(this, Observer {
            it?.let { isDark ->
                val backgroundColor: Int
                if (isDark)
                {
                    findViewById<Toolbar>(R.id.toolbar).visibility = View.INVISIBLE
                    // These are color resource ids; ContextCompat.getColor turns them into color
                    // values below.
                    backgroundColor = android.R.color.black
                }else{
                    findViewById<Toolbar>(R.id.toolbar).visibility = View.VISIBLE
                    backgroundColor = android.R.color.white
                }
                findViewById<CoordinatorLayout>(R.id.container)
                    .setBackgroundColor(ContextCompat.getColor(this@ImageZoomActivity, backgroundColor))
            }
        })


    }

    fun initViewModel(){
        viewModel = ViewModelProviders.of(this).get(ImageZoomViewModel::class.java)
    }
}
