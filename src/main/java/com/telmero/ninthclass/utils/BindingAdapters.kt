/*
 * Top-level binding helpers for buttons, images, spinners and chains of edit texts; each acts only
 * on the views passed in and keeps no state.
 */
package com.telmero.ninthclass.utils

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import com.bumptech.glide.Glide
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import com.telmero.ninthclass.model.dashboard.City

/**
 * Binding adapters called by the checked-in *BindingImpl classes as BindingAdaptersKt.x(...).
 */

fun setLoading(button: Button, loading: Boolean, text: String) {
    // true swaps the text for a white progress spinner; false puts text back.
    if (loading) {
        button.showProgress { progressColor = Color.WHITE }
    } else {
        button.hideProgress(text)
    }
}

fun loadImage(view: ImageView, url: String?, placeholder: Drawable?) {
    // The same drawable stands in while loading, when the load fails and when url is null.
    Glide.with(view)
        .load(url)
        .placeholder(placeholder)
        .error(placeholder)
        .fallback(placeholder)
        .into(view)
}

/**
 * The items stay City objects, so callers can cast selectedItem back; City.toString() is its title.
 */
fun setSpinnerItems(spinner: Spinner, items: List<City>?) {
    // A null list leaves any previous adapter in place.
    if (items == null) return
    val adapter = ArrayAdapter(spinner.context, android.R.layout.simple_spinner_item, items)
    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    spinner.adapter = adapter
}

fun setSelectedItem(spinner: Spinner, position: Int) {
    val adapter = spinner.adapter ?: return
    // Out-of-range positions are ignored, and so is any position set before the items, since there
    // is no adapter yet.
    if (position in 0 until adapter.count) {
        spinner.setSelection(position)
    }
}

/**
 * One character typed moves focus to [next]; backspace on an empty field moves it to [previous].
 */
fun gotoNextEditText(current: EditText, next: EditText?, previous: EditText?) {
    current.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            // Only a length of exactly 1 moves on, so pasting several characters keeps focus here.
            if (s?.length == 1) next?.requestFocus()
        }
    })
    current.setOnKeyListener { _, keyCode, event ->
        if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN && current.text.isEmpty()) {
            previous?.requestFocus()
        }
        // Returning false lets the delete key still reach the field.
        false
    }
}
