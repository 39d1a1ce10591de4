/*
 * Shows a class's subjects in a bottom sheet and opens the test screen for the one the user picks.
 * onCreateView binds the views and calls initData, which fills the header from mClas and hooks the
 * subject list's click listener. A subject with a nonzero englishMediumId reveals a medium
 * chooser, whose two buttons open the test with either the English-medium or the default id, URL
 * and class id. Every other subject goes straight to gotoTestActivity. That method builds a fresh
 * Subject and sends it, together with mClas, to TestActivity as intent extras.
 */
package com.telmero.ninthclass.onlinePrepration.test

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.telmero.ninthclass.KotlinClasses.interfaces.OnListItemClickListener
import com.telmero.ninthclass.R
import com.telmero.ninthclass.dataStructures.onilineprep_model.Clas
import com.telmero.ninthclass.dataStructures.onilineprep_model.Subject
import com.telmero.ninthclass.onlinePrepration.test.adapter.SubjectsAdapter
import com.telmero.ninthclass.onlinePrepration.test.prep.TestActivity

/**
 * Both constructor values are kept for the fragment's life: subjects feeds the adapter, and mClas
 * supplies the title and colour and is passed on to the test screen.
 */
class SubjectBottomDialogFragment(private val subjects: List<Subject>, private val mClas: Clas) : BottomSheetDialogFragment() {
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var mDialogTitle: TextView
    private lateinit var mLineView: View
    private lateinit var mClassContainer: LinearLayout
    private lateinit var mBlankArea: View
    private lateinit var mDialogTitleSec: LinearLayout
    private lateinit var mSubjectContainer: LinearLayout
    private lateinit var mMediumContainer: LinearLayout
    private lateinit var mEnglishMedium: Button
    private lateinit var mUrduMedium: Button

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_bottom_subject,container,false)
        mDialogTitle = view.findViewById(R.id.class_name)
        mRecyclerView = view.findViewById(R.id.subjects_rv)
        mLineView = view.findViewById(R.id.view)
        mClassContainer = view.findViewById(R.id.class_container)
        mMediumContainer = view.findViewById(R.id.medium_container_ll)
        mEnglishMedium = view.findViewById(R.id.btn_english_medium)
        mUrduMedium = view.findViewById(R.id.btn_urdu_medium)
        mBlankArea = view.findViewById(R.id.blank_area_subject_container)
        mDialogTitleSec = view.findViewById(R.id.dialog_tag)
        mSubjectContainer = view.findViewById(R.id.subjects_container)
        // Must run after every findViewById above, because initData writes to these lateinit views
        // and would throw UninitializedPropertyAccessException on any still unassigned.
        initData()

        // Tapping the empty strip of the layout closes the sheet.
        mBlankArea.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
             dismiss()
            }
        })


        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (view!!.getParent() as View).setBackgroundColor(Color.TRANSPARENT)

    }

    private fun initData() {
        mDialogTitle.text = mClas.title
        // colorIndex is used as a colour resource id, not a raw colour. context is non-null here
        // because initData is only called from onCreateView.
        mClassContainer.setBackgroundColor(ContextCompat.getColor(this.context!!,mClas.colorIndex))
        mLineView.setBackgroundColor(ContextCompat.getColor(this.context!!,mClas.colorIndex))
        val subjectsAdapter = SubjectsAdapter(subjects)

        subjectsAdapter.setOnListItemClickListener(object : OnListItemClickListener<Subject> {
            override fun onItemClick(item: Subject, pos: Int) {
                // Subjects with an English medium variant let the user pick the medium first
                if (item.englishMediumId != 0) {
                    // The slide-up plays only when the chooser is hidden, so repeated taps on
                    // medium subjects do not replay it.
                    if (mMediumContainer.visibility == View.GONE) {
                        val animation = AnimationUtils.loadAnimation(context, R.anim.slide_up)
                        mMediumContainer.visibility = View.VISIBLE
                        mMediumContainer.startAnimation(animation)
                    }
                } else {
                    // Hides a chooser that an earlier tap on a medium subject may have left open.
                    mMediumContainer.visibility = View.GONE
                    gotoTestActivity(item, item.id, item.url,item.classId)
                }

                // Both buttons are rebound on every tap, so they always act on the last subject
                // tapped; after tapping A and then B, the English button opens B.
                mEnglishMedium.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        gotoTestActivity(item, item.englishMediumId, item.englishMediumUrl,item.engMediumClassId)
                    }
                })
                mUrduMedium.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        gotoTestActivity(item, item.id, item.url,item.classId)
                    }
                })
            }

        })

        mRecyclerView.adapter = subjectsAdapter
        mRecyclerView.setHasFixedSize(true)

    }


    internal fun gotoTestActivity(item: Subject, subjectId: Int, subjectUrl: String, classId:Int) {

        val subjectObj: Subject
        // A classId of 0 means no override, and the tapped subject's own classId is kept. For
        // example, the English button with engMediumClassId 0 sends englishMediumId and
        // englishMediumUrl but item.classId.
        if(classId != 0){
            subjectObj = Subject(subjectId, item.title, item.image, subjectUrl,classId)
        }else{
            subjectObj = Subject(subjectId, item.title, item.image, subjectUrl,item.classId)
        }

        val testIntent = Intent(context, TestActivity::class.java)
        // The keys "clasObj" and "subjectObj" are the names TestActivity must read back.
        testIntent.putExtra("clasObj", mClas)
        testIntent.putExtra("subjectObj", subjectObj)

        startActivity(testIntent)
    }


}
