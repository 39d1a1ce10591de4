/*
 * Adapter that lists ClassStudyDs records as numbered rows and reports a tapped row to a listener.
 * Each row shows only its 1-based position, not any field of the item. The listener is read when a
 * row is tapped, not when it is bound, so setOnListItemClickedListener must be called before the
 * first tap.
 */
package com.telmero.ninthclass.customAdaptor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telmero.ninthclass.R;
import com.telmero.ninthclass.dataStructures.ClassStudyDs;

import java.util.ArrayList;

    /**
     * Adapter showing one row per ClassStudyDs; a row's text is its 1-based position, and a tap on the row
     * reports that position and item to the listener.
     */
    public class RecordsLinearAdapter extends RecyclerView.Adapter<RecordsLinearAdapter.ViewHolder> {
        /**
         * Backing list, kept by reference from the constructor; its size is the row count.
         */
        private ArrayList<ClassStudyDs> data;
    /**
     * Set only through setOnListItemClickedListener; nothing in this class gives it a default.
     */
    OnListItemClickedListener listener;

    public RecordsLinearAdapter(ArrayList<ClassStudyDs> items) {
            data = items;
        }

        @Override
        public RecordsLinearAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_records_linear, null);

            return new ViewHolder(view);
        }

        /**
         * Looks up the row layout and first text view once per inflated row; txt2 is declared but
         * not assigned here.
         */
        static class ViewHolder extends RecyclerView.ViewHolder {

            TextView txt1;
            LinearLayout layout;
            TextView txt2;

            ViewHolder(View itemView) {

                super(itemView);

                layout = itemView.findViewById(R.id.listItemLinearLayout);

                txt1 = itemView.findViewById(R.id.listItemLinearTxt1);

            }//End of ViewHolder constructor
        }//End of ViewHolder class

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            // Position 0 shows "1" and position 4 shows "5"; the empty string turns the int into
            // text.
            holder.txt1.setText((position + 1) + "");
            // The lambda keeps the position from this bind, so the tap reports the item that was
            // at that index when the row was bound.
            holder.layout.setOnClickListener(view -> listener.OnReply(position, data.get(position)));
        }

    public void setOnListItemClickedListener(OnListItemClickedListener listener) {
        this.listener = listener;
    }

    /**
     * Implemented by the screen that owns the list to learn which record was tapped.
     */
    public interface OnListItemClickedListener {
        void OnReply(int position, ClassStudyDs data);
    }

        @Override
        public int getItemCount() {

            return data.size();
        }

}
