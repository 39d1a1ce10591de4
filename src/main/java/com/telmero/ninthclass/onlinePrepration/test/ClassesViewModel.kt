/*
 * Exposes the classes list as LiveData, filled once from SampleDataOne when the ViewModel is
 * created.
 */
package com.telmero.ninthclass.onlinePrepration.test

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telmero.ninthclass.api.SampleDataOne
import com.telmero.ninthclass.dataStructures.onilineprep_model.Clas

class ClassesViewModel : ViewModel() {
    val mClassesList = MutableLiveData<List<Clas>>()

    init {
        // postValue delivers on the main thread later, so value stays unset directly after
        // construction.
        mClassesList.postValue(SampleDataOne.getClassesList())
    }
}
