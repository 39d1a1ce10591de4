/*
 * ListView adapter that lists paper URLs, showing for each one only the text after its last
 * "large/".
 */
package com.telmero.ninthclass.customAdaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telmero.ninthclass.R;

import java.util.ArrayList;
import java.util.List;

public class MultiPaperListAdap  extends BaseAdapter {

    Context context;
    /**
     * This empty list is replaced by the constructor's argument.
     */
    List<String> paperList = new ArrayList<String>();
    LayoutInflater inflter;


    public MultiPaperListAdap( Context context, List<String> paperList) {
        this.context = context;
        this.paperList = paperList;
        inflter = (LayoutInflater.from(context));
    }

    @Override
    public int getCount() {
        return paperList.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem always returns null and getItemId always returns 0, so a caller must index
        // paperList itself.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {

        View view1=inflter.inflate(R.layout.temp_mutilpaper, null);
        TextView tv_UrlName = view1.findViewById(R.id.tv_urlName);
        String paperUrl = paperList.get(i);

        String fileName = "";

        // Example: ".../large/a.pdf" splits into ["...", "a.pdf"], so "a.pdf" is shown; a URL
        // without "large/" is shown whole. A URL ending in "large/" shows the text before it,
        // because split drops trailing empty strings.
        String[] parts = paperUrl.split("large/");

        // keep only the part after the last "large/"
        for (String part : parts) {
            fileName = part;
        }

        tv_UrlName.setText(fileName);

return view1;
    }


}
