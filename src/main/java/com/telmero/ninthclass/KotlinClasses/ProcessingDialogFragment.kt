/*
 * Shows a dialog that the user cannot cancel, with a progress bar and a title label. onCreateView
 * binds both views, so setProgress and setTitle work only after the dialog's view exists; calling
 * them earlier fails on the unset lateinit fields.
 */
package com.telmero.ninthclass.KotlinClasses

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.telmero.ninthclass.R

class ProcessingDialogFragment : DialogFragment() {
    private lateinit var mProgressBar: ProgressBar
    private lateinit var mTitle: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Back presses and taps outside do not close the dialog, so it stays up until code
        // dismisses it.
        setCancelable(false)
        val view = inflater.inflate(R.layout.dialog_processing, container)
        mProgressBar = view.findViewById(R.id.ind_progress_bar)
        mTitle = view.findViewById(R.id.label_tag)
        return view
    }

    fun setProgress(progress: Int) {
        mProgressBar.progress = progress
    }

    fun setTitle(title: String) {
        mTitle.text = title
    }
}
