/*
 * Runs the login screen with Facebook, Google and email/password sign-in. The Facebook and Google
 * buttons record loginType, switch to a loading state and start their provider's flow.
 * onActivityResult handles the Google result: it reads the account fields and sends them to the
 * view model's socialLogin. The view model is created in onActivityCreated, after onCreateView has
 * set the binding. Its facebookLoginLiveData, and a successful email/password response, both end
 * in saveLoginAndNext. That method stores the User, opens the main page and finishes the hosting
 * activity.
 */
package com.telmero.ninthclass.ui.account.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.findNavController

import br.com.quabenix.support.validation.Validator

import com.facebook.FacebookSdk
import com.github.razir.progressbutton.bindProgressButton
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.telmero.ninthclass.R
import com.telmero.ninthclass.databinding.FragmentLoginBinding
import com.telmero.ninthclass.model.Profile
import com.telmero.ninthclass.model.RequestState
import com.telmero.ninthclass.model.User
import com.telmero.ninthclass.ui.activities.MainPage_Activity
import com.telmero.ninthclass.utils.Helpers

class LoginFragment : Fragment(), View.OnClickListener {

    private lateinit var mViewModel: LoginViewModel
    private lateinit var binding: FragmentLoginBinding
    var mGoogleSignInClient: GoogleSignInClient? = null
    /**
     * Request code for the Google sign-in intent. onActivityResult compares against it only while
     * loginType is 2.
     */
    var RC_SIGN_IN = 0
    private var webClientId = "YOUR_GOOGLE_WEB_CLIENT_ID.apps.googleusercontent.com"
    // 1 = Facebook login, 2 = Google login
    var loginType = 1;

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentLoginBinding.inflate(inflater, container, false)
        // The lifecycle owner lets bound LiveData refresh the views. onViewClick sends layout
        // clicks to onClick.
        binding.lifecycleOwner = this
        binding.onViewClick = this
        // Ties both progress buttons to the view's lifecycle before Helpers.makeProgressButton
        // changes their look.
        viewLifecycleOwner.bindProgressButton(binding.btnLogin)
        viewLifecycleOwner.bindProgressButton(binding.fbLogin)


        // The visible fbLogin button only shows progress and clicks btnFb. btnFb is set up with
        // this fragment and the email and public_profile permissions, so its result comes back to
        // this fragment.
        binding.fbLogin.setOnClickListener({
            Helpers.makeProgressButton(binding.fbLogin,R.string.loading)
            loginType = 1
            binding.btnFb.apply {
                setFragment(this@LoginFragment)
                setReadPermissions("email", "public_profile")
            }.run{
                callOnClick()
            }
        })

        binding.btnGmailLogin.setOnClickListener({
            Helpers.makeProgressButton(binding.btnGmailLogin,R.string.loading)
            loginType = 2
            // A new client is built on every tap. requestIdToken asks for an ID token for
            // webClientId, and requestEmail adds the account's email.
            val gso =
                GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken(webClientId)
                    .requestEmail()
                    .build()

            mGoogleSignInClient = GoogleSignIn.getClient(activity as Activity, gso)

            // The !! cannot fail because the client was assigned just above.
            val signInIntent = mGoogleSignInClient!!.signInIntent
            startActivityForResult(signInIntent, RC_SIGN_IN)
        })

        return binding.root
    }

    override fun onClick(v: View?) {
        // Only these three ids do anything. Any other id, or a null view, falls through the when
        // with no action.
        when (v?.id) {
            R.id.forgot_password -> gotoPasswordRecovery()
            R.id.txt_sign_up -> gotoSignUp()
            R.id.btn_login -> loginUser()
        }
    }

    @Deprecated("Deprecated b/c of social Login System")
    private fun loginUser() {
        // Nothing is sent unless the Validator accepts the bound fields. Only then does the button
        // show loading and the request get observed.
        if (Validator(binding).validate()) {
            Helpers.makeProgressButton(binding.btnLogin, R.string.loading)
            mViewModel.setSate(RequestState.LOADING)
            mViewModel.loginUser(
                binding.email.text.toString(),
                binding.password.text.toString()
            ).observe(viewLifecycleOwner) {
                if (it.body != null) {
                    Toast.makeText(context, "" + it.body.message, Toast.LENGTH_SHORT).show()
                    // Only this exact message counts as success. Any other body message appears
                    // only as a toast, and the state returns to DONE on every path.
                    if (it.body.message == "login successful") {
                        saveLoginAndNext(it.body)
                    }
                } else {
                    Toast.makeText(context, "" + it.error?.message, Toast.LENGTH_SHORT).show()
                }
                mViewModel.setSate(RequestState.DONE)
            }
        }
    }

    @Deprecated("Deprecated b/c of social Login System.")
    private fun gotoSignUp() {
        val directions = LoginFragmentDirections.actionDestLoginToDestSignup()
        binding.root.findNavController().navigate(directions)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        mViewModel.callbackManager.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
        // The Facebook callback manager sees every result first; the Google branch runs only when
        // loginType is 2, so a Facebook result that arrives there is ignored.
        if (loginType == 2) {
            if (requestCode == RC_SIGN_IN) {
                val result: Task<GoogleSignInAccount> =
                    GoogleSignIn.getSignedInAccountFromIntent(data)
                    handleSignInResult(result)
            } else {
                Toast.makeText(FacebookSdk.getApplicationContext(), "Something went wrong!!!", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * This runs after onCreateView, so binding already exists when initViewModel assigns
     * binding.viewModel. mViewModel must be set before any handler that uses it runs.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initViewModel()
    }

    private fun initViewModel() {
        mViewModel = ViewModelProviders.of(this).get(LoginViewModel::class.java)
        binding.viewModel = mViewModel
        // Each non-null Facebook result becomes a Profile with id, user_id and updated_at set to 0
        // and the photo used as both cover and profile image. For example, first name "A" and last
        // name "B" give full_name "A B".
        mViewModel.facebookLoginLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                val profile = Profile(
                    email = it.email,
                    id = 0,
                    about = "",
                    cover_image = it.photo,
                    education = "",
                    full_name = it.firstName + " " + it.lastName,
                    login_id = it.userId,
                    phone = "",
                    profile_image = it.photo,
                    teacher_id = "",
                    updated_at = 0,
                    user_id = 0,
                    sourceID = it.sourceID,
                    membertypeID =it.membertypeID
                )
                // Only the profile carries data here; the first two User arguments are "" and
                // false.
                val user = User("", false, profile = profile)
                saveLoginAndNext(user)
            }
        }
    }

    @Deprecated("Deprecated b/c of social Login System")
    private fun gotoPasswordRecovery() {
        val directions = LoginFragmentDirections.actionDestLoginToDestRecoverPassword()
        binding.root.findNavController().navigate(directions)
    }

    private fun saveLoginAndNext(loginResponse: User) {
        // The user is saved before the main page starts, and finishing the activity removes the
        // login screen from the back stack.
        val intent = Intent(activity as Context, MainPage_Activity::class.java)
        mViewModel.saveUser(loginResponse)
        context?.startActivity(intent)
        activity?.finish()
    }
    /**
     * These hold the values read from the last Google account and stay on the fragment between
     * sign-in attempts.
     */
    var first_name: String = ""
    var last_name: String = ""
    var email: String = ""
    var gmailId: String = ""
    var image_url: String = ""
    // Reads the Google account fields, falling back to defaults for missing values
    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            // getResult with ApiException::class.java throws ApiException for a failed sign-in.
            // The catch turns that into a toast and sets the state back to DONE.
            val account =
                completedTask.getResult(ApiException::class.java)
            val givenName = account.givenName

            // Each field is checked for null or empty. A missing given name becomes "Name", a
            // missing family name or id becomes "", and a missing email becomes a fixed address.
            if (givenName.isNullOrEmpty() || account?.givenName.equals("")) {
                first_name = "Name"
            } else {
                first_name = account.givenName
            }
            if (account.familyName.isNullOrEmpty() || account?.familyName.equals("")) {
                last_name = ""
            } else {
                last_name = account.familyName
            }
            if (account.email.isNullOrEmpty() || account?.email.equals("")) {
                email = "user@mail.example"
            } else {
                email = account.email
            }
            if (account.id.isNullOrEmpty() || account?.id.equals("")) {
                gmailId = ""
            } else {
                gmailId = account.id
            }

            // photoUrl is a Uri, so it is checked for null before toString is called. A missing
            // photo falls back to a fixed image URL.
            if (account.photoUrl == null || account?.photoUrl.toString().equals("")) {
                image_url = "https://images.example/profile/default.png"
            } else {
                image_url = account.photoUrl.toString()
            }

            // socialLogin receives the resolved values, so the defaults are sent wherever the
            // account had no data. Both trailing arguments are 1.
            mViewModel.socialLogin(
                first_name,
                last_name,
                email,
                image_url,
                1,
                1
            )

        } catch (e: ApiException) {
            e.printStackTrace()
            Toast.makeText(context, "Google sign-in was not completed", Toast.LENGTH_SHORT).show()
            mViewModel.setSate(RequestState.DONE)
        }
    }
}
