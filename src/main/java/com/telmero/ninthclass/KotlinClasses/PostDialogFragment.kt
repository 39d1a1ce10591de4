/*
 * Collects one post and passes it to a listener as a file, a link, a text and a type code. The
 * attach button hands REQUEST_IMAGE to FilePicker, and onActivityResult turns the first picked
 * item into a local File kept in the file field. The Post click combines that field with the two
 * trimmed text fields. setReply must be called before the view is created, since onCreateView
 * reads isReply only there.
 */
package com.telmero.ninthclass.KotlinClasses

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.jaiselrahman.filepicker.activity.FilePickerActivity
import com.jaiselrahman.filepicker.model.MediaFile
import com.telmero.ninthclass.R
import com.telmero.ninthclass.utils.FilePicker
import com.telmero.ninthclass.utils.Helpers
import com.telmero.ninthclass.utils.REQUEST_IMAGE
import java.io.File

/**
 * Writes a post: the text and, unless it is a reply, an optional picked image or a YouTube link.
 * "Post" hands them to the listener (read at the click, so it may be set after show()); the caller
 * dismisses the dialog. An empty post is refused here.
 */
class PostDialogFragment : DialogFragment() {

    interface PostDialogListener {
        /**
         * file is non-null only after an image was picked; youTubeLink and comment arrive trimmed
         * and may be empty.
         */
        fun onClickPost(file: File?, youTubeLink: String, comment: String, fileType: Int)
    }

    private var listener: PostDialogListener? = null
    private var isReply = false
    /**
     * Never cleared once set, so a later Post click still sends this image, and it outranks a
     * typed link.
     */
    private var file: File? = null
    private lateinit var mFileName: TextView

    fun setReply(isReply: Boolean) {
        this.isReply = isReply
    }

    fun setPostDialogListener(l: PostDialogListener) {
        listener = l
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_post, container, false)
        val comment = view.findViewById<EditText>(R.id.post_text)
        val youTube = view.findViewById<EditText>(R.id.post_youtube)
        val attach = view.findViewById<Button>(R.id.post_attach)
        mFileName = view.findViewById(R.id.post_file_name)
        if (isReply) {
            youTube.visibility = View.GONE
            attach.visibility = View.GONE
        }
        attach.setOnClickListener { FilePicker(this).start(REQUEST_IMAGE) }
        view.findViewById<Button>(R.id.post_button).setOnClickListener {
            val text = comment.text.toString().trim()
            val link = youTube.text.toString().trim()
            // Refused only when all three are empty; in a reply the link and attach controls are
            // hidden, so only the text can make the post valid.
            if (text.isEmpty() && link.isEmpty() && file == null) {
                Toast.makeText(context, "Please write something to post", Toast.LENGTH_SHORT).show()
            } else {
                // 1 = an image, 2 = a YouTube link, 0 = text only
                val fileType = if (file != null) 1 else if (link.isNotEmpty()) 2 else 0
                // E.g. text 'hi', no link and an image picked give (file, '', 'hi', 1); with no
                // listener set, nothing happens.
                listener?.onClickPost(file, link, text, fileType)
            }
        }
        return view
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_IMAGE || resultCode != Activity.RESULT_OK) return
        // Only the first picked item is used; a missing extra or an empty list returns early and
        // keeps any earlier file.
        val picked = data?.getParcelableArrayListExtra<MediaFile>(FilePickerActivity.MEDIA_FILES)?.firstOrNull() ?: return
        file = Helpers.FileHelper.createSelectedFileCopy(picked.uri, requireContext())
        mFileName.text = file?.name ?: ""
    }
}
