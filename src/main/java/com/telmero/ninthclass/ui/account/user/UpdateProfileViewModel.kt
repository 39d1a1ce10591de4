/*
 * Supplies the profile form with the stored user, a city list headed by a placeholder, and the
 * index of the user's city in that list, all set at construction. updateProfile sends edits for
 * the stored member id through the repository, and saveUser writes the returned user back.
 */
package com.telmero.ninthclass.ui.account.user

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.telmero.ninthclass.api.RetrofitLiveData
import com.telmero.ninthclass.data.Repository
import com.telmero.ninthclass.model.RequestState
import com.telmero.ninthclass.model.User
import com.telmero.ninthclass.model.dashboard.City

import java.io.File

class UpdateProfileViewModel(app: Application) : AndroidViewModel(app) {

    private val repository = Repository.getInstance(app)
    private val _user = MutableLiveData<User>()
    private val _cities = MutableLiveData<List<City>>()
    private val _cityPos = MutableLiveData<Int>()
    private val _state = MutableLiveData<RequestState>()
    val user: LiveData<User> = _user
    val cities: LiveData<List<City>> = _cities
    val cityPos: LiveData<Int> = _cityPos
    val state: LiveData<RequestState> = _state

    init {
        _user.value = loadUser()

        val updatedCities = ArrayList<City>()
        updatedCities.add(City(0, "", "Select A City"))
        updatedCities.addAll(repository.getCities())
        _cities.value = updatedCities

        // Must run after _cities is set, because the lookup reads cities.value. A user or profile
        // without a city id searches for 0.
        getUserCityPos(user.value?.profile?.cityId ?: 0)
    }

    fun loadUser(): User? {
        return repository.user
    }

    fun saveUser(user: User) {
        repository.saveUser(user)
    }

    fun updateProfile(
        fullName: String,
        phone: String,
        cityId: Int,
        profileImage: File?
    ): RetrofitLiveData<User> {
        // Member id 0 is sent when no user or profile is stored.
        val memberId = user.value?.profile?.memberID ?: 0
        return repository.updateProfile(memberId, fullName, phone, cityId, profileImage)
    }

    /**
     * Returns the first matching index, so repository cities with ids 5 and 9 and a user city of 9
     * give 2, since the placeholder takes index 0. With no match, 0 selects the placeholder.
     */
    private fun getUserCityPos(id: Int): Int {
        cities.value!!.forEachIndexed { index, city ->
            if (city.id == id) {
                _cityPos.value = index
                return index
            }
        }
        _cityPos.value = 0
        return 0
    }

    fun setSate(state: RequestState) = _state.postValue(state)
}
