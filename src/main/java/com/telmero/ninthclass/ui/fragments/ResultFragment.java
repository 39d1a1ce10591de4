/*
 * Shows the result details for the board saved in TinyDB, in a header that sits on top of a list
 * of archived results. CallWebservice fetches the detail, and Gson parses it into the static
 * StaticData.webData_resultsDetailnew. setViews then fills the header, renders the note and
 * results HTML in two WebViews and binds the archives to the list. The result button and the
 * position-holder button both read that static object, so they depend on a successful load;
 * setViews shows them only when the status is 1 and their links are non-empty. The position-holder
 * button fetches HTML through CallWebserviceHtml and opens it in Activity_HtmlWebview. If no board
 * is saved, the settings screen opens instead.
 */
package com.telmero.ninthclass.ui.fragments;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telmero.ninthclass.R;
import com.telmero.ninthclass.customAdaptor.CustomAdaptor_ResultsDetail;
import com.telmero.ninthclass.dataStructures.PositionHolderHtml;
import com.telmero.ninthclass.dataStructures.StaticData;
import com.telmero.ninthclass.dataStructures.WebData_ResultsDetail;
import com.telmero.ninthclass.ui.activities.Activity_HtmlWebview;
import com.telmero.ninthclass.ui.activities.Activity_Webview;
import com.telmero.ninthclass.ui.activities.PrefSettingAcitivity;
import com.telmero.ninthclass.utils.Constants;
import com.telmero.ninthclass.utils.TinyDB;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

import xdroid.toaster.Toaster;

public class ResultFragment extends Fragment {

    ProgressBar progressBar;
    ListView LView;
    Button ResultBt, positionHolderBt;
    CustomAdaptor_ResultsDetail customAdaptor_resultsDetail;
    WebView webView, webViewResults;
    TextView previousTv;
    ImageView boardLogoIV;
    LinearLayout topLL;
    RelativeLayout statusRl;
    TextView statusTv, dateLabelTv, expectedDateTv, headingTv;
    ImageView icon, classImageView;
    View myviewHeader;
    /**
     * Sent as ClassID with every detail request; nothing in this class changes it.
     */
    int classId = 1;


    /**
     * The framework recreates fragments through this public no-argument constructor.
     */
    public ResultFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_result, container, false);
        progressBar = view.findViewById(R.id.progressBar);
        LView = view.findViewById(R.id.listView);
        // The header is inflated without a parent and added to the list, so it scrolls with the
        // archive rows; every header view below is found in it, not in the fragment's root view.
        myviewHeader = getLayoutInflater().inflate(R.layout.activity_resultdetail_header, null);
        // The header is added here, before setViews sets the list's adapter.
        LView.addHeaderView(myviewHeader);
        ResultBt = view.findViewById(R.id.btn_result);
        positionHolderBt = view.findViewById(R.id.btn_position_holder);

        webView = myviewHeader.findViewById(R.id.webviewDetail);
        webViewResults = myviewHeader.findViewById(R.id.webviewResults);
        previousTv = myviewHeader.findViewById(R.id.previousTv);
        previousTv.setText("Previous Results");

        boardLogoIV = myviewHeader.findViewById(R.id.boardLogoIV);

        topLL = myviewHeader.findViewById(R.id.topLL);
        statusRl = myviewHeader.findViewById(R.id.statusRl);

        classImageView = myviewHeader.findViewById(R.id.classImageView);

        statusTv = myviewHeader.findViewById(R.id.textView2);
        expectedDateTv = myviewHeader.findViewById(R.id.textView4);
        dateLabelTv = myviewHeader.findViewById(R.id.textView3);
        headingTv = myviewHeader.findViewById(R.id.headingTv);
        icon = myviewHeader.findViewById(R.id.icon);
        String boardID = TinyDB.getInstance(getActivity()).getString(Constants.boardId);

        // A null, empty or "0" board id counts as no board: the settings screen opens, a toast is
        // shown and no request is sent. Any other value is parsed as an integer, so a non-numeric
        // value throws here.
        if (boardID != null && !boardID.isEmpty() && !boardID.equals("0")){
            CallWebservice(Integer.parseInt(boardID));
        }
        else {
            PrefSettingAcitivity.startSettings(getActivity());
            Toaster.toast("You didn't select the Board.");
        }

        // Reads the board name and the online link from the shared response, so it needs a
        // successful load to have replaced the static object.
        ResultBt.setOnClickListener(v -> {
            Intent in = new Intent(getActivity(), Activity_Webview.class);
            in.putExtra("title", StaticData.webData_resultsDetailnew.Result.getBoardInfo().getName());
            in.putExtra("url", StaticData.webData_resultsDetailnew.Result.getOnlineLink());
            startActivity(in);
        });
        positionHolderBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CallWebserviceHtml();
            }
        });
        return view;
    }
    /**
     * Clears the archives of the current shared response before the request. A board id of 0 is
     * sent as an empty BoardID, and any other id is sent as a number.
     */
    public void CallWebservice(final int boardID) {
        try {
            StaticData.webData_resultsDetailnew.Archives.clear();
            RequestParams params = new RequestParams();
            if (boardID == 0) {
                params.put("BoardID", "");
            } else {
                params.put("BoardID", boardID);
            }
            params.put("ClassID", classId);
            Log.e("boardID ", boardID + " classId" + classId);
            AsyncHttpClient client = new AsyncHttpClient();
            client.get("https://results.example/api/Result/resultservices.asmx/GetResultDetail", params, new TextHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    try {
                        progressBar.setVisibility(View.GONE);
                        Gson gson = new Gson();
                        Log.e("Detail", responseString.toString());
                        // Replaces the shared object, so the archives cleared above belonged to
                        // the previous response.
                        StaticData.webData_resultsDetailnew = gson.fromJson(responseString, WebData_ResultsDetail.class);
                        // A response without a Result shows "Data not found" and leaves the header
                        // unfilled and the list without an adapter.
                        if (StaticData.webData_resultsDetailnew.Result != null) {
                            setViews();
                        } else {
                            Toast.makeText(getActivity(), "Data not found", Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toaster.toast("Data not found");
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    progressBar.setVisibility(View.GONE);
                    // Hides the progress bar first, then skips the toasts if the fragment is no
                    // longer attached to an activity.
                    if (getActivity() == null) return;
                    if (statusCode == 404) {
                        Toast.makeText(getActivity(), "Requested resource not found", Toast.LENGTH_LONG).show();
                    } else if (statusCode == 500) {
                        Toast.makeText(getActivity(), "Something went wrong at server end   " + throwable, Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(getActivity(), "Unexpected Error occcured! [Most common Error: Device might not be connected to Internet or remote server is not up and running]", Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onStart() {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    void setViews() {
        // Only status 1 changes the date label, the background colour and the icon, and can reveal
        // the two buttons; each button is revealed only when its link is non-empty.
        if (StaticData.webData_resultsDetailnew.Result.getStatusID() == 1) {
            dateLabelTv.setText("Date");
            statusRl.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            icon.setImageResource(R.drawable.annicon);
            if (!StaticData.webData_resultsDetailnew.Result.getOnlineLink().equals("")) {
                ResultBt.setVisibility(View.VISIBLE);
            }
            if (!StaticData.webData_resultsDetailnew.Result.getPositionHolder().equals("")) {
                positionHolderBt.setVisibility(View.VISIBLE);
            }
        }

        topLL.setVisibility(View.VISIBLE);
        // Spaces are encoded so Glide loads a valid URL, for example "class 9.png" becomes
        // "class%209.png".
        String classImageUrl = StaticData.webData_resultsDetailnew.Result.getClassImage().replaceAll(" ", "%20");
        Glide.with(getActivity()).load(classImageUrl).into(classImageView);

        String boardLogoUrl = StaticData.webData_resultsDetailnew.Result.getBoardInfo().getImageName().replaceAll(" ", "%20");
        Glide.with(getActivity()).load(boardLogoUrl).into(boardLogoIV);

        headingTv.setText(StaticData.webData_resultsDetailnew.Result.getHeading());
        webViewData(StaticData.webData_resultsDetailnew.Result.getNote());
        setWebviewResults(StaticData.webData_resultsDetailnew.Result.getResults());
        statusTv.setText(StaticData.webData_resultsDetailnew.Result.getStatus());
        expectedDateTv.setText(StaticData.webData_resultsDetailnew.Result.getExpectedDate());
        // The heading for previous results is hidden when there are no archives; the adapter is
        // still set, so the list then shows only the header.
        if (StaticData.webData_resultsDetailnew.Archives.isEmpty()) {
            previousTv.setVisibility(View.GONE);
        }
        customAdaptor_resultsDetail = new CustomAdaptor_ResultsDetail(StaticData.webData_resultsDetailnew.Archives, getActivity());
        LView.setAdapter(customAdaptor_resultsDetail);

    }

    /**
     * Enables JavaScript, zoom, overview mode, cookies and file access for the results view, and
     * attaches its clients before the final load at the end of the method.
     */
    public void setWebviewResults(String results) {
        webViewResults.getSettings().setJavaScriptEnabled(true);
        webViewResults.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webViewResults.loadData(results, "text/html", "UTF-8");
        webViewResults.getSettings().setLoadWithOverviewMode(true);
        webViewResults.getSettings().setSupportZoom(true);
        CookieManager.getInstance().setAcceptCookie(true);
        webViewResults.setWebChromeClient(new WebChromeClient());
        webViewResults.getSettings().setAllowFileAccess(true);

        // Downloads are handed to an external app
        webViewResults.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
                // Builds an ACTION_VIEW intent for the download URL so the system picks an app to
                // handle the file.
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            }
        });


        // Links open outside the WebView
        webViewResults.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
                // Returning true stops the WebView from loading the URL itself after the intent
                // has been sent.
                return true;
            }
        });

        // With a null base URL the page loads against about:blank, so relative links in the HTML
        // have no base to resolve against.
        webViewResults.loadDataWithBaseURL(null, results, "text/html", "UTF-8", null);
    }

    /**
     * Sets up the note view the same way as the results view, then focuses it and loads the note
     * HTML with a null base URL.
     */
    public void webViewData(String data) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setSupportZoom(true);
        CookieManager.getInstance().setAcceptCookie(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.getSettings().setAllowFileAccess(true);

        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
                return true;
            }
        });


        webView.requestFocus();
        webView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
    }

    public void CallWebserviceHtml() {
        try {
            // This dialog can be cancelled, and both callbacks dismiss it before anything else.
            ProgressDialog progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("Page is loading..");
            progressDialog.show();
            RequestParams params = new RequestParams();
            // Sends the position-holder link of the current shared result, so this call expects a
            // loaded result.
            params.put("Url", StaticData.webData_resultsDetailnew.Result.getPositionHolder());
            AsyncHttpClient client = new AsyncHttpClient();
            client.get("https://results.example/api/result/resultservices.asmx/GetPositionHolderByUrl", params, new TextHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    // After the dialog is dismissed, nothing else is done if the fragment has been
                    // detached.
                    if (getActivity() == null) return;
                    try {
                        JSONObject jsonObject = new JSONObject(responseString);
                        Gson gson = new Gson();
                        // The body must be a JSON object with a Data object; that object is
                        // serialised again and parsed by Gson into a PositionHolderHtml, which is
                        // kept statically while its heading and detail are passed as extras.
                        StaticData.positionHolderHtml = gson.fromJson(jsonObject.getJSONObject("Data").toString(), new TypeToken<PositionHolderHtml>(){}.getType());
                        Intent in = new Intent(getActivity(), Activity_HtmlWebview.class);
                        in.putExtra("title", StaticData.webData_resultsDetailnew.Result.getBoardInfo().getName());
                        in.putExtra("heading", StaticData.positionHolderHtml.getHeading());
                        in.putExtra("html", StaticData.positionHolderHtml.getDetail());
                        startActivity(in);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    if (getActivity() == null) return;
                    // A 404 and a 500 get their own messages; every other status gets the generic
                    // connection message.
                    if (statusCode == 404) {
                        Toast.makeText(getActivity(), "Requested resource not found", Toast.LENGTH_LONG).show();
                    } else if (statusCode == 500) {
                        Toast.makeText(getActivity(), "Something went wrong at server end   " + throwable, Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(getActivity(), "Unexpected Error occcured! [Most common Error: Device might not be connected to Internet or remote server is not up and running]", Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onStart() {
                }
            });
        } catch (Exception e) {
            // These catches cover errors raised while building or sending the request, not errors
            // inside the callbacks.
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
