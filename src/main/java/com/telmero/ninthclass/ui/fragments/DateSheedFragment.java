/*
 * Shows the datesheet details for a fixed class id and the board id saved in TinyDB, fetched from
 * a web service. onCreateView builds a ListView with a header view, wires the click handlers and,
 * when a board id is stored, starts an asynchronous GET request. The response is parsed by Gson
 * into the static StaticData.webData_DatesheetDetail, which setViews, both header buttons and the
 * row click handler all read, so those handlers expect a response to have arrived first. setViews
 * fills the header and lists the Archives entries, and tapping an entry opens Dialog_ResultDetail.
 * The position-holder button downloads an image through DownloadImage, after a runtime permission
 * check on Android M and above.
 */
package com.telmero.ninthclass.ui.fragments;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.telmero.ninthclass.R;
import com.telmero.ninthclass.customAdaptor.CustomAdaptor_ResultsDetail;
import com.telmero.ninthclass.dataStructures.StaticData;
import com.telmero.ninthclass.dataStructures.WebData_ResultsDetail;
import com.telmero.ninthclass.javaClasses.DownloadImage;
import com.telmero.ninthclass.ui.activities.Activity_Webview;
import com.telmero.ninthclass.utils.Constants;
import com.telmero.ninthclass.utils.TinyDB;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment whose header views are filled from the shared static response object rather than from
 * its own fields.
 */
public class DateSheedFragment extends Fragment {
    ListView LView;
    ProgressBar progressBar;
    CustomAdaptor_ResultsDetail customAdaptor_resultsDetail;
    View myviewHeader;
    Button ResultBt;
    Button positionHolderBt;
    /**
     * Sent unchanged as the ClassID request parameter; nothing in this class reassigns it.
     */
    int ClassID = 147;
    /**
     * Read once per onCreateView; the value "0" is sent to the service as an empty BoardID.
     */
    String BoardID;
    /**
     * Set on each position-holder tap and read again in onRequestPermissionsResult, so the
     * download still has its URL after the permission dialog returns.
     */
    String positionHolderUrl;
    String result1;
    TextView headingTv;
    WebView webView;
    WebView webViewDatesheet;
    TextView previousTextView;
    TextView previousTv;//for previous titles
    TextView boxHeadingTv;//heading for box
    ImageView boardLogoIV;//board logo
    LinearLayout topLL;//ll top
    RelativeLayout statusRl;
    ImageView classImageView;
    TextView statusTv;//exam status
    TextView expectedDateTv;//result date
    TextView dateLabelTv;//date label
    ImageView icon;
    /**
     * Read only by closeAct.
     */
    static Activity activity;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view =inflater.inflate(R.layout.fragment_date_sheed, container,false);
        BoardID=TinyDB.getInstance(getActivity()).getString(Constants.boardId);

        progressBar=(ProgressBar)view. findViewById(R.id.progressBar);

        LView = (ListView)view. findViewById(R.id.listView);

        // The header becomes list position 0, which shifts every archive row down by one in the
        // click handler.
        myviewHeader = getLayoutInflater().inflate(R.layout.activity_resultdetail_header, null);
        LView.addHeaderView(myviewHeader);

        ResultBt=myviewHeader.findViewById(R.id.ResultBt);
        // The newline splits the button label over two lines.
        ResultBt.setText("Click here to check this\nDateSheet live");
        positionHolderBt=(Button)myviewHeader. findViewById(R.id.positionHolderBt);

        webView=(WebView)myviewHeader. findViewById(R.id.webviewDetail);
        webViewDatesheet=(WebView)myviewHeader. findViewById(R.id.webviewResults);

        previousTv=(TextView)myviewHeader.  findViewById(R.id.previousTv);
        boxHeadingTv=(TextView)myviewHeader.  findViewById(R.id.textView1);
        boxHeadingTv.setText("DateSheet Detail");
        boardLogoIV=(ImageView)myviewHeader.  findViewById(R.id.boardLogoIV);
        topLL=(LinearLayout)myviewHeader.  findViewById(R.id.topLL);
        statusRl=(RelativeLayout)myviewHeader.  findViewById(R.id.statusRl);
        classImageView=(ImageView) myviewHeader. findViewById(R.id.classImageView);
        statusTv=myviewHeader.findViewById(R.id.textView2);
        expectedDateTv=myviewHeader.findViewById(R.id.textView4);
        dateLabelTv=(TextView)  myviewHeader. findViewById(R.id.textView3);
        headingTv=myviewHeader.findViewById(R.id.headingTv);
        icon=(ImageView) myviewHeader.  findViewById(R.id.icon);

        // With no stored board id no request is made, so setViews never runs and the header keeps
        // its layout defaults.
        if(BoardID!=null&&!BoardID.isEmpty()) {
            CallWebserviceForDateSheet();

        }

        // Reads the shared response when tapped, so the title and URL come from whichever response
        // was parsed last.
        ResultBt.setOnClickListener(v -> {
            Intent intent=new Intent(getActivity(),Activity_Webview.class);
            intent.putExtra("title",StaticData.webData_DatesheetDetail.DateSheet.getBoardInfo().getName());
            intent.putExtra("url",StaticData.webData_DatesheetDetail.DateSheet.getOnlineLink());
            startActivity(intent);
        });
        positionHolderBt.setOnClickListener(v -> {

          // Only spaces are encoded, e.g. "a b.jpg" becomes "a%20b.jpg"; other characters pass
          // through unchanged.
          positionHolderUrl  =StaticData.webData_DatesheetDetail.DateSheet.getPositionHolder().replace(" ","%20");
            // From Android M permissions are granted at run time, so the download goes through
            // checkPermissions; on older versions it starts at once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //check permissions
                checkPermissions();
            } else {
                //call operation directly
                new DownloadImage(getActivity()).execute(positionHolderUrl);
            }
        });

        LView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position 0 is the list header, so it has no archive entry

                if(position!=0){
                    // For example, tapping list position 3 shows Archives index 2.
                    position=position-1;
                // Use position-1 as an index Of the object

                        Bundle bundle = new Bundle();
                        // Each value is copied from the same archive entry into the dialog's
                        // arguments under its own key.
                        bundle.putString("name", StaticData.  webData_DatesheetDetail.Archives.get(position).getBoardInfo().getName());
                        bundle.putString("onlineLink", StaticData.  webData_DatesheetDetail.Archives.get(position).getOnlineLink());
                        bundle.putString("positionHolder", StaticData.  webData_DatesheetDetail.Archives.get(position).getPositionHolder());
                        bundle.putString("classImage", StaticData.  webData_DatesheetDetail.Archives.get(position).getClassImage());
                        bundle.putString("imageName", StaticData.  webData_DatesheetDetail.Archives.get(position).getBoardInfo().getImageName());
                        bundle.putString("heading", StaticData.  webData_DatesheetDetail.Archives.get(position).getHeading());
                        bundle.putString("note", StaticData.  webData_DatesheetDetail.Archives.get(position).getNote());
                        bundle.putString("expectedDate", StaticData.  webData_DatesheetDetail.Archives.get(position).getExpectedDate());
                        bundle.putString("status", StaticData.  webData_DatesheetDetail.Archives.get(position).getStatus());
                        bundle.putInt("statusId", StaticData.  webData_DatesheetDetail.Archives.get(position).getStatusID());
                        FragmentManager fm = getActivity().getSupportFragmentManager();
                        Dialog_ResultDetail dialogFragment = new Dialog_ResultDetail();
                        dialogFragment .setArguments(bundle);
                        // The dialog is shown through the activity's fragment manager under the
                        // tag "html".
                        dialogFragment. show(fm, "html");


                }
            }
        });

        return view;
    }

    /**
     * Called from onSuccess only when DateSheet is non-null; any exception stops filling at that
     * point, and views already set keep their new values.
     */
    void setViews(){
        try {
            // Status id 1 switches the label to "Date", changes the colour and icon, and hides the
            // live button when there is no online link.
            if(StaticData.webData_DatesheetDetail.DateSheet.getStatusID()==1){
                // change color of status layout and set icon
                dateLabelTv.setText("Date");//changes date label to "Date"
                statusRl.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                icon.setImageResource(R.drawable.annicon);
                // The live button is hidden only for status id 1 with an empty link; for any other
                // status it stays visible.
                if(StaticData.webData_DatesheetDetail.DateSheet.getOnlineLink().equals("")){
                    ResultBt.setVisibility(View.GONE);
                }
            }
            // The top block becomes visible only here, that is only after a parsed response with a
            // DateSheet.
            topLL.setVisibility(View.VISIBLE);
            //class image
            if(StaticData.webData_DatesheetDetail.DateSheet.getClassImage()!=null) {
                // The regex " " matches a literal space, so this encodes spaces the same way as
                // the position-holder URL.
                String classImageUrl=StaticData.webData_DatesheetDetail.DateSheet.getClassImage().replaceAll(" ", "%20");
                // Glide is tied to the fragment here but to the activity for the board logo below,
                // so the two loads follow different lifecycles.
                Glide.with(this).load(classImageUrl).into(classImageView);
            }
            if(StaticData.webData_DatesheetDetail.DateSheet.getBoardInfo().getImageName()!=null) {
                //board logo image
                String boardLogoUrl = StaticData.webData_DatesheetDetail.DateSheet.getBoardInfo().getImageName().replaceAll(" ","%20");
                Glide.with(getActivity()).load(boardLogoUrl).into(boardLogoIV);
            }
            //put heading
            headingTv.setText(StaticData.webData_DatesheetDetail.DateSheet.getHeading());
            //additional information set
            webViewData(StaticData.webData_DatesheetDetail.DateSheet.getNote());
            //for results
            webViewDatesheet(StaticData.webData_DatesheetDetail.DateSheet.getResults());
            //current result status
            statusTv.setText(StaticData.webData_DatesheetDetail.DateSheet.getStatus());
            //show expected date, only if available else NA
            if(!"".equals(StaticData.webData_DatesheetDetail.DateSheet.getExpectedDate())){
                expectedDateTv.setText(StaticData.webData_DatesheetDetail.DateSheet.getExpectedDate());
            }else{
                expectedDateTv.setText("N/A");
            }
            //set previous datesheets
            previousTv.setText("Previous Datesheets");
                        // A new adapter is built over the Archives list on each successful
                        // response; its rows sit below the header.
                        customAdaptor_resultsDetail= new CustomAdaptor_ResultsDetail(StaticData.webData_DatesheetDetail.Archives,getActivity());
                        LView.setAdapter(customAdaptor_resultsDetail);

        }catch (Exception e){
            e.printStackTrace();
        }catch (Throwable e){
            e.printStackTrace();
        }

    }
    /**
     * Builds the request parameters and sends an asynchronous GET; onCreateView returns before
     * either callback runs, and the callbacks drive the rest of the screen.
     */
    public void CallWebserviceForDateSheet() {
        try {

            RequestParams requestParams = new RequestParams();
            // A board id of "0" is sent as an empty value, any other id as stored.
            if("0".equals(BoardID)){
                requestParams.put("BoardID", "");
            }else {
                requestParams.put("BoardID", BoardID);
            }
            requestParams.put("ClassID", ClassID);
            // Logs the board and class ids at error level before each request.
            Log.e("boardID ",BoardID+" classId"+ClassID);
            AsyncHttpClient asyncHttpClient = new AsyncHttpClient();
            asyncHttpClient.get("https://service.example/api/Result/resultservices.asmx/GetDateSheetDetail", requestParams, new TextHttpResponseHandler() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {

                    try {

                        // The progress bar is hidden before parsing, so it disappears even if
                        // parsing or setViews fails.
                        progressBar.setVisibility(View.GONE);
                        //getting data
                        Gson gson = new Gson();
                        Log.e("Detail", responseString.toString());
                        // Overwrites the shared static object, so every handler that reads
                        // StaticData sees this response from now on.
                        StaticData.webData_DatesheetDetail = gson.fromJson(responseString, WebData_ResultsDetail.class);

                        // The views are only filled when DateSheet is present; otherwise a short
                        // toast is shown and the header stays hidden.
                        if (StaticData.webData_DatesheetDetail.DateSheet != null) {
                            setViews();
                        }else{
                            // A response without DateSheet shows a short toast and leaves the
                            // header hidden.
                            Toast.makeText(getActivity().getApplicationContext(),"okay",Toast.LENGTH_LONG).show();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, String responseString, Throwable throwable) {
                    progressBar.setVisibility(View.GONE);
                    // Once the fragment has no activity the failure is dropped silently, after the
                    // progress bar is hidden.
                    if (getActivity() == null) return;
                    // 404 and 500 get their own messages; every other code, including a failed
                    // connection, gets the generic message.
                    if(statusCode == 404){
                        Toast.makeText(getActivity().getApplicationContext(), "Requested resource not found", Toast.LENGTH_LONG).show();
                    }else if(statusCode == 500){


                        // The throwable's text is appended to the 500 message.
                        Toast.makeText(getActivity().getApplicationContext(), "Something went wrong at server end   "+throwable, Toast.LENGTH_LONG).show();



                    }else{
                        Toast.makeText(getActivity().getApplicationContext(), "Unexpected Error occcured! [Most common Error: Device might not be connected to Internet or remote server is not up and running]", Toast.LENGTH_LONG).show();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
    /**
     * Static, so it can be called without an instance; it finishes whatever activity the static
     * field holds.
     */
    public static void closeAct(){
        //close the activity
        activity.finish();
    }
    @SuppressLint("SetJavaScriptEnabled")
    public void webViewData(String note) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings();
        // CookieManager is a process-wide singleton, so this setting reaches every WebView in the
        // app, not just this one.
        CookieManager.getInstance().setAcceptCookie(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.getSettings().setAllowFileAccess(true);
        // Downloads are handed to whichever app handles ACTION_VIEW for the URL instead of being
        // saved by the WebView.
        webView.setDownloadListener(new DownloadListener() {
            public void onDownloadStart(final String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {

                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);

        }
    });
                // Every link opens in Activity_Webview; returning true keeps this WebView showing
                // the note.
                webView.setWebViewClient(new WebViewClient() {
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {

                        Intent intent = new Intent(getActivity(), Activity_Webview.class);
                        intent.putExtra("url", url);
                        startActivity(intent);
                        return true;
                    }

                });
                webView.requestFocus();
                // With a null base URL the HTML is loaded from the string, so relative links in it
                // have no base to resolve against.
                webView.loadDataWithBaseURL(null, note, "text/html", "UTF-8", null);

    }
    @SuppressLint("SetJavaScriptEnabled")
    public void webViewDatesheet(String results) {
        webViewDatesheet.getSettings().setJavaScriptEnabled(true);
        webViewDatesheet.getSettings().setLoadWithOverviewMode(true);
        webViewDatesheet.getSettings().setSupportZoom(true);
        webViewDatesheet.getSettings();
        CookieManager.getInstance().setAcceptCookie(true);
        webViewDatesheet.setWebChromeClient(new WebChromeClient());
        webViewDatesheet.getSettings().setAllowFileAccess(true);
        webViewDatesheet.setDownloadListener(new DownloadListener() {
            public void onDownloadStart(final String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {

                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);

            }
        });
        webViewDatesheet.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                Intent intent = new Intent(getActivity(), Activity_Webview.class);
                intent.putExtra("url", url);
                startActivity(intent);
                return true;
            }

        });
        webViewDatesheet.requestFocus();
        webViewDatesheet.loadDataWithBaseURL(null, results, "text/html", "UTF-8", null);

    }
    /**
     * Gathers only the permissions not yet granted and asks for them under request code 1, which
     * onRequestPermissionsResult checks; when nothing is missing the download starts at once.
     */
    private void checkPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissions = new ArrayList<>();
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.INTERNET)
                    != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.INTERNET);
            }
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            // A non-empty list means at least one permission still needs the user's answer.
            if (permissions.size() > 0) {
                //ask for the missing permissions
                requestPermissions(permissions.toArray(new String[permissions.size()]), 1);
            } else {
                //no permissions required or already granted, can start the download.
                new DownloadImage(getActivity()).execute(positionHolderUrl);
            }
        }
    }

    /** Starts the download the tap asked for once every requested permission is granted. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The first denied permission ends the method without downloading.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (int grant : grantResults) {
            if (grant != PackageManager.PERMISSION_GRANTED) return;
        }
        // An empty result, as when the request is cancelled, passes the loop but fails the length
        // check, so nothing is downloaded.
        if (requestCode == 1 && grantResults.length > 0) new DownloadImage(getActivity()).execute(positionHolderUrl);
    }

}
