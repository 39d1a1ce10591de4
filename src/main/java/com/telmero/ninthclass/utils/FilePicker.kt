/*
 * Opens the FilePicker library's activity from a fragment so the user can pick exactly one item.
 * The request code chooses whether images, videos or other files are listed, and it returns with
 * the result so the fragment can tell which pick finished.
 */
package com.telmero.ninthclass.utils

import android.content.Intent

import androidx.fragment.app.Fragment

import com.jaiselrahman.filepicker.activity.FilePickerActivity
import com.jaiselrahman.filepicker.config.Configurations

const val REQUEST_FILE = 1863
const val REQUEST_IMAGE = 1893
const val REQUEST_VIDEO = 1843


class FilePicker (private val fragment: Fragment){
    fun start(requestCode: Int) {
        // At most one of these flags is true, and a code matching none of the three constants
        // leaves all show flags false.
        val imagePicker = requestCode == REQUEST_IMAGE
        val videoPicker = requestCode == REQUEST_VIDEO
        val filePicker = requestCode == REQUEST_FILE
        val intent = Intent(fragment.context, FilePickerActivity::class.java)
        intent.putExtra("CONFIGS", Configurations.Builder()
            .setCheckPermission(true)
            .setShowImages(imagePicker)
            .setShowVideos(videoPicker)
            .setSingleChoiceMode(true)
            .setShowFiles(filePicker)
            .enableImageCapture(false)
            .setMaxSelection(1)
            .setSkipZeroSizeFiles(true)
            .build())
        // The result arrives in the fragment's onActivityResult with this same requestCode.
        fragment.startActivityForResult(intent, requestCode)
    }
}
