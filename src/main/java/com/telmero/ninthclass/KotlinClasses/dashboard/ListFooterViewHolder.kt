/*
 * Renders the list footer for a RequestState: a progress bar while loading and an error text on
 * error. Both are otherwise made INVISIBLE, so the row keeps its height. create inflates the
 * footer layout and makes a tap on the error text call the given retry lambda. Constructing the
 * holder directly, as the adapter does, leaves that tap unhandled.
 */
package com.telmero.ninthclass.KotlinClasses.dashboard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.telmero.ninthclass.R
import com.telmero.ninthclass.model.RequestState

class ListFooterViewHolder(view: View) : RecyclerView.ViewHolder(view), ViewBinder<RequestState> {

    override fun bind(item : RequestState) {
        itemView.findViewById<ProgressBar>(R.id.progress_bar).visibility = if (item == RequestState.LOADING) View.VISIBLE else View.INVISIBLE
        itemView.findViewById<TextView>(R.id.txt_error).visibility = if (item == RequestState.ERROR) View.VISIBLE else View.INVISIBLE
    }

    companion object {

        fun create(retry: () -> Unit, parent: ViewGroup): ListFooterViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_list_footer, parent, false)
            view.findViewById<TextView>(R.id.txt_error).setOnClickListener { retry() }
            return ListFooterViewHolder(view)
        }
    }

}
