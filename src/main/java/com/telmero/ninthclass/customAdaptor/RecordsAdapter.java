/*
 * RecyclerView adapter that shows ClassStudyDs entries as rows with a name and an image loaded by
 * Glide. Taps on a row's container go to an OnListItemClickedListener together with the item and
 * its position. The listener can be swapped after construction, and LoadData replaces the list and
 * rebinds all rows.
 */
package com.telmero.ninthclass.customAdaptor;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.telmero.ninthclass.R;
import com.telmero.ninthclass.dataStructures.ClassStudyDs;

import java.util.ArrayList;

public class RecordsAdapter extends RecyclerView.Adapter<RecordsAdapter.ViewHolder>{
    private ArrayList<ClassStudyDs> data;
    OnListItemClickedListener listener;
    public RecordsAdapter(ArrayList<ClassStudyDs> list,OnListItemClickedListener listener){
        this.data=list;
        this.listener=listener;
    }
    @NonNull
    @Override
    public RecordsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the row's root gets no layout params from the
        // RecyclerView.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_records,null);
        return new RecordsAdapter.ViewHolder(view);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(@NonNull RecordsAdapter.ViewHolder holder,final int position) {
        holder.txt.setText(data.get(position).getName());
        holder.subjectContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads data at click time with the bound position, so after LoadData the index
                // points into the new list.
                listener.OnReply(position,data.get(position));
            }


        });
        // getImg must be non-null here; spaces are encoded as %20 before loading.
        String imageUrl = data.get(position).getImg().replaceAll(" ", "%20");
        // The logo is shown as a placeholder while the image loads, and the built request is then
        // applied to the holder's ImageView.
        RequestBuilder<Drawable> requestBuilder = Glide.with(holder.img.getContext())
                .load(imageUrl)
                .placeholder(R.drawable.logo);

        requestBuilder.into(holder.img);
    }
    /**
     * A new listener takes effect for later taps, because each click handler reads this field when
     * it fires.
     */
    public void setOnListItemClickedListener(OnListItemClickedListener listener){
        this.listener=listener;
    }
    public interface OnListItemClickedListener{
        void OnReply(int position, ClassStudyDs item);
    }
    @Override
    public int getItemCount() {
        return data.size();
    }
    /**
     * Caches the three child views so that binding avoids repeated findViewById calls.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{
        ImageView img;
        TextView txt;
        LinearLayout subjectContainer;
        ViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.listItemImg);
            txt = itemView.findViewById(R.id.listItemTxt);
            subjectContainer = itemView.findViewById(R.id.subject_container);
        }
    }
    /**
     * Swaps the list reference and redraws every row.
     */
    public void LoadData(ArrayList<ClassStudyDs> list) {
        this.data = list;
        notifyDataSetChanged();
    }
}
