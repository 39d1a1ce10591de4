/*
 * RecyclerView adapter for past-paper groups; each row shows the group's type name and the year
 * followed by the tail of its question type. A tap highlights that row and passes the group to a
 * listener. The highlighted row is tracked in lastPosition, which the click handler and binding
 * share. A click sets it and rebinds every row through notifyDataSetChanged, and binding then
 * colours only the matching row.
 */
package com.telmero.ninthclass.customAdaptor;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telmero.ninthclass.R;
import com.telmero.ninthclass.dataStructures.GroupsDM;

import java.util.ArrayList;
import java.util.List;

public class PastPaperGroupAdap extends RecyclerView.Adapter<PastPaperGroupAdap.PastPaperGroupVH>{

    private static final String TAG = "CategoriesListAdapter";

    private List<GroupsDM> groupsDMArrayList = new ArrayList<>();
    private Context context;
    private String year;
    SelectedPaperGroupInterface selectedPaperGroupInterface;

    /**
     * -1 means no row is selected yet, so at first every row is bound white.
     */
    int lastPosition = -1;

    public PastPaperGroupAdap(List<GroupsDM> groupsList, Context context, SelectedPaperGroupInterface selectedPaperGroupInterface, String year  ) {

        this.groupsDMArrayList = groupsList;
        this.context = context;
        this.selectedPaperGroupInterface = selectedPaperGroupInterface;
        this.year = year;
    }

    @NonNull
    @Override
    public PastPaperGroupVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent with attachToRoot false, so layout params come from the
        // parent while RecyclerView attaches the view itself.
        View view = LayoutInflater.from(
                parent.getContext()).inflate(R.layout.temp_group_list, parent, false);

        return new PastPaperGroupAdap.PastPaperGroupVH(view);
    }

    @Override
    public void onBindViewHolder(final PastPaperGroupVH holder, final int position) {

        final GroupsDM groupsDM = groupsDMArrayList.get(position);
        String questionType = groupsDMArrayList.get(position).getQuestionType();

        String typeSuffix = "";
        // Keeps the piece after the last "Type": "Type2" splits into ["", "2"] and gives "2",
        // while a question type without "Type" is kept whole. A null question type throws here.
        String[] parts = questionType.split("Type");

        for (String part : parts) {
            typeSuffix = part;
        }

        holder.tv_TypeName.setText(groupsDMArrayList.get(position).getTypeName()+" Past Paper");
        holder.tv_QuestionType.setText(year+" "+ typeSuffix+" ");


        holder.linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is set before notifyDataSetChanged, so the rebinding pass already
                // sees which row to highlight; the listener is told afterwards.
                lastPosition = position;
                notifyDataSetChanged();
                selectedPaperGroupInterface.onGroupClick(groupsDM, position);

            }
        });

        //Here I am just highlighting the background
        if (lastPosition == position){

            holder.linear.setBackgroundColor(Color.parseColor("#eff2ff"));
        } else {

            // The white reset is needed because recycled holders would otherwise keep an earlier
            // highlight.
            holder.linear.setBackgroundColor(context.getResources().getColor(R.color.md_white_1000));
        }
    }


    /**
     * Replaces the list reference without resetting lastPosition, so the same index stays
     * highlighted in the new data.
     */
    public void LoadNewData(List<GroupsDM> itemList) {
        this.groupsDMArrayList = itemList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return groupsDMArrayList.size();
    }

    public class PastPaperGroupVH extends RecyclerView.ViewHolder {

        public TextView tv_TypeName, tv_QuestionType;
        public LinearLayout linear;


        public PastPaperGroupVH(View itemView) {
            super(itemView);

            tv_TypeName = itemView.findViewById(R.id.tv_TypeName);

            tv_QuestionType = itemView.findViewById(R.id.tv_QuestionType);

            linear = itemView.findViewById(R.id.linear);


        }
    }


    /**
     * Implemented by the host to receive the tapped group and its adapter position.
     */
    public interface SelectedPaperGroupInterface{
        void onGroupClick(GroupsDM groupsDM, int position);

    }

}
