/*
 * A RecyclerView adapter shows one text row per year and highlights the row equal to selectedYear
 * in the theme's primary colour. A tap on a row reports that year and its position through the
 * callback. The adapter does not change its own selection on a tap, so the caller must call
 * setSelectedYear, which redraws every row.
 */
package com.zalbelia.dev.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.dev.R;
import com.zalbelia.dev.interfaces.ItemClickCallback;
import com.zalbelia.dev.utils.AppUtils;

import java.util.List;

/**
 * Year List adapter class to show year in an adapter with year selection capabilities.
 *
 */
public class BirthdayYearListAdapter extends RecyclerView.Adapter<BirthdayYearListAdapter.ObjectHolder> {

    /**
     * May be null, in which case the list shows no rows. onBindViewHolder reads it by position and
     * only runs for counted rows.
     */
    private List<Integer> yearList;
    private Integer selectedYear = 2022;
    private ItemClickCallback<Integer> itemClickCallback;
    /**
     * Taken from the parent in onCreateViewHolder, which always runs before a row is bound. It is
     * used for the theme check and colour lookups.
     */
    private Context context;

    public BirthdayYearListAdapter(List<Integer> yearList, ItemClickCallback<Integer> itemClickCallback) {
        this.yearList = yearList;
        this.itemClickCallback = itemClickCallback;
    }

    @Override
    public int getItemCount() {

        if (yearList != null) {
            return yearList.size();
        }
        return 0;
    }


    @NonNull
    @Override
    public ObjectHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_calenderyear, parent, false);
        context = parent.getContext();
        return new ObjectHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ObjectHolder holder, int position) {

        final Integer year = yearList.get(position);
        // The selected row gets plaColorPrimary when isPLASelected is false and pdcColorPrimary
        // when it is true. Every other row uses txtSignIn.
        if (selectedYear.equals(year)) {
            if (!AppUtils.isPLASelected(context)) {
                holder.tvCategory.setTextColor(ContextCompat.getColor(context,R.color.plaColorPrimary));
            }else {
                holder.tvCategory.setTextColor(ContextCompat.getColor(context,R.color.pdcColorPrimary));
            }
        } else {
            holder.tvCategory.setTextColor(ContextCompat.getColor(context,R.color.txtSignIn));
        }

        // A null entry shows an empty label instead of the text "null".
        if (year != null) {
            holder.tvCategory.setText(String.valueOf(year));
        } else {
            holder.tvCategory.setText("");
        }
    }

    /**
     * Replaces the highlighted year and rebinds all rows, because the positions of the old and new
     * selection are not tracked.
     */
    public void setSelectedYear(Integer selectYear) {
        this.selectedYear = selectYear;
        notifyDataSetChanged();
    }

    /**
     * The Integer is unboxed when passed to scrollToPosition, so it must not be null.
     */
    public void scrolltoPosition(RecyclerView rvCalenderCategory, Integer selectedYearPosition) {
        rvCalenderCategory.scrollToPosition(selectedYearPosition);
    }

    public Integer getSelectedYear() {
        return this.selectedYear;
    }

    public class ObjectHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        AppCompatTextView tvCategory;
        View vContainer;

        ObjectHolder(View itemView) {
            super(itemView);
            tvCategory = itemView.findViewById(R.id.tvCategory);
            vContainer = itemView.findViewById(R.id.categoryContainer);
            vContainer.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Rows stay clickable without a callback; such taps are dropped.
            if (itemClickCallback == null) {
                return;
            }
            // The position can be NO_POSITION (-1) during layout changes; such a click is ignored.
            final int adapterPosition = getAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return;
            }
            itemClickCallback.onItemClick(v, yearList.get(adapterPosition), adapterPosition);
        }
    }
}
