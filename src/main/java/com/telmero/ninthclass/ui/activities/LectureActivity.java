/*
 * Shows one lecture: header texts and an embedded video taken from the launching intent, plus a
 * list of lecture points fetched from a web service. onCreate fills the titles, cuts the video
 * address out of the embed code, loads it in a JavaScript-enabled WebView, wires sharing and
 * starts GetResourcesByLecture, whose success callback maps the reply with Gson and hands it to
 * populateData. MyWebChromeClient and onBackPressed share the full-screen fields: entering full
 * screen swaps the content view for a black container in landscape, and back or the player's own
 * exit restores the saved layout in portrait.
 */
package com.telmero.ninthclass.ui.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.telmero.ninthclass.R;
import com.telmero.ninthclass.dataStructures.Lecture;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

public class LectureActivity extends AppCompatActivity {

    Toolbar toolbar;
    ActionBar actionBar;
    ImageView download, share;
    WebView webVideo;
    /**
     * The address cut out of the embed code; both the WebView load and the share text use it.
     */
    String playVideo;
    ProgressDialog progressDialog;
    Lecture lectureData;

    // For Full Screen of Lecture with Web View
    private View mCustomView;
    /**
     * The normal screen layout, kept while full screen is shown so it can be made the content view
     * again.
     */
    private RelativeLayout mContentView;
    /**
     * Non-null only while full screen is shown; onBackPressed tests it to choose between leaving
     * full screen and leaving the activity.
     */
    private FrameLayout mCustomViewContainer;
    private WebChromeClient.CustomViewCallback mCustomViewCallback;
    private LectureActivity.MyWebChromeClient mWebChromeClient = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_study_lecture);

        this.toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(this.toolbar);
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        TextView number = findViewById(R.id.actStudyLectureNumber);
        TextView title1 = findViewById(R.id.actStudyLectureTitle1);
        TextView title2 = findViewById(R.id.actStudyLectureTitle2);
        TextView title3 = findViewById(R.id.actStudyLectureTitle3);

        number.setText(getIntent().getStringExtra("Number"));
        title1.setText(getIntent().getStringExtra("Title1"));
        title2.setText(getIntent().getStringExtra("Title2"));
        title3.setText(getIntent().getStringExtra("Title3"));

        // Extract the video URL from the embed code
        playVideo = getIntent().getStringExtra("EmbedCode");
        // The cut from "https:" has to come first because the "<iframe" tag itself contains
        // "frame". With <iframe src="https:PATH" frameborder="0">, the first cut gives https:PATH"
        // frameborder="0">, and stopping two characters before "frameborder" drops the quote and
        // the space, leaving https:PATH.
        if (playVideo != null && playVideo.contains("https:")) {
             // Keeps the text from the first "https:" onwards, up to two characters before the next
             // "frame" where there is one; embed code without "https:" is loaded as it is.
             playVideo = playVideo.substring(playVideo.indexOf("https:"));
             if (playVideo.contains("frame"))
                 playVideo = playVideo.substring(0, (playVideo.indexOf("frame") - 2));
        }

        webVideo = findViewById(R.id.actStudyLectureWebVideo);
        mWebChromeClient = new LectureActivity.MyWebChromeClient(this);   // For Full Screen of Lecture with Web View
        webVideo.setWebChromeClient(mWebChromeClient);
        webVideo.setWebViewClient(new WebViewClient());
        webVideo.getSettings().setJavaScriptEnabled(true);
        // setMediaPlaybackRequiresUserGesture exists only from API 17, hence the guard; turning it
        // off lets the video start without a tap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webVideo.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }
        webVideo.requestFocus();
        webVideo.loadUrl(playVideo);

        download = findViewById(R.id.actStudyLectureDownload);
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        share = findViewById(R.id.actStudyLectureShare);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares the lecture's third title as the subject and the extracted video address
                // as the text through the system chooser.
                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                String shareBody = getIntent().getStringExtra("Title3");
                sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareBody);
                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, playVideo);
                startActivity(Intent.createChooser(sharingIntent, "Share Lecture"));
            }
        });

        // The "Lecture" extra is the id sent to the service to pick which points are fetched.
        GetResourcesByLecture(getIntent().getStringExtra("Lecture"));
    }

    void GetResourcesByLecture(String lectureID) {
        progressDialog = new ProgressDialog(LectureActivity.this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        RequestParams params = new RequestParams();
        params.put("Lecture", lectureID);
        AsyncHttpClient client = new AsyncHttpClient();
        client.get("http://old.tutor-service.example/appservices.asmx/GetAllLectureResourcesandPointsByLecture", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                if (progressDialog != null)
                    progressDialog.dismiss();
                try {
                    // Create JSONObject from Data received from server
                    JSONObject obj = new JSONObject(responseString);
                    Gson gson = new Gson();
                    lectureData = gson.fromJson(obj.toString(), Lecture.class);

                    populateData();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                if (progressDialog != null)
                    progressDialog.dismiss();
                if (statusCode == 404) {
                    Toast.makeText(getApplicationContext(), "Requested resource not found", Toast.LENGTH_LONG).show();
                } else if (statusCode == 500) {
                    // The 500 message also shows the throwable and the server's reply text.
                    Toast.makeText(getApplicationContext(), "Something went wrong at server end   " + throwable + " " + responseString, Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getApplicationContext(), "Unexpected Error occurred! [Most common Error: Device might not be connected to Internet or remote server is not up and running]", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    private void populateData() {
        TextView points = findViewById(R.id.actStudyLecturePoints);
        // Appends each point's Name followed by a newline, so three points give three lines;
        // append never clears the view, so a second call would repeat them.
        for (Lecture.PointDS pointDS:lectureData.Points) {
            points.append(pointDS.Name + "\n");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item is handled as back followed by finish(), so the activity closes even
        // when back only left full screen.
        this.onBackPressed();
        finish();
        return super.onOptionsItemSelected(item);
    }


    // For Full Screen of Lecture with Web View
    @Override
    public void onBackPressed() {
        // While full screen is shown, the first back press only leaves full screen.
        if (mCustomViewContainer != null)
            mWebChromeClient.onHideCustomView();
        else
            super.onBackPressed();
    }

    private class MyWebChromeClient extends WebChromeClient {
        /**
         * One MATCH_PARENT parameter object is shared by the container and the player view so both
         * fill the screen.
         */
        FrameLayout.LayoutParams LayoutParameters = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        Activity hostActivity;

        public MyWebChromeClient(Activity activity) {
            this.hostActivity = activity;
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // Only one custom view is shown at a time; a second request is declined at once by
            // reporting its view as hidden.
            if (mCustomView != null) {
                callback.onCustomViewHidden();
                return;
            }
            // The layout is looked up before setContentView replaces it, keeping the reference
            // that onHideCustomView reinstates.
            mContentView = findViewById(R.id.actStudyLectureLayout);
            mContentView.setVisibility(View.GONE);
            mCustomViewContainer = new FrameLayout(LectureActivity.this);
            mCustomViewContainer.setLayoutParams(LayoutParameters);
            mCustomViewContainer.setBackgroundResource(android.R.color.black);
            view.setLayoutParams(LayoutParameters);
            mCustomViewContainer.addView(view);
            mCustomView = view;
            mCustomViewCallback = callback;
            mCustomViewContainer.setVisibility(View.VISIBLE);
            setContentView(mCustomViewContainer);
            hostActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        @Override
        public void onHideCustomView() {
            // Returns early when full screen is not shown, so a repeated call does nothing.
            if (mCustomView == null)
                return;
            mCustomView.setVisibility(View.GONE);
            mCustomViewContainer.removeView(mCustomView);
            mCustomView = null;
            mCustomViewContainer.setVisibility(View.GONE);
            mCustomViewContainer = null;
            // Tells the WebView the player has left full screen, then restores the saved layout
            // and fixes the orientation to portrait.
            mCustomViewCallback.onCustomViewHidden();
            mContentView.setVisibility(View.VISIBLE);
            setContentView(mContentView);
            hostActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
}
