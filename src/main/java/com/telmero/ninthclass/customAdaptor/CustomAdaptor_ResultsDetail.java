/*
 * ListView adapter for result entries; each row shows a heading, an expected date, a class image
 * loaded by Glide and a clock icon for one status.
 */
package com.telmero.ninthclass.customAdaptor;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telmero.ninthclass.R;
import com.telmero.ninthclass.dataStructures.ResultDetailDs;

import java.util.ArrayList;

public class CustomAdaptor_ResultsDetail extends BaseAdapter
{
    private Context context;
    private ArrayList<ResultDetailDs> myDataList;

    public CustomAdaptor_ResultsDetail(ArrayList<ResultDetailDs> myDataList,Context context)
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
        // A new row is inflated every time, and the convertView passed in is not reused.
        View view1=View.inflate(context, R.layout.custom_resultdashboard,null);
        RelativeLayout rl;
        TextView date,title;
        rl=view1.findViewById(R.id.rl);
        date=view1.findViewById(R.id.dateTv);
        title=view1.findViewById(R.id.titleTv);
        ImageView classImageView = view1.findViewById(R.id.classImageView);
        ImageView statusImageView = view1.findViewById(R.id.statusImageView);
        // Only status 2 changes the icon, so rows with any other status keep whatever image the
        // layout defines.
        if(myDataList.get(i).getStatusID() == 2) {
            statusImageView.setImageResource(R.drawable.clock_icon_vector);
        }

        // replaceAll is called directly on getClassImage, so a null value throws here; spaces are
        // encoded as %20 before Glide loads the URL.
        String classImageUrl = myDataList.get(i).getClassImage().replaceAll(" ", "%20");
        Glide.with(context).load(classImageUrl).into(classImageView);
        date.setText(myDataList.get(i).getExpectedDate());
        title.setText(myDataList.get(i).getHeading());

        return view1;
    }

}
