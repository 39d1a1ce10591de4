/*
 * Adapter for one topic's lectures that highlights the lecture whose id matches LecturesFragment's
 * current selection and reports taps through WebviewUrlCallBack. A tap clears the background of
 * the rows kept in Constants.itemViewList, sends the tapped lecture to the callback and rebinds
 * this list. The highlight is therefore worked out again from the shared selection, so it depends
 * on the callback having updated that selection.
 */
package com.telmero.ninthclass.customAdaptor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telmero.ninthclass.R;
import com.telmero.ninthclass.dataStructures.LecturesItem;
import com.telmero.ninthclass.ui.fragments.LecturesFragment;
import com.telmero.ninthclass.utils.Constants;

import java.util.List;

public class VideoLectureListAdapter extends RecyclerView.Adapter<VideoLectureListAdapter.SingleItemRowHolder> {

    private List<LecturesItem> itemsList;
    private Context mContext;
    WebviewUrlCallBack webviewUrlCallBack;
    int lastPosition=-1;
    String first;
    /**
     * The list is kept by reference; it may be null, in which case the adapter has no rows.
     */
    public VideoLectureListAdapter(Context context, List<LecturesItem> itemsList, WebviewUrlCallBack webviewUrlCallBack,String first) {
        this.itemsList = itemsList;
        this.mContext = context;
        this.webviewUrlCallBack=webviewUrlCallBack;
        this.first=first;

    }

    @Override
    public SingleItemRowHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.temp_video_lectures, null);
        return new SingleItemRowHolder(v);
    }


    @Override
    public void onBindViewHolder(SingleItemRowHolder holder, @SuppressLint("RecyclerView") int position) {
        holder.tv_name.setText(""+itemsList.get(position).getName());
        // Highlight the currently selected lecture
        if(LecturesFragment.mLectureSelectionTableDM.getLectureId().equalsIgnoreCase(String.valueOf(itemsList.get(position).getId()))){
            holder.linear_video_paly.setBackgroundColor(mContext.getResources().getColor(R.color.primary_dark));
        }else {
            holder.linear_video_paly.setBackgroundColor(mContext.getResources().getColor(R.color.md_white_1000));
        }

       holder.linear_video_paly.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               // The row is added to a shared static list, so rows from other lecture lists that
               // were added earlier are cleared to white as well.
               Constants.itemViewList.add(holder.linear_video_paly);
               for(LinearLayout v : Constants.itemViewList){
                   v.setBackgroundColor(mContext.getResources().getColor(R.color.md_white_1000));
               }


               // With no callback the tap only changes backgrounds and rebinds.
               if(webviewUrlCallBack!=null){
                   webviewUrlCallBack.getEmbedCodeLecture(itemsList.get(position).getEmbedCode(),itemsList.get(position).getName(),itemsList.get(position).getTopicName(),String.valueOf(itemsList.get(position).getId()));
               }
               // The rebind sets the highlight again from LecturesFragment's selection, not from
               // the tapped position.
               notifyDataSetChanged();

           }
       });

    }




    @Override
    public int getItemCount() {
        // A null list gives 0 rows instead of throwing.
        return (null != itemsList ? itemsList.size() : 0);
    }

    public class SingleItemRowHolder extends RecyclerView.ViewHolder {

        TextView tv_name,tv_topic_number;
        ImageView img_play;
        LinearLayout linear_video_paly;
        public SingleItemRowHolder(View itemView) {
            super(itemView);

            tv_name = itemView.findViewById(R.id.tv_name);
            tv_topic_number =itemView.findViewById(R.id.tv_topic_number);
            img_play =itemView.findViewById(R.id.img_play);
            linear_video_paly=itemView.findViewById(R.id.linear_video_paly);
        }

    }

}
