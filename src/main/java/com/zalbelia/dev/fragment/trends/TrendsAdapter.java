/*
 * Binds a list of trend items to cards, each with a title, a localised description, an image and
 * share and favourite buttons tinted for the selected mall. The parent's context is captured when
 * a holder is created, and both binding and the holder constructor use it, so a holder must be
 * created before any bind. Each holder listens for clicks on the share icon, the favourite icon
 * and the whole card, and passes the item at its current adapter position to one shared callback.
 * If the user is logged in, the favourite icon is shown active when the item's id appears in the
 * favourites stored in shared preferences.
 */
package com.zalbelia.dev.fragment.trends;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalbelia.dev.R;
import com.zalbelia.dev.adapter.models.response.GetFavouriteBaseClass;
import com.zalbelia.dev.adapter.models.response.GetTrendsListResponse;
import com.zalbelia.dev.core.data.SharedPreferenceManager;
import com.zalbelia.dev.interfaces.ItemClickCallback;
import com.zalbelia.dev.utils.AppUtils;

import java.util.List;

public class TrendsAdapter extends RecyclerView.Adapter<TrendsAdapter.ObjectHolder> {

    /**
     * The list is held as given, without a copy, so later changes to it show only after a notify
     * call.
     */
    private List<GetTrendsListResponse> trendsList;
    private ItemClickCallback<GetTrendsListResponse> itemClickCallback;
    private Context context;

    TrendsAdapter(List<GetTrendsListResponse> list, ItemClickCallback<GetTrendsListResponse> itemClickCallback) {
        super();
        trendsList = list;
        this.itemClickCallback = itemClickCallback;
    }

    @Override
    public int getItemCount() {
        return trendsList.size();
    }

    @Override
    public ObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_trends, parent, false);
        // Stored here because the holder constructor casts this context to an Activity to measure
        // the screen, so it must be set before new ObjectHolder.
        context=parent.getContext();
        return new ObjectHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ObjectHolder holder, int position) {

        GetTrendsListResponse result = trendsList.get(position);
        // Icons are reset on every bind because recycled holders keep the drawables from a
        // previous item.
        if(!AppUtils.isPLASelected(context)){
            holder.ivShare.setImageResource(R.drawable.ic_share_red);
            holder.ivFavourite.setImageResource(R.drawable.ic_favorites_red);
            holder.ivTrends.setImageResource(R.drawable.bg_gradient_detail_light_red_6dp);
        }else{
            holder.ivShare.setImageResource(R.drawable.ic_share_blue);
            holder.ivFavourite.setImageResource(R.drawable.ic_favorites_blue);
            holder.ivTrends.setImageResource(R.drawable.bg_gradient_detail_dark_blue_6dp);
        }
        if (result != null) {
            holder.tvTrendsTitle.setText(result.getLocalisedName(holder.itemView.getContext()));
            // Prefers the description in the current language, falling back to the other one
            holder.tvTrendsSubTitle.setText(AppUtils.isEnglishLanguage(holder.itemView.getContext()) ? (!AppUtils.isValueNull(result.getDescription())) ? result.getDescription() :
                    (!AppUtils.isValueNull(result.getDescriptionEs())) ? result.getDescriptionEs() : "" : (!AppUtils.isValueNull(result.getDescriptionEs())) ? result.getDescriptionEs() :
                    (!AppUtils.isValueNull(result.getDescription())) ? result.getDescription() : "");

            // An image is loaded only when the first media entry has a non-empty URL.
            if (result.getMedia() != null && result.getMedia().size()>0 && !AppUtils.isValueNull(result.getMedia().get(0).getUrl())) {
                AppUtils.setImageViewFromUrl(context, result.getMedia().get(0).getUrl(), holder.ivTrends);
            }else{
                holder.ivTrends.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                // Clearing Glide cancels any load still pending for a recycled view, so an earlier
                // item's image cannot replace the placeholder.
                Glide.with(context).clear(holder.ivTrends);
                holder.ivTrends.setImageResource((!AppUtils.isPLASelected(context)) ? R.drawable.ic_pdc_placeholder : R.drawable.ic_pla_placeholder);
            }
            setFavouriteIcon(holder, result);
        }
        // The holder itself is the listener; the callback tells the share, favourite and card
        // clicks apart by view id.
        holder.ivShare.setOnClickListener(holder);
        holder.ivFavourite.setOnClickListener(holder);
        holder.itemView.setOnClickListener(holder);
    }

    private void setFavouriteIcon(ObjectHolder holder, GetTrendsListResponse result) {
        // A logged-out user keeps the inactive icon already set during bind.
        boolean isUserLogin = SharedPreferenceManager.getInstance().getBoolean(context, "is_user_login", false);
        if (!isUserLogin) {
            return;
        }
        // Favourites are read from shared preferences on every bind, so a rebind shows changes
        // made elsewhere.
        List<GetFavouriteBaseClass> favouriteBaseClasses = (List<GetFavouriteBaseClass>) AppUtils.getFavouriteListFromSharedPreference(holder.itemView.getContext()).get("favorite_trends");
        if (favouriteBaseClasses != null && favouriteBaseClasses.size() > 0) {
            boolean isExists = false;
            // The loop does not stop at a match; it sets the flag once any id equals the item's
            // id.
            for (int i = 0; i < favouriteBaseClasses.size(); i++) {
                GetFavouriteBaseClass getFavouriteBaseClass = favouriteBaseClasses.get(i);
                if (result.getId() == getFavouriteBaseClass.getId()) {
                    isExists = true;
                }
            }
            // The active icon is blue for PLA and red otherwise.
            if (isExists) {
                if(AppUtils.isPLASelected(context)){
                    holder.ivFavourite.setImageResource(R.drawable.ic_blue_fav_active);
                }else{
                holder.ivFavourite.setImageResource(R.drawable.ic_red_fav_active);
                }
            }else{
                if(AppUtils.isPLASelected(context)){
                    holder.ivFavourite.setImageResource(R.drawable.ic_favorites_blue);
                }else{
                    holder.ivFavourite.setImageResource(R.drawable.ic_favorites_red);
                }
            }
        }else{
            if(AppUtils.isPLASelected(context)){
                holder.ivFavourite.setImageResource(R.drawable.ic_favorites_blue);
            }else{
                holder.ivFavourite.setImageResource(R.drawable.ic_favorites_red);
            }
        }
    }

    /**
     * Holds the card's views and forwards clicks to the adapter's callback.
     */
    public class ObjectHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        AppCompatTextView tvTrendsTitle, tvTrendsSubTitle;

        AppCompatImageView ivShare, ivFavourite;

        AppCompatImageView ivTrends;

        CardView cvTrends;

        ObjectHolder(View itemView) {
            super(itemView);
            tvTrendsTitle = itemView.findViewById(R.id.tvTrendsTitle);
            tvTrendsSubTitle = itemView.findViewById(R.id.tvTrendsSubTitle);
            ivShare = itemView.findViewById(R.id.ivShare);
            ivFavourite = itemView.findViewById(R.id.ivFavourite);
            ivTrends = itemView.findViewById(R.id.ivTrends);
            cvTrends = itemView.findViewById(R.id.cvTrends);

            // Card height is 1.1 times the screen width
            Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
            Point point = new Point();
            display.getSize(point);
            // For example, a display 1080 px wide gives a card height of 1188 px.
            double height = point.x * 1.1;

            ViewGroup.LayoutParams cvLayoutParams = cvTrends.getLayoutParams();
            cvLayoutParams.height = (int) (height);
            cvTrends.setLayoutParams(cvLayoutParams);
        }

        @Override
        public void onClick(View view) {
            // The position can be NO_POSITION while the item is being removed or the data is
            // changing, so the click is ignored then.
            int position = getAdapterPosition();
            if (itemClickCallback != null && position != RecyclerView.NO_POSITION) {
                itemClickCallback.onItemClick(view, trendsList.get(position), position);
            }
        }
    }
}
