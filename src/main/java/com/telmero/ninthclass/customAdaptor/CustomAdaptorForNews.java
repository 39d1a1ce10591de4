/*
 * ListView adapter for news items, one row per entry, showing the heading, the date and a
 * thumbnail loaded by Glide.
 */
package com.telmero.ninthclass.customAdaptor;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telmero.ninthclass.R;
import com.telmero.ninthclass.dataStructures.newsDataStucture;

import java.util.ArrayList;

public class CustomAdaptorForNews extends BaseAdapter
{
    private Context context;
    private ArrayList<newsDataStucture> myDataList;
    /**
     * Reassigned on every getView call, so it holds only the image view of the row built most
     * recently.
     */
    ImageView imageView;

    public CustomAdaptorForNews(ArrayList<newsDataStucture> myDataList,Context context)
    {
        this.myDataList=myDataList;
        this.context=context;
    }
    @Override
    public int getCount() {
        return myDataList.size();
    }

    @Override
    public Object getItem(int i) {
        return myDataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup)
    {
     // A fresh row is inflated on each call, and the recycled view argument is ignored.
     View row=View.inflate(context, R.layout.customadaptorfornews,null);
     TextView title=row.findViewById(R.id.titlesss);
     imageView=row.findViewById(R.id.im);
     TextView date=row.findViewById(R.id.date);

     title.setText(myDataList.get(i).getHeading());
    date.setText(myDataList.get(i).getDate());

        // The "" prefix turns a null thumbnail into the text "null" instead of throwing; spaces
        // become %20, so "a b.jpg" loads as "a%20b.jpg".
        String imageUrl = ("" + myDataList.get(i).getThumbnail()).replaceAll(" ", "%20");

        Glide.with(context)
                .load(imageUrl)
                .into(imageView);

     return row;
    }


}
