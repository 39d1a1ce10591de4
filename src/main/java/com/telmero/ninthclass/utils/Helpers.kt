package com.telmero.ninthclass.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.OpenableColumns
import android.view.View
import android.widget.Button
import android.widget.Toast
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import java.io.File
import java.io.FileOutputStream
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

object Helpers {

    /**
     * Authority of the FileProvider declared in the manifest (paths in res/xml/file_paths.xml).
     */
    private const val FILE_PROVIDER_AUTHORITY = "com.telmero.ninthclass.fileprovider"

    /**
     * Shows a progress spinner on the button next to the text.
     */
    @JvmStatic
    fun makeProgressButton(button: Button, @StringRes textRes: Int) {
        button.showProgress {
            // The text stays beside the spinner instead of being replaced.
            buttonTextRes = textRes
            progressColor = Color.WHITE
        }
    }

    /**
     * Removes the spinner and puts [text] back on the button.
     */
    @JvmStatic
    fun makeProgressButtonHide(button: Button, text: String) {
        button.hideProgress(text)
    }

    @JvmStatic
    fun showInfoDialog(title: String, message: String, context: Context) {
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    /**
     * No-op: the app ships no interstitial ad unit, and the AdMob stand-in has no InterstitialAd.
     */
    @JvmStatic
    fun showInterstitialAd(context: Context) {
    }

    /**
     * "2020-05-17T10:30:00" gives "17 May 2020"; input that does not parse is returned as it is.
     */
    @JvmStatic
    fun getDateString(date: String?): String {
        if (date == null) return ""
        return try {
            // Locale.US keeps month names and digits independent of the device locale. parse reads
            // from the start and ignores trailing text, so "2020-05-17T10:30:00.123" still gives
            // "17 May 2020".
            val parsed = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(date)
            SimpleDateFormat("dd MMM yyyy", Locale.US).format(parsed!!)
        } catch (e: ParseException) {
            date
        }
    }

    /**
     * "Ali Khan" gives "Ali"; null gives "".
     */
    @JvmStatic
    fun getFirstWordOfString(name: String?): String {
        // Trimmed first so leading spaces don't yield "". A name with no space comes back whole.
        return name?.trim()?.substringBefore(" ") ?: ""
    }

    /**
     * Milliseconds as "mm:ss", e.g. 95500 gives "01:35".
     */
    @JvmStatic
    fun showMinSecTime(millis: Long): String {
        // Minutes aren't capped: 3725000 gives "62:05".
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millis)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % 60
        return String.format(Locale.US, "%02d:%02d", minutes, seconds)
    }

    /**
     * Loads the image at [url], saves it to the cache directory and opens the share chooser with it.
     * [view] (the share button) is disabled while the image loads.
     */
    @JvmStatic
    fun getBitmapFromUrlAndShare(url: String, activity: Activity, view: View) {
        // Disabled so repeated taps don't start parallel loads.
        view.isEnabled = false
        Glide.with(activity).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                view.isEnabled = true
                val dir = File(activity.cacheDir, "shared")
                dir.mkdirs()
                // A fixed name, so each share overwrites the previous image.
                val file = File(dir, "result_card.png")
                FileOutputStream(file).use { resource.compress(Bitmap.CompressFormat.PNG, 100, it) }
                // Throws IllegalArgumentException when the file lies outside the paths configured
                // for this authority.
                val uri = FileProvider.getUriForFile(activity, FILE_PROVIDER_AUTHORITY, file)
                val intent = Intent(Intent.ACTION_SEND)
                    .setType("image/png")
                    .putExtra(Intent.EXTRA_STREAM, uri)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                activity.startActivity(Intent.createChooser(intent, "Share via"))
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                view.isEnabled = true
                Toast.makeText(activity, "Couldn't load the image", Toast.LENGTH_SHORT).show()
            }

            // The bitmap isn't kept past onResourceReady, so there is nothing to release.
            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
    }

    object FileHelper {

        @JvmStatic
        fun getTextFromResources(context: Context, @RawRes id: Int): String {
            return context.resources.openRawResource(id).bufferedReader().use { it.readText() }
        }

        /**
         * Copies the content at [uri] to a file in the cache directory; null when the resolver gives no stream.
         */
        @JvmStatic
        fun createSelectedFileCopy(uri: Uri, context: Context): File? {
            // The provider's DISPLAY_NAME wins when it has one, otherwise the last path segment is
            // used.
            var name = uri.lastPathSegment ?: "selected_file"
            context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
                if (it.moveToFirst() && !it.isNull(0)) name = it.getString(0)
            }
            val input = context.contentResolver.openInputStream(uri) ?: return null
            // A later file with the same name overwrites this copy.
            val file = File(context.cacheDir, name)
            // Both streams are closed even if copying fails, and the exception propagates.
            input.use { src -> FileOutputStream(file).use { src.copyTo(it) } }
            return file
        }
    }
}
