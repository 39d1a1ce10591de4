/*
 * Holds what a sign-up screen binds to: a city list fixed at construction and a request state.
 * Registration, user saving and device token lookup go straight to the shared Repository instance.
 * Callers observe the RetrofitLiveData that registerNewUser returns and may then pass the
 * resulting User to saveUser.
 */
package com.telmero.ninthclass.ui.account.signup

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.telmero.ninthclass.api.RetrofitLiveData
import com.telmero.ninthclass.data.Repository
import com.telmero.ninthclass.model.RequestState
import com.telmero.ninthclass.model.SignUpModel
import com.telmero.ninthclass.model.User
import com.telmero.ninthclass.model.dashboard.City

@Deprecated(message ="Deprecated b/c of social Login System. Use LoginFragment instead")
class SignUpViewModel(app: Application) : AndroidViewModel(app) {

    private val repository: Repository = Repository.getInstance(app)
    private val _cities = MutableLiveData<List<City>>()
    private val _state = MutableLiveData<RequestState>()
    val cities: LiveData<List<City>> = _cities
    val state: LiveData<RequestState> = _state


    init {
        val updatedCities = ArrayList<City>()
        // Index 0 is a placeholder labelled Select A City, so the repository's cities start at
        // index 1.
        updatedCities.add(City(0, "", "Select A City"))
        updatedCities.addAll(repository.getCities())
        _cities.value = updatedCities
    }

    fun registerNewUser(signUpOptions: SignUpModel): RetrofitLiveData<User> {
        return repository.signUp(signUpOptions)
    }

    fun saveUser(user: User) {
        repository.saveUser(user)
    }

    fun getDeviceToken() = repository.getDeviceToken()

    /**
     * postValue may be called from any thread, and observers see the new state only on a later
     * main-thread pass.
     */
    fun setSate(state: RequestState) = _state.postValue(state)
}
