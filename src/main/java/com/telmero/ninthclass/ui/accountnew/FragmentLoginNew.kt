/*
 * Runs a phone-number login screen: the user picks a prefix from a dropdown and types the rest of
 * the number, and the two strings are joined and passed to the view model's logIn, whose LiveData
 * reply is observed. When the reply's message is anything other than the rejection text, it is
 * read as an integer code and posted with the profile's phone number to an SMS endpoint through
 * AsyncHttpClient. If that post succeeds, the screen navigates to verification with the number and
 * code. The code field holds the chosen prefix and phoneNo is filled by validateFields, which must
 * run before the two are joined.
 */
package com.telmero.ninthclass.ui.accountnew

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import com.telmero.ninthclass.R
import com.telmero.ninthclass.databinding.FragmentLoginNewBinding
import com.telmero.ninthclass.model.RequestState
import com.telmero.ninthclass.utils.Helpers
import com.telmero.tenthclass.fragments.accountnew.AccountNewViewModel
import com.loopj.android.http.AsyncHttpClient
import com.loopj.android.http.RequestParams
import com.loopj.android.http.TextHttpResponseHandler
import cz.msebera.android.httpclient.Header
import org.json.JSONException
import org.koin.androidx.viewmodel.ext.android.viewModel

@Deprecated("Deprecated b/c of social Login System. Use LoginFragment instead")
class FragmentLoginNew : Fragment() {
    private lateinit var binding : FragmentLoginNewBinding
    private lateinit var list:MutableList<String>
    /**
     * Assigned only inside validateFields, so reading it before that call throws; the click
     * handler reads it only after validation passes.
     */
    private lateinit var phoneNo:String
    val mViewModel: AccountNewViewModel by viewModel()
    /**
     * Stays empty until a dropdown item is picked, and validateFields treats empty as "no prefix
     * chosen".
     */
    var code:String=""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding=FragmentLoginNewBinding.inflate(inflater, container, false)
        binding.lifecycleOwner=this
        // A fresh list on each onCreateView keeps the prefixes from being appended twice when the
        // view is recreated; it must exist before setSpinnerList fills it and the adapter wraps
        // it.
        list= mutableListOf<String>()
        setSpinnerList()
        val adapter=ArrayAdapter(requireContext(),R.layout.spinner_item,list)
        adapter.setDropDownViewResource(R.layout.spinner_item)
        binding.spCode.setAdapter(adapter)
        binding.spCode.setOnTouchListener(View.OnTouchListener { v, event ->
            binding.spCode.showDropDown()
            binding.spCode.requestFocus()
            // Returning false lets the view still handle the touch after the dropdown is forced
            // open.
            false
        })
        // With no key listener the field cannot be typed into, so its value comes only from a list
        // selection.
        binding.spCode.keyListener=null
        binding.spCode.setOnItemClickListener { parent, view, position, id ->
            code=parent.getItemAtPosition(position).toString()
        }
        binding.btnLoginNew.setOnClickListener {
            if(validateFields())
            {
                // For example, prefix "0301" and typed "1234567" give "03011234567".
                val number = code+phoneNo
                Helpers.makeProgressButton(binding.btnLoginNew,R.string.loading)
                mViewModel.setSate(RequestState.LOADING)
                // Each click adds a new observer, tied to the view's lifecycle so it is dropped
                // with the view.
                mViewModel.logIn(number).observe(viewLifecycleOwner, Observer{response->
                    if (response.body != null) {
                        // An exact string match; any other message is taken as success.
                        if (response.body!!.message == "Invalid Email or Password") {
                            Toast.makeText(requireContext(), "User not exist", Toast.LENGTH_SHORT)
                                .show()
                            Helpers.makeProgressButtonHide(binding.btnLoginNew,"LOGIN")
                        } else {
                            // On success the message carries the verification code
                            val otp = response.body!!.message.toInt()
                            // The SMS goes to the number stored on the returned profile, not to
                            // the typed one; the !! throws if it is null.
                            val phone = response.body!!.profile.phoneNumber!!
                            sendCodeToSmsSender(otp, phone)
                        }
                    } else {
                        Toast.makeText(context, "" + response.error?.message, Toast.LENGTH_SHORT)
                            .show()
                        Helpers.makeProgressButtonHide(binding.btnLoginNew,"LOGIN")
                    }
                    // DONE is set after either branch, but on success the button stays in its
                    // loading state until the SMS call finishes.
                    mViewModel.setSate(RequestState.DONE)
                })
            }
        }
        binding.txtSignUp.setOnClickListener {
            binding.root.findNavController().navigate(FragmentLoginNewDirections.actionLoginNewToSignupNew())
        }
        return binding.root
    }
    /**
     * Checks the prefix before the number and stops at the first failure; only emptiness is
     * tested, not length or digits.
     */
    fun validateFields():Boolean{
        phoneNo=binding.phone.text.toString()
        if(code==""){
            Toast.makeText(requireContext(),"Select code", Toast.LENGTH_SHORT).show()
            return false
        }
        if (phoneNo == ""){
            binding.phone.error="Field is required"
            return false
        }
        return true

    }
    /**
     * Insertion order is the order shown in the dropdown.
     */
    private fun setSpinnerList() {
        list.add("0300")
        list.add("0301")
        list.add("0302")
        list.add("0303")
        list.add("0304")
        list.add("0305")
        list.add("0306")
        list.add("0307")
        list.add("0308")
        list.add("0309")
        list.add("0310")
        list.add("0311")
        list.add("0312")
        list.add("0313")
        list.add("0314")
        list.add("0315")
        list.add("0316")
        list.add("0317")
        list.add("0318")
        list.add("0320")
        list.add("0321")
        list.add("0322")
        list.add("0323")
        list.add("0324")
        list.add("0325")
        list.add("0331")
        list.add("0332")
        list.add("0333")
        list.add("0334")
        list.add("0335")
        list.add("0336")
        list.add("0337")
        list.add("0338")
        list.add("0340")
        list.add("0341")
        list.add("0342")
        list.add("0343")
        list.add("0344")
        list.add("0345")
        list.add("0346")
        list.add("0347")
        list.add("0348")
        list.add("0355")
    }
    // Sends the verification code to the given number through the SMS gateway
    fun sendCodeToSmsSender(otpCode:Int, number:String){
        val params=RequestParams()
        // The form fields are a fixed ProjectID of 4, the target number, and the numeric code as
        // the message body.
        params.put("ProjectID",4)
        params.put("MobileNo",number)
        params.put("Message",otpCode)
        val client= AsyncHttpClient()
        client.addHeader("Authorization","YOUR_SMS_API_KEY")
        client.post("https://sms.gateway.example/otpsmssend",params,object: TextHttpResponseHandler() {
            override fun onSuccess(
                statusCode: Int,
                headers: Array<out Header>,
                responseString: String
            ) {
                try {
                    Toast.makeText(requireContext(), "Code send to given number", Toast.LENGTH_SHORT).show()
                    // The response text is not read; reaching onSuccess is enough to move on,
                    // passing number, code and a status message as navigation arguments.
                    binding.root.findNavController().navigate(FragmentLoginNewDirections.actionLoginNewToVerficationNew(number,otpCode,"Sussessfully logged in"))

                }
                catch (e: JSONException){
                    e.printStackTrace()
                }
            }


            override fun onFailure(
                statusCode: Int,
                headers: Array<out Header>?,
                responseString: String?,
                throwable: Throwable?
            ) {
                // A 404 and a 500 get their own messages, and the 500 message appends the
                // throwable; every other status shares one generic message.
                if(statusCode == 404){
                    Toast.makeText(requireContext(),
                        "Requested resource not found",
                        Toast.LENGTH_LONG).show();
                }else if(statusCode == 500){
                    Toast.makeText(requireContext(),
                        "Something went wrong at server end " +
                                "  "+ throwable,
                        Toast.LENGTH_LONG).show();
                }else{
                    Toast.makeText(requireContext(),
                        "Unexpected Error occcured! [Most common Error: Device might not be connected to Internet or remote server is not up and running]",
                        Toast.LENGTH_LONG).show();
                }
                // Restores the button on every failure path so the user can retry.
                Helpers.makeProgressButtonHide(binding.btnLoginNew,"LOGIN")
            }

            // Overridden with an empty body, so nothing runs when the request starts.
            override fun onStart() {
            }

        })
    }
}
