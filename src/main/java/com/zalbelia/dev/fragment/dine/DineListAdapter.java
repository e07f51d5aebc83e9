/*
 * Shows a list of shops as rows with a storefront image, a localised name and a favourite icon,
 * with sticky letter headers and fast-scroll bubble text. Two list fields are shared by every
 * method: the full list, set by the constructor or updateDineList, and the filtered list, which
 * rows, headers, bubble text and clicks all read. The Filter searches the full list on a
 * background thread and swaps in its result on the main thread, then reports it to the
 * OnFilterListingListener. Clicks on a row or its icons go to the ItemClickCallback with the shop
 * at that position.
 */
package com.zalbelia.dev.fragment.dine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalbelia.dev.R;
import com.zalbelia.dev.adapter.models.response.GetFavouriteBaseClass;
import com.zalbelia.dev.adapter.models.response.GetShopResponse;
import com.zalbelia.dev.core.data.SharedPreferenceManager;
import com.zalbelia.dev.fastscroller.RecyclerViewFastScroller;
import com.zalbelia.dev.interfaces.ItemClickCallback;
import com.zalbelia.dev.interfaces.OnFilterListingListener;
import com.zalbelia.dev.utils.AppUtils;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DineListAdapter extends RecyclerView.Adapter<DineListAdapter.ViewHolder> implements RecyclerViewFastScroller.BubbleTextGetter, Filterable, StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {
    private ItemClickCallback itemClickCallback;
    /**
     * Both fields point at the same list until a non-empty query publishes a new one; the filter
     * always searches dineList, while every position-based method reads filteredDineList.
     */
    private List<GetShopResponse> dineList, filteredDineList;
    private Context mContext;
    /**
     * Called after every filter publish with no null check, so it must be non-null whenever
     * getFilter is used.
     */
    private OnFilterListingListener listener;

    DineListAdapter(Context context, ArrayList<GetShopResponse> dineList, OnFilterListingListener listener, ItemClickCallback itemClickCallback) {
        this.mContext = context;
        this.dineList = dineList;
        this.listener = listener;
        this.filteredDineList = dineList;
        this.itemClickCallback = itemClickCallback;
    }

    @Override
    public long getHeaderId(int position) {
        // Rows whose localised names start with the same lowercase character share a header id, so
        // "Apple" and "apricot" both get 'a' (97) and sit under one header. This assumes the list
        // is sorted by name. A null row or an empty name gets no header.
        GetShopResponse dine = filteredDineList.get(position);
        String name = dine == null ? null : dine.getLocalisedName(mContext);
        if (name == null || name.isEmpty()) {
            return -1;
        }
        return name.toLowerCase().charAt(0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_header, parent, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the inflated
        // header view.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView headerText = (TextView) holder.itemView.findViewById(R.id.tvCategory);
        if (filteredDineList.get(position) != null && filteredDineList.get(position).getLocalisedName(mContext).toLowerCase().length() > 0) {
            // The text keeps the name's original case while the id is lowercased, so "Apple" shows
            // "A" under id 97.
            headerText.setText(filteredDineList.get(position).getLocalisedName(mContext).substring(0, 1));

        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        if (filteredDineList == null) {
            return 0;
        }
        return filteredDineList.size();
    }

    @Override
    public DineListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_dine, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final DineListAdapter.ViewHolder holder, final int position) {
        // Positions index filteredDineList, the same list getItemCount measured, so row and data
        // stay aligned after filtering.
        GetShopResponse dine = filteredDineList.get(position);
        if (dine != null) {
            holder.tvDineTitle.setText(dine.getLocalisedName(mContext));
            // The storefront image is used only when the list is non-empty and its first entry has
            // a URL; otherwise a placeholder is shown.
            if (dine.getStorefront() != null && dine.getStorefront().size() > 0 && dine.getStorefront().get(0).getUrl() != null) {
                AppUtils.setImageViewFromUrl(mContext, dine.getStorefront().get(0).getUrl(), holder.ivDine);
            } else {
                holder.ivDine.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                boolean isPLA = AppUtils.isPLASelected(mContext);
                // Clearing first cancels any earlier Glide load into this view, which could
                // otherwise finish later and replace the placeholder.
                Glide.with(mContext).clear(holder.ivDine);
                holder.ivDine.setImageResource(!isPLA ? R.drawable.ic_pdc_placeholder_detail : R.drawable.ic_pla_placeholder_detail);
            }

            /*Set Favourite Icon*/
            setFavouriteIcon(holder, dine);


        }

        // Listeners are set even for a null row; the holder handles all four views, and the
        // callback tells them apart by the View it receives.
        holder.ivMap.setOnClickListener(holder);
        holder.ivShare.setOnClickListener(holder);
        holder.ivFavourite.setOnClickListener(holder);
        holder.itemView.setOnClickListener(holder);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private AppCompatTextView tvDineTitle, tvDineSubTitle, tvsearch;
        private AppCompatImageView ivMap, ivShare, ivFavourite, ivDine;

        public ViewHolder(View itemView) {
            super(itemView);
            tvsearch = (AppCompatTextView) itemView.findViewById(R.id.tvSearchResult);
            tvDineTitle = (AppCompatTextView) itemView.findViewById(R.id.tvDineTitle);
            tvDineSubTitle = (AppCompatTextView) itemView.findViewById(R.id.tvDineSubTitle);
            ivMap = (AppCompatImageView) itemView.findViewById(R.id.ivMap);
            ivShare = (AppCompatImageView) itemView.findViewById(R.id.ivShare);
            ivFavourite = (AppCompatImageView) itemView.findViewById(R.id.ivFavourite);
            ivDine = (AppCompatImageView) itemView.findViewById(R.id.ivDine);
        }

        @Override
        public void onClick(View v) {
            // During a pending data change the position can be NO_POSITION (-1), which would be an
            // invalid index into filteredDineList.
            int position = getAdapterPosition();
            if (itemClickCallback != null && position != RecyclerView.NO_POSITION) {
                itemClickCallback.onItemClick(v, filteredDineList.get(position), position);
            }
        }
    }

    /*Set Favourite Icon*/
    private void setFavouriteIcon(ViewHolder viewHolder, GetShopResponse getShopResponse) {
        // When the user is not logged in the icon is left as it is, so the layout's default
        // drawable shows.
        boolean isLoggedIn = SharedPreferenceManager.getInstance().getBoolean(mContext, "is_user_login", false);
        if (isLoggedIn) {
            HashMap<String, List<GetFavouriteBaseClass>> favouriteListHashMap = AppUtils.getFavouriteListFromSharedPreference(mContext);
            // Favourites are stored in shared preferences as a map; only the "favorite_tenants"
            // list is checked here, and a missing or empty list gives the plain icon.
            List<GetFavouriteBaseClass> favouriteArrayList = favouriteListHashMap.get("favorite_tenants");

            if (favouriteArrayList != null && favouriteArrayList.size() > 0) {
                boolean isFavourite = false;
                for (int i = 0; i < favouriteArrayList.size(); i++) {
                    GetFavouriteBaseClass getFavouriteBaseClass = favouriteArrayList.get(i);

                    // A shop counts as a favourite if any entry shares its id; the loop keeps
                    // going after a match, which does not change the result.
                    if (getShopResponse.getId() == getFavouriteBaseClass.getId()) {
                        isFavourite = true;
                    }
                }
                if (isFavourite) {
                    viewHolder.ivFavourite.setImageResource(R.drawable.ic_orange_fav_active);
                } else {
                    viewHolder.ivFavourite.setImageResource(R.drawable.ic_favorites_yellow);

                }
            } else {
                viewHolder.ivFavourite.setImageResource(R.drawable.ic_favorites_yellow);

            }
        }
    }

    /**
     * Resets both lists, so any active query is dropped until the filter is run again.
     */
    void updateDineList(List<GetShopResponse> shopResponseList) {
        this.dineList = shopResponseList;
        this.filteredDineList = shopResponseList;
        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        // A new Filter is created on every call. performFiltering runs on a background thread and
        // builds its result in local lists; only publishResults sets filteredDineList, on the main
        // thread.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                String charString = charSequence.toString();

                List<GetShopResponse> result;
                if (charString.isEmpty()) {
                    // An empty query hands back dineList itself, not a copy, so both fields share
                    // one list again.
                    result = dineList;
                } else {

                    // Both sides are uppercased, so the query "ice" matches "Spice Garden".
                    List<GetShopResponse> filteredList = new ArrayList<>();
                    // Each query searches every shop, not only the results of the previous query.
                    for (GetShopResponse dine : dineList) {

                        // case-insensitive match on the localised name
                        if (dine.getLocalisedName(mContext).toUpperCase().contains(charString.toUpperCase())) {
                            filteredList.add(dine);
                        }
                    }

                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The list is set and the rows refreshed before the listener is told, so the
                // listener sees the same list the rows show.
                filteredDineList = (List<GetShopResponse>) filterResults.values;
                notifyDataSetChanged();
                listener.onSetFilteredAlphabets(filteredDineList);
            }
        };
    }

    @Override
    public String getTextToShowInBubble(int pos) {
        // An out-of-range position gives null, meaning no bubble text.
        if (pos < 0 || pos >= filteredDineList.size()) {
            return null;
        }
        GetShopResponse dines = filteredDineList.get(pos);


        // A null row or empty name gives null; otherwise the first character in its original case,
        // e.g. "Zest" gives "Z".
        if (dines != null && dines.getLocalisedName(mContext).length() >= 1) {
            return filteredDineList.get(pos).getLocalisedName(mContext).substring(0, 1);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is reused only for the same position.
        return position;
    }

}
