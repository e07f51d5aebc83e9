/*
 * Shows a parking detail screen for one of two parking types, which newInstance stores in the
 * fragment arguments. initView reads that type and AppUtils.isPLASelected to choose the heading,
 * description and level strings. It then chooses the background and map images by comparing the
 * chosen heading text with string resources, so the heading decides which map appears. onResume
 * restyles the host's bottom bar and toolbar, and its cast requires the host Context to be a
 * LandingActivity.
 */
package com.zalbelia.dev.fragment.parkingreminder.parkingreminderdetail;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.zalbelia.dev.R;
import com.zalbelia.dev.activity.landing.LandingActivity;
import com.zalbelia.dev.base.BaseFragment;
import com.zalbelia.dev.utils.AppUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ParkingReminderDetailFragment extends BaseFragment {

    /**
     * Allowed values for the "parkingType" argument. With SOURCE retention the annotation is not
     * kept in compiled classes, so any int can still reach initView; a value other than 1 or 2
     * leaves all three strings empty.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ParkingType {
        int AMERI = 1;
        int MY_PARK = 2;
    }

    /**
     * Writes the type under the "parkingType" key that initView reads back, so the two keys must
     * stay identical.
     */
    public static ParkingReminderDetailFragment newInstance(@ParkingType int parkingType) {
        Bundle bundle = new Bundle();
        bundle.putInt("parkingType", parkingType);

        ParkingReminderDetailFragment fragment = new ParkingReminderDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public String getFragmentTitle() {
        return null;
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_parking_reminder_detail;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        AppCompatTextView tvHeading = view.findViewById(R.id.tvHeading);
        AppCompatTextView tvDescription = view.findViewById(R.id.tvDescription);
        AppCompatTextView tvLevel = view.findViewById(R.id.tvLevel);
        AppCompatImageView ivBackground = view.findViewById(R.id.ivBackground);
        AppCompatImageView ivParkingMap = view.findViewById(R.id.ivParkingReminderDetail);

        // Empty defaults keep heading non-null for the equals calls below. When there are no
        // arguments or the type is unknown, the heading matches no branch and the last map branch
        // is used.
        String heading = "";
        String description = "";
        String level = "";

        if (getArguments() != null) {
            @ParkingType int parkingType = getArguments().getInt("parkingType");

            // AMERI with PLA gives the heading ameripark_title and the map ic_pla_ameri_park_map;
            // AMERI without PLA gives valet_parking and ic_pdc_valet_parking_map.
            if (parkingType == ParkingType.AMERI) {
                if (!AppUtils.isPLASelected(mContext)) {
                    heading = getString(R.string.valet_parking);
                } else {
                    heading = getString(R.string.ameripark_title);
                }

                if (!AppUtils.isPLASelected(mContext)) {
                    description = getString(R.string.valet_parking_description);
                } else {
                    description = getString(R.string.ameri_parking_description);
                }

                level = getString(R.string.level_1);
            } else if (parkingType == ParkingType.MY_PARK) {
                heading = getString(R.string.my_park);
                if (AppUtils.isPLASelected(mContext)) {
                    description = getString(R.string.my_valet_parking_description_pla);
                } else {
                    description = getString(R.string.my_valet_parking_description_pdc);
                }
                level = getString(R.string.level_1_parking);
            }
        }

        if (!AppUtils.isValueNull(heading)) {
            tvHeading.setText(heading);
        }
        if (!AppUtils.isValueNull(description)) {
            tvDescription.setText(description);
        }
        if (!AppUtils.isValueNull(level)) {
            tvLevel.setText(level);
        }

        // Images follow the heading text. For example, MY_PARK with PLA has the heading my_park,
        // which matches neither comparison, so ic_pla_mypark_map is shown. If two compared strings
        // resolve to the same text, the earlier branch wins.
        if (AppUtils.isPLASelected(mContext)) {
            ivBackground.setImageResource(R.drawable.img_pla_shop_detail_bg);

            if (heading.equals(getString(R.string.self_park))) {
                ivParkingMap.setImageResource(R.drawable.ic_pla_self_park_map);
            } else if (heading.equals(getString(R.string.ameripark_title))) {
                ivParkingMap.setImageResource(R.drawable.ic_pla_ameri_park_map);
            } else {
                ivParkingMap.setImageResource(R.drawable.ic_pla_mypark_map);
            }
        } else {
            ivBackground.setImageResource(R.drawable.img_shop_detail_bg);

            if (heading.equals(getString(R.string.self_park))) {
                ivParkingMap.setImageResource(R.drawable.ic_pdc_self_park_map);
            } else if (heading.equals(getString(R.string.valet_parking))) {
                ivParkingMap.setImageResource(R.drawable.ic_pdc_valet_parking_map);
            } else {
                ivParkingMap.setImageResource(R.drawable.ic_pdc_mypark_map);
            }
        }

        // Reports the screen name each time the view is created.
        AppUtils.trackCurrentScreen(mActivity, "Parking Detail");
    }

    @Override
    public void setListeners() {

    }

    @Override
    public void onResume() {
        // Runs every time the fragment comes back to the foreground, so the plain bottom bar and
        // white toolbar are reapplied on each return. Any host that is not a LandingActivity
        // throws ClassCastException here.
        super.onResume();
        ((LandingActivity) mContext).setBottamBarImage(R.drawable.img_bg_bottom_no_color);
        ((LandingActivity) mContext).showWhiteToolbar(true);
    }
}
