/*
 * Lets the user edit name, phone, city and profile image and submit them through
 * UpdateProfileViewModel. Tapping the image starts FilePicker, and onActivityResult keeps a copy
 * of the chosen file in mImage and shows a preview. The submit button validates the bound form,
 * shows progress and observes the request the ViewModel returns. A successful reply is saved and
 * the host activity is closed. The ViewModel is created in onActivityCreated, after the view is
 * inflated, because it is also attached to the binding.
 */
package com.telmero.ninthclass.ui.account.user

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders

import br.com.quabenix.support.validation.Validator

import com.bumptech.glide.Glide
import com.github.razir.progressbutton.bindProgressButton
import com.telmero.ninthclass.R
import com.telmero.ninthclass.databinding.FragmentUpdateProfileBinding
import com.telmero.ninthclass.model.RequestState
import com.telmero.ninthclass.model.dashboard.City
import com.telmero.ninthclass.utils.FilePicker
import com.telmero.ninthclass.utils.Helpers
import com.telmero.ninthclass.utils.REQUEST_IMAGE
import com.jaiselrahman.filepicker.model.MediaFile

import java.io.File

class UpdateProfileFragment : Fragment() {

    private lateinit var binding: FragmentUpdateProfileBinding
    private lateinit var mViewModel: UpdateProfileViewModel
    /**
     * Stays null until an image under the size limit is picked, and is passed as it stands,
     * possibly null, to the update request.
     */
    private var mImage: File? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentUpdateProfileBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        binding.memberImage.setOnClickListener {
            FilePicker(this).start(REQUEST_IMAGE)
        }
        viewLifecycleOwner.bindProgressButton(binding.updateProfile)
        binding.updateProfile.setOnClickListener {
            updateProfile()
        }
        return binding.root
    }

    private fun updateProfile() {
        val validator = Validator(binding)
        val fullName = binding.fullName.text.toString()
        val phoneCode = binding.phoneCode.text.toString()
        // Code and number are joined with no separator, so code 44 and number 7000123 give
        // 447000123.
        val phone = phoneCode + binding.phone.text.toString()
        val cityId = (binding.spCity.selectedItem as City).id

        if (validator.validate()) {

            Helpers.makeProgressButton(binding.updateProfile, R.string.updating)
            mViewModel.setSate(RequestState.LOADING)
            // Observed with viewLifecycleOwner, so the observer is removed when the view is
            // destroyed, and each tap makes a new request with its own observer.
            mViewModel.updateProfile(fullName, phone, cityId, mImage).observe(viewLifecycleOwner,
                { response ->
                    if (response.body != null) {
                        Toast.makeText(context, "" + response.body?.message, Toast.LENGTH_SHORT)
                            .show()
                        // Only this exact message counts as success. Any other body is shown as a
                        // toast but is neither saved nor closes the screen.
                        if (response.body?.message == "Profile Updated") {
                            mViewModel.saveUser(response.body!!)
                            activity?.onBackPressed()
                        }
                    } else {
                        Toast.makeText(
                            context,
                            "" + response.error?.message,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    // Runs on both branches, so the state returns to DONE after success or error.
                    mViewModel.setSate(RequestState.DONE)
                })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_IMAGE) {

            val mediaFiles = data?.getParcelableArrayListExtra<MediaFile>("MEDIA_FILES")

            if (mediaFiles != null && mediaFiles.isNotEmpty()) {
                val imageFile = mediaFiles[0]
                // 4 * 1024 * 1024 is 4,194,304, and a file of exactly that size is refused too,
                // leaving mImage at its earlier value.
                if (imageFile.size >= 4 * 1024 * 1024) {
                    Toast.makeText(context, "File size must be less than 4 MB", Toast.LENGTH_SHORT)
                        .show()
                    return
                }
                // The copy is what gets uploaded, while the preview loads straight from the picked
                // uri.
                mImage = Helpers.FileHelper.createSelectedFileCopy(imageFile.uri, requireContext())
                Glide.with(this)
                    .load(imageFile.uri)
                    .into(binding.memberImage)
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initViewModel()
    }

    private fun initViewModel() {
        mViewModel = ViewModelProviders.of(this).get(UpdateProfileViewModel::class.java)
        binding.viewModel = mViewModel
    }
}
