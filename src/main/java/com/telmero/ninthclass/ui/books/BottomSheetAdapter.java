/*
 * Lists BooksDs entries as numbered items in a RecyclerView and reports taps to one registered
 * listener. The adapter keeps the list it is given rather than a copy, so the item count and the
 * tapped entry always come from that list. Each item shows only its 1-based position as text. A
 * tap passes the listener the 0-based position and the entry at that index. The listener is read
 * only when a tap happens, so it must be set before the first tap.
 */
package com.telmero.ninthclass.ui.books;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telmero.ninthclass.R;
import com.telmero.ninthclass.dataStructures.BooksDs;

import java.util.ArrayList;

public class BottomSheetAdapter extends RecyclerView.Adapter<BottomSheetAdapter.ViewHolder> {
    OnListItemClickedListener listener;
    private ArrayList<BooksDs> data;
    public BottomSheetAdapter(ArrayList<BooksDs> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listitem_records_linear, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        // Adding 1 happens before the concatenation turns the number into text, so position 2
        // shows "3".
        viewHolder.txt1.setText(position+1 + "");
        viewHolder.layout.setOnClickListener(view -> {
            listener.OnReply(position, data.get(position));
        });
    }
    public void setOnListItemClickedListener(OnListItemClickedListener listener){
        this.listener = listener;
    }
    @Override
    public int getItemCount() {
        return data.size();
    }

    public interface OnListItemClickedListener
    {
        /**
         * number is the 0-based adapter position; data is the list entry at that position.
         */
        void OnReply(int number, BooksDs data);

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txt1;
        TextView txt2;
        LinearLayout layout;

        ViewHolder(View view) {
            super(view);
            layout = view.findViewById(R.id.listItemLinearLayout);
            txt1 = view.findViewById(R.id.listItemLinearTxt1);

        }
    }
}
