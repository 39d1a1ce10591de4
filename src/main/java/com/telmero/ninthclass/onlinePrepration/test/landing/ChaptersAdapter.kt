/*
 * Lists chapters as numbered rows and turns a row tap into a test request. Each bind stores the
 * Chapter in the row view's tag and attaches one shared click listener. That listener reads the
 * tag back and calls onTestCreate on the optional QuizStateListener; when the listener is null,
 * taps do nothing.
 */
package com.telmero.ninthclass.onlinePrepration.test.landing

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.telmero.ninthclass.R
import com.telmero.ninthclass.dataStructures.onilineprep_model.Chapter
import com.telmero.ninthclass.onlinePrepration.test.QuizStateListener

class ChaptersAdapter(
        private val chapters: List<Chapter>,
        private val listener: QuizStateListener?
) : RecyclerView.Adapter<ChaptersAdapter.ChaptersVH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChaptersVH {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_chapters_list, parent, false)
        return ChaptersVH(view)
    }

    override fun getItemCount() = chapters.size

    override fun onBindViewHolder(holder: ChaptersVH, position: Int) {
        // The number comes from the row position, not from a chapter field, and starts at 1:
        // position 0 shows "1" and position 4 shows "5".
        holder.mChapterNo.text = (position + 1).toString()
        holder.view.apply {
            tag = chapters[position]
            setOnClickListener(mOnClickListener)
        }
    }

    /**
     * One instance serves every row. The chapter is taken from the clicked view's tag, which
     * onBindViewHolder rewrites each time a holder is reused.
     */
    private val mOnClickListener = View.OnClickListener { v ->
        val chapter = v.tag as Chapter
        listener?.onTestCreate(chapter)
    }

    class ChaptersVH(val view: View) : RecyclerView.ViewHolder(view) {
        val mChapterNo: TextView = view.findViewById(R.id.chapter_no)
    }
}
