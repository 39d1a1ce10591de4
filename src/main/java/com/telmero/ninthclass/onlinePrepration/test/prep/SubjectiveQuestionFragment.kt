/*
 * Displays one question with the description of its first answer. newInstance stores the Question
 * as a Serializable under ARG_QUESTION, onCreate reads it back, and onCreateView binds the two
 * text views and fills them.
 */
package com.telmero.ninthclass.onlinePrepration.test.prep

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.telmero.ninthclass.R
import com.telmero.ninthclass.dataStructures.onilineprep_model.Question

/**
 * Key shared by newInstance when writing and onCreate when reading.
 */
internal const val ARG_QUESTION = "SubjectiveQuestion"

class SubjectiveQuestionFragment : Fragment() {

    private lateinit var mQuestionBody: TextView
    private lateinit var mAnswerBody: TextView

    private var question: Question? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The non-nullable cast throws unless the arguments hold a Question under ARG_QUESTION.
        question = arguments?.getSerializable(ARG_QUESTION) as Question
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_subjective_question, container, false)
        initViews(view)
        showData()
        return view
    }

    private fun initViews(view: View) {
        mQuestionBody = view.findViewById(R.id.txt_question_body)
        mAnswerBody = view.findViewById(R.id.txt_answer_body)
    }

    private fun showData() {
        mQuestionBody.text = "Q: ${question?.questionDescription}"
        // Only the first answer is shown. A null question or answer list prints "null", and an
        // empty answer list makes get(0) throw.
        mAnswerBody.text = "A: ${question?.answersList?.get(0)?.answerDescription}"
    }

    companion object {
        @JvmStatic
        fun newInstance(question: Question) =
            SubjectiveQuestionFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_QUESTION, question)
                }
            }
    }
}
