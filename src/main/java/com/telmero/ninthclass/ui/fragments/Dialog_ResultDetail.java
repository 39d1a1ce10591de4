/*
 * Fills a dialog from its arguments bundle: two Glide images, text fields, an HTML note in a
 * WebView, and two buttons that are shown only when their link is present. requireArguments throws
 * if the dialog was shown without arguments, so callers must set them.
 */
package com.telmero.ninthclass.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.telmero.ninthclass.R;
import com.telmero.ninthclass.javaClasses.DownloadImage;
import com.telmero.ninthclass.ui.activities.Activity_Webview;

/**
 * An archived date sheet, shown from the arguments DateSheedFragment gives it: board logo, class
 * image, heading, note, status, expected date, and its live link and position holder image.
 */
public class Dialog_ResultDetail extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_result_detail, container, false);
        Bundle args = requireArguments();
        String name = args.getString("name");
        String onlineLink = args.getString("onlineLink");
        String positionHolder = args.getString("positionHolder");

        ImageView boardLogo = view.findViewById(R.id.boardLogoIV);
        ImageView classImage = view.findViewById(R.id.classImageView);
        if (args.getString("imageName") != null) {
            // Spaces are encoded as %20 before loading, so "a b.png" becomes "a%20b.png". A
            // missing image key leaves the view as the layout sets it.
            Glide.with(this).load(args.getString("imageName").replaceAll(" ", "%20")).into(boardLogo);
        }
        if (args.getString("classImage") != null) {
            Glide.with(this).load(args.getString("classImage").replaceAll(" ", "%20")).into(classImage);
        }
        ((TextView) view.findViewById(R.id.textView1)).setText(name);
        ((TextView) view.findViewById(R.id.headingTv)).setText(args.getString("heading"));
        ((TextView) view.findViewById(R.id.textView2)).setText(args.getString("status"));
        // A null or empty expected date is shown as "N/A".
        String expectedDate = args.getString("expectedDate");
        ((TextView) view.findViewById(R.id.textView4)).setText(expectedDate == null || expectedDate.isEmpty() ? "N/A" : expectedDate);
        // Only statusId 1 relabels this field to "Date". Any other value, or a missing key (read
        // as 0), keeps the layout's label.
        if (args.getInt("statusId") == 1) {
            ((TextView) view.findViewById(R.id.textView3)).setText("Date");
        }
        String note = args.getString("note");
        // The note is HTML text, loaded into the WebView as UTF-8 markup rather than shown as
        // plain text.
        if (note != null) {
            ((WebView) view.findViewById(R.id.webviewDetail)).loadDataWithBaseURL(null, note, "text/html", "UTF-8", null);
        }

        Button liveBt = view.findViewById(R.id.ResultBt);
        // The button is made visible and wired only for a non-empty link; a tap opens
        // Activity_Webview with the name as its title.
        if (onlineLink != null && !onlineLink.isEmpty()) {
            liveBt.setVisibility(View.VISIBLE);
            liveBt.setOnClickListener(v -> {
                Intent intent = new Intent(getActivity(), Activity_Webview.class);
                intent.putExtra("title", name);
                intent.putExtra("url", onlineLink);
                startActivity(intent);
            });
        }
        Button positionHolderBt = view.findViewById(R.id.positionHolderBt);
        if (positionHolder != null && !positionHolder.isEmpty()) {
            positionHolderBt.setVisibility(View.VISIBLE);
            // The position holder URL is space-encoded like the images before DownloadImage gets
            // it.
            positionHolderBt.setOnClickListener(v -> new DownloadImage(getActivity()).execute(positionHolder.replace(" ", "%20")));
        }
        return view;
    }
}
