/*
 * Lists search results in a RecyclerView. filterList swaps in a whole new list and redraws every
 * row. onBindViewHolder sets the name, shows or hides the "view all products" link and picks an
 * icon by the item's main type. Both clickable views send the item and its position to one
 * callback. Each icon branch shows either the square container (relIcons) or the round one
 * (relRoundIcons) and hides the other, because recycled holders keep whatever visibility they last
 * had.
 */
package com.zalbelia.dev.fragment.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.dev.R;
import com.zalbelia.dev.adapter.models.response.GetSearchDataHolder;
import com.zalbelia.dev.adapter.utils.MainType;
import com.zalbelia.dev.interfaces.ItemClickCallback;

import java.util.ArrayList;
import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ObjectHolder> {

    /**
     * May be null, in which case taps on a row do nothing.
     */
    private final ItemClickCallback<GetSearchDataHolder> itemClickCallback;
    /**
     * Starts empty, so getItemCount returns 0 until filterList is called.
     */
    private List<GetSearchDataHolder> searchList = new ArrayList<>();
    /**
     * Fixed at construction and read only when a holder is created, to pick the link colour.
     */
    private final boolean isPLASelected;

    SearchAdapter(boolean isPLASelected, ItemClickCallback<GetSearchDataHolder> itemClickCallback) {
        this.isPLASelected = isPLASelected;
        this.itemClickCallback = itemClickCallback;
    }

    @Override
    public int getItemCount() {
        return searchList.size();
    }

    @Override
    public ObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_search_results, parent, false);
        return new ObjectHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ObjectHolder holder, final int position) {
        // Entries may be null. A null entry gets blank text and a hidden link, but its icon
        // containers and click listeners are left as the recycled holder last set them.
        GetSearchDataHolder getShopResponse = searchList.get(position);
        if (getShopResponse != null) {
            holder.tvSearchResult.setText(getShopResponse.getLocalisedName(holder.itemView.getContext()));
            if (getShopResponse.isAllProductButtonVisibility()) {
                holder.tvViewAllProducts.setVisibility(View.VISIBLE);
            } else {
                holder.tvViewAllProducts.setVisibility(View.GONE);
            }

            // Only QUERY_SUGGESTION and RESTAURANT use the square container; every other matched
            // type uses the round one. CART reuses the shopping icon from SHOP.
            if (getShopResponse.getMainType() == MainType.QUERY_SUGGESTION) {
                holder.relIcons.setVisibility(View.VISIBLE);
                holder.relRoundIcons.setVisibility(View.GONE);
                holder.imgIcon.setImageResource(R.drawable.ic_search);
            } else if (getShopResponse.getMainType() == MainType.SHOP) {
                holder.relIcons.setVisibility(View.GONE);
                holder.relRoundIcons.setVisibility(View.VISIBLE);
                holder.imgRoundIcon.setImageResource(R.drawable.ic_shopping);
            } else if (getShopResponse.getMainType() == MainType.RESTAURANT) {
                holder.relIcons.setVisibility(View.VISIBLE);
                holder.relRoundIcons.setVisibility(View.GONE);
                holder.imgIcon.setImageResource(R.drawable.ic_restaurant);
            } else if (getShopResponse.getMainType() == MainType.EVENTS) {
                holder.relIcons.setVisibility(View.GONE);
                holder.relRoundIcons.setVisibility(View.VISIBLE);
                holder.imgRoundIcon.setImageResource(R.drawable.ic_events);
            } else if (getShopResponse.getMainType() == MainType.SERVICES) {
                holder.relIcons.setVisibility(View.GONE);
                holder.relRoundIcons.setVisibility(View.VISIBLE);
                holder.imgRoundIcon.setImageResource(R.drawable.ic_guest_services);
            } else if (getShopResponse.getMainType() == MainType.MOVIES) {
                holder.relIcons.setVisibility(View.GONE);
                holder.relRoundIcons.setVisibility(View.VISIBLE);
                holder.imgRoundIcon.setImageResource(R.drawable.ic_movies);
            } else if (getShopResponse.getMainType() == MainType.OFFERS) {
                holder.relIcons.setVisibility(View.GONE);
                holder.relRoundIcons.setVisibility(View.VISIBLE);
                holder.imgRoundIcon.setImageResource(R.drawable.ic_offers);
            } else if (getShopResponse.getMainType() == MainType.TRENDS) {
                holder.relIcons.setVisibility(View.GONE);
                holder.relRoundIcons.setVisibility(View.VISIBLE);
                holder.imgRoundIcon.setImageResource(R.drawable.ic_trends);
            } else if (getShopResponse.getMainType() == MainType.CART) {
                holder.relIcons.setVisibility(View.GONE);
                holder.relRoundIcons.setVisibility(View.VISIBLE);
                holder.imgRoundIcon.setImageResource(R.drawable.ic_shopping);
            } else if (getShopResponse.getType() != null) {
                if (getShopResponse.getType().equalsIgnoreCase("type_amenity")) {
                    holder.relIcons.setVisibility(View.GONE);
                    holder.relRoundIcons.setVisibility(View.VISIBLE);
                    holder.imgRoundIcon.setImageResource(R.drawable.ic_guest_services);
                } else {
                    holder.relIcons.setVisibility(View.GONE);
                    holder.relRoundIcons.setVisibility(View.VISIBLE);
                    holder.imgRoundIcon.setImageResource(R.drawable.ic_shopping);
                }
            } else {
                holder.relIcons.setVisibility(View.GONE);
                holder.relRoundIcons.setVisibility(View.VISIBLE);
                holder.imgRoundIcon.setImageResource(R.drawable.ic_shopping);
            }

            // Captures the bind-time position but reads searchList again when tapped. Because
            // filterList calls notifyDataSetChanged, every row is rebound, so tapping row 2 passes
            // the new list's element 2 and the index 2.
            holder.tvSearchResult.setOnClickListener(v -> {
                if (itemClickCallback != null) {
                    itemClickCallback.onItemClick(v, searchList.get(position), position);
                }
            });
            // Uses the same callback as the name, so the receiver must tell the two taps apart by
            // the View argument.
            holder.tvViewAllProducts.setOnClickListener(v -> {
                if (itemClickCallback != null) {
                    itemClickCallback.onItemClick(v, searchList.get(position), position);
                }
            });
        } else {
            holder.tvSearchResult.setText("");
            holder.tvViewAllProducts.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes the caller makes to
     * that list show up at the next bind.
     */
    void filterList(List<GetSearchDataHolder> filterList) {
        searchList = filterList;
        notifyDataSetChanged();
    }

    /**
     * Returns the same list instance the adapter uses for binding and clicks.
     */
    public List<GetSearchDataHolder> getFilteredList() {
        return searchList;
    }

    /**
     * An inner class so it can read isPLASelected. The link colour is set once per holder, not on
     * each bind.
     */
    public class ObjectHolder extends RecyclerView.ViewHolder {
        AppCompatTextView tvSearchResult, tvViewAllProducts;
        RelativeLayout relRoundIcons, relIcons;
        AppCompatImageView imgIcon, imgRoundIcon;

        ObjectHolder(View v) {
            super(v);
            tvSearchResult = v.findViewById(R.id.tvSearchResult);
            tvViewAllProducts = v.findViewById(R.id.tvViewAllProducts);
            imgIcon = v.findViewById(R.id.imgIcon);
            imgRoundIcon = v.findViewById(R.id.imgRoundIcon);
            relRoundIcons = v.findViewById(R.id.relRoundIcons);
            relIcons = v.findViewById(R.id.relIcons);

            if (isPLASelected) {
                tvViewAllProducts.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.colorBlueLightBtn));
            } else {
                tvViewAllProducts.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.colorRedLightBtn));
            }
        }
    }
}
