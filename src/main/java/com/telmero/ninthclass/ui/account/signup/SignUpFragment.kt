/*
 * A deprecated sign-up screen that reads the form into a SignUpModel, validates it, checks that
 * both passwords match and sends the registration through SignUpViewModel. The returned LiveData
 * is observed on the view lifecycle. Only a body whose message equals a fixed success text saves
 * the user, starts PrefSettingAcitivity and finishes the current activity. Every response shows a
 * toast and sets the state back to DONE.
 */
package com.telmero.ninthclass.ui.account.signup

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import br.com.quabenix.support.validation.Validator
import com.github.razir.progressbutton.bindProgressButton
import com.telmero.ninthclass.R
import com.telmero.ninthclass.api.ResponseBody
import com.telmero.ninthclass.databinding.FragmentSignUpBinding
import com.telmero.ninthclass.model.RequestState
import com.telmero.ninthclass.model.SignUpModel
import com.telmero.ninthclass.model.User
import com.telmero.ninthclass.model.dashboard.City
import com.telmero.ninthclass.ui.activities.PrefSettingAcitivity
import com.telmero.ninthclass.utils.Helpers

@Deprecated(message = "Deprecated b/c of social Login System. Use LoginFragment instead")
class SignUpFragment : Fragment() {

    private lateinit var binding: FragmentSignUpBinding
    /**
     * Assigned in onActivityCreated, which runs after onCreateView, so it is set before any click
     * can reach registerUser.
     */
    private lateinit var mViewModel: SignUpViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSignUpBinding.inflate(inflater, container, false)
        binding.setLifecycleOwner(this)
        viewLifecycleOwner.bindProgressButton(binding.signUp)
        binding.signUp.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                registerUser()
            }
        })
        return binding.root
    }


    private fun registerUser() {
        val validator = Validator(binding)
        val name = binding.profileEtName.text.toString()
        val email = binding.email.text.toString()
        val phone = binding.phone.text.toString()
        // The code text is joined directly to the number with no separator, so code "+92" and
        // phone "3001234567" give "+923001234567".
        val phoneWithCode = binding.phoneCode.text.toString() + phone
        val password = binding.password.text.toString()
        val confirmPassword = binding.confirmPassword.text.toString()
        // Takes the spinner's selected item as a City, and its id becomes the model's cityId.
        val city = binding.spCity.selectedItem as City
        val role = 1
        val cityId = city.id
        // The model is built from the field values before validation runs, but it is only sent
        // once validation and the password check both pass.
        val model = SignUpModel(name, email, role, password, phoneWithCode, cityId, "", 81)
        if (validator.validate()) {

            // The match is checked only after the validator passes; a mismatch marks the confirm
            // field and sends nothing.
            if (password == confirmPassword) {
                Helpers.makeProgressButton(binding.signUp, R.string.loading)
                mViewModel.setSate(RequestState.LOADING)
                mViewModel.registerNewUser(model).observe(viewLifecycleOwner, Observer<ResponseBody<User>> {
                    if (it.body != null) {
                        Toast.makeText(context, it.body.message, Toast.LENGTH_SHORT).show()
                        // Success depends on an exact string match with the server message, and
                        // any other message is only shown in the toast.
                        if (it.body.message == "Account Created Succesfully") {
                            saveLoginAndNext(it.body)
                        }
                    } else {
                        Toast.makeText(context, it.error?.message, Toast.LENGTH_SHORT).show()
                    }
                    // Runs for every response, whether it has a body or an error.
                    mViewModel.setSate(RequestState.DONE)
                })

            } else {
                binding.confirmPassword.error = "Passwords must match"
            }
        }
    }

    /**
     * The user is saved before the next activity starts, and finishing the host activity takes
     * this screen off the back stack.
     */
    private fun saveLoginAndNext(user: User) {
        saveLogin(user)
        startActivity(Intent(activity, PrefSettingAcitivity::class.java))
        activity?.finish()
    }

    private fun saveLogin(user: User) {
        mViewModel.saveUser(user)
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initViewModel()
    }

    private fun initViewModel() {
        // The view model is scoped to this fragment and assigned to the binding so the layout can
        // read its state.
        mViewModel = ViewModelProviders.of(this).get(SignUpViewModel::class.java)
        binding.viewModel = mViewModel
    }

}
