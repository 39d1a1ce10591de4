/*
 * Binds a fixed list of BooksDs items to rows showing a subject title and a thumbnail fetched from
 * a remote icon folder. A tap on a row's container goes to the listener given through
 * setOnListItemClickListener, which must be called before any row is tapped.
 */
package com.telmero.ninthclass.ui.books

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.telmero.ninthclass.KotlinClasses.dashboard.ViewBinder
import com.telmero.ninthclass.KotlinClasses.interfaces.OnListItemClickListener
import com.telmero.ninthclass.R
import com.telmero.ninthclass.dataStructures.BooksDs

class BooksAdapter(private val subjects: List<BooksDs>, var context: Context ) : RecyclerView.Adapter<BooksAdapter.SubjectsVH>() {

    /**
     * Stays uninitialized until setOnListItemClickListener runs; a tap before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var itemListener: OnListItemClickListener<BooksDs>

    class SubjectsVH(itemView: View, var context: Context) : RecyclerView.ViewHolder(itemView),
        ViewBinder<BooksDs> {
        private val subjectImage: ImageView = itemView.findViewById(R.id.subject_thumbnail)
        private val subjectTitle: TextView = itemView.findViewById(R.id.subject_title)
        val subjectContainer: LinearLayout = itemView.findViewById(R.id.subject_container)

        override fun bind(item: BooksDs) {
            subjectTitle.text = item.subjectName
            val options =  RequestOptions()
                .placeholder(R.drawable.logo)
            // The URL is the fixed base path followed by item.image, so an image value of
            // "math.png" loads that file from the subjecticons folder.
            Glide.with(context).setDefaultRequestOptions(options).load("https://media.example/images/subjecticons/" + item.image).error(R.drawable.logo).into(subjectImage)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubjectsVH {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_subjects_list, parent, false)
        return SubjectsVH(view, context)
    }

    override fun getItemCount(): Int {
        return subjects.size
    }

    /**
     * Each bind sets a new click listener holding this subject and position, so a recycled row
     * reports the item it currently shows.
     */
    override fun onBindViewHolder(holder: SubjectsVH, position: Int) {
        val subject = subjects[position]
        holder.bind(subject)

        holder.subjectContainer.setOnClickListener {
           itemListener.onItemClick(subject, position)
        }
    }

    fun setOnListItemClickListener(itemListener: OnListItemClickListener<BooksDs>) {
        this.itemListener = itemListener
    }

}
