/*
 * Shows a fixed list in a RecyclerView, using one data-binding layout for every row. Each holder
 * wraps a newly inflated binding. ViewHolderFactory.bind fills it with the item at its position.
 * The row's root view passes taps to an optional listener.
 */
package com.telmero.ninthclass.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.telmero.ninthclass.KotlinClasses.interfaces.OnListItemClickListener
import com.telmero.ninthclass.ui.main.ViewHolderFactory

class GenericRecyclerViewAdapter<T>(private val items: List<T>, private val layout: Int) :
    RecyclerView.Adapter<ViewHolderFactory>() {

    private var itemClickListener: OnListItemClickListener<T>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderFactory {
        // The binding is inflated with attachToRoot false because RecyclerView attaches each row
        // itself. The cast lets every layout use the same holder type.
        val binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            layout,
            parent,
            false
        ) as ViewDataBinding
        return ViewHolderFactory(binding)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolderFactory, position: Int) {
        val item = items[position]
        holder.bind(item)
        // The click handler is replaced on every bind, so a recycled row reports the item and
        // position of its latest bind. The listener is read when the tap happens, so one set after
        // binding still receives clicks.
        holder.binding.root.setOnClickListener {
            itemClickListener?.onItemClick(item, position)
        }
    }

    fun setItemClickListener(itemClickListener: OnListItemClickListener<T>?) {
        this.itemClickListener = itemClickListener
    }

}
