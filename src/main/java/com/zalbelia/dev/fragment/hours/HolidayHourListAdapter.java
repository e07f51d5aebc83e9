/*
 * Binds a list of mall holiday-hour records to rows of list_item_mallhour, each showing a holiday
 * title, the opening time range or a closed label, and the formatted date. The adapter keeps the
 * list and the click callback it is given. RecyclerView calls onCreateViewHolder to inflate a row
 * and wrap it in an ObjectHolder, then onBindViewHolder to fill that row for a position. Each
 * ObjectHolder is also its row's click listener and passes taps to the callback, together with the
 * record at the row's current adapter position.
 */
package com.zalbelia.dev.fragment.hours;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.dev.R;
import com.zalbelia.dev.adapter.models.response.GetMallHolidayHourResponse;
import com.zalbelia.dev.interfaces.ItemClickCallback;
import com.zalbelia.dev.utils.AppUtils;
import com.zalbelia.dev.utils.TimeUtils;

import java.util.List;

public class HolidayHourListAdapter extends RecyclerView.Adapter<HolidayHourListAdapter.ObjectHolder> {

    private List<GetMallHolidayHourResponse> hourList;
    private ItemClickCallback<GetMallHolidayHourResponse> itemClickCallback;

    HolidayHourListAdapter(List<GetMallHolidayHourResponse> hourList, ItemClickCallback<GetMallHolidayHourResponse> itemClickCallback) {
        this.hourList = hourList;
        this.itemClickCallback = itemClickCallback;
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty instead of failing.
        return hourList != null ? hourList.size() : 0;
    }

    @NonNull
    @Override
    public ObjectHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_mallhour, parent, false);
        return new ObjectHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ObjectHolder holder, int position) {
        GetMallHolidayHourResponse holiday = hourList.get(position);
        Context mContext = (holder.itemView).getContext();
        // A null record leaves the holder's texts as the last bind set them, because holders are
        // reused across positions.
        if (holiday != null) {
            boolean isEn = AppUtils.isEnglishLanguage(mContext);
            String title = "";
            // The title prefers the name in the app's language and falls back to the other
            // language. In English the name is followed by a space and the hours string, for
            // example "Christmas" plus that string. In Spanish the English fallback is shown
            // without the hours string. With neither name the title is "-".
            if (isEn) {
                if (!AppUtils.isValueNull(holiday.getHoliday())) {
                    title = String.format("%s %s", holiday.getHoliday(), mContext.getString(R.string.hours));
                } else if (!AppUtils.isValueNull(holiday.getHolidayEs())) {
                    title = String.format("%s %s", holiday.getHolidayEs(), mContext.getString(R.string.hours));
                } else {
                    title = "-";
                }
            } else {
                if (!AppUtils.isValueNull(holiday.getHolidayEs())) {
                    title = String.format("%s %s", holiday.getHolidayEs(), mContext.getString(R.string.hours));
                } else if (!AppUtils.isValueNull(holiday.getHoliday())) {
                    title = String.format("%s", holiday.getHoliday());
                } else {
                    title = "-";
                }
            }

            holder.tvTitleHoliday.setText(title);

            // A closed value of true shows only the closed label. False and null both go on to the
            // time range, which needs both start and end hours present and otherwise shows "-".
            if (holiday.getClosed() != null) {
                if (holiday.getClosed()) {
                    holder.tvTimeHoliday.setText(mContext.getString(R.string.closed));
                } else {
                    if (!AppUtils.isValueNull(holiday.getStartHour()) && !AppUtils.isValueNull(holiday.getEndHour())) {
                        // Both times go through the same pattern pair, h:mm aa and HH:mm:ss.SSS,
                        // and are joined with " - ".
                        String startTime = TimeUtils.getDayNameFromStringDate(holiday.getStartHour(), "h:mm aa", "HH:mm:ss.SSS");
                        String endTime = TimeUtils.getDayNameFromStringDate(holiday.getEndHour(), "h:mm aa", "HH:mm:ss.SSS");
                        holder.tvTimeHoliday.setText(startTime + " - " + endTime);
                    } else {
                        holder.tvTimeHoliday.setText("-");
                    }
                }
            } else {
                if (!AppUtils.isValueNull(holiday.getStartHour()) && !AppUtils.isValueNull(holiday.getEndHour())) {
                    String startTime = TimeUtils.getDayNameFromStringDate(holiday.getStartHour(), "h:mm aa", "HH:mm:ss.SSS");
                    String endTime = TimeUtils.getDayNameFromStringDate(holiday.getEndHour(), "h:mm aa", "HH:mm:ss.SSS");
                    holder.tvTimeHoliday.setText(startTime + " - " + endTime);
                } else {
                    holder.tvTimeHoliday.setText("-");
                }
            }

            String date = "";
            // The date is read with a pattern that ends in a literal Z. English output puts the
            // month name before the day and Spanish puts the day first. A null date leaves the
            // text empty.
            if (holiday.getDate() != null)
                date = AppUtils.changeDateFormat(mContext, holiday.getDate(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", isEn ? "EEEE, MMMM dd, yyyy" : "EEEE, dd MMMM, yyyy");

            holder.tvDayHoliday.setText(date);
        }

        // The listener is set on every bind, even for a null record, so a tap still reaches the
        // callback.
        holder.itemView.setOnClickListener(holder);

    }

    /**
     * The class is inner, not static, so onClick can read the adapter's list and callback.
     */
    public class ObjectHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        AppCompatTextView tvTitleHoliday, tvTimeHoliday, tvDayHoliday;

        ObjectHolder(View itemView) {
            super(itemView);
            tvTitleHoliday = itemView.findViewById(R.id.tvTitleHoliday);
            tvDayHoliday = itemView.findViewById(R.id.tvDayHoliday);
            tvTimeHoliday = itemView.findViewById(R.id.tvTimeHoliday);
        }

        @Override
        public void onClick(View view) {
            // The position is read at click time, not captured at bind time, so the item matches
            // the row's position after the list changes.
            int position = getAdapterPosition();
            if (itemClickCallback != null && position != RecyclerView.NO_POSITION) {
                // getAdapterPosition() can be NO_POSITION (-1) while a layout is pending, so such a
                // click is ignored.
                itemClickCallback.onItemClick(view, hourList.get(position), position);
            }
        }
    }

}
