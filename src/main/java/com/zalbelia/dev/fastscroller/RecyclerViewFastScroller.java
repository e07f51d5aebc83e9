/*
 * Keeps two lists in step: the alphabet index inside this layout and an outside list attached
 * through setRecyclerView. Both directions go through activate, which marks one AlphabetItem
 * active, rebinds the index and scrolls it to that letter. A tap on a letter also jumps the
 * outside list to the position stored in that item. Scrolling the outside list maps its first
 * visible row to a letter and looks that letter up in the index. The outer class and the adapter
 * share one items list, so nothing can be activated until setUpAlphabet supplies letters.
 */
package com.zalbelia.dev.fastscroller;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.dev.R;
import com.zalbelia.dev.databinding.FastScrollerBinding;
import com.zalbelia.dev.databinding.ItemAlphabetLayoutBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical A-Z index beside an alphabetical list (layout fast_scroller, rows item_alphabet_layout).
 * Tapping a letter scrolls the list to the first row of that letter; scrolling the list activates
 * the letter of its first visible row, read from the list adapter's BubbleTextGetter.
 */
public class RecyclerViewFastScroller extends LinearLayout {

    /** Implemented by the list's adapter: the letter for the row at a position (null for none). */
    public interface BubbleTextGetter {
        String getTextToShowInBubble(int pos);
    }

    private final FastScrollerBinding binding;
    private final AlphabetAdapter alphabetAdapter = new AlphabetAdapter();
    private RecyclerView recyclerView;
    private String listingType;

    /**
     * Kept in a field so that this same instance can be removed when another list is attached.
     */
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
            // Runs on every scroll frame; activate returns at once when the letter is already
            // active, so most frames cost only the lookup.
            followList();
        }
    };

    public RecyclerViewFastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // attachToRoot is true, so the inflated layout is placed straight under this LinearLayout.
        binding = FastScrollerBinding.inflate(LayoutInflater.from(context), this, true);
        binding.rvAlphabet.setLayoutManager(new LinearLayoutManager(context));
        binding.rvAlphabet.setAdapter(alphabetAdapter);
    }

    /** The screen the index serves (the shop or dine label); dine shows its active letter in orange. */
    public void setListingType(String listingType) {
        this.listingType = listingType;
        alphabetAdapter.notifyDataSetChanged();
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        if (this.recyclerView != null) {
            // Detaches from the previous list so that it no longer moves the index.
            this.recyclerView.removeOnScrollListener(scrollListener);
        }
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(scrollListener);
    }

    public void setUpAlphabet(List<AlphabetItem> alphabetItems) {
        // Null becomes an empty list, so followList and getItemCount can call size() without
        // checks; the caller's list is kept as it is, and activate writes isActive into its items.
        alphabetAdapter.items = alphabetItems != null ? alphabetItems : new ArrayList<>();
        alphabetAdapter.notifyDataSetChanged();
    }

    private void followList() {
        if (recyclerView == null || !(recyclerView.getAdapter() instanceof BubbleTextGetter)
                || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        int first = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        String letter = ((BubbleTextGetter) recyclerView.getAdapter()).getTextToShowInBubble(first);
        if (letter == null) {
            return;
        }
        // Case-insensitive linear search: a row letter "b" activates item "B", and when a letter
        // appears twice the first one wins.
        for (int i = 0; i < alphabetAdapter.items.size(); i++) {
            if (alphabetAdapter.items.get(i).word.equalsIgnoreCase(letter)) {
                activate(i);
                return;
            }
        }
    }

    private void activate(int index) {
        List<AlphabetItem> items = alphabetAdapter.items;
        // An already active letter needs no full rebind and no re-scroll, which keeps frequent
        // scroll callbacks cheap.
        if (items.get(index).isActive) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            // Every other item is cleared, so at most one letter is active afterwards.
            items.get(i).isActive = i == index;
        }
        alphabetAdapter.notifyDataSetChanged();
        // Keeps the active letter on screen when the index is taller than its view.
        binding.rvAlphabet.scrollToPosition(index);
    }

    private void onLetterClicked(int index) {
        activate(index);
        // Offset 0 puts the letter's first row at the top of the list, not merely somewhere in
        // view.
        if (recyclerView != null && recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            ((LinearLayoutManager) recyclerView.getLayoutManager())
                    .scrollToPositionWithOffset(alphabetAdapter.items.get(index).position, 0);
        }
    }

    private int activeColor() {
        // The dine label is read from resources on each call, so listingType must match that
        // label's text in the current language.
        if (listingType != null && listingType.equals(getContext().getString(R.string.dine))) {
            return ContextCompat.getColor(getContext(), R.color.colorOrangeDarkBtn);
        }
        TypedValue value = new TypedValue();
        // Other screens use the theme's colorPrimary, and black when the theme does not define it.
        if (getContext().getTheme().resolveAttribute(androidx.appcompat.R.attr.colorPrimary, value, true)) {
            return value.data;
        }
        return Color.BLACK;
    }

    private class AlphabetAdapter extends RecyclerView.Adapter<AlphabetHolder> {
        List<AlphabetItem> items = new ArrayList<>();

        @NonNull
        @Override
        public AlphabetHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new AlphabetHolder(ItemAlphabetLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull AlphabetHolder holder, int position) {
            AlphabetItem item = items.get(position);
            holder.binding.tvWord.setText(item.word);
            holder.binding.tvWord.setTypeface(null, item.isActive ? Typeface.BOLD : Typeface.NORMAL);
            holder.binding.tvWord.setTextColor(item.isActive ? activeColor() : Color.GRAY);
            holder.binding.tvWord.setOnClickListener(v -> {
                // The position is read when the tap happens, not when the row is bound, because
                // the row may have moved since; NO_POSITION means the row is being removed and the
                // tap is ignored.
                int index = holder.getAdapterPosition();
                if (index != RecyclerView.NO_POSITION) {
                    onLetterClicked(index);
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    private static class AlphabetHolder extends RecyclerView.ViewHolder {
        final ItemAlphabetLayoutBinding binding;

        AlphabetHolder(ItemAlphabetLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
