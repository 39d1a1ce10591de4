/*
 * Displays a heading and a block of HTML passed in the launching intent, under an optional toolbar
 * title.
 */
package com.telmero.ninthclass.ui.activities;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.telmero.ninthclass.R;

/**
 * Shows the "heading" extra over the HTML of the "html" extra, titled by the "title" extra.
 */
public class Activity_HtmlWebview extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_html_webview);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Without a title extra the activity keeps its default title.
        String title = getIntent().getStringExtra("title");
        if (title != null) {
            setTitle(title);
        }
        TextView heading = findViewById(R.id.headingTv);
        heading.setText(getIntent().getStringExtra("heading"));
        WebView webView = findViewById(R.id.webview);
        // The HTML is loaded as data with a null base URL, so relative links and images in it have
        // no site to resolve against. JavaScript stays off, which is the WebView default.
        webView.loadDataWithBaseURL(null, getIntent().getStringExtra("html"), "text/html", "UTF-8", null);
    }
}
