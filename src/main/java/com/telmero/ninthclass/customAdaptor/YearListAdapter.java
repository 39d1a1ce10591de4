/*
 * Adapter for a list of year strings with one selected row, marked by a blue strip. lastPosition
 * starts at 0, so the first row counts as selected before any tap. Whenever the selected row is
 * bound it calls onYearClick again. A tap therefore reaches the listener directly and again when
 * the rebind it triggers binds that row.
 */
package com.telmero.ninthclass.customAdaptor;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.telmero.ninthclass.R;

import java.util.ArrayList;
import java.util.List;

public class YearListAdapter extends RecyclerView.Adapter<YearListAdapter.YearListVH> {
    private final static String TAG = "YearListAdapter";
    private List<String> stringYearList = new ArrayList<>();
    private Context context;
    /**
     * Java's default of 0 selects the first year; there is no "nothing selected" value.
     */
    public int lastPosition;
    SelectedYearInterface selectedYearInterface;

    public YearListAdapter(Context context, SelectedYearInterface selectedYearInterface) {
        this.context = context;
        this.selectedYearInterface = selectedYearInterface;

    }

    @NonNull
    @Override
    public YearListVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.temp_year_list, parent, false);
        return new YearListVH(v);
    }

    @Override
    public void onBindViewHolder(@NonNull YearListVH holder, int position) {


        final String year = stringYearList.get(position);
        holder.tv_year.setText(year);

        holder.card_yearList.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Example: a tap on row 2 sets lastPosition to 2, requests a rebind and calls
                // onYearClick("…", 2); binding row 2 calls it a second time.
                lastPosition=position;

                notifyDataSetChanged();
                selectedYearInterface.onYearClick(year,position);

            }
        });

        if (lastPosition == position) {
            holder.view_blue.setBackgroundColor(context.getResources().getColor(R.color.md_blue_800));
            // Runs on every bind of the selected row, including scrolling it back into view, so
            // the listener must allow repeated calls.
            selectedYearInterface.onYearClick(year,position);

        }else {
            holder.view_blue.setBackgroundColor(context.getResources().getColor(R.color.md_grey_50));
        }
        Log.d(TAG, "onBindViewHolder: ");

    }


    @Override
    public int getItemCount() {
        return stringYearList.size();
    }



    @Override
    public long getItemId(int position) {
        // The id and view type both equal the position, so each position gets its own view type
        // and holders are not reused across positions.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * The list is replaced by reference and lastPosition is kept, so the same index stays selected
     * and is reported on the next bind.
     */
    public void LoadNewData(List<String> result) {
        stringYearList = result;
        notifyDataSetChanged();
    }

    public String getDataObject(int position) {

        return stringYearList.get(position);
    }

    public class YearListVH extends RecyclerView.ViewHolder {
        public TextView tv_year;
        public LinearLayout view_blue;
        public CardView card_yearList;
        public YearListVH(@NonNull View v) {
            super(v);
            tv_year = v.findViewById(R.id.tv_year);
            view_blue =v.findViewById(R.id.view_liner);
            card_yearList=v.findViewById(R.id.card_yearList);


        }
    }

    /**
     * Implemented by the owner of the list to learn which year was picked and at which position.
     */
    public interface SelectedYearInterface{
        void onYearClick(String year,int position);
    }
}
