/*
 * Binds a list of shop records to RecyclerView rows, with sticky headers for each first letter, a
 * letter in the fast-scroll bubble and a name filter. Two lists are kept: shopList holds the full
 * data set and filteredShopList holds what is shown, and binding, headers, bubble text and clicks
 * all read filteredShopList. updateShopList replaces both lists, while the Filter's publishResults
 * replaces only the shown list and then passes it to the listener. Row icons are themed from
 * AppUtils.isPLASelected, and the favourite icon depends on login state and the favourites saved
 * in shared preferences.
 */
package com.zalbelia.dev.fragment.shop;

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
import com.zalbelia.dev.adapter.models.response.Image;
import com.zalbelia.dev.core.data.SharedPreferenceManager;
import com.zalbelia.dev.fastscroller.RecyclerViewFastScroller;
import com.zalbelia.dev.interfaces.ItemClickCallback;
import com.zalbelia.dev.interfaces.OnFilterListingListener;
import com.zalbelia.dev.utils.AppUtils;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter class for shop list with click of map, share, favourite and card itself
 * Also able to detect sticky header
 * Also able to filter list
 */

public class ShopListAdapter extends RecyclerView.Adapter<ShopListAdapter.ViewHolder> implements RecyclerViewFastScroller.BubbleTextGetter, Filterable, StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    /**
     * Full data set, which the filter always searches, so each query starts from every shop rather
     * than from the previous result.
     */
    private List<GetShopResponse> shopList;
    private Context mContext;
    private ItemClickCallback<GetShopResponse> itemClickCallback;
    /**
     * Shown list; starts as the same reference as shopList and becomes that reference again after
     * an empty query.
     */
    private List<GetShopResponse> filteredShopList;
    /**
     * Called with the shown list after each filter pass.
     */
    private OnFilterListingListener listener;

    /**
     * Both lists start as the same dataSet reference, so until a filter runs, a change made
     * through one is seen through the other.
     */
    ShopListAdapter(Context mContext, List<GetShopResponse> dataSet, OnFilterListingListener listener, ItemClickCallback<GetShopResponse> itemClickCallback) {
        this.mContext = mContext;
        this.shopList = dataSet;
        this.listener = listener;
        this.filteredShopList = dataSet;
        this.itemClickCallback = itemClickCallback;
    }

    @Override
    public long getHeaderId(int i) {
        // The header id is the lowercased first character of the name, so consecutive shops
        // sharing a first letter share one sticky header. A null shop or empty name gets no header.
        GetShopResponse shop = filteredShopList.get(i);
        String name = shop == null ? null : shop.getLocalisedName(mContext);
        if (name == null || name.isEmpty()) {
            return -1;
        }
        // The char widens to a long, e.g. "Apple" and "avocado" both give 'a', which is 97, so
        // they fall under one header.
        return name.toLowerCase().charAt(0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_header, viewGroup, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        TextView textView = viewHolder.itemView.findViewById(R.id.tvCategory);
        // The header text keeps the original case of the item at position i; when the check fails,
        // the text is left as set by an earlier bind of this view.
        if (filteredShopList.get(i) != null && filteredShopList.get(i).getLocalisedName(mContext).toLowerCase().length() > 0) {
            textView.setText(filteredShopList.get(i).getLocalisedName(mContext).substring(0, 1));
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so no per-position method is reached.
        return filteredShopList == null ? 0 : filteredShopList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_shops, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int i) {

        GetShopResponse shop = filteredShopList.get(i);

        // For a null shop, the title and image keep whatever an earlier bind set, but the click
        // listeners are still attached below.
        if (shop != null) {
            holder.tvShopTitle.setText(shop.getLocalisedName(mContext));
            // Only the first storefront image is used, and only when its URL passes
            // AppUtils.isValueNull; otherwise the placeholder branch runs.
            if (shop.getStorefront() != null && shop.getStorefront().size() > 0 && !AppUtils.isValueNull(((Image) shop.getStorefront().get(0)).getUrl())) {
                AppUtils.setImageViewFromUrl(mContext, ((Image) shop.getStorefront().get(0)).getUrl(), holder.ivShop);
            } else {
                holder.ivShop.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                // Clearing Glide's request on this view stops a pending load from an earlier bind
                // from replacing the placeholder.
                Glide.with(mContext).clear(holder.ivShop);
                holder.ivShop.setImageResource(AppUtils.isPLASelected(mContext) ? R.drawable.ic_pla_placeholder : R.drawable.ic_pdc_placeholder);
            }
            setFavouriteIcon(holder, shop);
        }
        // The holder is the listener and looks up the shop at click time, so no data is captured
        // at bind time.
        holder.ivMap.setOnClickListener(holder);
        holder.ivShare.setOnClickListener(holder);
        holder.ivFavourite.setOnClickListener(holder);
        holder.itemView.setOnClickListener(holder);
    }

    /**
     * Map, share and favourite clicks, and clicks on the whole row, all reach itemClickCallback
     * through the same onClick; the callback tells them apart by the view passed in.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        AppCompatTextView tvShopsSubTitle, tvShopTitle, tvsearch;
        AppCompatImageView ivFavourite, ivMap, ivShare, ivShop;

        public ViewHolder(View itemView) {
            super(itemView);
            tvsearch = itemView.findViewById(R.id.tvSearchResult);
            tvShopTitle = itemView.findViewById(R.id.tvShopsTitle);
            tvShopsSubTitle = itemView.findViewById(R.id.tvShopsSubTitle);
            ivMap = itemView.findViewById(R.id.ivMap);
            ivShare = itemView.findViewById(R.id.ivShare);
            ivShop = itemView.findViewById(R.id.ivShop);
            ivFavourite = itemView.findViewById(R.id.ivFavourite);
            // The theme is chosen once per holder; setFavouriteIcon may later replace the
            // favourite icon on each bind.
            if (AppUtils.isPLASelected(mContext)) {
                setPlaTheme();
            } else {
                setPdcTheme();
            }

        }

        private void setPdcTheme() {
            ivMap.setImageResource(R.drawable.ic_map_red);
            ivShare.setImageResource(R.drawable.ic_share_red);
            ivFavourite.setImageResource(R.drawable.ic_favorites_red);
        }

        private void setPlaTheme() {
            ivMap.setImageResource(R.drawable.ic_map_blue);
            ivShare.setImageResource(R.drawable.ic_share_blue);
            ivFavourite.setImageResource(R.drawable.ic_favorites_blue);
        }

        @Override
        public void onClick(View v) {
            //send the response to the click listener
            int position = getAdapterPosition();
            // NO_POSITION is returned while the row has been removed or the data changed without a
            // new layout, e.g. right after notifyDataSetChanged.
            if (itemClickCallback != null && position != RecyclerView.NO_POSITION) {
                GetShopResponse response = filteredShopList.get(position);
                itemClickCallback.onItemClick(v, response, position);
            }
        }
    }

    /**
     * Method to set fav icon according to preference saved
     *
     * @param holder is ViewHolder object
     * @param result is GetShopResponse object from list
     */
    private void setFavouriteIcon(ViewHolder holder, GetShopResponse result) {
        //if users is login then check if shop is favourite if yes set blue or red as selected else set as not selected
        if (SharedPreferenceManager.getInstance().getBoolean(mContext, "is_user_login", false)) {
            // When the user is not logged in, this method changes nothing, so the icon keeps the
            // themed default set at creation or the icon from an earlier bind.
            List<GetFavouriteBaseClass> favouriteShoplist = (List<GetFavouriteBaseClass>) AppUtils.getFavouriteListFromSharedPreference(mContext).get("favorite_tenants");
            boolean isFavourite = false;
            if (favouriteShoplist != null && favouriteShoplist.size() > 0) {
                // The scan keeps going after a match; the outcome is the same either way.
                for (int index = 0; index < favouriteShoplist.size(); index++) {
                    GetFavouriteBaseClass favouriteShop = favouriteShoplist.get(index);
                    if (result.getId() == favouriteShop.getId()) {
                        isFavourite = true;
                    }
                }
                // An active icon is shown for a match; with no match, or with an empty or missing
                // favourites list, the plain themed icon is restored so that a recycled row
                // doesn't keep an active icon.
                if (isFavourite) {
                    if (AppUtils.isPLASelected(mContext)) {
                        holder.ivFavourite.setImageResource(R.drawable.ic_blue_fav_active);
                    } else {
                        holder.ivFavourite.setImageResource(R.drawable.ic_red_fav_active);
                    }
                } else {
                    if (AppUtils.isPLASelected(mContext))
                        holder.ivFavourite.setImageResource(R.drawable.ic_favorites_blue);
                    else
                        holder.ivFavourite.setImageResource(R.drawable.ic_favorites_red);
                }
            } else {
                if (AppUtils.isPLASelected(mContext))
                    holder.ivFavourite.setImageResource(R.drawable.ic_favorites_blue);
                else
                    holder.ivFavourite.setImageResource(R.drawable.ic_favorites_red);
            }
        }
    }

    /**
     * Method to update give new list
     *
     * @param entryList is list of GetShopResponse
     */
    void updateShopList(List<GetShopResponse> entryList) {
        // Replacing both lists drops any active filter, and the listener isn't called here.
        this.shopList = entryList;
        filteredShopList = entryList;
        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                String charString = charSequence.toString();
                List<GetShopResponse> resultList;

                // An empty query returns shopList itself, not a copy.
                if (charString.isEmpty()) {

                    resultList = shopList;
                } else {
                    List<GetShopResponse> filteredList = new ArrayList<>();
                    for (GetShopResponse shop : shopList) {

                        // Both sides are uppercased, so the match is a case-insensitive substring:
                        // the query "caf" matches "Café Roma" because "CAF" is contained in "CAFÉ
                        // ROMA".
                        if (shop.getLocalisedName(mContext).toUpperCase().contains(charString.toUpperCase())) {
                            filteredList.add(shop);
                        }
                    }

                    // The result stays local on the filter's worker thread until publishResults
                    // runs.
                    resultList = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                //set the copy of data
                filteredShopList = (List<GetShopResponse>) filterResults.values;
                notifyDataSetChanged();
                //send data that is filtered to the listener
                listener.onSetFilteredAlphabets(filteredShopList);
            }
        };
    }

    @Override
    public String getTextToShowInBubble(int pos) {
        // Out-of-range positions and empty or null names give null, meaning no bubble text.
        if (pos >= 0 && pos < filteredShopList.size()) {
            String name = filteredShopList.get(pos).getLocalisedName(mContext);
            if (name == null || name.length() < 1)
                return null;
            return filteredShopList.get(pos).getLocalisedName(mContext).substring(0, 1);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so a holder is only ever reused for the same
        // position, and onCreateViewHolder receives that position as its type.
        return position;
    }
}
