/*
 * Adapter that lists topics and, inside each topic row, a nested list of the lectures recorded by
 * the tutor whose name matches matchTeacherName. Each bind picks that tutor's lectures, shows them
 * through a new VideoLectureListAdapter and hides the play icon. The first bind of a topic with
 * tutors sends its first lecture to the WebViewUrlTopicActivity, so a lecture starts without a
 * tap. Taps in a nested list come back through getEmbedCodeLecture, which forwards them to the
 * activity and rebinds both lists so the highlight moves. loadNewData swaps the tutor name and the
 * topics and resets the auto-load.
 */
package com.telmero.ninthclass.customAdaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telmero.ninthclass.R;
import com.telmero.ninthclass.abstractClasses.WebViewUrlTopicActivity;
import com.telmero.ninthclass.dataStructures.LecturesItem;
import com.telmero.ninthclass.dataStructures.TopicItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements WebviewUrlCallBack so each nested lecture list can report clicks back through this
 * adapter.
 */
public class TopicAdapter extends RecyclerView.Adapter<TopicAdapter.ViewHolder> implements WebviewUrlCallBack {

    private List<TopicItem> data;
    Context mContext;
    /**
     * Compared case-insensitively with each tutor's name to choose which lectures a topic shows.
     */
    String matchTeacherName="";
    /**
     * Overwritten on every bind, so it holds the name of the topic bound last.
     */
    private String name;

    private String title1, title2;

    /**
     * Points to the nested adapter created most recently; each bind that shows lectures replaces
     * it.
     */
    VideoLectureListAdapter itemListDataAdapter;
    /**
     * Stays -1 until the first topic with tutors is bound; after that the first lecture is not
     * auto-loaded again by binding until loadNewData resets it.
     */
    int lastposition=-1;
    /**
     * Shared across binds and reassigned for every topic that has tutors.
     */
    List<LecturesItem> lecturesItems;
    WebViewUrlTopicActivity webViewUrlTopicActivity;
    private String number;
    String first;
    public TopicAdapter(Context mContext, List<TopicItem> data, WebViewUrlTopicActivity webViewUrlTopicActivity,String first,String matchTeacherName) {
        this.mContext = mContext;
        this.data = data;
        this.webViewUrlTopicActivity=webViewUrlTopicActivity;
        this.first=first;
        this.matchTeacherName=matchTeacherName;

    }


    @NonNull
    @Override
    public TopicAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_topics, null);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final TopicAdapter.ViewHolder holder, final int position) {
    // Topic bound at this position.
    TopicItem topicItem=data.get(position);
        holder.tv_name.setText(""+data.get(position).getName());
        name=""+data.get(position).getName();
        holder.tv_topic_number.setText(""+data.get(position).getTopicNumber());
        // A recycled row starts as inflated, with its lecture list hidden
        holder.tv_name.setTextColor(holder.tv_topic_number.getTextColors());
        holder.img_play.setVisibility(View.VISIBLE);
        holder.linear_main.setVisibility(View.GONE);


        // A topic whose tutor list is null keeps the defaults set above: play icon shown, lectures
        // hidden.
        if(topicItem.getTutorsWithLectures()!=null){
            if(topicItem.getTutorsWithLectures().size()>0){
                // With no matching tutor the list stays empty. If several tutors match, the last
                // one wins: for tutors "A" and "B" and the name "b", B's lectures are used.
                lecturesItems=new ArrayList<>();
                for (int i=0;i<topicItem.getTutorsWithLectures().size();i++){

                    if(topicItem.getTutorsWithLectures().get(i).getTutorName().equalsIgnoreCase(matchTeacherName)){

                        lecturesItems=topicItem.getTutorsWithLectures().get(i).getLectures();
                    }
                }


                // Load the first lecture only once, on the first bound topic
                if(lastposition==-1) {
                    lastposition = position;
                    // Null here only when the matching tutor's lecture list is null; an empty list
                    // skips the auto-load without a toast.
                    if (lecturesItems!=null) {
                        if (lecturesItems.size()>0) {
                            webViewUrlTopicActivity.getEmbedCodeLecture(lecturesItems.get(0).getEmbedCode(), lecturesItems.get(0).getName(), lecturesItems.get(0).getTopicName(), String.valueOf(lecturesItems.get(0).getId()));
                        }
                    }else {
                        Toast.makeText(mContext, "No content", Toast.LENGTH_SHORT).show();
                    }
                }
                // Any topic with tutors hides the play icon, whether or not it has lectures.
                holder.img_play.setVisibility(View.GONE);

                // A matching tutor whose lecture list is null counts as having no lectures.
                if (lecturesItems == null || lecturesItems.size()==0){
                    holder.linear_main.setVisibility(View.GONE);
                    holder.recy_lecture.setVisibility(View.GONE);
                }else {
                    holder.linear_main.setVisibility(View.VISIBLE);
                    holder.recy_lecture.setVisibility(View.VISIBLE);

                    // Clicks in the nested list go to this adapter's getEmbedCodeLecture.
                    itemListDataAdapter = new VideoLectureListAdapter(mContext, lecturesItems, (embedCode, lectureName, topicName, lectureId) -> getEmbedCodeLecture(embedCode,lectureName,topicName,lectureId),first);
                    holder.recy_lecture.setHasFixedSize(true);

                    holder.recy_lecture.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                    holder.recy_lecture.setAdapter(itemListDataAdapter);
                    // Scrolling is left to the outer list, so the nested list does not scroll on
                    // its own.
                    holder.recy_lecture.setNestedScrollingEnabled(false);
                }
            }else {
                // An empty tutor list keeps the play icon and sets the name to black.
                holder.img_play.setVisibility(View.VISIBLE);
                holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.md_black_1000));

            }

        }

    }

    @Override
    public void getEmbedCodeLecture(String embedCode,String lectureName,String topicName,String lectureId) {
        webViewUrlTopicActivity.getEmbedCodeLecture(embedCode,lectureName,topicName,lectureId);
        itemListDataAdapter.notifyDataSetChanged();
        this.notifyDataSetChanged();
    }

    public void loadNewData(String matchTeacherName, List<TopicItem> newData) {
        this.matchTeacherName=matchTeacherName;
        data = newData;
        // The rebind requested below loads the first lecture of the new data, as the first bind did.
        lastposition=-1;
        // Rebinds all rows with the new tutor name and topics.
        this.notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        return data.size();

    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name,tv_topic_number;
        RecyclerView recy_lecture;
        LinearLayout linear_main;
        ImageView img_play;

        ViewHolder(View itemView) {

            super(itemView);

            tv_name = itemView.findViewById(R.id.tv_name);
            tv_topic_number = itemView.findViewById(R.id.tv_topic_number);
            recy_lecture = itemView.findViewById(R.id.recy_lecture);
            img_play = itemView.findViewById(R.id.img_play);
            linear_main = itemView.findViewById(R.id.linear_main);


        }
    }
}
