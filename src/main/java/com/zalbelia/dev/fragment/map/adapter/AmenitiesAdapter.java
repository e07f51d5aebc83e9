/*
 * Lists amenities as rows of icon and name, and lets the user toggle each one. onBindViewHolder
 * paints a selected row in the theme's dark button color and an unselected row black. The theme
 * color is orange when AppUtils.isPLASelected, purple otherwise. A tap in ViewHolder flips the
 * model's selected flag, redraws the list and passes the model to MapFragment.showAmenities. The
 * adapter keeps the list it was given, so the selection flags live in the same models the fragment
 * passed in.
 */
package com.zalbelia.dev.fragment.map.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.dev.R;
import com.zalbelia.dev.fragment.map.MapFragment;
import com.zalbelia.dev.fragment.map.pojo.AmenityModel;
import com.zalbelia.dev.utils.AppUtils;

import java.util.List;

public class AmenitiesAdapter extends RecyclerView.Adapter<AmenitiesAdapter.ViewHolder> {

    private List<AmenityModel> amenityList;
    private MapFragment mapFragment;

    public AmenitiesAdapter(MapFragment mapFragment1, List<AmenityModel> amenityModels) {
        mapFragment = mapFragment1;
        amenityList = amenityModels;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_map_amenities, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        AmenityModel model = amenityList.get(position);
        holder.txtName.setText(model.getName());
        holder.txtName.setTextColor(model.isSelected() ? AppUtils.isPLASelected(context) ? AppUtils.getColor(context, R.color.colorOrangeDarkBtn) : AppUtils.getColor(context, R.color.colorPurpleDarkBtn)
                : Color.BLACK);
        holder.imgIcon.setImageResource(model.getResourceId());
        // MULTIPLY tints the icon with the same color the name uses, so icon and text match in
        // both states.
        holder.imgIcon.setColorFilter(model.isSelected() ? (AppUtils.isPLASelected(context) ? AppUtils.getColor(context, R.color.colorOrangeDarkBtn) : AppUtils.getColor(context, R.color.colorPurpleDarkBtn)) : Color.BLACK, PorterDuff.Mode.MULTIPLY);

        // Only the last two rows hide the divider view. With five amenities, positions 3 and 4
        // hide it and positions 0 to 2 show it. Both branches set visibility because recycled rows
        // keep whatever they had before.
        if (position == amenityList.size() - 1 || position == amenityList.size() - 2) {
            holder.view.setVisibility(View.GONE);
        } else {
            holder.view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return amenityList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView txtName;
        private ImageView imgIcon;
        private View view;

        public ViewHolder(View view) {
            super(view);
            txtName = view.findViewById(R.id.txtName);
            imgIcon = view.findViewById(R.id.imgIcon);
            this.view = view.findViewById(R.id.view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view1) {
            // A tap can arrive while the row has no adapter position (-1), and get() would then
            // throw.
            if (getAdapterPosition() == -1)
                return;
            AmenityModel model = amenityList.get(getAdapterPosition());
            model.setSelected(!model.isSelected());
            // notifyDataSetChanged rebinds every row, not only this one, before the fragment hears
            // of the change.
            notifyDataSetChanged();
            mapFragment.showAmenities(model);

        }
    }
}
