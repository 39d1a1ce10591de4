/*
 * Shows one multiple-choice question: the question text goes in a TextView, and each answer goes
 * in the RadioButton at the same child index of a RadioGroup. newInstance puts the Question into
 * the arguments, onCreate reads it back, and onCreateView binds the views, fills them and gives
 * each button a click listener. A click writes isSelected into the shared Question's answers and
 * passes that Question to the registered listener. setPrpMode and setViewMode only shape the first
 * rendering if they are called before onCreateView, because showQuestionData reads both flags
 * there once.
 */
package com.telmero.ninthclass.onlinePrepration.test

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.telmero.ninthclass.R
import com.telmero.ninthclass.dataStructures.onilineprep_model.Question

/**
 * Key under which newInstance stores the question and onCreate reads it back.
 */
private const val ARG_QUESTION = "param1"

/**
 * A simple [Fragment] subclass.
 * Use the [McqQuestionFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class McqQuestionFragment : Fragment() {

    /**
     * The same Question object whose answers get their isSelected flags changed by setSelection
     * and which is handed to the listener. It stays null when there are no arguments.
     */
    private var question: Question? = null
    private var listener: OnFragmentInteractionListener? = null
    /**
     * isPrepMode is read during rendering and on every click, while isViewMode is read only during
     * rendering.
     */
    private var isPrepMode:Boolean = false
    private var isViewMode:Boolean = false


    // instance of views

    private lateinit var mQuestionBody: TextView
    private lateinit var mOptionsRadioGroup: RadioGroup

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            question = it.getSerializable(ARG_QUESTION) as Question
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val rootView = inflater.inflate(R.layout.fragment_mcq_question, container, false)

        // initalize the views
        initViews(rootView)

        // showing question and options
        showQuestionData()

        // Every child of the group is cast to RadioButton, and each one gets its own
        // RadioButtonClickListener, which works out the option from the view id.
        for (index in 0 until mOptionsRadioGroup.childCount) {
            val optionRadioButton = mOptionsRadioGroup.getChildAt(index) as RadioButton
            optionRadioButton.setOnClickListener(RadioButtonClickListener())
        }


        return rootView

    }

    private fun showQuestionData() {
        try {
            // showing question
            mQuestionBody.text = question?.questionDescription

            // showing option
            for (index in 0 until mOptionsRadioGroup.childCount) {

                val optionRadioButton = mOptionsRadioGroup.getChildAt(index) as RadioButton
                // Answer i fills button i, so the order of answersList must match the order of the
                // buttons.
                val option = question?.answersList?.get(index)
                optionRadioButton.text = option?.answerDescription
                // Restores an earlier pick from the model, for example when the view is created
                // again for a question already answered.
                optionRadioButton.isChecked = option!!.isSelected


                // showing correct and incorrect color
                if (isPrepMode) {
                    // In prep mode a checked wrong answer gets the wrong-answer background, and
                    // the correct one is then highlighted.
                    if (optionRadioButton.isChecked && !option.isCorrect) {
                        setStyle(optionRadioButton, R.drawable.bg_wrong_answer)
                        showCorrectAnswer()
                    }

                }
                // View mode highlights correct answers the user did not pick, and a correct pick
                // keeps the default look.
                if (isViewMode) {
                    if (option.isCorrect && !optionRadioButton.isChecked) {
                        setStyle(optionRadioButton, R.drawable.bg_correct_answer)

                    }
                }


            }
        }catch (e:Exception){
            e.printStackTrace()
        }catch (e:Throwable){
            e.printStackTrace()
        }
    }

    private fun setStyle(optionRadioButton: RadioButton, style: Int) {

        // Both branches set the same drawable, and only the setter differs by API level.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            optionRadioButton.background =
                ContextCompat.getDrawable(requireContext(), style)
        } else {
            optionRadioButton.setBackgroundDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    style
                )
            )
        }
        // White text is applied together with either highlight background.
        optionRadioButton.setTextColor(Color.WHITE)


    }

    private fun showCorrectAnswer() {
        val options = question?.answersList
        // The loop runs zero times when the list is null or empty. It highlights only the first
        // correct answer, at the button with the same index.
        for (index in 0 until (if (options.isNullOrEmpty()) 0 else options.size)) {
            if (options?.get(index)?.isCorrect!!) {
                val radioButton = mOptionsRadioGroup.getChildAt(index) as RadioButton
                setStyle(radioButton, R.drawable.bg_correct_answer)
                break
            }
        }
    }

    private fun initViews(rootView: View) {
        mQuestionBody = rootView.findViewById(R.id.txt_question_body)
        mOptionsRadioGroup = rootView.findViewById(R.id.rg_answers)

    }

    fun setRadioButtonCallback(listener: OnFragmentInteractionListener) {

        this.listener = listener

    }

    // setting question response, getting from radio Button click Listener and show it as selected
    private fun setSelection(position: Int) {

        // Marks exactly one answer as selected. For example, position 2 with four buttons leaves
        // the flags false, false, true, false.
        for (index in 0 until mOptionsRadioGroup.childCount) {
            if (index == position) {
                question?.answersList?.get(index)?.isSelected = true
            } else {
                question?.answersList?.get(index)?.isSelected = false
            }


        }


    }

    /**
     * The host gets the whole Question so it can read the updated selection flags.
     */
    interface OnFragmentInteractionListener {
        fun onRadioButtonClick(question: Question)
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param question the question to show.
         * @return A new instance of fragment McqQuestionFragment.
         */
        @JvmStatic
        fun newInstance(question: Question) =
            McqQuestionFragment().apply {
                // The Question must be Serializable, because onCreate reads it with
                // getSerializable.
                arguments = Bundle().apply {
                    putSerializable(ARG_QUESTION, question)
                }
            }
    }

    fun setPrpMode(isPrepMode: Boolean) {
        this.isPrepMode = isPrepMode
    }

    fun setViewMode(isViewMode:Boolean){
        this.isViewMode = isViewMode
    }

    /**
     * The ids option_a to option_d map to indexes 0 to 3. Each branch updates the selection,
     * notifies the listener, and then styles the pick in prep mode.
     */
    inner class RadioButtonClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            // A click on any other id changes nothing.
            when (v?.id) {
                R.id.option_a -> {
                    setSelection(0)
                    if (listener != null) listener?.onRadioButtonClick(question!!)
                    val isOptionCorrect = question?.answersList?.get(0)?.isCorrect
                    // Example: if the correct answer is at index 1 and option_a is clicked in prep
                    // mode, button a gets the wrong-answer background and button b gets the
                    // correct one.
                    if (!isOptionCorrect!! and isPrepMode) {
                        setStyle(v as RadioButton, R.drawable.bg_wrong_answer)
                        showCorrectAnswer()
                    }
                }
                R.id.option_b -> {
                    setSelection(1)
                    if (listener != null) listener?.onRadioButtonClick(question!!)
                    val isOptionCorrect = question?.answersList?.get(1)?.isCorrect
                    if (!isOptionCorrect!! and isPrepMode) {
                        setStyle(v as RadioButton, R.drawable.bg_wrong_answer)
                        showCorrectAnswer()
                    }
                }
                R.id.option_c -> {
                    setSelection(2)
                    if (listener != null) listener?.onRadioButtonClick(question!!)
                    val isOptionCorrect = question?.answersList?.get(2)?.isCorrect
                    if (!isOptionCorrect!! and isPrepMode) {
                        setStyle(v as RadioButton, R.drawable.bg_wrong_answer)
                        showCorrectAnswer()
                    }

                }
                R.id.option_d -> {
                    setSelection(3)
                    if (listener != null) listener?.onRadioButtonClick(question!!)
                    val isOptionCorrect = question?.answersList?.get(3)?.isCorrect
                    if (!isOptionCorrect!! and isPrepMode) {
                        setStyle(v as RadioButton, R.drawable.bg_wrong_answer)
                        showCorrectAnswer()
                    }

                }
            }
        }

    }
}
