/*
 * Holds one floor button. bind shows the floor's short name, and a tap on floorContainer reports
 * the adapter position to the FloorHolderCallback given at construction, which FloorAdapter uses
 * to pick the floor.
 */
package com.zalbelia.dev.fragment.map.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zentario.jmapandroidsdk.components.Floor;
import com.zalbelia.dev.R;

class FloorHolder extends RecyclerView.ViewHolder {
    ConstraintLayout floorContainer;
    AppCompatTextView tvFloorNo;


    FloorHolder(View view, int floorWidth, FloorHolderCallback floorHolderCallback) {
        super(view);
        floorContainer = view.findViewById(R.id.floorContainer);
        tvFloorNo = view.findViewById(R.id.tvFloorNo);
        // Only taps on the container count. A tap while the row has no position (NO_POSITION,
        // e.g. while it is being recycled) is ignored.
        floorContainer.setOnClickListener(v -> {
            int position = getAdapterPosition();
            if (floorHolderCallback != null && position != RecyclerView.NO_POSITION) {
                floorHolderCallback.onFloorSelected(position);
            }
        });
    }

    /**
     * Only the label is set here; width, margins, background and text color are applied by
     * FloorAdapter.onBindViewHolder.
     */
    void bind(@NonNull Floor floor) {
        tvFloorNo.setText(floor.getShortName());
    }

    interface FloorHolderCallback {
        void onFloorSelected(int position);
    }
}
