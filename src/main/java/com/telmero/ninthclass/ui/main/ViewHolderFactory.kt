/*
 * A RecyclerView holder around a data binding; bind sets the item as the layout's viewModel
 * variable and applies it at once.
 */
package com.telmero.ninthclass.ui.main

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.telmero.ninthclass.BR

class ViewHolderFactory(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: Any?) {
        binding.setVariable(BR.viewModel, item)
        binding.executePendingBindings()
    }
}
