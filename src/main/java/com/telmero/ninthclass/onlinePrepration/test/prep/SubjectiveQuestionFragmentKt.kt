@file:JvmName("SubjectiveQuestionFragmentKt")

package com.telmero.ninthclass.onlinePrepration.test.prep

/**
 * This is the bundle key shared by newInstance and onCreate; both must use the same value.
 */
internal const val ARG_QUESTION = "SubjectiveQuestion"
