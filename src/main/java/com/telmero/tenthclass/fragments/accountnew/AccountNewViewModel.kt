package com.telmero.tenthclass.fragments.accountnew

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telmero.ninthclass.api.RetrofitLiveData
import com.telmero.ninthclass.data.Repository
import com.telmero.ninthclass.model.RequestState
import com.telmero.ninthclass.model.User

@Deprecated(
    "Deprecated b/c of social Login System. Use LoginFragment instead"
)
class AccountNewViewModel(
    private val prefRepository: Repository
) : ViewModel() {
    /**
     * Only this class writes the state; callers get the read-only view.
     */
    private val _state = MutableLiveData<RequestState>()
    private val state: LiveData<RequestState> = _state

    fun getState(): LiveData<RequestState> = state

    /**
     * Register the user.
     * @param name Name of the registering user.
     * @param mobile_number Mobile number of the registering user.
     * @param membertype Member type of the registering user.
     * */
    fun signUp(
        name: String,
        mobile_number: String,
        membertype: Int
    ): RetrofitLiveData<User> = prefRepository.signupNew(name, mobile_number, membertype)

    /**
     * Login the registered user.
     *
     * @param mobile_number Mobile Number of user.
     * */
    fun logIn(mobile_number: String): RetrofitLiveData<User> =
        prefRepository.loginNew(mobile_number)

    /**
     * Verify the user with a verification code.
     *
     * @param mobile_number Mobile Number of user.
     * @param code Verification code.
     * */
    fun verify(mobile_number: String, code: Int): RetrofitLiveData<User> =
        prefRepository.verifyNew(mobile_number, code)

    /**
     * Persists the user through the repository, usually after a successful verify.
     */
    fun saveUser(user: User) = prefRepository.saveUser(user)

    /**
     * postValue lets this be called from a background thread; rapid calls may merge, keeping only
     * the last state.
     */
    fun setSate(state: RequestState) = _state.postValue(state)
}
