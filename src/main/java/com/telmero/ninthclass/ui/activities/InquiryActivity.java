/*
 * Collects a student inquiry and submits it to a web service. onCreate loads the stored user and
 * city list through InquireViewModel, fills two city spinners with a prompt entry followed by city
 * titles, and pre-fills name, email and phone from the profile. The submit button calls
 * sendInquiry only when the confirmation box is ticked, both spinners are off their prompts and
 * the three text fields are non-empty. sendInquiry maps the chosen titles back to city ids, sends
 * the request behind a blocking progress dialog and on success returns to MainPage_Activity; back
 * navigation also reopens MainPage_Activity before finishing.
 */
package com.telmero.ninthclass.ui.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.telmero.ninthclass.R;
import com.telmero.ninthclass.dataStructures.InquireViewModel;
import com.telmero.ninthclass.model.User;
import com.telmero.ninthclass.model.dashboard.City;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

public class InquiryActivity extends AppCompatActivity {

    Toolbar toolbar;
    ActionBar actionBar;
    ProgressDialog progressDialog;
    InquireViewModel mViewModel;
    TextView name, email, contact;
    CheckBox cb;
    Button bInquiryScrSubmit;
    ImageView back;
    EditText edtpassmarks,edtlastclassyear,edtboard;
    User user;
    Spinner spCity,spStudyCity,spDiv,spAttempts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inquiry);
        // The user and its profile must be non-null here, because the pre-fill below dereferences
        // both without a check.
        mViewModel = new InquireViewModel(getApplication());
        user = mViewModel.getUser();

        this.toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(this.toolbar);
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("9th");
            actionBar.setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }


        name = findViewById(R.id.etInquiryScrName);
        email = findViewById(R.id.etInquiryScrEmail);
        contact = findViewById(R.id.etInquiryScrContact);
        cb = findViewById(R.id.cbInquiryScrCheck);
        back = findViewById(R.id.back);
        spCity = findViewById(R.id.spCity);
        spStudyCity = findViewById(R.id.spEdu);
        edtpassmarks = findViewById(R.id.edt_marks_last_class);
        edtlastclassyear = findViewById(R.id.edt_class_passed_year);
        edtboard = findViewById(R.id.edt_board);

        // Pan mode shifts the window to keep the focused field visible above the soft keyboard
        // instead of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        //Adding values to Cities Spinner
        ArrayList<String> residenceCities = new ArrayList<>();
        // Position 0 is the prompt; the submit check compares the selected item with this exact
        // string, so the two literals must stay identical.
        residenceCities.add("Your city of residence?");

        // The loop begins at index 1, so the first entry of getCities() is not listed; with cities
        // A, B, C the spinner shows the prompt, B and C.
        for (int i = 1; i < mViewModel.getCities().size(); i++) {
            residenceCities.add(mViewModel.getCities().get(i).getTitle());
        }

        levelsAndDivisions();
        //Creating ArrayAdapter using
        //the string array and a Spinner Layout
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.spinner_item, residenceCities);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spCity.setAdapter(adapter);

        //Adding values to study-city Spinner
        ArrayList<String> studyCities = new ArrayList<>();
        // Same prompt-plus-titles pattern as the residence list, with its own prompt string that
        // the submit check tests.
        studyCities.add("Which city you want to study next?");

        for (int i = 1; i < mViewModel.getCities().size(); i++) {
            studyCities.add(mViewModel.getCities().get(i).getTitle());
        }

        levelsAndDivisions();
        //Creating ArrayAdapter using
        //the string array and a Spinner Layout
        ArrayAdapter<String> studyCityAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, studyCities);
        studyCityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spStudyCity.setAdapter(studyCityAdapter);

        // The request later reads name, email and phone from the profile again, not from these
        // fields, so edits typed here are not sent.
        name.setText(user.getProfile().getFullName());
        email.setText(user.getProfile().getEmail());
        contact.setText(user.getProfile().getPhoneNumber());


        bInquiryScrSubmit = findViewById(R.id.bInquiryScrSubmit);
        bInquiryScrSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box is checked first, then the required values; any missing value gives one
                // combined message rather than naming the empty field.
                if (cb.isChecked()) {
                    // equals("") treats only empty text as missing, so a field holding just spaces
                    // passes.
                    if (spCity.getSelectedItem().toString().equals("Your city of residence?") ||
                            spStudyCity.getSelectedItem().toString().equals("Which city you want to study next?") ||
                            edtboard.getText().toString().equals("")  ||
                            edtlastclassyear.getText().toString().equals("") ||
                            edtpassmarks.getText().toString().equals("")
                            ) {
                        Toast.makeText(getApplicationContext(), "Please fill required Data!", Toast.LENGTH_SHORT).show();
                    } else {
                        sendInquiry();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Check required to submit Inquiry", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Unticking the box warns at once; ticking it shows nothing.
        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    Toast.makeText(getApplicationContext(), "Check required to submit Inquiry", Toast.LENGTH_SHORT).show();
                }
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    public void levelsAndDivisions() {

    }

    private void sendInquiry() {

        java.util.List<City> listCity = mViewModel.getCities();

        // Each stays 0 if no title matches its selected city.
        int cityId = 0, studyCityId = 0;

        // Matches by title over the full list, including the first entry left out of the spinners;
        // when two cities share a title the later one's id wins, because each match overwrites the
        // previous value.
        for (City city : listCity) {
            if (spCity.getSelectedItem().toString().equals(city.getTitle())) {
                cityId = city.getId();
            }
            if (spStudyCity.getSelectedItem().toString().equals(city.getTitle())) {
                studyCityId = city.getId();
            }
        }

        // The dialog cannot be cancelled, so the form stays blocked until a callback dismisses it;
        // both onSuccess and onFailure do so.
        progressDialog = new ProgressDialog(InquiryActivity.this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        AsyncHttpClient client = new AsyncHttpClient();
        String url = "https://www.learning-portal.example/loadmore.asmx/SaveCSSInquiry";
        RequestParams params = new RequestParams();
        // Sends the two ids from the loop, the profile's phone, email and name, and the three
        // typed fields; EducationLevel carries studyCityId as text, and division, birth date and
        // attempts go as empty strings.
        params.put("CityID", cityId);
        params.put("DivisionID", "");
        params.put("MobileNo", user.getProfile().getPhoneNumber());
        params.put("Email", user.getProfile().getEmail());
        params.put("Name", user.getProfile().getFullName());
        params.put("DateofBirth", "");
        params.put("Attempts", "");
        params.put("EducationLevel", "" + studyCityId + "");
        params.put("CallMe","true");
        params.put("LastPassedClass",edtlastclassyear.getText().toString());
        params.put("MarksPassed",edtpassmarks.getText().toString());
        params.put("board", edtboard.getText().toString());


        // Waits 20000 ms, that is 20 seconds, for a response before the request fails into
        // onFailure.
        client.setResponseTimeout(20000);
        // Sent as a GET, so the parameters travel in the query string.
        client.get(url, params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(int responseCode, Header[] headers, String responseString) {
                Toast.makeText(getApplicationContext(), "Inquire Successfully Saved!", Toast.LENGTH_SHORT).show();
                if (progressDialog != null)
                    progressDialog.dismiss();
                // Opens the main page and finishes this activity so going back does not return to
                // the submitted form.
                Intent intent = new Intent(InquiryActivity.this, MainPage_Activity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void onFailure(int responseCode, Header[] headers, String responseString, Throwable throwable) {
                if (progressDialog != null)
                    progressDialog.dismiss();
                // Only 404 and 500 get their own messages; every other failure shows the general
                // connectivity message.
                if (responseCode == 404) {
                    Toast.makeText(getApplicationContext(), "Requested resource not found", Toast.LENGTH_LONG).show();
                } else if (responseCode == 500) {
                    Toast.makeText(getApplicationContext(), "Something went wrong at server end", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getApplicationContext(), "Unexpected Error occcured! [Most common Error: Device might not be connected to Internet or remote server is not up and running]", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, including the home arrow enabled above, is handled as back, which
        // already reopens the main page and finishes.
        this.onBackPressed();
        finish();
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(InquiryActivity.this, MainPage_Activity.class));
        finish();
    }
}
