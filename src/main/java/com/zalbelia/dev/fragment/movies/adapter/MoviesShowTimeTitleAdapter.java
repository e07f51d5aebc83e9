/*
 * Shows one section per day: a day-name heading followed by a nested MoviesShowTimeAdapter in
 * dialog mode listing that day's already formatted times. The map's key iteration order decides
 * the order of the sections. With the LinkedHashMap built by MovieShowTimesDialog, that order is
 * the order in which each day first appeared.
 */
package com.zalbelia.dev.fragment.movies.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.dev.R;
import com.zalbelia.dev.adapter.utils.LogUtils;

import java.util.HashMap;
import java.util.List;

public class MoviesShowTimeTitleAdapter extends RecyclerView.Adapter<MoviesShowTimeTitleAdapter.ObjectHolder> {

    /**
     * Keys are day names and values are formatted times; the map must not change while shown,
     * since positions are resolved against its key order.
     */
    private HashMap<String, List<String>> showTimeHashMap;

    public MoviesShowTimeTitleAdapter(HashMap<String, List<String>> showTimeHashMap) {
        this.showTimeHashMap = showTimeHashMap;
    }

    @Override
    public int getItemCount() {

        return showTimeHashMap.size();
    }

    @Override
    public ObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //inflate the layout file

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_movies_title_show_time, parent, false);

        return new ObjectHolder(v);
    }

    @Override
    public void onBindViewHolder(ObjectHolder holder, int position) {

        // Copies the key set into an array on each bind and takes the element at the position;
        // with keys Monday and Tuesday, position 1 becomes Tuesday.
        String day = String.valueOf(showTimeHashMap.keySet().toArray()[position]);
        holder.tvWeekDays.setText(day);
        List<String> showTimingList = showTimeHashMap.get(day);
        LogUtils.getInstance().printLog(Log.INFO, "@@@", "showTimingList.size :: " + showTimingList.size());
        // true selects dialog mode, so every time of the day is listed without the four-entry cap.
        holder.rvShowTimesDayWise.setAdapter(new MoviesShowTimeAdapter(showTimingList, true));
    }

    class ObjectHolder extends RecyclerView.ViewHolder {

        RecyclerView rvShowTimesDayWise;
        AppCompatTextView tvWeekDays;

        ObjectHolder(View itemView) {
            super(itemView);
            rvShowTimesDayWise = itemView.findViewById(R.id.rvShowTimesDayWise);
            tvWeekDays = itemView.findViewById(R.id.tvWeekDays);
        }
    }
}
