/*
 * Binds one destination's name into a row. A tap on the row's container passes the holder's
 * current adapter position to the ViewHolderItemClick given at construction, and a null callback
 * makes taps do nothing.
 */
package com.zalbelia.dev.fragment.map.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zentario.jmapandroidsdk.components.Destination;
import com.zalbelia.dev.R;

class DestinationHolder extends RecyclerView.ViewHolder {
    AppCompatTextView tvDestinationName;

    public DestinationHolder(@NonNull View itemView, final ViewHolderItemClick onItemClick) {
        super((itemView));
        tvDestinationName = itemView.findViewById(R.id.tvDestinationName);
        itemView.findViewById(R.id.vDestinationContainer).setOnClickListener(v -> {
            // The position is read at tap time, so it follows the row after moves or recycling.
            if (onItemClick != null)
                onItemClick.onItemClick(getAdapterPosition());
        });
    }

    public void bind(Destination destination) {
        tvDestinationName.setText(destination.getName());
    }

    interface ViewHolderItemClick {
        void onItemClick(int pos);
    }
}
