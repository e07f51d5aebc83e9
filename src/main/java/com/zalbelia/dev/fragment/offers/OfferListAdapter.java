/*
 * Shows a list of offers in a RecyclerView, one card per GetOffersListResponse, and passes taps
 * back to the host through ItemClickCallback. onCreateViewHolder inflates a card whose ViewHolder
 * tints the map, share and favourite icons for the selected theme; onBindViewHolder then fills the
 * title, image, dates, map visibility and favourite state from the offer at that position. The
 * theme, language and login state are read from the Context on each bind, and favourites are read
 * from shared preferences.
 */
package com.zalbelia.dev.fragment.offers;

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
import com.zalbelia.dev.adapter.models.response.GetFavouriteBaseClass;
import com.zalbelia.dev.adapter.models.response.GetOffersListResponse;
import com.zalbelia.dev.adapter.models.response.Image;
import com.zalbelia.dev.core.data.SharedPreferenceManager;
import com.zalbelia.dev.interfaces.ItemClickCallback;
import com.zalbelia.dev.utils.AppUtils;

import java.util.List;
import java.util.Map;

/**
 * The list is held by reference, so the caller must notify the adapter after changing it.
 */
public class OfferListAdapter extends RecyclerView.Adapter<OfferListAdapter.ViewHolder> {

    private Context mContext;
    private List<GetOffersListResponse> offerList;
    private ItemClickCallback itemClickCallback;

    OfferListAdapter(Context context, List<GetOffersListResponse> offerList, ItemClickCallback itemClickCallback) {
        mContext = context;
        this.offerList = offerList;
        this.itemClickCallback = itemClickCallback;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the adapter can be created before the offers arrive.
        return offerList == null ? 0 : offerList.size();
    }

    /**
     * One holder listens for taps on its map, share and favourite icons and on the whole row, and
     * passes the tapped view on so the callback can tell them apart.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        AppCompatTextView tvOffersTitle;
        AppCompatTextView tvOffersTiming;
        AppCompatImageView ivMap;
        AppCompatImageView ivShare;
        AppCompatImageView ivFavourite;
        AppCompatImageView ivOffer;
        AppCompatTextView tvsearch;

        public ViewHolder(View itemView) {
            super(itemView);
            tvsearch = (AppCompatTextView) itemView.findViewById(R.id.tvSearchResult);
            tvOffersTitle = (AppCompatTextView) itemView.findViewById(R.id.tvOffersTitle);
            tvOffersTiming = (AppCompatTextView) itemView.findViewById(R.id.tvOffersTiming);
            ivMap = (AppCompatImageView) itemView.findViewById(R.id.ivMap);
            ivShare = (AppCompatImageView) itemView.findViewById(R.id.ivShare);
            ivFavourite = (AppCompatImageView) itemView.findViewById(R.id.ivFavourite);
            ivOffer = (AppCompatImageView) itemView.findViewById(R.id.ivOffer);

            // Sets the default icons for the theme once per holder; setFavouriteIcon may later
            // replace the favourite icon during binding.
            if (AppUtils.isPLASelected(mContext)) {
                setPlaTheme();
            } else
                setPdcTheme();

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
        public void onClick(View view) {


            // The position is read at tap time rather than captured at bind time, and a tap while
            // the position is NO_POSITION is dropped.
            int position = getAdapterPosition();
            if (itemClickCallback != null && position != RecyclerView.NO_POSITION) {
                itemClickCallback.onItemClick(view, offerList.get(position), position);
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_offers, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {

        // A null entry skips all content binding, but the click listeners below are still
        // attached.
        final GetOffersListResponse response = offerList.get(position);


        if (response != null) {
            boolean isEnglish = AppUtils.isEnglishLanguage(mContext);
            // English prefers getName and falls back to getNameEs; any other language reverses
            // that order, and an empty string is shown when both are null or empty by
            // AppUtils.isValueNull.
            viewHolder.tvOffersTitle.setText((isEnglish) ? ((!AppUtils.isValueNull(response.getName())) ? response.getName() : ((!AppUtils.isValueNull(response.getNameEs())) ? response.getNameEs() : "")) : (!AppUtils.isValueNull(response.getNameEs())) ? response.getNameEs() : (!AppUtils.isValueNull(response.getName())) ? response.getName() : "");

            // Only the first image is used, and only if its URL is set.
            if (response.getImage() != null && response.getImage().size() > 0 && !AppUtils.isValueNull(response.getImage().get(0).getUrl())) {
                AppUtils.setImageViewFromUrl(mContext, response.getImage().get(0).getUrl(), viewHolder.ivOffer);
            } else {
                viewHolder.ivOffer.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                // Clearing the Glide target cancels any load still pending from an earlier bind,
                // so a late image cannot overwrite the placeholder.
                Glide.with(mContext).clear(viewHolder.ivOffer);
                viewHolder.ivOffer.setImageResource(!AppUtils.isPLASelected(mContext) ? R.drawable.ic_pdc_placeholder : R.drawable.ic_pla_placeholder);
            }

            setFavouriteIcon(viewHolder, response);
            // The map icon is shown only when the offer has at least one tenant.
            if (response.getTenants() != null && response.getTenants().size() > 0) {
                viewHolder.ivMap.setVisibility(View.VISIBLE);
            } else {
                viewHolder.ivMap.setVisibility(View.GONE);
            }
            String startDate = response.getStartDate();
            String endDate = response.getEndDate();
            // Both dates are needed; if either one is missing, the timing text is cleared rather
            // than left partly filled.
            if (AppUtils.isValueNull(startDate) || AppUtils.isValueNull(endDate)) {
                viewHolder.tvOffersTiming.setText("");
            } else {
                // Both dates are parsed with the same pattern. The start date has no year and the
                // end date has one, so English gives month before day ("MMM dd - MMM dd, yyyy")
                // and other languages give day before month ("dd MMM - dd MMM, yyyy").
                viewHolder.tvOffersTiming.setText(String.format("%s - %s", AppUtils.changeDateFormat(mContext, startDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", isEnglish ? "MMM dd" : "dd MMM")
                        , AppUtils.changeDateFormat(mContext, endDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", isEnglish ? "MMM dd, yyyy" : "dd MMM, yyyy")));
            }

        }
        viewHolder.ivMap.setOnClickListener(viewHolder);
        viewHolder.ivShare.setOnClickListener(viewHolder);
        viewHolder.ivFavourite.setOnClickListener(viewHolder);
        viewHolder.itemView.setOnClickListener(viewHolder);

    }

    /**
     * When the user is not logged in, nothing is changed and the icon keeps whatever the holder
     * last showed. Otherwise the active icon is shown if the offer's id matches any entry under
     * "favorite_offers", and the plain theme icon is shown in every other case.
     */
    private void setFavouriteIcon(ViewHolder viewHolder, GetOffersListResponse result) {
        if (SharedPreferenceManager.getInstance().getBoolean(mContext, "is_user_login", false)) {
            Map<String, List<GetFavouriteBaseClass>> finalFavList = AppUtils.getFavouriteListFromSharedPreference(mContext);
            List<GetFavouriteBaseClass> offerFavList = finalFavList.get("favorite_offers");

            if (offerFavList != null && offerFavList.size() > 0) {
                boolean isFav = false;


                for (int i = 0; i < offerFavList.size(); i++) {
                    GetFavouriteBaseClass gfbc = offerFavList.get(i);

                    // The loop does not stop at a match; a single matching id is enough to set
                    // isFav.
                    if (result.getId() == gfbc.getId()) {
                        isFav = true;
                    }
                }

                if (isFav) {
                    if (AppUtils.isPLASelected(mContext)) {
                        viewHolder.ivFavourite.setImageResource(R.drawable.ic_blue_fav_active);
                    } else {
                        viewHolder.ivFavourite.setImageResource(R.drawable.ic_red_fav_active);
                    }
                } else {
                    if (AppUtils.isPLASelected(mContext)) {
                        viewHolder.ivFavourite.setImageResource(R.drawable.ic_favorites_blue);
                    } else {
                        viewHolder.ivFavourite.setImageResource(R.drawable.ic_favorites_red);
                    }
                }
            } else {
                if (AppUtils.isPLASelected(mContext)) {
                    viewHolder.ivFavourite.setImageResource(R.drawable.ic_favorites_blue);
                } else {
                    viewHolder.ivFavourite.setImageResource(R.drawable.ic_favorites_red);
                }

            }
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row its own view type, so RecyclerView only hands a
        // holder back to the same position.
        return position;
    }
}
