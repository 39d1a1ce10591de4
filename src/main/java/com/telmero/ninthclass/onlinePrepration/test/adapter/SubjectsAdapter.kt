/*
 * Shows a fixed list of Subject items in a RecyclerView, with one inflated row per subject holding
 * its title and a Glide-loaded thumbnail. SubjectsVH looks up the row's views once and fills them
 * in bind. The adapter connects a tap on the row container to the listener given through
 * setOnListItemClickListener, and passes the subject and its adapter position.
 */
package com.telmero.ninthclass.onlinePrepration.test.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.telmero.ninthclass.KotlinClasses.dashboard.ViewBinder
import com.telmero.ninthclass.KotlinClasses.interfaces.OnListItemClickListener
import com.telmero.ninthclass.R
import com.telmero.ninthclass.dataStructures.onilineprep_model.Subject

class SubjectsAdapter(private val subjects: List<Subject>) : RecyclerView.Adapter<SubjectsAdapter.SubjectsVH>() {
    /**
     * This is assigned only through setOnListItemClickListener. It must be set before the first
     * row tap, because reading an unassigned lateinit property throws.
     */
    private lateinit var itemListener: OnListItemClickListener<Subject>

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubjectsVH {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_subjects_list, parent, false)
        return SubjectsVH(view)
    }

    override fun getItemCount() = subjects.size

    override fun onBindViewHolder(holder: SubjectsVH, position: Int) {
        val subject = subjects[position]
        holder.bind(subject)
        // The click lambda is replaced on every bind, so a recycled holder reports the subject and
        // position it was last bound to, not an earlier one.
        holder.subjectContainer.setOnClickListener {
            itemListener.onItemClick(subject, position)
        }
    }

    fun setOnListItemClickListener(itemListener: OnListItemClickListener<Subject>) {
        this.itemListener = itemListener
    }

    class SubjectsVH(itemView: View) : RecyclerView.ViewHolder(itemView), ViewBinder<Subject> {
        private val subjectImage: ImageView = itemView.findViewById(R.id.subject_thumbnail)
        private val subjectTitle: TextView = itemView.findViewById(R.id.subject_title)
        val subjectContainer: LinearLayout = itemView.findViewById(R.id.subject_container)

        override fun bind(item: Subject) {
            subjectTitle.text = item.title
            // Glide ties the load to the image view, so binding a recycled row replaces any
            // pending load for the subject it showed before.
            Glide.with(itemView).load(item.image).into(subjectImage)
        }

    }
}
