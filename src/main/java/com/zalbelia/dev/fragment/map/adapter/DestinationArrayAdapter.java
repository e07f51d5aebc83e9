/*
 * Feeds destination suggestions to an adapter view and shows each match in a theme tint, with its
 * floor unless it is an amenity. The filter always searches tempItems, a snapshot of the list
 * taken in the constructor. getView, getItem and getCount read items, the same list handed to
 * super, and publishResults rewrites that list through the adapter's clear and addAll. A chosen
 * entry turns into text through its getName.
 */
package com.zalbelia.dev.fragment.map.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.zalbelia.dev.R;
import com.zalbelia.dev.fragment.map.pojo.DestinationModel;

import java.util.ArrayList;
import java.util.List;

public class DestinationArrayAdapter extends ArrayAdapter<DestinationModel> {

    private List<DestinationModel> items;      // items currently shown by the adapter
    private List<DestinationModel> tempItems;  // copy of all items that the filter searches
    private Context context;
    private int resourceId;
    private int textColorItem;

    public DestinationArrayAdapter(@NonNull Context context, int resource, @NonNull ArrayList<DestinationModel> items,
                                   boolean isPLATheme) {
        super(context, resource, items);
        this.items = items;
        this.context = context;
        this.resourceId = resource;
        this.tempItems = new ArrayList<>(items);
        // The theme flag is read once here: red tint for the PLA theme, blue otherwise, used for
        // both the text and its compound drawables.
        textColorItem = ContextCompat.getColor(context, isPLATheme ? R.color.colorMapIconTintRed : R.color.colorMapIconTintBlue);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        try {
            if (convertView == null) {
                // Inflating through the Activity's inflater needs the context given to the
                // constructor to be an Activity. Any other context fails the cast, and that
                // failure lands in the catch below.
                convertView = ((Activity) context).getLayoutInflater().inflate(resourceId, parent, false);
            }
            DestinationModel isPlaceModel = getItem(position);
            AppCompatTextView tvPlace = convertView.findViewById(R.id.tvDestinationName);
            AppCompatTextView tvFloor = convertView.findViewById(R.id.tvFloor);
            tvPlace.setTextColor(textColorItem);
            tvPlace.setSupportCompoundDrawablesTintList(ColorStateList.valueOf(textColorItem));
            if (isPlaceModel != null) {
                // Amenity entries show their own name and clear the floor text, which a recycled
                // view may still hold. Other entries take the name from their destination and the
                // short name from their floor.
                if (!isPlaceModel.isAmenity()) {
                    tvPlace.setText(isPlaceModel.getDestination().getName());
                    tvFloor.setText(isPlaceModel.getFloor().getShortName());
                } else {
                    tvPlace.setText(isPlaceModel.getName());
                    tvFloor.setText("");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return convertView;
    }

    @NonNull
    @Override
    public DestinationModel getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // IDs are plain positions, so they shift whenever the filter reshapes the list.
        return position;
    }

    @NonNull
    @Override
    public Filter getFilter() {
        return destinationFilter;
    }

    /**
     * Custom Filter implementation for custom suggestions we provide.
     */
    private Filter destinationFilter = new Filter() {
        @Override
        public CharSequence convertResultToString(Object resultValue) {
            // The text view uses this when a suggestion is chosen, so the picked entry shows as
            // its getName.
            return ((DestinationModel) resultValue).getName();
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Each run builds its own list on the worker thread and hands it out as results.values;
            // only publishResults touches the shown items, on the main thread.
            ArrayList<DestinationModel> suggestionList = new ArrayList<>();
            // A null constraint returns every item.
            if (constraint == null)
                suggestionList.addAll(tempItems);
            else {
                for (DestinationModel destinationModel : tempItems) {
                    // Matching is a case-insensitive prefix test on getName: constraint "ga" keeps
                    // a name "Gate 4" but not "North gate".
                    if (destinationModel.getName().toLowerCase().startsWith(constraint.toString().toLowerCase())) {
                        suggestionList.add(destinationModel);
                    }
                }
            }

            FilterResults filterResults = new FilterResults();
            filterResults.values = suggestionList;
            filterResults.count = suggestionList.size();
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            ArrayList<DestinationModel> tempValues = (ArrayList<DestinationModel>) results.values;
            // Both branches clear first, so zero matches leaves an empty list rather than the
            // previous suggestions.
            if (results.count > 0) {
                clear();
                addAll(tempValues);
                notifyDataSetChanged();
            } else {
                clear();
                notifyDataSetChanged();
            }
        }
    };
}
