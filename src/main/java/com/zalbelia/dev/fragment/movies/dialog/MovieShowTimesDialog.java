/*
 * Full-screen dialog for one movie that shows its title, genre and rating and every show time
 * grouped by weekday. onCreate inflates the layout and sizes the window. It then calls initImpl,
 * which finds the views and runs setViews; setViews fills the text, wires the buttons and builds
 * the day grouping. Close and cancel dismiss the dialog. The purchase button opens one of two
 * ticket pages in a tab, chosen by AppUtils.isPLASelected.
 */
package com.zalbelia.dev.fragment.movies.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.dev.R;
import com.zalbelia.dev.adapter.models.response.CmxZalbeLiaMoviesListResponse;
import com.zalbelia.dev.adapter.utils.LogUtils;
import com.zalbelia.dev.fragment.movies.adapter.MoviesShowTimeTitleAdapter;
import com.zalbelia.dev.utils.AppUtils;
import com.zalbelia.dev.utils.TimeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class MovieShowTimesDialog extends Dialog implements View.OnClickListener {

    /**
     * Kept for string resources and for opening the ticket page from onClick.
     */
    private Context context;
    private AppCompatTextView tvPurchaseTicketBtn, tvCancelBtn, tvMovieTitle, tvGenreValue, tvRatingValue, tvNoDataFound;
    private AppCompatImageView ivClose;
    private RecyclerView rvShowTimes;
    private CmxZalbeLiaMoviesListResponse.Included cmxZalbeLiaMoviesListResponse;
    /**
     * Raw start timestamps in the same pattern parsed below; it is iterated directly, so it must
     * be non-null.
     */
    private List<String> movieHoursList;

    public MovieShowTimesDialog(Context context, CmxZalbeLiaMoviesListResponse.Included cmxZalbeLiaMoviesListResponse, List<String> movieHoursList) {
        super(context);
        this.context = context;
        this.cmxZalbeLiaMoviesListResponse = cmxZalbeLiaMoviesListResponse;
        this.movieHoursList = movieHoursList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutInflater().inflate(R.layout.dialog_movies_more_showtime, null));
        Window window = getWindow();
        if (window != null) {
            // A transparent window background lets the layout's own background show, and
            // MATCH_PARENT on both axes makes the dialog fill the screen.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        setCancelable(true);

        // Must follow setContentView, because the findViewById calls in initImpl search the
        // content that was just set.
        initImpl();
    }

    private void initImpl() {
        tvPurchaseTicketBtn = findViewById(R.id.tvPurchaseTicketBtn);
        tvCancelBtn = findViewById(R.id.tvCancelBtn);
        ivClose = findViewById(R.id.ivClose);
        rvShowTimes = findViewById(R.id.rvShowTimes);
        tvMovieTitle = findViewById(R.id.tvMovieTitle);
        tvGenreValue = findViewById(R.id.tvGenreValue);
        tvRatingValue = findViewById(R.id.tvRatingValue);
        tvNoDataFound = findViewById(R.id.tvNoDataFound);
        setViews();

    }

    private void setViews() {
        // When attributes are null the three text views keep whatever the layout defines.
        if (cmxZalbeLiaMoviesListResponse.getAttributes() != null) {

            if (!AppUtils.isValueNull(cmxZalbeLiaMoviesListResponse.getAttributes().getTitle())) {
                tvMovieTitle.setText(cmxZalbeLiaMoviesListResponse.getAttributes().getTitle());
            } else {
                tvMovieTitle.setText(context.getString(R.string.dash));
            }

            if (!AppUtils.isValueNull(cmxZalbeLiaMoviesListResponse.getAttributes().getGenre())) {
                String movie = cmxZalbeLiaMoviesListResponse.getAttributes().getGenre();
                tvGenreValue.setText(movie);
            } else {
                tvGenreValue.setText(context.getString(R.string.dash));
            }

            if (!AppUtils.isValueNull(cmxZalbeLiaMoviesListResponse.getAttributes().getRating())) {
                String rating = cmxZalbeLiaMoviesListResponse.getAttributes().getRating();
                tvRatingValue.setText(rating);
            } else {
                tvRatingValue.setText(context.getString(R.string.dash));
            }
        }
        // Listeners are wired before the show times are built, so the buttons work even when the
        // no-data text is shown.
        setListners();
        showMovieTimings();
    }

    /**
     * Parses each timestamp twice with the same input pattern: "EEEE" gives the full day name used
     * as the key, and "hh:mm aa" gives the time listed under it. Two shows on a Friday and one on
     * a Saturday give keys Friday and Saturday, with Friday holding two times in input order.
     * Dates a week apart share a name and merge under one key.
     */
    private void showMovieTimings() {

        // show times grouped by day name, in order of first appearance
        HashMap<String, List<String>> showTimingHashMap = new LinkedHashMap<>();
        for (String hrData : movieHoursList) {
            String showDays = TimeUtils.getDayNameFromStringDate(hrData, "EEEE", "yyyy-MM-dd'T'HH:mm:ss.SSSZ");
            LogUtils.getInstance().printLog(Log.INFO, "@@@", "showDays :: " + showDays);
            String showTimings = TimeUtils.getDayNameFromStringDate(hrData, "hh:mm aa", "yyyy-MM-dd'T'HH:mm:ss.SSSZ");
            LogUtils.getInstance().printLog(Log.INFO, "@@@", "showTimings :: " + showTimings);
            if (showTimingHashMap.containsKey(showDays)) {
                List<String> timeList = showTimingHashMap.get(showDays);
                if (timeList == null)
                    timeList = new ArrayList<>();

                timeList.add(showTimings);
                showTimingHashMap.put(showDays, timeList);
            } else {
                List<String> timeList = new ArrayList<>();
                timeList.add(showTimings);
                showTimingHashMap.put(showDays, timeList);
            }
        }
        LogUtils.getInstance().printLog(Log.INFO, "@@@", "showTimingHashMap.size :: " + showTimingHashMap.size());
        // Empty only when movieHoursList is empty, because every timestamp adds to some key.
        if (showTimingHashMap.size() > 0) {
            rvShowTimes.setAdapter(new MoviesShowTimeTitleAdapter(showTimingHashMap));
        } else {
            tvNoDataFound.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the list's space in the layout while the no-data text is shown.
            rvShowTimes.setVisibility(View.INVISIBLE);
        }
    }

    private void setListners() {
        tvPurchaseTicketBtn.setOnClickListener(this);
        tvCancelBtn.setOnClickListener(this);
        ivClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Views other than the three wired in setListners never reach here; an unmatched id does
        // nothing.
        switch (view.getId()) {
            case R.id.tvPurchaseTicketBtn:
                // The dialog stays open after the page is launched; only close and cancel dismiss
                // it.
                AppUtils.openURLinTab(context, AppUtils.isPLASelected(context) ? "https://tickets.example/theaters/mall-one/" : "https://tickets.example/theaters/mall-two/", "purchase_ticket", "movies_show_time");
                break;
            case R.id.ivClose:
            case R.id.tvCancelBtn:
                dismiss();
                break;
        }
    }
}
