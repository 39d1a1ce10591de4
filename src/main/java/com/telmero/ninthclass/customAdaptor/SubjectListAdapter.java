/*
 * Adapter for a list of subjects that shows each subject's name and image and lets the user
 * download a subject or select a row. Data arrives through LoadNewData; until then the list is
 * empty. A row tap stores its position as the selection, rebinds every row so only that row is
 * highlighted, and then calls onItemClick. A tap on the download icon checks the downloaded flag,
 * then the network, then storage permissions, and calls readyToDownload only after permission is
 * granted.
 */
package com.telmero.ninthclass.customAdaptor;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telmero.ninthclass.R;
import com.telmero.ninthclass.dataStructures.SubjectListDM;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SubjectListAdapter extends RecyclerView.Adapter<SubjectListAdapter.SubjectLisVH> {
    private final static String TAG = "SubjectListAdapter";
    /**
     * Starts empty; LoadNewData replaces it with the caller's list rather than adding to it.
     */
    private List<SubjectListDM> subjectListDMList = new ArrayList<>();
    private Context context;
    public DownloadSubjectData downloadSubjectData;
    /**
     * Position of the selected row; -1 means no row is selected, so no row gets the selection
     * colour.
     */
    int lastPosition=-1;
    /**
     * Storage permissions requested before a download is handed to the callback.
     */
    String permissions[]=new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public SubjectListAdapter(Context context, DownloadSubjectData downloadSubjectData) {
        this.downloadSubjectData = downloadSubjectData;
        this.context = context;

    }

    @NonNull
    @Override
    public SubjectLisVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.temp_subject_list, parent, false);
        return new SubjectLisVH(v);
    }

    @Override
    public void onBindViewHolder(@NonNull SubjectLisVH holder, int position) {

        final SubjectListDM subjectListDM = subjectListDMList.get(position);
        holder.tv_subjectName.setText(subjectListDM.getName());
        String imagePath= subjectListDM.getImagePath();

        // Downloaded subjects get the green icon here; their background is replaced further down,
        // because every bind then sets either the selection colour or white.
        if(subjectListDM.isBoolDownloadImage()){
            holder.img_download.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_green_download));
             holder.relative_layout_subjectItem.setBackgroundColor(Color.parseColor("#9b4389e9"));

        }

        // A stored local path wins over the URL. If the path is set but no file exists there,
        // neither source is loaded.
        if(imagePath != null){
            File imgFile = new File(imagePath);
            if(imgFile.exists()){
                Bitmap bitmapFile = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                holder.subImage.setImageBitmap(bitmapFile);
            }
        }else {
            Glide.with(context)
                    .load(subjectListDM.getUrl())
                    .into(holder.subImage);

        }

        // The selection is stored before notifyDataSetChanged, so the rebind highlights the new
        // row; the callback runs after the rebind has been requested.
        holder.relative_layout_subjectItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lastPosition=position;
                notifyDataSetChanged();
                downloadSubjectData.onItemClick(view,subjectListDM,position);
            }
        });

        // Each bind sets the background in both branches, so a row that is no longer selected goes
        // back to white.
        if(lastPosition==position){
            holder.relative_layout_subjectItem.setBackgroundColor(Color.parseColor("#eff2ff"));
        }
        else
            holder.relative_layout_subjectItem.setBackgroundColor(context.getResources().getColor(R.color.md_white_1000));

        holder.img_download.setOnClickListener(view -> {

            if(subjectListDM.isBoolDownloadImage()){
                Toast.makeText(context,"You already Downloaded this subject",Toast.LENGTH_SHORT).show();
            }else{

                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                // A non-null active network info counts as connected; the connection's state is
                // not checked further.
                boolean hasActiveNetwork = connectivityManager.getActiveNetworkInfo() != null;
                if(hasActiveNetwork){

                    // No rationale or options are passed; only the granted case is handled, so a
                    // denial does nothing.
                    Permissions.check(context/*context*/, permissions, null/*rationale*/, null/*options*/, new PermissionHandler() {
                        @Override
                        public void onGranted() {
                            downloadSubjectData.readyToDownload(position,subjectListDM);
                        }
                    });

                }else {
                    Toast.makeText(context,"No Internet Connection",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return subjectListDMList.size();
    }



    /**
     * The id and view type are both the position, so each position gets its own view type and
     * holders are not reused across positions.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * The lastPosition selection is kept, so after a reload the same index stays highlighted even
     * if it now holds another subject.
     */
    public void LoadNewData(List<SubjectListDM> result) {
        subjectListDMList = result;
        notifyDataSetChanged();
    }

    public SubjectListDM getDataObject(int position) {

        return subjectListDMList.get(position);
    }

    public class SubjectLisVH extends RecyclerView.ViewHolder {
       public TextView tv_subjectName;
       public ImageView img_download;
       public CircleImageView subImage;
       public RelativeLayout relative_layout_subjectItem;
        public SubjectLisVH(@NonNull View v) {
            super(v);

            tv_subjectName=v.findViewById(R.id.tv_subjectName);
            img_download=v.findViewById(R.id.img_download);
            relative_layout_subjectItem=v.findViewById(R.id.relative_layout_subjectItem);
            subImage =v.findViewById(R.id.img_sub);

        }
    }

    /**
     * Implemented by the owner of the list to start downloads and react to row selection.
     */
    public interface DownloadSubjectData{

        void readyToDownload(int position, SubjectListDM DataSubject);
        void onItemClick(View view,SubjectListDM DataSubject,int position);

    }


}
