/*
 * Binds RoomParkingTable rows to reminder cards, showing the note text and either the stored
 * photo, loaded with Glide, or a camera button coloured for the selected mall. Clicks on the close
 * icon and the camera icon go to the ViewHolder. The ViewHolder looks up the row at its current
 * adapter position and passes the clicked view, the row and the position to the ItemClickCallback.
 */
package com.zalbelia.dev.fragment.parkingreminder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalbelia.dev.R;
import com.zalbelia.dev.interfaces.ItemClickCallback;
import com.zalbelia.dev.roomdatabase.model.RoomParkingTable;
import com.zalbelia.dev.utils.AppUtils;

import java.util.List;

/**
 * Adapter for Parking reminder list.
 */
public class ReminderListAdapter extends RecyclerView.Adapter<ReminderListAdapter.ViewHolder> {

    private Context mContext;
    private ItemClickCallback itemClickCallback;
    /**
     * May be null, in which case getItemCount reports zero rows.
     */
    private List<RoomParkingTable> parkingList;

    ReminderListAdapter(Context mContext, ItemClickCallback itemClickCallback,
                        List<RoomParkingTable> parkingLists) {
        this.mContext = mContext;
        this.itemClickCallback = itemClickCallback;
        this.parkingList = parkingLists;
    }

    @Override
    public int getItemCount() {
        if (parkingList != null) {
            return parkingList.size();
        } else return 0;
    }

    /**
     * get item view type.
     *
     * @param position current position
     * @return return type position
     */
    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every position its own view type. RecyclerView then reuses
        // a holder only for the same position, and each row inflates its own view.
        return position;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_parking_reminder, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // A null row leaves the holder's views as they were.
        final RoomParkingTable roomParkingTable = parkingList.get(position);
        if (roomParkingTable != null) {
            holder.tvParkingReminderSubTitle
                    .setText(roomParkingTable.getNote() != null ? roomParkingTable.getNote() : "");
            // With no image the photo keeps its space but is hidden, and the camera button takes
            // its place. For example, a row saved without a photo has imageAdd false and shows a
            // blue camera button for PLA and a red one otherwise.
            if (!roomParkingTable.isImageAdd()) {
                holder.ivParkingReminder.setVisibility(View.INVISIBLE);
                holder.ivParkingReminderCamera.setVisibility(View.VISIBLE);
                holder.ivParkingReminderCamera.setOnClickListener(holder);

                if (AppUtils.isPLASelected(mContext)) {
                    holder.ivParkingReminderCamera.setBackgroundResource(R.drawable.shape_blue_button_rounded);
                } else {
                    holder.ivParkingReminderCamera.setBackgroundResource(R.drawable.shape_red_button_rounded);
                }

            } else {
                holder.ivParkingReminder.setVisibility(View.VISIBLE);
                holder.ivParkingReminderCamera.setVisibility(View.INVISIBLE);
                Glide.with(holder.ivParkingReminder.getContext())
                        .load(roomParkingTable.getImagePath())
                        .into(holder.ivParkingReminder);
                holder.ivParkingReminderCamera.setOnClickListener(holder);
            }

            // Both icons send their clicks to the holder. The holder forwards the clicked view so
            // the fragment can tell the icons apart by id.
            holder.ivClose.setOnClickListener(holder);
        }
    }

    /**
     * Update parking List.
     *
     * @param roomParkingTableList updated parking data
     */
    public void updateParking(List<RoomParkingTable> roomParkingTableList) {
        // Replaces the backing list with the one given and redraws every row.
        this.parkingList = roomParkingTableList;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        AppCompatTextView tvParkingReminderSubTitle;
        AppCompatImageView ivParkingReminder, ivParkingReminderCamera, ivClose;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvParkingReminderSubTitle = itemView.findViewById(
                    R.id.tvParkingReminderSubTitle);
            ivParkingReminder = itemView.findViewById(R.id.ivParkingReminder);
            ivParkingReminderCamera = itemView.findViewById(R.id.ivParkingReminderCamera);
            ivClose = itemView.findViewById(R.id.ivClose);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can be NO_POSITION (-1) during a layout change, and
            // such a click is then ignored.
            int position = getAdapterPosition();
            // The position is read when the click happens, not when the row was bound, so the row
            // passed on matches the adapter's current data.
            if (itemClickCallback != null && position != RecyclerView.NO_POSITION)
                itemClickCallback.onItemClick(v, parkingList.get(position), position);
        }
    }

}
