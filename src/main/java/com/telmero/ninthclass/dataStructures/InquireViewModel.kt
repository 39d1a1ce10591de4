/*
 * Builds the city list for a picker once, at construction, and publishes the chosen position in
 * that list as LiveData. Index 0 is always the prompt entry, followed by the cities the repository
 * holds. The mutable LiveData stay private, and observers get only read-only views.
 */
package com.telmero.ninthclass.dataStructures

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.telmero.ninthclass.data.Repository
import com.telmero.ninthclass.model.RequestState
import com.telmero.ninthclass.model.User
import com.telmero.ninthclass.model.dashboard.City

class InquireViewModel(app: Application) : AndroidViewModel(app) {
    val prefRepository = Repository(app)
    private val _cities = MutableLiveData<List<City>>()
    private val _cityPos = MutableLiveData<Int>()
    private val _state = MutableLiveData<RequestState>()
    val cities: List<City>
    val cityPos: LiveData<Int> = _cityPos
    val state: LiveData<RequestState> = _state

    init {
        // First entry is a placeholder prompt, followed by the stored cities
        val c = ArrayList<City>()
        c.add(City(0,"","Select A City"))
        c.addAll(prefRepository.getCities())
        cities = c
    }

    fun getUser() = prefRepository.user

    /**
     * Scans the cities for the first one whose id matches, posts its index to cityPos and returns
     * that index. An unknown id gives 0, the prompt entry. For example, the id of the second
     * stored city yields 2.
     */
    private fun getUserCityPos(id: Int): Int {
        var pos = 0
        cities.forEach {
            if (it.id == id) {
                _cityPos.value = pos
                return pos
            }
            pos++
        }
        _cityPos.value = 0
        return 0
    }

}
