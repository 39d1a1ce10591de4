package com.telmero.ninthclass.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

object CustomAnimations {

    private const val DURATION = 300L

    /**
     * Shows the view and slides it in from below its own height.
     */
    @JvmStatic
    fun slideUp(view: View) {
        // A cancelled animation doesn't run its end action, so a running slideDown can't set the
        // view GONE after this shows it.
        view.animate().cancel()
        view.visibility = View.VISIBLE
        // A view not laid out yet has height 0, so it appears without sliding.
        view.translationY = view.height.toFloat()
        view.animate().translationY(0f).setDuration(DURATION)
    }

    /**
     * Hides the keyboard of the edit text, slides the view down and sets it GONE at the end.
     */
    @JvmStatic
    fun slideDown(view: View, editText: EditText) {
        editText.clearFocus()
        val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(editText.windowToken, 0)
        view.animate().translationY(view.height.toFloat()).setDuration(DURATION).withEndAction {
            view.visibility = View.GONE
            // Reset so the next slideUp starts from the view's own height.
            view.translationY = 0f
        }
    }
}
