/*
 * Pages news items into the shared StaticData.newsDataList, which the adapter wraps directly, so
 * items survive the fragment being recreated. The first request runs on creation only while
 * StaticData.firstTimeNewsWebserviceCall is set. After that, the scroll listener asks for more
 * when the end of the list is visible. loadNews uses the loading and lastPage flags to stop
 * overlapping requests and paging past the end, and each non-empty page advances
 * StaticData.newsRow.
 */
package com.telmero.ninthclass.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telmero.ninthclass.R;
import com.telmero.ninthclass.customAdaptor.CustomAdaptorForNews;
import com.telmero.ninthclass.dataStructures.StaticData;
import com.telmero.ninthclass.dataStructures.WebDataNew;
import com.telmero.ninthclass.dataStructures.newsDataStucture;
import com.telmero.ninthclass.ui.activities.Activity_Webview;

import cz.msebera.android.httpclient.Header;

/**
 * News tab: pages of news (StaticData.newsRow is the next page) appended to StaticData.newsDataList;
 * reaching the end of the list loads the next page, a tap opens the item's NewsUrl.
 */
public class Frag_News extends Fragment {
    /**
     * Sent as "Top", the number of items asked for per request; a shorter page marks the last one.
     */
    static final int PAGE_SIZE = 5;
    ListView listView;
    ProgressBar progressBar;
    CustomAdaptorForNews adaptor;
    /**
     * Set while a request is in flight. onScroll fires many times per scroll, and this flag keeps
     * it to one request.
     */
    boolean loading;
    boolean lastPage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news, container, false);
        listView = view.findViewById(R.id.newsListView);
        progressBar = view.findViewById(R.id.newsProgressBar);
        adaptor = new CustomAdaptorForNews(StaticData.newsDataList, getActivity());
        listView.setAdapter(adaptor);
        listView.setOnItemClickListener((parent, v, position, id) -> {
            // Positions index the same list the adapter shows, so the tapped row maps to its item.
            newsDataStucture news = StaticData.newsDataList.get(position);
            Intent intent = new Intent(getActivity(), Activity_Webview.class);
            intent.putExtra("title", news.getHeading());
            intent.putExtra("url", news.getNewsUrl());
            startActivity(intent);
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The end is reached when the visible range touches the last item, e.g. first 2 +
                // 3 visible >= 5 items. This check is skipped until the first load has succeeded
                // and while the list is empty.
                if (!StaticData.firstTimeNewsWebserviceCall && totalItemCount > 0
                        && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    loadNews();
                }
            }
        });
        // When data is already loaded, the request is skipped and the spinner hidden.
        if (StaticData.firstTimeNewsWebserviceCall) {
            loadNews();
        } else {
            progressBar.setVisibility(View.GONE);
        }
        return view;
    }

    /** Requests page StaticData.newsRow and appends it; an empty page ends the paging. */
    void loadNews() {
        if (loading || lastPage) return;
        loading = true;
        RequestParams params = new RequestParams();
        params.put("Row", StaticData.newsRow);
        params.put("Top", PAGE_SIZE);
        new AsyncHttpClient().get("https://m.learning-portal.example/API/News/GetNews", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                loading = false;
                progressBar.setVisibility(View.GONE);
                StaticData.newsPage = new Gson().fromJson(responseString, WebDataNew.class);
                // The flag is cleared only after a success, so a failed first load runs again the
                // next time the fragment's view is created.
                StaticData.firstTimeNewsWebserviceCall = false;
                if (StaticData.newsPage.News.isEmpty()) {
                    lastPage = true;
                    return;
                }
                // A page of 3 with PAGE_SIZE 5 stops further requests. A full page of 5 lets the
                // next scroll ask again, and if that page is empty, paging ends.
                lastPage = StaticData.newsPage.News.size() < PAGE_SIZE;
                StaticData.newsRow++;
                StaticData.newsDataList.addAll(StaticData.newsPage.News);
                adaptor.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                loading = false;
                progressBar.setVisibility(View.GONE);
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "Unexpected Error occcured! [Most common Error: Device might not be connected to Internet or remote server is not up and running]", Toast.LENGTH_LONG).show();
                }
            }
        });
    }
}
