/*
 * Shows one row per movie entry with its title, genre, rating, poster and today's show times. Show
 * times come from scanning hoursList for hour entries whose version relationship id equals the
 * movie's id, collecting their start strings and sorting them. Today's subset is handed to a
 * nested MoviesShowTimeAdapter in row mode. Both row buttons report to the holder, which rebuilds
 * the movie's full show-time list and passes it to the ItemClickCallback. The context is captured
 * when a holder is created and used later while binding.
 */
package com.zalbelia.dev.fragment.movies.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.dev.R;
import com.zalbelia.dev.adapter.models.response.CmxZalbeLiaMoviesListResponse;
import com.zalbelia.dev.utils.AppUtils;
import com.zalbelia.dev.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MoviesAdapter extends RecyclerView.Adapter<MoviesAdapter.ObjectHolder> {

    /**
     * Drives the row count; position n binds the n-th entry, and the list must be non-null because
     * getItemCount reads its size.
     */
    private List<CmxZalbeLiaMoviesListResponse.Included> moviesList;
    /**
     * Scanned in full for every bind and every click, so the work per row grows with the number of
     * hour entries.
     */
    private List<CmxZalbeLiaMoviesListResponse.Data> hoursList;
    private ItemClickCallback<CmxZalbeLiaMoviesListResponse.Included> itemClickCallback;
    /**
     * Assigned in onCreateViewHolder and read in onBindViewHolder for the dash string;
     * RecyclerView creates a holder before binding it, so it is set by then.
     */
    private Context context;

    public MoviesAdapter(List<CmxZalbeLiaMoviesListResponse.Included> moviesList, List<CmxZalbeLiaMoviesListResponse.Data> hoursList, ItemClickCallback<CmxZalbeLiaMoviesListResponse.Included> itemClickCallback) {
        this.moviesList = moviesList;
        this.hoursList = hoursList;
        this.itemClickCallback = itemClickCallback;
    }

    @Override
    public int getItemCount() {

        return moviesList.size();
    }

    /**
     * Linear match on id: for a movie with id "7" and hour entries whose version ids are "7", "3",
     * "7", the two start strings of the "7" entries are returned. A null movie gives an empty
     * list; each entry is skipped unless its relationship chain down to the version data is
     * non-null.
     */
    private List<String> getShowTimeList(CmxZalbeLiaMoviesListResponse.Included included) {
        List<String> showTimeList = new ArrayList<>();
        if (included != null) {
            for (CmxZalbeLiaMoviesListResponse.Data hrData : hoursList) {
                if (hrData != null && hrData.getRelationships() != null && hrData.getRelationships().getVersion() != null
                        && hrData.getRelationships().getVersion().getData() != null
                        && hrData.getRelationships().getVersion().getData().getId().equals(included.getId())) {
                    showTimeList.add(hrData.getAttributes().getStartsAt());
                }
            }
        }
        // The start strings share one fixed-width timestamp pattern, so string order matches time
        // order when their zone offsets are equal.
        sortShowTimings(showTimeList);
        return showTimeList;
    }

    @Override
    public ObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //inflate the layout file

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_movies, parent, false);
        context = parent.getContext();
        return new ObjectHolder(v);
    }

    @Override
    public void onBindViewHolder(ObjectHolder holder, int position) {

        CmxZalbeLiaMoviesListResponse.Included item = moviesList.get(position);
        if (item.getAttributes() != null) {

            // Each text field falls back to the dash string whenever AppUtils.isValueNull reports
            // the value as missing.
            if (!AppUtils.isValueNull(item.getAttributes().getTitle())) {
                holder.tvMoviesTitle.setText(item.getAttributes().getTitle());
            } else {
                holder.tvMoviesTitle.setText(context.getString(R.string.dash));
            }

            if (!AppUtils.isValueNull(item.getAttributes().getGenre())) {
                String movie = item.getAttributes().getGenre();
                holder.tvGenreValue.setText(movie);
            } else {
                holder.tvGenreValue.setText(context.getString(R.string.dash));
            }

            if (!AppUtils.isValueNull(item.getAttributes().getRating())) {
                String rating = item.getAttributes().getRating();
                holder.tvRatingValue.setText(rating);
            } else {
                holder.tvRatingValue.setText(context.getString(R.string.dash));
            }

            if (!AppUtils.isValueNull(item.getAttributes().getPoster())) {
                AppUtils.setImageViewFromUrlMovie(context, item.getAttributes().getPoster(), holder.ivMovies);
            } else {
                // CENTER_INSIDE keeps the placeholder drawable from being stretched;
                // AppUtils.isPLASelected picks which of the two placeholders is shown.
                holder.ivMovies.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                holder.ivMovies.setImageResource(!AppUtils.isPLASelected(holder.itemView.getContext()) ? R.drawable.ic_pdc_placeholder : R.drawable.ic_pla_placeholder);
            }

        }
        // Both buttons share the holder as listener; it does not tell them apart, but the clicked
        // view reaches the callback, which can check the view's id.
        holder.tvMoreShowTimeBtn.setOnClickListener(holder);
        holder.tvPurchaseTicketBtn.setOnClickListener(holder);
        List<String> showList = getShowTimeList(item);
        // Only entries that TimeUtils.checkIfCurrentDay accepts stay; all other days are dropped
        // here.
        List<String> todaysShowList = getTodaysShowList(showList);
        if (todaysShowList.size() > 0) {

            // A new adapter is built on every bind; row mode caps it at four, so with six times
            // today only the four earliest appear.
            holder.rvShowTimesDayWise.setAdapter(new MoviesShowTimeAdapter(todaysShowList, false));
            // Both visibilities are set in both branches because recycled holders keep whatever
            // state the previous row left them in.
            holder.tvNoData.setVisibility(View.INVISIBLE);
            holder.rvShowTimesDayWise.setVisibility(View.VISIBLE);
        } else {
            holder.tvNoData.setVisibility(View.VISIBLE);
            holder.rvShowTimesDayWise.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Filters the already sorted list, keeping entries in their existing order, and then sorts the
     * result.
     */
    private List<String> getTodaysShowList(List<String> showTimeList) {
        List<String> todayShowList = new ArrayList<>();
        for (String item : showTimeList) {
            if (TimeUtils.checkIfCurrentDay(item)) {
                todayShowList.add(item);
            }
        }
        sortShowTimings(todayShowList);
        return todayShowList;
    }

    private void sortShowTimings(List<String> todayShowList) {
        // Plain natural String order; the comparator adds nothing beyond compareTo.
        Collections.sort(todayShowList, new Comparator<String>() {
            @Override
            public int compare(String s1, String s2) {
                return s1.compareTo(s2);
            }
        });
    }


    public class ObjectHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        AppCompatImageView ivMovies;
        AppCompatTextView tvGenreValue;
        AppCompatTextView tvRatingValue;
        RecyclerView rvShowTimesDayWise;
        AppCompatTextView tvMoviesTitle;
        AppCompatTextView tvMoreShowTimeBtn;
        AppCompatTextView tvPurchaseTicketBtn;
        AppCompatTextView tvNoData;

        ObjectHolder(View itemView) {
            super(itemView);
            ivMovies = itemView.findViewById(R.id.ivMovies);
            tvGenreValue = itemView.findViewById(R.id.tvGenreValue);
            tvRatingValue = itemView.findViewById(R.id.tvRatingValue);
            rvShowTimesDayWise = itemView.findViewById(R.id.rvShowTimesDayWise);
            tvMoviesTitle = itemView.findViewById(R.id.tvMoviesTitle);
            tvMoreShowTimeBtn = itemView.findViewById(R.id.tvMoreShowTimeBtn);
            tvPurchaseTicketBtn = itemView.findViewById(R.id.tvPurchaseTicketBtn);
            tvNoData = itemView.findViewById(R.id.tvNoData);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            if (itemClickCallback != null && position != RecyclerView.NO_POSITION) {
                // The show times are rebuilt at click time from the current lists rather than
                // taken from the bound row. A tap while the list is changing (NO_POSITION) is
                // ignored.
                CmxZalbeLiaMoviesListResponse.Included item = moviesList.get(position);
                // The list passed here holds every matching show time for the movie, not only
                // today's.
                itemClickCallback.onItemClick(view, item, getShowTimeList(item));
            }
        }
    }

    /**
     * T is the row model; movieHoursList carries the raw start strings in sorted order.
     */
    public interface ItemClickCallback<T> {
        void onItemClick(View v, T model, List<String> movieHoursList);
    }
}
