/*
 * Lists the topics of one chapter fetched from a web service, lets the user pick one of up to four
 * teachers with checkboxes that act as a single choice, and plays the tapped lecture in a WebView
 * that can go full screen. onCreate reads the chapter from the intent extras, starts the
 * asynchronous fetch in getTopics and wires the checkbox listeners. The response fills the
 * checkboxes, checks the teacher that matches the shared selection in
 * LecturesFragment.mLectureSelectionTableDM and builds the list. Tapping a topic calls back into
 * getEmbedCodeLecture, which stores the selection through DbRepository and loads the video, while
 * Browser_home and MyChrome track the page load and full-screen playback.
 */
package com.telmero.ninthclass.ui.activities;

import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telmero.ninthclass.AnalyticsApp;
import com.telmero.ninthclass.R;
import com.telmero.ninthclass.abstractClasses.WebViewUrlTopicActivity;
import com.telmero.ninthclass.customAdaptor.TopicAdapter;
import com.telmero.ninthclass.dataStructures.TopicItem;
import com.telmero.ninthclass.dataStructures.VideoLectureTopicDM;
import com.telmero.ninthclass.retrofit.ApiInterface;
import com.telmero.ninthclass.roomDb.DbRepository;
import com.telmero.ninthclass.ui.fragments.LecturesFragment;
import com.telmero.ninthclass.utils.Constants;
import com.telmero.ninthclass.utils.EqualSpacingItemDecoration;
import com.telmero.ninthclass.utils.Helpers;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Implements WebViewUrlTopicActivity so the adapter can hand a tapped topic's embed code back
 * through getEmbedCodeLecture.
 */
public class TopicsActivity extends AppCompatActivity  implements WebViewUrlTopicActivity {

    static {
        // Lets AppCompat inflate vector drawables from resources for every instance of this
        // activity.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Text of the teacher checkbox that is checked last; it is passed to each TopicAdapter as the
     * teacher to match and is written into the saved selection when a lecture is opened.
     */
    String matchTeacherName;
    RecyclerView listView;
    WebView webVideo;
    ProgressBar progressBar;
    ActionBar actionBar;
    ProgressDialog progressDialog;
    public TextView tv_title;
    public TextView tv_name;
    TopicAdapter topicsAdapter;
    /**
     * Full topic list from the last successful response, kept so that a checkbox change can
     * rebuild the adapter without fetching again.
     */
    List<TopicItem> topicItems;
    Menu menu;
    /**
     * Pending fetch of the topics for this chapter.
     */
    private Call<VideoLectureTopicDM> call_topics;
    String name, chapterId;
    String chapterTitle, chapterNumber;
    String image;
    MyChrome myChrome;
    private DbRepository dbRepository;
    String name3;
    List<String> teachersName;
    CheckBox teacher1, teacher2, teacher3, teacher4;
    public TextView tv_lectures;
    /**
     * Passed unchanged to every TopicAdapter this activity creates.
     */
    public static String first = " 1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_subjects_study);

        Toolbar toolbar = findViewById(R.id.actStudyContentToolbarID);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();

        listView = findViewById(R.id.recyclerListView);
        progressBar = findViewById(R.id.progressBar);
        tv_name = findViewById(R.id.tv_name);
        tv_title = findViewById(R.id.tv_title);
        webVideo = findViewById(R.id.actStudyLectureWebVideo);
        teacher1 = findViewById(R.id.teacher1);
        teacher2 = findViewById(R.id.teacher2);
        teacher3 = findViewById(R.id.teacher3);
        teacher4 = findViewById(R.id.teacher4);
        tv_lectures = findViewById(R.id.tv_lectures);


        chapterTitle = getIntent().getStringExtra("Title2");
        chapterId = getIntent().getStringExtra("chapterId");
        chapterNumber = getIntent().getStringExtra("number");


        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDefaultDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("Chapter " + chapterNumber);

        }
        // The fetch runs asynchronously and its callback comes back on the main thread after
        // onCreate returns, so the checkbox listeners below are already set when the response
        // checks a box.
        getTopics(chapterId);

        dbRepository = DbRepository.getInstance(TopicsActivity.this);
        // Each of the four listeners makes the boxes act like radio buttons: the checked box stops
        // being clickable so the user cannot clear it, and the other three are cleared and made
        // clickable again. Unchecking a box also fires these listeners, but they only act when
        // isChecked is true.
        teacher1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    teacher1.setClickable(false);
                    teacher2.setClickable(true);
                    teacher3.setClickable(true);
                    teacher4.setClickable(true);

                    teacher2.setChecked(false);
                    teacher3.setChecked(false);
                    teacher4.setChecked(false);

                    // topicsAdapter is still null while the first response is being applied, so
                    // the boxes checked there only update their state and populate builds the
                    // list. Later taps build a new adapter over the same topicItems for the new
                    // teacher.
                    if(topicsAdapter != null){
                        matchTeacherName = teacher1.getText().toString();
                        topicsAdapter = new TopicAdapter(TopicsActivity.this, topicItems, TopicsActivity.this::getEmbedCodeLecture, first, matchTeacherName);
                        listView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                        listView.setAdapter(topicsAdapter);
                    }
                }
            }
        });

        teacher2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    teacher2.setClickable(false);
                    teacher1.setClickable(true);
                    teacher3.setClickable(true);
                    teacher4.setClickable(true);

                    teacher1.setChecked(false);
                    teacher3.setChecked(false);
                    teacher4.setChecked(false);

                    if(topicsAdapter != null){
                        matchTeacherName = teacher2.getText().toString();
                        topicsAdapter = new TopicAdapter(TopicsActivity.this, topicItems, TopicsActivity.this::getEmbedCodeLecture, first, matchTeacherName);
                        listView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                        listView.setAdapter(topicsAdapter);
                    }
                }
            }
        });

        teacher3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    teacher3.setClickable(false);
                    teacher2.setClickable(true);
                    teacher1.setClickable(true);
                    teacher4.setClickable(true);

                    teacher1.setChecked(false);
                    teacher2.setChecked(false);
                    teacher4.setChecked(false);

                    if(topicsAdapter != null){
                        matchTeacherName = teacher3.getText().toString();
                        topicsAdapter = new TopicAdapter(TopicsActivity.this, topicItems, TopicsActivity.this::getEmbedCodeLecture, first, matchTeacherName);
                        listView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                        listView.setAdapter(topicsAdapter);
                    }
                }
            }
        });

        teacher4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    teacher4.setClickable(false);
                    teacher1.setClickable(true);
                    teacher2.setClickable(true);
                    teacher3.setClickable(true);

                    teacher1.setChecked(false);
                    teacher3.setChecked(false);
                    teacher2.setChecked(false);

                    if(topicsAdapter != null){
                        matchTeacherName = teacher4.getText().toString();
                        topicsAdapter = new TopicAdapter(TopicsActivity.this, topicItems, TopicsActivity.this::getEmbedCodeLecture, first, matchTeacherName);
                        listView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                        listView.setAdapter(topicsAdapter);
                    }
                }
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Going through onBackPressed means the up arrow also advances the back-press counter.
        onBackPressed();// close this activity and return to previous activity (if there is any)
        // The shared item view list is cleared each time the user leaves with the up arrow.
        Constants.itemViewList.clear();
        return true;
    }

    //***************
    // Populate recycler views
    //***************
    private void populate(List<TopicItem> items, String teacherName) {

        // Only this method adds the spacing decoration. The checkbox listeners swap the adapter
        // without adding another one.
        topicsAdapter = new TopicAdapter(TopicsActivity.this, items, TopicsActivity.this::getEmbedCodeLecture, first, teacherName);
        listView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        listView.addItemDecoration(new EqualSpacingItemDecoration(14, 1));
        listView.setAdapter(topicsAdapter);
    }


    //***************
    // retrieve data from server using retrofit
    //***************
    public void getTopics(String subCategoryId) {
        // The dialog cannot be dismissed by the user, so every path out of the callback dismisses
        // it: success, empty topic list, error status and network failure.
        try {
            final ProgressDialog loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage("Getting Lectures...");
            loadingDialog.setCancelable(false);
            loadingDialog.show();

            // A lenient Gson accepts JSON that is slightly malformed.
            Gson gson = new GsonBuilder()
                    .setLenient()
                    .create();

            // Retrofit asks its converter factories in the order they are added, so the lenient
            // Gson factory handles the response body before the default one is reached.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://lectures.example/appservices.asmx/")
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            ApiInterface apiInterface = retrofit.create(ApiInterface.class);
            call_topics = apiInterface.getMeAllTopics(subCategoryId);
            call_topics.enqueue(new Callback<VideoLectureTopicDM>() {
                @Override
                public void onResponse(Call<VideoLectureTopicDM> call, Response<VideoLectureTopicDM> response) {
                    loadingDialog.dismiss();
                    VideoLectureTopicDM listItems = response.body();
                    if (response.isSuccessful()) {
                        teachersName = new ArrayList<>();

                        // Collects the teacher names in server order. Only the first four get a
                        // checkbox; any further names are not shown.
                        if(listItems.getTeachers().size() >0){
                            for(int i =0; i<listItems.getTeachers().size(); i++){
                                teachersName.add(listItems.getTeachers().get(i).getTName());
                            }
                        }
                        // The first teacher is always checked and becomes the default match,
                        // whether or not it equals the saved selection's teacher.
                        if(teachersName.size()>0){
                            if(teachersName.get(0).equals(LecturesFragment.mLectureSelectionTableDM.getTeacherName())){
                                teacher1.setText(teachersName.get(0));
                                teacher1.setChecked(true);
                                matchTeacherName = teacher1.getText().toString();
                            }else{
                                teacher1.setText(teachersName.get(0));
                                teacher1.setChecked(true);
                                matchTeacherName = teacher1.getText().toString();
                            }
                        }
                        // The teacher row and the first two boxes are shown only when there are at
                        // least two teachers. With a single teacher, that teacher is chosen
                        // without the row appearing.
                        if(teachersName.size()>1){
                            tv_lectures.setVisibility(View.VISIBLE);
                            // When the second or third name equals the saved teacher, that box is
                            // checked. Its listener then clears the first box and matchTeacherName
                            // moves to it. Example: names A, B, C with saved teacher C give A
                            // checked, then C checked, so the list is built for C.
                            if(teachersName.get(1).equals(LecturesFragment.mLectureSelectionTableDM.getTeacherName())){
                                teacher2.setText(LecturesFragment.mLectureSelectionTableDM.getTeacherName());
                                teacher1.setVisibility(View.VISIBLE);
                                teacher2.setChecked(true);
                                matchTeacherName = teacher2.getText().toString();
                                teacher2.setVisibility(View.VISIBLE);
                            }else{
                                teacher1.setVisibility(View.VISIBLE);
                                teacher2.setText(teachersName.get(1));
                                teacher2.setVisibility(View.VISIBLE);
                            }
                        }

                        if(teachersName.size()>2){
                            if(teachersName.get(2).equals(LecturesFragment.mLectureSelectionTableDM.getTeacherName())){
                                teacher3.setText(LecturesFragment.mLectureSelectionTableDM.getTeacherName());
                                teacher1.setVisibility(View.VISIBLE);
                                teacher3.setChecked(true);
                                matchTeacherName = teacher3.getText().toString();
                                teacher3.setVisibility(View.VISIBLE);
                            }else{
                                teacher3.setText(teachersName.get(2));
                                teacher1.setVisibility(View.VISIBLE);
                                teacher2.setVisibility(View.VISIBLE);
                                teacher3.setVisibility(View.VISIBLE);
                            }
                        }


                        // A fourth teacher is shown but never checked here, even when it matches
                        // the saved teacher.
                        if(teachersName.size()>3){
                            teacher4.setText(teachersName.get(3));
                            teacher4.setVisibility(View.VISIBLE);
                        }


                        // The list is built only when topics exist, and with whichever teacher was
                        // matched last above.
                        if(listItems.getTopic().size()>0){
                            topicItems = listItems.getTopic();
                            populate(listItems.getTopic(), matchTeacherName);
                        }else{
                            Toast.makeText(TopicsActivity.this, "No Content", Toast.LENGTH_SHORT).show();
                            loadingDialog.dismiss();
                        }

                    } else {
                        Toast.makeText(TopicsActivity.this, "Something went wrong from server", Toast.LENGTH_SHORT).show();
                        loadingDialog.dismiss();
                    }


                }

                @Override
                public void onFailure(Call<VideoLectureTopicDM> call, Throwable t) {
                    Toast.makeText(TopicsActivity.this, "Network problem", Toast.LENGTH_SHORT).show();
                    loadingDialog.dismiss();
                }

            });
        } catch (Exception ex) {
            ex.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getEmbedCodeLecture(String url, String title, String subTitle, String lectureId) {
        // The chosen teacher and lecture are written into the shared selection before it is saved.
        // The search result observed below then replaces that shared object each time the query
        // emits a row (a null emitted before the insert lands is skipped).
        LecturesFragment.mLectureSelectionTableDM.setTeacherName(matchTeacherName);
        LecturesFragment.mLectureSelectionTableDM.setLectureId(lectureId);
        dbRepository.addlectureSelection(LecturesFragment.mLectureSelectionTableDM);
        dbRepository.searchSelection(LecturesFragment.mLectureSelectionTableDM.getClassId(), LecturesFragment.mLectureSelectionTableDM.getSubId(),
                String.valueOf(chapterId)).observe(TopicsActivity.this, lectureSelectionSearch -> {
            // The search result is ignored when it is null.
            if (lectureSelectionSearch != null) LecturesFragment.mLectureSelectionTableDM = lectureSelectionSearch;
        });

        // This dialog is shared with Browser_home: it shows the page start and is dismissed when
        // the page finishes or reports an error.
        progressDialog = new ProgressDialog(TopicsActivity.this);
        try {
            progressDialog.setMessage("Please wait...");
            progressDialog.setCancelable(false);
            progressDialog.show();
        } catch (Exception ex) {
            Toast.makeText(TopicsActivity.this, "Try again", Toast.LENGTH_SHORT).show();
            progressDialog.dismiss();
        }

        tv_name.setText(title);
        tv_title.setText(subTitle);


        // take the src attribute of the first element in the embed code, or the embed code itself
        // when it has none
        Pattern p = Pattern.compile("src=\"([^\"]+)\"");
        Matcher m = p.matcher(url);
        // Example: an embed code of <iframe src="abc"></iframe> loads abc, while text with no src
        // attribute is loaded as given.
        String webFileName = m.find() ? m.group(1) : url;

        webVideo.loadUrl(webFileName);

        myChrome = new MyChrome();
        webVideo.setWebChromeClient(myChrome);

        WebSettings settings = webVideo.getSettings();
        // JavaScript is required for embedded video players, and file access allows file URLs to
        // load in this WebView.
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        webVideo.getSettings().setJavaScriptEnabled(true);
        webVideo.setWebViewClient(new Browser_home());

    }


    /**
     * Reports page progress through the progressDialog created in getEmbedCodeLecture, so it is
     * used only after that dialog exists.
     */
    class Browser_home extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            progressDialog.setMessage("Lecture is loading...");

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // The activity title becomes the loaded page's title, replacing the chapter title set
            // in onCreate.
            TopicsActivity.this.setTitle(view.getTitle());
            super.onPageFinished(view, url);
            progressDialog.dismiss();

        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            Toast.makeText(TopicsActivity.this, "Error:" + error.toString(), Toast.LENGTH_SHORT).show();
            progressDialog.dismiss();
        }

    }

    /**
     * Adds nothing beyond the default handling of configuration changes.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Moves the WebView's full-screen video view onto the window's decor view and restores the
     * window afterwards. The fields hold what onShowCustomView saved for onHideCustomView to
     * restore.
     */
    private class MyChrome extends WebChromeClient {

        private WebChromeClient.CustomViewCallback mCustomViewCallback;
        protected FrameLayout mFullscreenContainer;
        private int mOriginalSystemUiVisibility;
        private int mOriginalOrientation;
        public View mCustomView;

        MyChrome() {
        }

        @Override
        public Bitmap getDefaultVideoPoster() {
            // No poster is supplied unless a full-screen view is showing; otherwise a bitmap is
            // decoded from an app resource.
            if (mCustomView == null) {
                return null;
            }
            return BitmapFactory.decodeResource(getApplicationContext().getResources(), 2130837573);
        }

        @Override
        public void onHideCustomView() {
            ((FrameLayout) getWindow().getDecorView()).removeView(this.mCustomView);
            // Clearing mCustomView lets the next onShowCustomView go ahead instead of closing the
            // view.
            this.mCustomView = null;
            getWindow().getDecorView().setSystemUiVisibility(this.mOriginalSystemUiVisibility);
            setRequestedOrientation(this.mOriginalOrientation);
            // The WebView is told that the custom view is gone, and the callback is dropped so it
            // is not reused.
            this.mCustomViewCallback.onCustomViewHidden();
            this.mCustomViewCallback = null;
            // This runs after the saved orientation is restored, so the screen always ends in
            // portrait after full-screen playback.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        @Override
        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
            // A second request while a view is already showing closes the current one and shows
            // nothing new.
            if (this.mCustomView != null) {
                onHideCustomView();
                return;
            }
            // Landscape is requested before the orientation is read on the next lines, so the
            // value saved in mOriginalOrientation is the landscape request.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            this.mCustomView = view;
            this.mOriginalSystemUiVisibility = getWindow().getDecorView().getSystemUiVisibility();
            this.mOriginalOrientation = getRequestedOrientation();
            this.mCustomViewCallback = callback;
            ((FrameLayout) getWindow().getDecorView()).addView(this.mCustomView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            // The layout, hide and immersive flags together keep the system bars hidden while the
            // video plays.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE);
        }

    }

    //**********
    //show interstitial ad every 3 counts
    //**********
    @Override
    public void onBackPressed() {
        // The counter's value before the increment is tested. Presses that read 0, 3, 6 and so on
        // show the interstitial before the activity closes.
        int count = AnalyticsApp.count++;
        if (count % 3 == 0) {
            Helpers.showInterstitialAd(getApplicationContext());
        }

        super.onBackPressed();
    }

}
