/*
 * Shows a list of shop categories in a RecyclerView, labelling each row with its name in the app
 * language and falling back to the other language. A row tap first hands the item and its position
 * to the supplied callback, then edits the same list that was passed to the constructor. Tapping a
 * real category puts a "select category" entry with id 0 at the top, and tapping that entry
 * removes it again. The context used for that entry's label is captured when a row view is
 * created, so it is set before any tap can happen.
 */
package com.zalbelia.dev.fragment.dine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.dev.R;
import com.zalbelia.dev.adapter.models.response.GetShopCategoryResponse;
import com.zalbelia.dev.interfaces.ItemClickCallback;
import com.zalbelia.dev.utils.AppUtils;

import java.util.List;

public class CategoryListAdapter extends RecyclerView.Adapter<CategoryListAdapter.ObjectHolder> {

    private Context context;
    /**
     * This is the caller's own list and row taps change it in place, so the caller sees the
     * inserted or removed entry too.
     */
    private List<GetShopCategoryResponse> categoryList;
    private ItemClickCallback<GetShopCategoryResponse> itemClickCallback;

    public CategoryListAdapter(List<GetShopCategoryResponse> categoryList,
                               ItemClickCallback<GetShopCategoryResponse> itemClickCallback) {
        this.categoryList = categoryList;
        this.itemClickCallback = itemClickCallback;
    }

    @Override
    public int getItemCount() {
        if (categoryList != null) {
            return categoryList.size();
        }
        return 0;
    }

    /**
     * Compares the tapped row's name, then row 0's name, with the localized "select category"
     * text. For example, with rows [Food, Bar], tapping Bar gives [select category, Food, Bar],
     * and tapping that first entry gives [Food, Bar] again. The row 0 check stops a second entry
     * from being added.
     */
    private void addAllCategoryItemInList(int position) {
        if (context.getString(R.string.select_category).equals(categoryList.get(position).getName())) {
            categoryList.remove(0);
        } else {
            if (!context.getString(R.string.select_category).equals(categoryList.get(0).getName())) {
                GetShopCategoryResponse category = new GetShopCategoryResponse();
                category.setId(0);
                category.setName(context.getString(R.string.select_category));
                categoryList.add(0, category);
            }
        }

        // A full refresh is used because an insert or removal at the top shifts every row.
        notifyDataSetChanged();
    }

    @Override
    public ObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_category, parent, false);
        context = parent.getContext();
        return new ObjectHolder(view);
    }

    @Override
    public void onBindViewHolder(ObjectHolder holder, int position) {
        GetShopCategoryResponse category = categoryList.get(position);
        if (category != null) {
            // English prefers the default name, and other languages prefer the Spanish one.
            if (AppUtils.isEnglishLanguage(holder.itemView.getContext())) {
                holder.tvCategory.setText(!AppUtils.isValueNull(category.getName()) ? category.getName() :
                        category.getNameEs());
            } else {
                holder.tvCategory.setText(!AppUtils.isValueNull(category.getNameEs()) ? category.getNameEs() :
                        category.getName());
            }
        } else {
            holder.tvCategory.setText("");
        }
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
            int position = getAdapterPosition();
            if (itemClickCallback != null && position != RecyclerView.NO_POSITION) {
                // The callback gets the position as it was before the list is changed below.
                itemClickCallback.onItemClick(v, categoryList.get(position), position);

                addAllCategoryItemInList(position);
            }
        }
    }
}
