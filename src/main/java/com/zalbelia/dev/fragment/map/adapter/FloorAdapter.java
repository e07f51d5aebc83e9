/*
 * Shows the floors as a single row of equal-width buttons and highlights the one at currSelection,
 * which starts at 0. The width is worked out once, when the adapter is attached to its
 * RecyclerView, and is then applied to each row as it binds. A tap on another floor only reports
 * floors[position] to the FloorSelectionCallback. The highlight moves when the owner calls
 * setCurrSelection, which rebinds just the old and new rows.
 */
package com.zalbelia.dev.fragment.map.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zentario.jmapandroidsdk.components.Floor;
import com.zalbelia.dev.R;

public class FloorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Drawable dFloorNormal;
    private Drawable dFloorSelected;
    private int textColorNormal, textColorSelected;
    private int currSelection = 0;
    private Floor[] floors;
    private int rowWidth, rowMarginEnd;
    private FloorSelectionCallback floorSelectionCallback;
    private int backSolid;

    public FloorAdapter(Context context, Floor[] floors, boolean isPLATheme) {
        this.floors = floors;
        dFloorNormal = ContextCompat.getDrawable(context, R.drawable.shape_map_floor_item_normal);
        dFloorSelected = ContextCompat.getDrawable(context, R.drawable.shape_map_floor_item_selected);

        textColorNormal = ContextCompat.getColor(context, R.color.colorMapSearchContainer);
        backSolid = ContextCompat.getColor(context, isPLATheme ? R.color.colorMapControlNormalPLA : R.color.colorMapControlNormalPDC);
        textColorSelected = ContextCompat.getColor(context, isPLATheme ? R.color.colorMapIconTintRed : R.color.colorMapIconTintBlue);
        rowMarginEnd = context.getResources().getDimensionPixelSize(R.dimen._8sdp);
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        int itemCount = getItemCount();
        // Every row but the last has an end margin, and their total is taken from the list's
        // width. Example: 3 floors, _8sdp of 16 px and a 1000 px wide list give 32 px of margins
        // and 968 px left. Integer division then makes rowWidth 322 px.
        int rowMargin = recyclerView.getContext().getResources().getDimensionPixelSize(R.dimen._8sdp) * (itemCount - 1);
        int recyclerWidth = recyclerView.getWidth() - rowMargin;

        rowWidth = recyclerWidth / itemCount;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_floor_item, parent, false);
        return new FloorHolder(rootView, rowWidth, position -> {
            // Tapping the floor that is already selected sends no callback.
            if (position == currSelection) {
                return;
            }
            if (floorSelectionCallback != null) {
                floorSelectionCallback.onFloorSelected(floors[position], position);
            }

        });
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FloorHolder) {
            //set width for each row
            FloorHolder floorHolder = (FloorHolder) holder;
            ConstraintLayout ds = floorHolder.floorContainer;
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) ds.getLayoutParams();
            layoutParams.width = rowWidth;
            // The last row gets no end margin, matching the itemCount - 1 margins subtracted when
            // rowWidth was computed.
            layoutParams.setMarginEnd(holder.getAdapterPosition() == (getItemCount() - 1) ? 0 : rowMarginEnd);
            ds.setLayoutParams(layoutParams);
            ds.requestLayout();
            //bind Floor and Floor Container bg
            floorHolder.bind(floors[holder.getAdapterPosition()]);
            // The selected row takes dFloorSelected and the others dFloorNormal. The fill is then
            // set on whichever drawable the container holds: backSolid for the selected row, white
            // for the rest.
            floorHolder.floorContainer.setBackground(holder.getAdapterPosition() == currSelection ? dFloorSelected : dFloorNormal);
            GradientDrawable gds = (GradientDrawable) floorHolder.floorContainer.getBackground();
            if (gds != null) {
                if (holder.getAdapterPosition() != currSelection) {
                    gds.setColor(Color.WHITE);
                } else {
                    gds.setColor(backSolid);
                }
            }
            // Rows other than the current one get the theme tint held in textColorSelected. The
            // current row gets textColorNormal, drawn on its backSolid fill.
            floorHolder.tvFloorNo.setTextColor(holder.getAdapterPosition() != currSelection ? textColorSelected : textColorNormal);
        }
    }

    @Override
    public int getItemCount() {
        return floors.length;
    }

    /**
     * update selected position Drawable & notify adapter for change
     *
     * @param selection {@link Integer}
     */
    public void setCurrSelection(int selection) {
        if (currSelection == selection) {
            return;
        }
        int prev = currSelection;
        currSelection = selection;
        // A previous value of -1 means no row was highlighted, so there is no old row to redraw.
        if (prev != -1) {
            notifyItemChanged(prev);
        }
        notifyItemChanged(currSelection);
    }

    /**
     * Set the callback for floor row item click
     *
     * @param callback {@link FloorSelectionCallback} if you impl.
     */
    public void setFloorSelectionCallback(FloorSelectionCallback callback) {
        floorSelectionCallback = callback;
    }

    public interface FloorSelectionCallback {
        void onFloorSelected(Floor floor, int position);
    }
}
