/*
 * Callbacks a host implements so fragments can report test and preparation-mode transitions; the
 * result screen calls only onViewMode.
 */
package com.telmero.ninthclass.onlinePrepration.test

import com.telmero.ninthclass.dataStructures.onilineprep_model.Chapter

interface QuizStateListener {
    fun onPrepModeCreate(chapter: Chapter?)
    fun onTestCreate(chapter: Chapter? = null)
    fun onTestFinish(chapter: Chapter? = null)
    fun onTestStart(chapter: Chapter? = null)
    fun onViewMode()
    fun onPrepModeStart(chapter: Chapter?, questionType: Int)
    fun onChapterTestCreate(chapter: Chapter?)
    fun onTestCancel()
}
