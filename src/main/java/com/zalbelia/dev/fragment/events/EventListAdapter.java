/*
 * A RecyclerView adapter that fills event cards with a localized title, a date range, the time,
 * the location, an image, the favourite state and the map icon. The card, map, share and favourite
 * views all pass clicks to the holder, which sends the clicked view, the event and its position to
 * one callback, so the caller tells the actions apart by view. updateList swaps in a new list and
 * redraws everything. The favourite icon is checked against a favourites map read from shared
 * preferences, and only for a logged-in user.
 */
package com.zalbelia.dev.fragment.events;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalbelia.dev.R;
import com.zalbelia.dev.adapter.models.response.GetEventListResponse;
import com.zalbelia.dev.adapter.models.response.GetFavouriteBaseClass;
import com.zalbelia.dev.core.data.SharedPreferenceManager;
import com.zalbelia.dev.interfaces.ItemClickCallback;
import com.zalbelia.dev.utils.AppUtils;

import java.util.List;
import java.util.Map;

public class EventListAdapter extends RecyclerView.Adapter<EventListAdapter.ViewHolder> {
    private List<GetEventListResponse> eventList;
    private ItemClickCallback itemClickCallback;
    private Context mContext;


    EventListAdapter(Context context, List<GetEventListResponse> eventList, ItemClickCallback itemClickCallback) {
        this.mContext=context;
        this.eventList = eventList;
        this.itemClickCallback = itemClickCallback;
    }

    @Override
    public int getItemCount() {
        return eventList == null ? 0 : eventList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_events, parent, false);
        return new ViewHolder(v);


    }

    void updateList(List<GetEventListResponse> entryList) {
        // Keeps the given list reference rather than a copy, then rebinds every row.
        eventList = entryList;
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final EventListAdapter.ViewHolder holder, final int position) {
        GetEventListResponse getEventListResponse = eventList.get(position);
        if (getEventListResponse != null) {
            boolean isEnglishLanguage = AppUtils.isEnglishLanguage(mContext);
            // In English the title is name, then nameEs, then an empty string. In Spanish the
            // order is nameEs, then name, so a missing translation falls back to the other
            // language.
            holder.tvEventsTitle.setText(isEnglishLanguage ? !AppUtils.isValueNull(getEventListResponse.getName()) ? getEventListResponse.getName() : !AppUtils.isValueNull(getEventListResponse.getNameEs()) ? getEventListResponse.getNameEs() : "" : !AppUtils.isValueNull(getEventListResponse.getNameEs()) ? getEventListResponse.getNameEs() : !AppUtils.isValueNull(getEventListResponse.getName()) ? getEventListResponse.getName() : "");
            // All four date strings are parsed from the same timestamp pattern and depend on the
            // start date being present. English puts the month first ("MMM dd, yyyy"); Spanish
            // puts the day first ("dd MMM, yyyy"). The two year strings are used only for the
            // same-year check below.
            String start_date = getEventListResponse.getStartDate() != null ? AppUtils.changeDateFormat(mContext, getEventListResponse.getStartDate(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", isEnglishLanguage ? "MMM dd, yyyy" : "dd MMM, yyyy") : "";
            String end_date = getEventListResponse.getStartDate() != null ? AppUtils.changeDateFormat(mContext, getEventListResponse.getEndDate(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", isEnglishLanguage ? "MMM dd, yyyy" : "dd MMM, yyyy") : "";
            String start_date_year = getEventListResponse.getStartDate() != null ? AppUtils.changeDateFormat(mContext, getEventListResponse.getStartDate(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy") : "";
            String end_date_year = getEventListResponse.getStartDate() != null ? AppUtils.changeDateFormat(mContext, getEventListResponse.getEndDate(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy") : "";
            // Both dates in the same year: show the year only once, on the end date
            if (start_date_year.equals(end_date_year)) {
                start_date = getEventListResponse.getStartDate() != null ? AppUtils.changeDateFormat(mContext, getEventListResponse.getStartDate(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", isEnglishLanguage ? "MMM dd" : "dd MMM") : "";
            }
            // Equal strings collapse to one value, so when there is no start date both are empty
            // and the subtitle is blank rather than " - ".
            if (!start_date.equalsIgnoreCase(end_date)) {
                start_date = start_date.concat(" - ").concat(end_date);
            }
            holder.tvEventTime.setText(getEventListResponse.getEventTime());
            // Hides the time line when there is no time, so no empty gap is left.
            if (!AppUtils.isValueNull(getEventListResponse.getEventTime())) {
                holder.tvEventTime.setVisibility(View.VISIBLE);
            } else {
                holder.tvEventTime.setVisibility(View.GONE);
            }
            holder.tvEventLocation.setText(isEnglishLanguage ? !AppUtils.isValueNull(getEventListResponse.getLocation_en()) ? getEventListResponse.getLocation_en() : !AppUtils.isValueNull(getEventListResponse.getLocation_es()) ? getEventListResponse.getLocation_es() : "" : !AppUtils.isValueNull(getEventListResponse.getLocation_es()) ? getEventListResponse.getLocation_es() : !AppUtils.isValueNull(getEventListResponse.getLocation_en()) ? getEventListResponse.getLocation_en() : "");
            // Trimmed, so a location of only spaces is hidden as well.
            if (holder.tvEventLocation.getText().toString().trim().length()>0){
                holder.tvEventLocation.setVisibility(View.VISIBLE);
            }else {
                holder.tvEventLocation.setVisibility(View.GONE);

            }
            holder.tveventsSubTitle.setText(start_date);
            // Only the first media entry's URL is used.
            if (getEventListResponse.getMedia() != null && getEventListResponse.getMedia().size() > 0 && !AppUtils.isValueNull(getEventListResponse.getMedia().get(0).getUrl())) {
                AppUtils.setImageViewFromUrl(mContext,getEventListResponse.getMedia().get(0).getUrl(),holder.ivEvent);
            } else {
                holder.ivEvent.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                // Cancels any Glide load still pending for this reused view, so an image from an
                // earlier row cannot replace the placeholder later.
                Glide.with(mContext).clear(holder.ivEvent);
                holder.ivEvent.setImageResource((AppUtils.isPLASelected(mContext)) ? R.drawable.ic_pla_placeholder : R.drawable.ic_pdc_placeholder);
            }
            setFavouriteIcon(holder, getEventListResponse);
            // The map icon is shown only when the event has a tenant.
            if (getEventListResponse.getTenant() != null) {
                holder.ivMap.setVisibility(View.VISIBLE);
            } else {
                holder.ivMap.setVisibility(View.GONE);
            }
        }
        // Listeners are set outside the null check, so a null row still sends clicks.
        holder.ivMap.setOnClickListener(holder);
        holder.ivShare.setOnClickListener(holder);
        holder.ivFavourite.setOnClickListener(holder);
        holder.itemView.setOnClickListener(holder);
    }

    /**
     * When the user is not logged in, the icon is left as it is. When logged in, the whole
     * favourites list is scanned for a matching id, and the active icon is shown if any entry
     * matches; an empty or missing list shows the inactive icon.
     */
    private void setFavouriteIcon(EventListAdapter.ViewHolder viewHolder, GetEventListResponse getEventResultResponse) {
        if (SharedPreferenceManager.getInstance().getBoolean(mContext, "is_user_login", false)) {
            Map<?, ?> favouriteList = AppUtils.getFavouriteListFromSharedPreference(mContext);
            // Unchecked cast: the map's "favorite_events" value is assumed to be a list of
            // GetFavouriteBaseClass.
            List<GetFavouriteBaseClass> array_list_events_favourite = (List<GetFavouriteBaseClass>) favouriteList.get("favorite_events");
            if (array_list_events_favourite != null && array_list_events_favourite.size() > 0) {
                boolean isFav = false;
                for (int i = 0; i < array_list_events_favourite.size(); i++) {
                    if (getEventResultResponse.getId() == array_list_events_favourite.get(i).getId()) {
                        isFav = true;
                    }
                }
                if (isFav) {
                    viewHolder.ivFavourite.setImageResource(R.drawable.ic_dark_orange_fav_active);
                } else {
                    viewHolder.ivFavourite.setImageResource(R.drawable.ic_favorites_orange);
                }
            } else {
                viewHolder.ivFavourite.setImageResource(R.drawable.ic_favorites_orange);
            }
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        AppCompatTextView tvsearch, tvEventTime, tvEventLocation;
        AppCompatImageView ivMap, ivShare, ivFavourite, ivEvent;
        AppCompatTextView tvEventsTitle, tveventsSubTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            tvEventTime = itemView.findViewById(R.id.tvEventTime);
            tvEventLocation = itemView.findViewById(R.id.tvEventLocation);
            tvsearch = itemView.findViewById(R.id.tvSearchResult);
            tvEventsTitle = itemView.findViewById(R.id.tvEventsTitle);
            tveventsSubTitle = itemView.findViewById(R.id.tveventsSubTitle);
            ivMap = itemView.findViewById(R.id.ivMap);
            ivShare = itemView.findViewById(R.id.ivShare);
            ivFavourite = itemView.findViewById(R.id.ivFavourite);
            ivEvent = itemView.findViewById(R.id.ivEvent);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // Skips clicks on a holder whose item is gone; NO_POSITION used as an index would
            // throw.
            if (itemClickCallback != null && position != RecyclerView.NO_POSITION) {
                itemClickCallback.onItemClick(v, eventList.get(position), position);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type. Because RecyclerView only reuses holders of the
        // same type, a holder is never reused for a different position.
        return position;
    }

}
