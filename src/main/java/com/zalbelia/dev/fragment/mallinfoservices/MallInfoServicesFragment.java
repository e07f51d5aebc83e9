/*
 * Shows the mall info and services screen: four service tiles, the mall address, a description
 * with tappable links, and a weather panel. initView binds the views, applies the PLA or PDC
 * theme, then attaches a presenter and asks it for mall info and weather. The presenter answers
 * through bindMallInfoData, setWeatherInfoToUi or onError. bindMallInfoData stores the response in
 * mallInfoServicesData, and onClick reads it, so tile taps do nothing until mall data has been
 * bound. A tap opens the detail screen with a tile index from 1 to 4 and the whole response.
 */
package com.zalbelia.dev.fragment.mallinfoservices;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalbelia.dev.R;
import com.zalbelia.dev.activity.landing.LandingActivity;
import com.zalbelia.dev.adapter.ZALBELIACore;
import com.zalbelia.dev.adapter.models.response.MallInfoServicesResponse;
import com.zalbelia.dev.adapter.models.response.WeatherResponse;
import com.zalbelia.dev.base.BaseFragment;
import com.zalbelia.dev.core.models.NetResponse;
import com.zalbelia.dev.fragment.mallinfoservices.MallInfoServicesDetail.MallInfoServicesDetailFragment;
import com.zalbelia.dev.utils.AlertUtils;
import com.zalbelia.dev.utils.AppUtils;

public class MallInfoServicesFragment extends BaseFragment implements MallInfoServicesMvpView {

    private ConstraintLayout clDisabilityService, clUber, clShuttleBus, clSecurity;
    private AppCompatImageView ivShuttleBus, ivWhether;
    private AppCompatTextView tvMallAddress, tvShuttleBus, tvWhether, tvWhetherType, tvMallInfoDescription,
            tvDisabilityService, tvUber, tvSecurity;

    /**
     * Stays null until bindMallInfoData runs, and onClick ignores every tap while it is null, so
     * the tiles stay inert if no matching mall entry is found.
     */
    private MallInfoServicesResponse mallInfoServicesData;
    /**
     * Made visible just before the weather request and hidden again by both setWeatherInfoToUi and
     * onError.
     */
    private ProgressBar progressBarWeather;

    @Override
    public void initView(View mainLayout, Bundle savedInstanceState) {
        clDisabilityService = (ConstraintLayout) mainLayout.findViewById(R.id.clDisabilityService);
        clUber = (ConstraintLayout) mainLayout.findViewById(R.id.clUber);
        clShuttleBus = (ConstraintLayout) mainLayout.findViewById(R.id.clShuttleBus);
        clSecurity = (ConstraintLayout) mainLayout.findViewById(R.id.clSecurity);
        ivShuttleBus = (AppCompatImageView) mainLayout.findViewById(R.id.ivShuttleBus);
        ivWhether = (AppCompatImageView) mainLayout.findViewById(R.id.ivWhether);
        tvMallAddress = (AppCompatTextView) mainLayout.findViewById(R.id.tvMallAddress);
        tvShuttleBus = (AppCompatTextView) mainLayout.findViewById(R.id.tvShuttleBus);
        tvWhether = (AppCompatTextView) mainLayout.findViewById(R.id.tvWhether);
        tvWhetherType = (AppCompatTextView) mainLayout.findViewById(R.id.tvWhetherType);
        tvMallInfoDescription = (AppCompatTextView) mainLayout.findViewById(R.id.tvMallInfoDescription);
        tvDisabilityService = (AppCompatTextView) mainLayout.findViewById(R.id.tvDisabilityService);
        tvUber = (AppCompatTextView) mainLayout.findViewById(R.id.tvUber);
        tvSecurity = (AppCompatTextView) mainLayout.findViewById(R.id.tvSecurity);
        // Links in the description use blue when PLA is selected and red otherwise, matching the
        // tile colours chosen by setThemeForMallServices.
        tvMallInfoDescription.setLinkTextColor(AppUtils.isPLASelected(mContext) ? AppUtils.getColor(mContext, R.color.colorBlueLightBtn) : AppUtils.getColor(mContext, R.color.colorRedLightBtn));
        // Without LinkMovementMethod the links in the description would render but not respond to
        // taps.
        tvMallInfoDescription.setMovementMethod(LinkMovementMethod.getInstance());
        progressBarWeather = (ProgressBar) mainLayout.findViewById(R.id.progressBarWeather);
        // MULTIPLY blends the spinner drawable with the theme colour, blue for PLA and red
        // otherwise.
        progressBarWeather.getIndeterminateDrawable().setColorFilter(AppUtils.isPLASelected(mContext) ? mContext.getResources().getColor(R.color.colorBlueLightBtn)
                : mContext.getResources().getColor(R.color.colorRedLightBtn), PorterDuff.Mode.MULTIPLY);

        // The theme runs before the presenter is created. As a result, the PDC description and
        // shuttle label it sets are only defaults, which bindMallInfoData replaces when matching
        // mall data is found.
        setThemeForMallServices();

        // The presenter lives only as a local variable and shares the fragment's
        // compositeDisposable. onAttach must come before the two calls below, because both reach
        // the fragment through getMvpView.
        MallInfoServicesPresenter<MallInfoServicesMvpView> mallInfoServicesPresenter = new MallInfoServicesPresenter<>(ZALBELIACore.getInstance(), compositeDisposable);
        mallInfoServicesPresenter.onAttach(this);
        // Shown before the request, so the spinner stays up until the weather callback reaches
        // setWeatherInfoToUi or onError.
        progressBarWeather.setVisibility(View.VISIBLE);
        // getMallInfo calls bindMallInfoData directly on this path, so the bound texts overwrite
        // what the theme set a few lines earlier.
        mallInfoServicesPresenter.getMallInfo();
        // The weather outcome comes back through the presenter's callback as setWeatherInfoToUi on
        // success or onError otherwise.
        mallInfoServicesPresenter.callWeatherApi();
        AppUtils.trackCurrentScreen(mActivity, "MallInfo");
    }

    /**
     * Any selection other than PLA is treated as PDC.
     */
    private void setThemeForMallServices() {
        if (!AppUtils.isPLASelected(mContext)) {
            setPdcTheme();
        } else {
            setPlaTheme();
        }
    }

    /**
     * Alternates dark and light blue tile backgrounds and keeps the layout's own shuttle label and
     * description until mall data replaces them.
     */
    private void setPlaTheme() {
        clDisabilityService.setBackgroundResource(R.drawable.bg_mall_dark_blue);
        clUber.setBackgroundResource(R.drawable.bg_mall_light_blue);
        clShuttleBus.setBackgroundResource(R.drawable.bg_mall_dark_blue);
        clSecurity.setBackgroundResource(R.drawable.bg_mall_light_blue);
        ivShuttleBus.setImageResource(R.drawable.ic_shuttle_bus_icon);
        tvMallAddress.setText(R.string.pla_address);
    }

    /**
     * Alternates light and dark red tiles. It turns the shuttle tile into a customer service tile
     * with its own icon and label. bindMallInfoData later replaces that label with the shuttle bus
     * title whenever mall data is bound.
     */
    private void setPdcTheme() {
        clDisabilityService.setBackgroundResource(R.drawable.bg_mall_light_red);
        clUber.setBackgroundResource(R.drawable.bg_mall_dark_red);
        clShuttleBus.setBackgroundResource(R.drawable.bg_mall_light_red);
        clSecurity.setBackgroundResource(R.drawable.bg_mall_dark_red);
        ivShuttleBus.setImageResource(R.drawable.ic_customer_service_icon);
        tvShuttleBus.setText(R.string.customer_service_center);
        tvMallAddress.setText(R.string.pdc_address);
        tvMallInfoDescription.setText(R.string.mallservice_description_pdc);
    }

    @Override
    public void setListeners() {
        // All four tiles share this fragment as listener, so every tap ends up in onClick.
        clDisabilityService.setOnClickListener(this);
        clUber.setOnClickListener(this);
        clShuttleBus.setOnClickListener(this);
        clSecurity.setOnClickListener(this);
    }

    @Override
    public String getFragmentTitle() {
        return null;
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_mall_info_services;
    }

    /**
     * Maps the tapped tile to the index the detail screen expects. For example, clUber gives 2 and
     * clSecurity gives 4. The index stays 0 only if an unmatched view somehow reaches this method.
     */
    @Override
    public void onClick(View view) {
        if (mallInfoServicesData != null) {
            int listIndex = 0;
            switch (view.getId()) {
                case R.id.clDisabilityService:
                    listIndex = 1;
                    break;
                case R.id.clUber:
                    listIndex = 2;
                    break;
                case R.id.clShuttleBus:
                    listIndex = 3;
                    break;
                case R.id.clSecurity:
                    listIndex = 4;
                    break;
            }
            navigateToMallInfoDetailFragment(listIndex, mallInfoServicesData);
        }
    }

    /**
     * Casts the context to LandingActivity, so this screen only works when hosted by that
     * activity. It hands over the index together with the full response, and the detail screen
     * picks out the section itself.
     */
    private void navigateToMallInfoDetailFragment(int listIndex, MallInfoServicesResponse mallInfoServicesResponse) {
        ((LandingActivity) mContext).navigateToFragment(MallInfoServicesDetailFragment.newInstance(listIndex, mallInfoServicesResponse), true, "Mall info and services Fragment Detail");
    }

    /**
     * Runs on every resume, so returning from the detail screen restores the themed bottom bar
     * image (red for PDC, blue for PLA) and the black toolbar.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!AppUtils.isPLASelected(mContext)) {
            ((LandingActivity) mContext).setBottamBarImage(R.drawable.img_bg_bottom_red);
        } else {
            ((LandingActivity) mContext).setBottamBarImage(R.drawable.img_bg_bottom_blue);
        }
        ((LandingActivity) mContext).showBlackToolbar();
    }

    /**
     * The spinner is hidden first, whatever the outcome. Data reaches the views only when the
     * response, its inner response and its data are all non-null and the fragment is still added.
     */
    @Override
    public void setWeatherInfoToUi(NetResponse<WeatherResponse> response) {
        progressBarWeather.setVisibility(View.GONE);
        if (response != null && response.getResponse() != null && response.getResponse().getData() != null && isAdded()) {
            setDataToUi(response.getResponse().getData());
        }
    }

    /**
     * The description drives both the label and the icon, while the temperature gets the unit
     * string appended. For example, a temperature of 72 becomes "72" followed by that string. The
     * icon is made visible even when the description matches no case, and then it keeps whatever
     * drawable it already had.
     */
    private void setDataToUi(WeatherResponse.Data data) {
        tvWhetherType.setText(data.getDescription());
        tvWhether.setText(String.format("%s%s", data.getTemperature(), mContext.getString(R.string.temrature_fernhite)));
        ivWhether.setVisibility(View.VISIBLE);
        // Matching is exact and case-sensitive. "Rain" and "Drizzle" share one icon, "Mist" and
        // "fog" share another, and "rain" in lowercase matches nothing.
        switch (data.getDescription()) {
            case "partially cloudy":
                ivWhether.setImageResource(R.drawable.ic_weather_partially_cloudy);
                break;
            case "Clouds":
                ivWhether.setImageResource(R.drawable.ic_weather_cloudy);
                break;
            case "Clear":
                ivWhether.setImageResource(R.drawable.ic_weather_sunny);
                break;
            case "Snow":
                ivWhether.setImageResource(R.drawable.ic_weather_snow);
                break;
            case "Rain":
            case "Drizzle":
                ivWhether.setImageResource(R.drawable.ic_weather_rain);
                break;
            case "Mist":
            case "fog":
                ivWhether.setImageResource(R.drawable.ic_weather_fog);
                break;
            case "Thunderstorm":
                ivWhether.setImageResource(R.drawable.ic_weather_thunder_storm);
                break;
        }
    }

    /**
     * The spinner is hidden before the isAdded check. The alert is only shown while the fragment
     * is added, since getString needs an attached fragment. It has an empty title and an OK action
     * that does nothing.
     */
    @Override
    public void onError(String errorMsg) {
        progressBarWeather.setVisibility(View.GONE);
        if (!isAdded()) {
            return;
        }
        AlertUtils.showAlertBox(mContext, "", errorMsg, getString(R.string.ok_btn), () -> {

        });
    }

    /**
     * Stores the response for onClick and then fills the description and the four tile titles,
     * each following the language fallback noted below. For example, in Spanish with the Spanish
     * text reported missing by isValueNull and the English text "Hello", the description shows
     * "Hello". If both are missing it shows an empty string.
     */
    @Override
    public void bindMallInfoData(MallInfoServicesResponse mallInfoServicesResponse) {
        mallInfoServicesData = mallInfoServicesResponse;
        // Prefer the text in the current language, falling back to the other one
        tvMallInfoDescription.setText(AppUtils.isEnglishLanguage(mContext) ? !AppUtils.isValueNull(mallInfoServicesResponse.getPageBottomText()) ?
                mallInfoServicesResponse.getPageBottomText() : !AppUtils.isValueNull(mallInfoServicesResponse.getPageBottomTextEs()) ?
                mallInfoServicesResponse.getPageBottomTextEs() : ""
                : !AppUtils.isValueNull(mallInfoServicesResponse.getPageBottomTextEs()) ? mallInfoServicesResponse.getPageBottomTextEs() :
                !AppUtils.isValueNull(mallInfoServicesResponse.getPageBottomText()) ? mallInfoServicesResponse.getPageBottomText() : "");
        // The tile titles use the same two-language fallback. On PDC the shuttle title set here
        // replaces the customer service label from setPdcTheme.
        tvDisabilityService.setText(AppUtils.isEnglishLanguage(mContext) ? !AppUtils.isValueNull(mallInfoServicesResponse.getDisabilityServicesTitle()) ?
                mallInfoServicesResponse.getDisabilityServicesTitle() : !AppUtils.isValueNull(mallInfoServicesResponse.getDisabilityServicesTitleEs()) ?
                mallInfoServicesResponse.getDisabilityServicesTitleEs() : ""
                : !AppUtils.isValueNull(mallInfoServicesResponse.getDisabilityServicesTitleEs()) ? mallInfoServicesResponse.getDisabilityServicesTitleEs() :
                !AppUtils.isValueNull(mallInfoServicesResponse.getDisabilityServicesTitle()) ? mallInfoServicesResponse.getDisabilityServicesTitle() : "");
        tvUber.setText(AppUtils.isEnglishLanguage(mContext) ? !AppUtils.isValueNull(mallInfoServicesResponse.getUberTitle()) ?
                mallInfoServicesResponse.getUberTitle() : !AppUtils.isValueNull(mallInfoServicesResponse.getUberTitleEs()) ? mallInfoServicesResponse.getUberTitleEs() : ""
                : !AppUtils.isValueNull(mallInfoServicesResponse.getUberTitleEs()) ? mallInfoServicesResponse.getUberTitleEs() : !AppUtils.isValueNull(mallInfoServicesResponse.getUberTitle()) ? mallInfoServicesResponse.getUberTitle() : "");
        tvShuttleBus.setText(AppUtils.isEnglishLanguage(mContext) ? !AppUtils.isValueNull(mallInfoServicesResponse.getShuttleBusTitle()) ?
                mallInfoServicesResponse.getShuttleBusTitle() : !AppUtils.isValueNull(mallInfoServicesResponse.getShuttleBusTitleEs()) ? mallInfoServicesResponse.getShuttleBusTitleEs() : ""
                : !AppUtils.isValueNull(mallInfoServicesResponse.getShuttleBusTitleEs()) ? mallInfoServicesResponse.getShuttleBusTitleEs() : !AppUtils.isValueNull(mallInfoServicesResponse.getShuttleBusTitle()) ? mallInfoServicesResponse.getShuttleBusTitle() : "");
        tvSecurity.setText(AppUtils.isEnglishLanguage(mContext) ? !AppUtils.isValueNull(mallInfoServicesResponse.getSecurityTitle()) ?
                mallInfoServicesResponse.getSecurityTitle() : !AppUtils.isValueNull(mallInfoServicesResponse.getSecurityTitleEs()) ? mallInfoServicesResponse.getSecurityTitleEs() : ""
                : !AppUtils.isValueNull(mallInfoServicesResponse.getSecurityTitleEs()) ? mallInfoServicesResponse.getSecurityTitleEs() : !AppUtils.isValueNull(mallInfoServicesResponse.getSecurityTitle()) ? mallInfoServicesResponse.getSecurityTitle() : "");
    }


}
