/*
 * Binds a list of favourites to RecyclerView rows and sends every click on a row or its action
 * icons to one ItemClickCallback, together with the clicked entry and its adapter position. Each
 * ViewHolder picks its map, share and favourite icons from the selected theme when it is created.
 * onBindViewHolder then fills the title, subtitle, image and map-button visibility from the
 * entry's category. The list is kept by reference and read both when binding and when a click
 * arrives.
 */
package com.zalbelia.dev.fragment.favorites;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.dev.R;
import com.zalbelia.dev.adapter.models.response.GetFavouriteBaseClass;
import com.zalbelia.dev.interfaces.ItemClickCallback;
import com.zalbelia.dev.utils.AppUtils;

import java.util.List;

public class FavoriteListAdapter extends RecyclerView.Adapter<FavoriteListAdapter.ViewHolder> {

  /**
   * Kept as passed in; a null list gives zero rows through getItemCount.
   */
  private List<GetFavouriteBaseClass> getFavouriteBaseClasses;
  private ItemClickCallback<GetFavouriteBaseClass> itemClickCallback;

  FavoriteListAdapter(List<GetFavouriteBaseClass> getFavouriteBaseClasses,
      ItemClickCallback<GetFavouriteBaseClass> itemClickCallback) {
    this.getFavouriteBaseClasses = getFavouriteBaseClasses;
    this.itemClickCallback = itemClickCallback;
  }

  @Override
  public int getItemCount() {
    return (getFavouriteBaseClasses != null ? getFavouriteBaseClasses.size() : 0);
  }

  @NonNull
  @Override
  public FavoriteListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.list_item_favorite, parent, false);
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull final FavoriteListAdapter.ViewHolder holder,
      final int position) {

    final GetFavouriteBaseClass gfbc = getFavouriteBaseClasses.get(position);

    holder.tvFavoriteTitle.setText(gfbc.getTitle());

    // Products rows show the store name as subtitle, and every other row shows its category
    // string. The check uses the localized products string, so which rows count as products
    // depends on the current locale.
    if (gfbc.getCategory().equals(holder.itemView.getContext().getString(R.string.products))) {
      holder.tvFavSubTitle.setText(gfbc.getProductStoreName());
    } else {
      holder.tvFavSubTitle.setText(gfbc.getCategory());
    }

    //Set Image on ImageView from URL
    if (!AppUtils.isValueNull(gfbc.getImagePath())) {
      AppUtils.setImageViewFromUrl(holder.itemView.getContext(), gfbc.getImagePath(),
          holder.imgFavorite);
    }
    else {
      // With no image path, a theme placeholder is shown with CENTER_INSIDE, which centres it and
      // scales it down only if it is larger than the view. PLA gets the pla placeholder and any
      // other theme gets the pdc one.
      holder.imgFavorite.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
      holder.imgFavorite.setImageResource(
          !AppUtils.isPLASelected(holder.itemView.getContext()) ? R.drawable.ic_pdc_placeholder
              : R.drawable.ic_pla_placeholder);
    }

    // Trends, offers and products rows hide the map button; every other category keeps it visible.
    // Trends and offers are stored as "Trends" and "Offers", products under the localized name.
    if (gfbc.getCategory().equals("Trends") || gfbc.getCategory().equals("Offers")
        || gfbc.getCategory().equals(holder.itemView.getContext().getString(R.string.products))) {
      holder.ivMap.setVisibility(View.GONE);
    } else {
      holder.ivMap.setVisibility(View.VISIBLE);
    }
    // All five targets share the holder as their listener, and the callback tells them apart by
    // view id.
    holder.ivMap.setOnClickListener(holder);
    holder.ivShare.setOnClickListener(holder);
    holder.ivFavourite.setOnClickListener(holder);
    holder.itemView.setOnClickListener(holder);
    holder.constraintMain.setOnClickListener(holder);


  }

  @Override
  public int getItemViewType(int position) {
    // Each position is its own view type, so a holder made for one position is only rebound to
    // that same position.
    return position;
  }

  public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
  {

    ConstraintLayout constraintMain;
    AppCompatTextView tvFavoriteTitle, tvFavSubTitle;
    AppCompatImageView ivShare, ivFavourite, ivMap, imgFavorite;

    /**
     * The theme is read once here, so a theme change only reaches holders created after it.
     */
    public ViewHolder(View itemView) {
      super(itemView);
      constraintMain = itemView.findViewById(R.id.constraintMain);
      tvFavoriteTitle = itemView.findViewById(R.id.tvFavoriteTitle);
      tvFavSubTitle = itemView.findViewById(R.id.tvFavSubTitle);
      imgFavorite = itemView.findViewById(R.id.imgFavorite);
      ivMap = itemView.findViewById(R.id.ivMap);
      ivShare = itemView.findViewById(R.id.ivShare);
      ivFavourite = itemView.findViewById(R.id.ivFavourite);

      //action icons follow the selected theme
      if (AppUtils.isPLASelected(itemView.getContext())) {
        setPlaTheme();
      } else {
        setPdcTheme();
      }

    }

    private void setPdcTheme() {
      ivMap.setImageResource(R.drawable.ic_map_red);
      ivShare.setImageResource(R.drawable.ic_share_red);
      ivFavourite.setImageResource(R.drawable.ic_red_fav_active);
    }

    private void setPlaTheme() {
      ivMap.setImageResource(R.drawable.ic_map_blue);
      ivShare.setImageResource(R.drawable.ic_share_blue);
      ivFavourite.setImageResource(R.drawable.ic_blue_fav_active);
    }

    @Override
    public void onClick(View view) {
      // The position is read when the click happens, not captured at bind time, so the entry
      // matches the row's current place. Clicks that come while the position is NO_POSITION are
      // dropped.
      int position = getAdapterPosition();
      if (itemClickCallback != null && position != RecyclerView.NO_POSITION) {
        itemClickCallback.onItemClick(view, getFavouriteBaseClasses.get(position),
            position);
      }
    }
  }
}
