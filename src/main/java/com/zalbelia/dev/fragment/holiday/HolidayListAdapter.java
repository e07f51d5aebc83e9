/*
 * Binds holiday events into a RecyclerView list: onCreateViewHolder inflates list_item_holiday,
 * and onBindViewHolder fills each row's title, date range, time, map, favourite and reservation
 * views from the GetEventListResponse at that position. Taps go two ways: the reservation text
 * calls WebViewUrlInterface with the event's reservation URL, while the map, share, favourite and
 * reservation-row views go through the ViewHolder to ItemClickCallback with the event and its
 * position. updateList replaces the whole list and redraws every row.
 */
package com.zalbelia.dev.fragment.holiday;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.dev.R;
import com.zalbelia.dev.adapter.models.response.GetEventListResponse;
import com.zalbelia.dev.adapter.models.response.GetFavouriteBaseClass;
import com.zalbelia.dev.core.data.SharedPreferenceManager;
import com.zalbelia.dev.interfaces.ItemClickCallback;
import com.zalbelia.dev.utils.AppUtils;

import java.util.List;

import timber.log.Timber;

public class HolidayListAdapter extends RecyclerView.Adapter<HolidayListAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Shared by reference with the caller and replaced by updateList; a null list gives a count of
     * zero, so no row is bound.
     */
    private List<GetEventListResponse> eventList;
    /**
     * Raw-typed callback for reservation taps; it receives the event itself as its object
     * argument.
     */
    private WebViewUrlInterface urlCallBack;
    private ItemClickCallback itemClickCallback;

    HolidayListAdapter(Context mContext, List<GetEventListResponse> eventList, ItemClickCallback itemClickCallback, WebViewUrlInterface urlCallBack) {
        this.mContext = mContext;
        this.eventList = eventList;
        this.urlCallBack = urlCallBack;
        this.itemClickCallback = itemClickCallback;
    }

    @Override
    public int getItemCount() {
        return eventList == null ? 0 : eventList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_holiday, parent, false);
        return new ViewHolder(convertView);
    }

    /**
     * Swaps in the new list without copying it and redraws all rows, since notifyDataSetChanged
     * reports no per-item changes.
     */
    void updateList(List<GetEventListResponse> entryList) {
        this.eventList = entryList;
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final GetEventListResponse result = eventList.get(position);

        // A null entry skips all field setup, leaving the views as they were inflated or last
        // bound; the click listeners below are still attached.
        if (result != null) {
            final boolean isEnglishLanguage = AppUtils.isEnglishLanguage(mContext);
            // English prefers name and falls back to nameEs; any other language prefers nameEs and
            // falls back to name; if both are blank the title is empty.
            holder.tvHolidayTitle.setText(isEnglishLanguage ? AppUtils.isValueNull(result.getName()) ? AppUtils.isValueNull(result.getNameEs()) ? "" : result.getNameEs() : result.getName()
                    : AppUtils.isValueNull(result.getNameEs()) ? AppUtils.isValueNull(result.getName()) ? "" : result.getName() : result.getNameEs());
            // Timestamps in ISO form with milliseconds and a literal Z are reformatted month-first
            // for English and day-first otherwise.
            final String holidayStartDate = result.getStartDate() != null ? AppUtils.changeHolidayEventsDateFormat(mContext, result.getStartDate(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", isEnglishLanguage ? "MMM dd, yyyy" : "dd MMM, yyyy") : "";
            final String holidayEndDate = result.getStartDate() != null ? AppUtils.changeHolidayEventsDateFormat(mContext, result.getEndDate(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", isEnglishLanguage ? "MMM dd, yyyy" : "dd MMM, yyyy") : "";

            // A single-day event shows only its start; otherwise the text is the start, a spaced
            // dash, then the end. The comparison uses the formatted strings, so two times on the
            // same day collapse to one date.
            String date = !holidayStartDate.equalsIgnoreCase(holidayEndDate) ? holidayStartDate.concat(" - ").concat(holidayEndDate) : holidayStartDate;
            // The map icon appears only when the event has a tenant.
            if (result.getTenant() != null) {
                holder.ivMap.setVisibility(View.VISIBLE);
            } else {
                holder.ivMap.setVisibility(View.GONE);
            }
            holder.tvHolidayTiming.setText(result.getEventTime());
            holder.tvHolidayDate.setText(date);

            setFavouriteIcon(holder, result);
            showMakeReservationButton(result, holder);
        }
        // A reservation tap with a null URL does nothing; otherwise the URL, the external flag and
        // the event go to urlCallBack.
        holder.tvMakeReservation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (result.getReservations_url() != null) {
                    if (result.getExternal_reservations()) {
                        Timber.e(result.getReservations_url());
                        urlCallBack.externalUrl(result.getReservations_url(), true, result);
                    } else {
                        Timber.e(result.getReservations_url());
                        urlCallBack.externalUrl(result.getReservations_url(), false, result);
                    }
                }
            }
        });

        // These four views share the holder as their listener, so the callback tells them apart by
        // the view it receives.
        holder.ivMap.setOnClickListener(holder);
        holder.ivShare.setOnClickListener(holder);
        holder.ivFavourite.setOnClickListener(holder);
        holder.linearHolidayReservationView.setOnClickListener(holder);
    }

    /**
     * INVISIBLE rather than GONE keeps the button's space in the row layout when reservations are
     * disabled.
     */
    private void showMakeReservationButton(GetEventListResponse result, ViewHolder holder) {
        if (result.getReservations_enabled()) {
            holder.tvMakeReservation.setVisibility(View.VISIBLE);
        } else {
            holder.tvMakeReservation.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Runs only for a logged-in user; otherwise the favourite icon keeps whatever the layout or
     * the last bind set. The stored favorite_events list is scanned for the event's id: a match
     * shows the active icon, and no match or an empty list shows the plain one.
     */
    private void setFavouriteIcon(ViewHolder holder, GetEventListResponse result) {
        if (SharedPreferenceManager.getInstance().getBoolean(mContext, "is_user_login", false)) {
            List<GetFavouriteBaseClass> list = (List) AppUtils.getFavouriteListFromSharedPreference(mContext).get("favorite_events");
            if (list != null && list.size() > 0) {
                boolean found = false;
                for (int i = 0; i < list.size(); i++) {
                    GetFavouriteBaseClass gfbc = list.get(i);
                    if (result.getId() == gfbc.getId()) {
                        found = true;
                    }
                }
                if (found) {
                    holder.ivFavourite.setImageResource(R.drawable.ic_dark_red_fav_active);
                } else {
                    holder.ivFavourite.setImageResource(R.drawable.ic_favorites_red);
                }
            } else {
                holder.ivFavourite.setImageResource(R.drawable.ic_favorites_red);
            }
        }
    }

    /**
     * Returning the position makes every row its own view type, so a holder is only reused for the
     * same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        AppCompatTextView tvHolidayTitle;
        AppCompatTextView tvHolidayTiming;
        AppCompatTextView tvHolidayDate;
        AppCompatTextView tvMakeReservation;
        LinearLayout linearHolidayReservationView;
        AppCompatImageView ivEvent,
                ivMap,
                ivShare,
                ivFavourite;

        public ViewHolder(View itemView) {
            super(itemView);
            this.tvHolidayTitle = itemView.findViewById(R.id.tvHolidayTitle);
            this.tvHolidayTiming = itemView.findViewById(R.id.tvHolidayTiming);
            this.tvHolidayDate = itemView.findViewById(R.id.tvHolidayDate);
            this.tvMakeReservation = itemView.findViewById(R.id.tvMakeReservation);
            this.linearHolidayReservationView = itemView.findViewById(R.id.linearHolidayReservationView);
            this.ivMap = itemView.findViewById(R.id.ivMap);
            this.ivShare = itemView.findViewById(R.id.ivShare);
            this.ivFavourite = itemView.findViewById(R.id.ivFavourite);
            this.ivEvent = itemView.findViewById(R.id.ivEvent);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            if (itemClickCallback != null && position != RecyclerView.NO_POSITION) {
                // The position is read once; a tap while the list is changing (NO_POSITION) is
                // ignored.
                itemClickCallback.onItemClick(view, eventList.get(position), position);
            }
        }
    }
}
