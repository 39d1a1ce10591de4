/*
 * Collects a full name, a code picked from a dropdown and a phone number, then registers the user
 * and sends a one-time code by SMS. The signup button runs validateFields, which also reads the
 * name and number fields, then observes the LiveData returned by AccountNewViewModel.signUp on the
 * view lifecycle. A successful response carries the OTP in its message and the phone number in its
 * profile, and both go to sendCodeToSmsSender, which posts them to an SMS endpoint through
 * AsyncHttpClient. The fragment moves to the verification screen only after that post succeeds.
 * The view model's request state is set to LOADING before the call and to DONE once a response
 * arrives.
 */
package com.telmero.tenthclass.fragments.accountnew

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import com.telmero.ninthclass.R
import com.telmero.ninthclass.databinding.FragmentSignupNewBinding
import com.telmero.ninthclass.api.ResponseBody
import com.telmero.ninthclass.model.RequestState
import com.telmero.ninthclass.model.User
import com.telmero.ninthclass.utils.Helpers
import com.loopj.android.http.AsyncHttpClient
import com.loopj.android.http.RequestParams
import com.loopj.android.http.TextHttpResponseHandler
import cz.msebera.android.httpclient.Header
import org.json.JSONException
import org.koin.androidx.viewmodel.ext.android.viewModel

@Deprecated("Deprecated b/c of social Login System. Use LoginFragment instead")
class FragmentSignupNew : Fragment() {
    /**
     * Supplies signUp and setSate; it is resolved lazily by Koin, so it is first created when the
     * button is clicked.
     */
    val mViewModel : AccountNewViewModel by viewModel()
    private lateinit var binding : FragmentSignupNewBinding
    /**
     * Holds the dropdown choice; it stays empty until an item is clicked, which makes
     * validateFields reject the form.
     */
    var code = ""
    /**
     * Assigned only inside validateFields, so reading it before that call throws.
     */
    private lateinit var phoneNo: String
    /**
     * Backing data for the dropdown adapter; it is created in onCreateView and filled before the
     * adapter wraps it.
     */
    private lateinit var list:MutableList<String>
    private lateinit var userName:String
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

         binding = FragmentSignupNewBinding.inflate(inflater,container,false)
        binding.lifecycleOwner =this
        list = ArrayList<String>()

        setSpinnerList()
        val adapter: ArrayAdapter<String> =
            ArrayAdapter<String>(requireContext(), R.layout.spinner_item, list)
        adapter.setDropDownViewResource(R.layout.spinner_item)
        binding.spCode.setAdapter(adapter)

        // Any touch opens the dropdown. Returning false lets the view still handle the touch
        // itself.
        binding.spCode.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                    binding.spCode.showDropDown();
                    binding.spCode.requestFocus();
                return false
            }

        })
        // With no key listener the field takes no typed input, so code can only come from a
        // dropdown item.
        binding.spCode.setKeyListener(null)
        binding.spCode.setOnItemClickListener(object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                    code = parent.getItemAtPosition(position).toString()

            }
        })

        binding.btnSignupNew.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // Validation must come first because it assigns userName and phoneNo, which are
                // used on the next lines.
                if (validateFields()) {
                    // The chosen code is prepended with no separator: "0301" and "1234567" give
                    // "03011234567".
                    val number = code + phoneNo
                    Helpers.makeProgressButton(binding.btnSignupNew, R.string.loading)
                    mViewModel.setSate(RequestState.LOADING)
                    mViewModel.signUp(userName, number , 0).observe(viewLifecycleOwner,
                        Observer<ResponseBody<User>> {
                            if (it.body != null){
                                // A duplicate account is detected by matching this exact message
                                // text; the button is reset so the user can retry.
                                if (it.body?.message == "User already exist"){
                                    Toast.makeText(requireContext(), it.body?.message, Toast.LENGTH_SHORT).show()
                                    Helpers.makeProgressButtonHide(binding.btnSignupNew, "SIGNUP")
                                }else {
                                    // In every other case the message text is parsed as the OTP.
                                    // The SMS goes to the profile's phone number from the
                                    // response, not to the locally built number.
                                    val otp = it.body!!.message.toInt()
                                    val contactNumber = it.body!!.profile.phoneNumber
                                    sendCodeToSmsSender(otp, contactNumber!!)
                                }
                            }else{
                                Toast.makeText(context, "${it.error?.message}", Toast.LENGTH_SHORT).show()
                                Helpers.makeProgressButtonHide(binding.btnSignupNew, "SIGNUP")
                            }
                            // Runs after either branch, so the state returns to DONE on success
                            // and on error.
                            mViewModel.setSate(RequestState.DONE)
                        })
                }
            }
        })

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

    }

    /**
     * Checks the fields in a fixed order (name, then code, then phone) and stops at the first
     * empty one, showing an error on that field or a toast for the code.
     */
    fun validateFields():Boolean{
        userName = binding.fullName.text.toString()
        phoneNo = binding.phone.text.toString()
        if (userName == ""){
            binding.fullName.error = "Field is required"
            return false
        }
        if (code == ""){
            Toast.makeText(requireContext(), "Select code", Toast.LENGTH_SHORT).show()
            return false
        }
        if (phoneNo == ""){
            binding.phone.error = "Field is required"
            return false
        }
        return true
    }

    /**
     * Fills the dropdown with fixed code strings in the order they will be displayed.
     */
    private fun setSpinnerList() {
        list.add("0300");list.add("0301");list.add("0302");list.add("0303");list.add("0304");list.add("0305");list.add("0306");list.add("0307");list.add("0308");list.add("0309")
        list.add("0310");list.add("0311");list.add("0312");list.add("0313");list.add("0314");list.add("0315");list.add("0316");list.add("0317");list.add("0318");list.add("0320")
        list.add("0321");list.add("0322");list.add("0323");list.add("0324");list.add("0325")
        list.add("0331");list.add("0332");list.add("0333");list.add("0334");list.add("0335");list.add("0336");list.add("0337");list.add("0338")
        list.add("0340");list.add("0341");list.add("0342");list.add("0343");list.add("0344");list.add("0345");list.add("0346");list.add("0347");list.add("0348");list.add("0355")
    }

    /**
     * Sends the OTP by SMS and navigates only when the send succeeds; on failure the user stays on
     * this screen.
     */
    fun sendCodeToSmsSender(otp: Int, number: String) {
        /**
         * Sending OTP code to Number
         */
        val params =
            RequestParams()
        // The endpoint receives form fields: a fixed ProjectID, the target number and the OTP as
        // the message.
        params.put("ProjectID", 4)
        params.put("MobileNo", number)
        params.put( "Message", otp)

        val client = AsyncHttpClient()
        client.addHeader("Authorization", "YOUR_SMS_API_KEY")
        client.post(
            "https://sms-gateway.example/otpsmssend", params,
            object : TextHttpResponseHandler() {
                override fun onStart() {
                    // called before request is started
                }

                override fun onSuccess(
                    statusCode: Int,
                    headers: Array<Header>,
                    responseString: String
                ) {
                    try {
                        Toast.makeText(
                            requireContext(),
                            "Code send to given number",
                            Toast.LENGTH_SHORT
                        ).show()
                        // Passes the number, the OTP and a status text to the verification screen,
                        // which then has the code it needs to compare against.
                        binding.root.findNavController().navigate(
                            FragmentSignupNewDirections.actionSignupNewToVerficationNew(
                                number,
                                otp, "Registered successfully"
                            )
                        )
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                // Picks a toast by HTTP status: 404 and 500 get their own text, and any other
                // status, including no response, gets a generic connectivity message.
                override fun onFailure(
                    statusCode: Int,
                    headers: Array<Header?>?,
                    responseString: String?,
                    throwable: Throwable
                ) {
                    if (statusCode == 404) {
                        Toast.makeText(
                            requireContext(), "Requested resource not found",
                            Toast.LENGTH_LONG
                        ).show()
                    } else if (statusCode == 500) {
                        Toast.makeText(
                            requireContext(), "Something went wrong at server end " +
                            "  " + throwable, Toast.LENGTH_LONG
                        ).show()
                    } else {
                        Toast.makeText(
                            requireContext(), "Unexpected Error occcured! " +
                                    "[Most common Error: Device might not be connected to " +
                                    "Internet or remote server is not up and running]", Toast.LENGTH_LONG
                        ).show()
                    }
                    // The button is reset here for every failure status. On success it is not
                    // reset, because the fragment navigates away.
                    Helpers.makeProgressButtonHide(binding.btnSignupNew, "SIGNUP")
                }
            })
    }
}
