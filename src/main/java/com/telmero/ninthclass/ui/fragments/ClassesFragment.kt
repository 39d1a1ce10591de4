/*
 * Shows the subjects of the first class from ClassesViewModel in a three-column grid and opens a
 * bottom sheet for the tapped subject. Each time the class list emits, a new adapter is built and
 * swapped in.
 */
package com.telmero.ninthclass.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telmero.ninthclass.KotlinClasses.interfaces.OnListItemClickListener
import com.telmero.ninthclass.R
import com.telmero.ninthclass.dataStructures.onilineprep_model.Clas
import com.telmero.ninthclass.dataStructures.onilineprep_model.Subject
import com.telmero.ninthclass.onlinePrepration.test.ClassesViewModel
import com.telmero.ninthclass.onlinePrepration.test.SubjectBottomDialogFragment
import com.telmero.ninthclass.onlinePrepration.test.adapter.SubjectsAdapter
import com.telmero.ninthclass.utils.GridSpacingItemDecoration

/**
 * Tests tab: the 9th-class subjects in a grid; a subject opens its sheet (medium choice) that starts TestActivity.
 */
class ClassesFragment : Fragment() {

    private lateinit var mRecyclerView: RecyclerView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_classes, container, false)
        mRecyclerView = view.findViewById(R.id.subjects_rv)
        // Three columns with 2 px between cells and around the edges, matching the
        // GridLayoutManager span count of 3 set next.
        mRecyclerView.addItemDecoration(GridSpacingItemDecoration(3, 2, true))
        mRecyclerView.layoutManager = GridLayoutManager(activity, 3)

        // Scoped to the fragment, so the view model outlives view recreation; observing with
        // viewLifecycleOwner stops updates once the view is destroyed.
        val viewModel = ViewModelProviders.of(this).get(ClassesViewModel::class.java)
        viewModel.mClassesList.observe(viewLifecycleOwner, Observer { classes ->
            val clas: Clas = classes[0]
            val adapter = SubjectsAdapter(clas.subjects)
            adapter.setOnListItemClickListener(object : OnListItemClickListener<Subject> {
                override fun onItemClick(item: Subject, pos: Int) {
                    // The sheet gets a one-item list holding only the tapped subject, plus its
                    // class, and is shown in the child fragment manager under the tag "subject".
                    SubjectBottomDialogFragment(listOf(item), clas).show(childFragmentManager, "subject")
                }
            })
            mRecyclerView.adapter = adapter
        })
        return view
    }
}
