/*
 * Shows top scores through ListAdapter, which diffs each submitted list on a background thread and
 * updates only the rows that changed. Each row gets a 1-based rank from its position, and
 * TopScoreVH then binds the TopScore.
 */
package com.telmero.ninthclass.onlinePrepration.test.landing

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.telmero.ninthclass.R
import com.telmero.ninthclass.dataStructures.onilineprep_model.TopScore

class TopScoresAdapter : ListAdapter<TopScore, TopScoreVH>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopScoreVH {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_top_score_numbered, parent, false)
        return TopScoreVH(view)
    }

    override fun onBindViewHolder(holder: TopScoreVH, position: Int) {
        holder.mSerialNumber.text = (position + 1).toString()
        val item = getItem(position)
        holder.bind(item)
    }

    companion object {
        /**
         * Two rows count as the same entry when their iD matches. Contents are compared with
         * equals, so any field that equals checks and that differs causes that row to be rebound.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<TopScore>() {
            override fun areItemsTheSame(oldItem: TopScore, newItem: TopScore): Boolean {
                return oldItem.iD== newItem.iD
            }

            override fun areContentsTheSame(oldItem: TopScore, newItem: TopScore): Boolean {
                return oldItem== newItem
            }

        }
    }
}
