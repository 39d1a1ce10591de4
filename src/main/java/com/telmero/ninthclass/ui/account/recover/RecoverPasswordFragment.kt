/*
 * A deprecated screen that sends a password-recovery request for the entered email and, when the
 * server answers with a body, shows its note and moves to the login screen. A click validates the
 * bound form, turns the button into a progress button, sets the LoginViewModel state to LOADING
 * and observes the LiveData returned for the request. Either outcome sets the state back to DONE.
 * The view model is only assigned in onActivityCreated, which runs after onCreateView, so
 * recoverPassword must not run before then.
 */
package com.telmero.ninthclass.ui.account.recover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.findNavController
import br.com.quabenix.support.validation.Validator
import com.github.razir.progressbutton.bindProgressButton
import com.telmero.ninthclass.R
import com.telmero.ninthclass.api.ResponseBody
import com.telmero.ninthclass.databinding.FragmentRcoverPasswordBinding
import com.telmero.ninthclass.model.RequestState
import com.telmero.ninthclass.onlinePrepration.test.RecoverPwdResponse
import com.telmero.ninthclass.ui.account.login.LoginViewModel
import com.telmero.ninthclass.utils.Helpers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Deprecated(message = "Deprecated b/c of social Login System. Use LoginFragment instead")
class RecoverPasswordFragment : Fragment() {

    /**
     * Created in onCreateView and read by both the click handler and initViewModel.
     */
    private lateinit var binding: FragmentRcoverPasswordBinding
    private lateinit var mViewModel: LoginViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentRcoverPasswordBinding.inflate(inflater, container, false)
        binding.setLifecycleOwner(this)
        // Ties the button to the view lifecycle, which the progress-button library needs before
        // Helpers.makeProgressButton can show progress on it.
        viewLifecycleOwner.bindProgressButton(binding.btnRecoverPassword)
        binding.btnRecoverPassword.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                recoverPassword()
            }
        })
        return binding.root
    }

    private fun recoverPassword() {
        // When validation fails, nothing is sent and the state is left unchanged.
        if (Validator(binding).validate()) {
            Helpers.makeProgressButton(binding.btnRecoverPassword, R.string.sending_email)
            mViewModel.setSate(RequestState.LOADING)
            // Each click starts a new request and adds a new observer tied to the view lifecycle.
            mViewModel.recoverPassword(binding.email.text.toString()).observe(viewLifecycleOwner, Observer<ResponseBody<RecoverPwdResponse>> { resp ->
                if (resp.body != null){
                    Toast.makeText(context, "" + resp.body?.note, Toast.LENGTH_LONG).show()
                    // Move to login screen
                    val directions = RecoverPasswordFragmentDirections.actionRecoverPassToLoginFragment()
                    // The navigation waits one second so the toast is visible first; a screen left
                    // meanwhile has no view to navigate from.
                    GlobalScope.launch(Dispatchers.Main) {
                        delay(1000)
                        view?.findNavController()?.navigate(directions)
                    }
                }
                else {
                    Toast.makeText(context, "" + resp.error?.message, Toast.LENGTH_SHORT).show()
                }
                // DONE is set for both outcomes, after the delayed navigation is scheduled but
                // before it runs.
                mViewModel.setSate(RequestState.DONE)
            })
        }
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initViewModel()
    }

    private fun initViewModel() {
        // The view model is scoped to this fragment, and assigning it to the binding lets the
        // layout read its state.
        mViewModel = ViewModelProviders.of(this).get(LoginViewModel::class.java)
        binding.viewModel = mViewModel
    }


}
