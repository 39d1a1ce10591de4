/*
 * Drives the login screen's Facebook sign-in, e-mail login and password recovery. At construction
 * a Facebook callback is registered on callbackManager; a successful login triggers a Graph "me"
 * request whose JSON goes to getFacebookData, which builds the profile values and calls
 * socialLogin. socialLogin sends them to the backend and publishes the reply in
 * facebookLoginLiveData, while state moves through LOADING, DONE or ERROR via setSate. E-mail
 * login, password recovery and saving the user are delegated to Repository.
 */
package com.telmero.ninthclass.ui.account.login

import android.app.Application
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.telmero.ninthclass.api.RetrofitLiveData
import com.telmero.ninthclass.api.WebService
import com.telmero.ninthclass.data.Repository
import com.telmero.ninthclass.dataStructures.SocialResponse
import com.telmero.ninthclass.model.RequestState
import com.telmero.ninthclass.model.User
import com.telmero.ninthclass.onlinePrepration.test.RecoverPwdResponse
import java.net.MalformedURLException
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginViewModel(private val app: Application) : AndroidViewModel(app) {

    /**
     * The Facebook SDK delivers login results through this manager only when the hosting screen
     * forwards its activity results to it, so it stays public.
     */
    val callbackManager = CallbackManager.Factory.create()
    private val repository: Repository = Repository.getInstance(app)

    private val _facebookLoginLiveData = MutableLiveData<SocialResponse?>()
    private val _state = MutableLiveData<RequestState>()

    /**
     * Registration runs once per ViewModel, before any login button can be pressed, so the
     * callback is already in place when a result arrives.
     */
    init {
        loginManager()
    }

    val facebookLoginLiveData: LiveData<SocialResponse?> =
        _facebookLoginLiveData

    /**
     * Read-only view of _state for observers; no value is held until setSate is first called.
     */
    val state = _state as LiveData<RequestState?>
    private fun loginManager() {

        // Registration is wrapped so that any exception, or any non-Exception Throwable, is only
        // printed and never escapes the coroutine.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                LoginManager.getInstance().registerCallback(
                    callbackManager,
                    object : FacebookCallback<LoginResult> {
                        override fun onSuccess(loginResult: LoginResult) {
                            // The Graph callback hands the returned JSON to getFacebookData; the
                            // Bundle that method returns is ignored here, so its useful effect is
                            // the socialLogin call.
                            val request = GraphRequest.newMeRequest(
                                loginResult.accessToken
                            ) { jsonObject: JSONObject?, response: GraphResponse? ->
                                // Getting FB User Data
                                getFacebookData(jsonObject)
                            }
                            // Restricts the Graph reply to these fields; getFacebookData reads
                            // only id, first_name, last_name and email.
                            val parameters = Bundle()
                            parameters.putString(
                                "fields", "id, first_name, last_name, email," +
                                        "gender, birthday, location"
                            )
                            request.parameters = parameters
                            request.executeAsync()
                        }

                        override fun onCancel() {
                            Toast.makeText(app, "Request Canceled", Toast.LENGTH_SHORT).show()
                            // Cancel and error both end in DONE rather than ERROR, so observers
                            // stop showing progress without entering an error state.
                            setSate(RequestState.DONE)
                        }

                        override fun onError(exception: FacebookException) {
                            Log.d("TAG", "error is " + exception.toString())

                            Toast.makeText(app, "Something went wrong", Toast.LENGTH_SHORT).show()
                            setSate(RequestState.DONE)
                        }
                    })

            } catch (e: Exception) {
                e.printStackTrace()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }


    /**
     * Returns null for null JSON, a JSONException or a MalformedURLException, and in those cases
     * no backend call is made. A missing "id" throws at getString and therefore also ends with
     * null.
     */
    private fun getFacebookData(jsonObject: JSONObject?): Bundle? {
        try {
            if (jsonObject != null) {
                val bundle = Bundle()
                val id = jsonObject.getString("id")
                val profile_pic: String
                try {
                    // The picture address is the Graph picture path for this id with type=large,
                    // stored under "profile_pic" and later sent as the url argument.
                    profile_pic = URL("https://graph.facebook.com/$id/picture?type=large")
                        .toString()
                    bundle.putString("profile_pic", profile_pic)
                } catch (e: MalformedURLException) {
                    e.printStackTrace()
                    return null
                }
                bundle.putString("idFacebook", id)
                var first_name = ""
                var last_name = ""
                // Only first_name is checked; if last_name is absent, getString throws and the
                // method returns null. The "first_name" key holds the full name, for example "Ann"
                // and "Lee" give "Ann Lee".
                if (jsonObject.has("first_name")) {
                    first_name = jsonObject.getString("first_name")
                    last_name = jsonObject.getString("last_name")
                    bundle.putString(
                        "first_name",
                        jsonObject.getString("first_name") + " " + jsonObject.getString(
                            "last_name"
                        )
                    )
                }
                var email = ""
                if (jsonObject.has("email")) {
                    bundle.putString("email", jsonObject.getString("email"))
                    email = jsonObject.getString("email")
                }
                // Without an e-mail from Facebook, build one from the user's name
                if (email.isEmpty()) {
                    email =
                        jsonObject.getString("first_name") + jsonObject.getString("last_name") + "@facebook.com"
                    // Both branches send the same arguments; they differ only in where the e-mail
                    // came from.
                    this.socialLogin(
                        first_name,
                        last_name,
                        email,
                        profile_pic,
                        sourceId = 2,
                        memberId = 1
                    )
                } else {
                    this.socialLogin(
                        first_name,
                        last_name,
                        email,
                        profile_pic,
                        sourceId = 2,
                        memberId = 1
                    )
                }
                return bundle
            } else {
                Log.d("Error", "Error parsing JSON")
            }
        } catch (e: JSONException) {
            Log.d("Error", "Error parsing JSON")
        }
        return null
    }

    /**
     * The request is enqueued asynchronously, so the coroutine ends at once and the result arrives
     * in the callback.
     */
    fun socialLogin(
        firstName: String,
        lastName: String,
        email: String,
        url: String,
        sourceId: Int,
        memberId: Int
    ) {

        viewModelScope.launch(Dispatchers.IO) {
            try {
                // LOADING is posted before the call; it later becomes ERROR only on a transport
                // failure and DONE on any HTTP response.
                setSate(RequestState.LOADING)
                WebService.logIn.socialLogin(
                    firstName,
                    lastName,
                    email,
                    url,
                    sourceId,
                    memberId,
                    81
                ).enqueue(object : Callback<SocialResponse?> {
                    override fun onFailure(call: Call<SocialResponse?>, t: Throwable) {
                        Toast.makeText(app, t.message, Toast.LENGTH_SHORT).show()
                        setSate(RequestState.ERROR)
                    }

                    override fun onResponse(
                        call: Call<SocialResponse?>,
                        response: Response<SocialResponse?>
                    ) {
                        // DONE is set before the success check, so a non-2xx reply also ends
                        // loading, and only its message is shown.
                        setSate(RequestState.DONE)
                        if (response.isSuccessful) {
                            // A successful response can still carry a null body, which observers
                            // receive as null.
                            _facebookLoginLiveData.value = response.body()
                        } else {
                            Toast.makeText(app, response.message(), Toast.LENGTH_SHORT).show()

                        }
                    }
                })

            } catch (e: Exception) {
                e.printStackTrace()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    fun loginUser(email: String, password: String): RetrofitLiveData<User> {
        // A missing device token is sent as an empty string rather than blocking the login.
        val deviceToken =repository.getDeviceToken()?:""
        return repository.login(email, password,deviceToken)
    }

    fun recoverPassword(email: String): RetrofitLiveData<RecoverPwdResponse> {
        return repository.recoverPassword(email)

    }

    fun saveUser(user: User) {
        repository.saveUser(user)
    }

    fun setSate(state: RequestState) {
        // postValue lets the background coroutines and callbacks call this. Values posted in quick
        // succession may merge, so an observer can see DONE without ever seeing LOADING.
        _state.postValue(state)
    }
}
