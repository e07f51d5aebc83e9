/*
 * A RecyclerView adapter that lists event categories, showing each name in English or Spanish
 * according to the stored language code. Clicks go through the holder to the item callback, which
 * gets the category first; the adapter then adds or removes a "select category" entry at index 0
 * of the same list object it was given, so the caller sees those changes too. The context field is
 * only set once a holder has been created, and the name lookup used on click depends on it.
 */
package com.zalbelia.dev.fragment.events;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.dev.R;
import com.zalbelia.dev.adapter.models.response.GetEventsCategoryResponse;
import com.zalbelia.dev.core.data.SharedPreferenceManager;
import com.zalbelia.dev.interfaces.ItemClickCallback;

import java.util.List;

public class EventCategoryListAdapter extends RecyclerView.Adapter<EventCategoryListAdapter.ObjectHolder> {

    private List<GetEventsCategoryResponse> categoryList;
    private ItemClickCallback<GetEventsCategoryResponse> itemClickCallback;
    private Context context;

    EventCategoryListAdapter(List<GetEventsCategoryResponse> categoryList, ItemClickCallback<GetEventsCategoryResponse> itemClickCallback) {
        this.categoryList = categoryList;
        this.itemClickCallback = itemClickCallback;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        return (categoryList != null) ? categoryList.size() : 0;
    }

    @Override
    public ObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_category, parent, false);
        // Kept for getCategoryName, which has no view to take a context from; it stays null until
        // the first holder is created.
        context = parent.getContext();
        return new ObjectHolder(view);
    }

    @Override
    public void onBindViewHolder(ObjectHolder holder, int position) {
        GetEventsCategoryResponse category = categoryList.get(position);
        if (category != null) {
            // The code defaults to "EN" when nothing is stored, and any other value selects the
            // Spanish name.
            String lang_code = SharedPreferenceManager.getInstance().getString(holder.itemView.getContext(), "user_language_code", "EN");
            String catName = (lang_code.equals("EN")) ? category.getName() : category.getNameEs();
            holder.tvCategory.setText(catName);
        } else {
            // Clears text left in a reused holder by an earlier row.
            holder.tvCategory.setText("");
        }
        // The holder is the listener, so the position is read when the click happens rather than
        // when the row is bound.
        holder.itemView.setOnClickListener(holder);
    }

    public class ObjectHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        AppCompatTextView tvCategory;

        ObjectHolder(View itemView) {
            super(itemView);
            tvCategory = itemView.findViewById(R.id.tvCategory);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            // getAdapterPosition gives NO_POSITION when the holder no longer matches an adapter
            // item, and indexing the list with it would throw.
            if (itemClickCallback != null && position != RecyclerView.NO_POSITION) {
                GetEventsCategoryResponse categoryResponse = categoryList.get(position);
                itemClickCallback.onItemClick(view, categoryResponse, position);
                // The callback runs before the list changes, so it gets the category and position
                // as they were when clicked.
                addAllCategoryItemInList(view.getContext(), position);
            }
        }
    }

    /**
     * Removes the "select category" entry at the top of the list when it was clicked,
     * otherwise inserts it at the top if it is not there yet.
     */
    private void addAllCategoryItemInList(Context context, int position) {
        // Clicking the placeholder removes index 0. Clicking a real category when index 0 holds a
        // real one inserts the placeholder there, so every category moves down one position.
        if (context.getString(R.string.select_category).equals(getCategoryName(position))) {
            categoryList.remove(0);
        } else {
            if (!context.getString(R.string.select_category).equals(getCategoryName(0))) {
                GetEventsCategoryResponse getEventsCategoryResponse = new GetEventsCategoryResponse();
                getEventsCategoryResponse.setId(0);
                getEventsCategoryResponse.setName(context.getString(R.string.select_category));
                getEventsCategoryResponse.setNameEs(context.getString(R.string.select_category));
                categoryList.add(0, getEventsCategoryResponse);
            }
        }
        // A full refresh is used because an insert or removal at the top moves every position.
        notifyDataSetChanged();
    }

    private String getCategoryName(int position) {
        // Uses the same language rule as onBindViewHolder, so the text compared here is the text
        // the row shows.
        String lang_code = SharedPreferenceManager.getInstance().getString(context, "user_language_code", "EN");
        String categoryName = lang_code.equals("EN") ? categoryList.get(position).getName() : categoryList.get(position).getNameEs();
        return categoryName;
    }

    public List<GetEventsCategoryResponse> getCategoryList() {
        return categoryList;
    }
}
