/*
 * Lists show-time strings in one of two modes chosen at construction. In dialog mode every string
 * is shown exactly as given, already formatted by the caller. In row mode at most four entries are
 * shown, and each raw timestamp is reformatted to a 12-hour time through TimeUtils.
 */
package com.zalbelia.dev.fragment.movies.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.dev.R;
import com.zalbelia.dev.utils.TimeUtils;

import java.util.List;

public class MoviesShowTimeAdapter extends RecyclerView.Adapter<MoviesShowTimeAdapter.ObjectHolder> {

    private List<String> showTimeList;
    /**
     * True means the strings are displayed unchanged and without a limit; false means raw
     * timestamps, formatted on bind and capped at four.
     */
    private boolean isFromDialog;

    MoviesShowTimeAdapter(List<String> showTimeList, boolean isFromDialog) {
        this.showTimeList = showTimeList;
        this.isFromDialog = isFromDialog;
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields zero rows, so onBindViewHolder is never asked to read from
        // it.
        if (showTimeList != null && showTimeList.size() > 0) {
            if (isFromDialog) {
                return showTimeList.size();
            } else {
                // outside the dialog at most four show times are shown
                if (showTimeList.size() > 4) {
                    // With seven times only positions 0 to 3 bind, so just the first four in list
                    // order appear.
                    return 4;
                } else {
                    return showTimeList.size();
                }
            }
        } else
            return 0;
    }

    @Override
    public ObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //inflate the layout file

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_movies_show_time, parent, false);

        return new ObjectHolder(v);
    }

    @Override
    public void onBindViewHolder(ObjectHolder holder, int position) {
        String startAtTime = showTimeList.get(position);
        if (isFromDialog)
            holder.tvShowTime.setText(startAtTime);
        else
            holder.tvShowTime.setText(TimeUtils.getDayNameFromStringDate(startAtTime, "hh:mm aa", "yyyy-MM-dd'T'HH:mm:ss.SSSZ"));
    }


    class ObjectHolder extends RecyclerView.ViewHolder {

        AppCompatTextView tvShowTime;

        ObjectHolder(View itemView) {
            super(itemView);
            tvShowTime = itemView.findViewById(R.id.tvShowTime);
        }
    }


}
