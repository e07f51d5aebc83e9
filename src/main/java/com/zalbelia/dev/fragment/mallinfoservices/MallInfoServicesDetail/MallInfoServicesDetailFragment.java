/*
 * Shows the detail screen for one mall service (disability services, Uber, shuttle bus or
 * security), built from a MallInfoServicesResponse passed in through fragment arguments.
 * newInstance packs a service type and the response into a Bundle. initView unpacks them and picks
 * a heading, body and subtitle, trying the variant that matches AppUtils.isEnglishLanguage first
 * and falling back to the other. It also picks an icon, link colour and background from
 * AppUtils.isPLASelected, then binds everything to the views. onResume adjusts the hosting
 * LandingActivity's bottom bar and toolbar each time the screen becomes visible.
 */
package com.zalbelia.dev.fragment.mallinfoservices.MallInfoServicesDetail;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.text.HtmlCompat;

import com.zalbelia.dev.R;
import com.zalbelia.dev.activity.landing.LandingActivity;
import com.zalbelia.dev.adapter.models.response.MallInfoServicesResponse;
import com.zalbelia.dev.base.BaseFragment;
import com.zalbelia.dev.utils.AppUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MallInfoServicesDetailFragment extends BaseFragment {

    /**
     * Stores the service type under "mallType" and the response under "mallData", which are the
     * exact keys initView reads back, so renaming one side breaks the lookup. mallType is expected
     * to be one of the MallServiceType constants. Any other value matches no switch case, which
     * leaves every text empty and the icon id at 0.
     */
    public static MallInfoServicesDetailFragment newInstance(int mallType, MallInfoServicesResponse mallInfoServicesData) {
        Bundle args = new Bundle();
        args.putInt("mallType", mallType);
        args.putSerializable("mallData", mallInfoServicesData);
        MallInfoServicesDetailFragment fragment = new MallInfoServicesDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Supplies the layout resource that holds every view looked up in initView.
     */
    @Override
    public int setContentView() {
        return R.layout.fragment_mall_info_services_detail;
    }

    @Override
    public String getFragmentTitle() {
        return null;
    }

    /**
     * Nothing to register here, because links in the description become clickable through the
     * LinkMovementMethod set in initView.
     */
    @Override
    public void setListeners() {
    }

    /**
     * Reads the arguments, fills the three strings and the icon id for the chosen service type,
     * and only then touches the views. This order lets a single set of binding steps at the end
     * serve all four service types.
     */
    @Override
    public void initView(View view, Bundle savedInstanceState) {
        AppCompatTextView tvHeading = view.findViewById(R.id.tvHeading);
        AppCompatTextView tvDescription = view.findViewById(R.id.tvDescription);
        AppCompatTextView tvDirection = view.findViewById(R.id.tvDirection);
        AppCompatTextView tvLevel = view.findViewById(R.id.tvLevel);
        AppCompatImageView ivBackground = view.findViewById(R.id.ivBackground);
        AppCompatImageView ivMallInfoDetail = view.findViewById(R.id.ivMallInfoDetail);

        // These defaults survive when the arguments or the response are missing, or the type is
        // unknown. An empty heading leaves tvHeading with whatever text the layout gives it, and
        // an empty subHeader hides tvLevel.
        String headerText = "";
        String bodyText = "";
        String subHeader = "";
        int drawableRes = 0;

        // Arguments are null when the fragment is created without newInstance; the screen then
        // shows only the default texts and themed backgrounds.
        if (getArguments() != null) {
            int mallType = getArguments().getInt("mallType");
            // The key must match the one used in newInstance. A null result skips the whole
            // switch.
            MallInfoServicesResponse mallInfoServicesResponse = (MallInfoServicesResponse) getArguments().getSerializable("mallData");
            if (mallInfoServicesResponse != null) {
                switch (mallType) {
                    case MallServiceType.DISABILITY_SERVICE:
                        // Language fallback, repeated for every text below: when isEnglishLanguage
                        // is true, getDisabilityServicesTitle wins and
                        // getDisabilityServicesTitleEs is the fallback, and otherwise the order is
                        // reversed. Example: English selected, title null, TitleEs set, so
                        // headerText becomes the TitleEs value. If AppUtils.isValueNull holds for
                        // both, headerText stays "".
                        if(AppUtils.isEnglishLanguage(mContext)){
                            if(!AppUtils.isValueNull(mallInfoServicesResponse.getDisabilityServicesTitle())){
                                headerText = mallInfoServicesResponse.getDisabilityServicesTitle();
                            }else if(!AppUtils.isValueNull(mallInfoServicesResponse.getDisabilityServicesTitleEs())){
                                headerText = mallInfoServicesResponse.getDisabilityServicesTitleEs();
                            }
                        }else{
                            if(!AppUtils.isValueNull(mallInfoServicesResponse.getDisabilityServicesTitleEs())){
                                headerText = mallInfoServicesResponse.getDisabilityServicesTitleEs();
                            }else if(!AppUtils.isValueNull(mallInfoServicesResponse.getDisabilityServicesTitle())){
                                headerText = mallInfoServicesResponse.getDisabilityServicesTitle();
                            }
                        }

                        // The body follows the same preference order as the title. Disability
                        // services never set subHeader, so tvLevel is always hidden for this type.
                        if(AppUtils.isEnglishLanguage(mContext)){
                            if(!AppUtils.isValueNull(mallInfoServicesResponse.getDisabilityServicesBody())){
                                bodyText = mallInfoServicesResponse.getDisabilityServicesBody();
                            }else if(!AppUtils.isValueNull(mallInfoServicesResponse.getDisabilityServicesBodyEs())){
                                bodyText = mallInfoServicesResponse.getDisabilityServicesBodyEs();
                            }
                        }else{
                            if(!AppUtils.isValueNull(mallInfoServicesResponse.getDisabilityServicesBodyEs())){
                                bodyText = mallInfoServicesResponse.getDisabilityServicesBodyEs();
                            }else if(!AppUtils.isValueNull(mallInfoServicesResponse.getDisabilityServicesBody())){
                                bodyText = mallInfoServicesResponse.getDisabilityServicesBody();
                            }
                        }
                        // The icon depends only on isPLASelected, not on the language.
                        drawableRes = !AppUtils.isPLASelected(mContext) ? R.drawable.ic_disability_services_pdc
                                : R.drawable.ic_disability_services_pla;
                        break;
                    // Uber is the first type to fill all three texts: title, body and subtitle.
                    case MallServiceType.UBER:
                        if(AppUtils.isEnglishLanguage(mContext)){
                            if(!AppUtils.isValueNull(mallInfoServicesResponse.getUberTitle())){
                                headerText = mallInfoServicesResponse.getUberTitle();
                            }else if(!AppUtils.isValueNull(mallInfoServicesResponse.getUberTitleEs())){
                                headerText = mallInfoServicesResponse.getUberTitleEs();
                            }
                        }else{
                            if(!AppUtils.isValueNull(mallInfoServicesResponse.getUberTitleEs())){
                                headerText = mallInfoServicesResponse.getUberTitleEs();
                            }else if(!AppUtils.isValueNull(mallInfoServicesResponse.getUberTitle())){
                                headerText = mallInfoServicesResponse.getUberTitle();
                            }
                        }

                        if(AppUtils.isEnglishLanguage(mContext)){
                            if(!AppUtils.isValueNull(mallInfoServicesResponse.getUberBody())){
                                bodyText = mallInfoServicesResponse.getUberBody();
                            }else if(!AppUtils.isValueNull(mallInfoServicesResponse.getUberBodyEs())){
                                bodyText = mallInfoServicesResponse.getUberBodyEs();
                            }
                        }else{
                            if(!AppUtils.isValueNull(mallInfoServicesResponse.getUberBodyEs())){
                                bodyText = mallInfoServicesResponse.getUberBodyEs();
                            }else if(!AppUtils.isValueNull(mallInfoServicesResponse.getUberBody())){
                                bodyText = mallInfoServicesResponse.getUberBody();
                            }
                        }
                        // The subtitle ends up in tvLevel and follows the same language-first,
                        // then-other fallback.
                        if(AppUtils.isEnglishLanguage(mContext)){
                            if(!AppUtils.isValueNull(mallInfoServicesResponse.getUberSubtitle())){
                                subHeader = mallInfoServicesResponse.getUberSubtitle();
                            }else if(!AppUtils.isValueNull(mallInfoServicesResponse.getUberSubtitleEs())){
                                subHeader = mallInfoServicesResponse.getUberSubtitleEs();
                            }
                        }else{
                            if(!AppUtils.isValueNull(mallInfoServicesResponse.getUberSubtitleEs())){
                                subHeader = mallInfoServicesResponse.getUberSubtitleEs();
                            }else if(!AppUtils.isValueNull(mallInfoServicesResponse.getUberSubtitle())){
                                subHeader = mallInfoServicesResponse.getUberSubtitle();
                            }
                        }
                        drawableRes = !AppUtils.isPLASelected(mContext) ? R.drawable.ic_new_uber_pdc
                                : R.drawable.ic_new_uber_pla;
                        break;
                    // Shuttle bus fills title, body and subtitle with the same fallback rules as
                    // Uber.
                    case MallServiceType.SHUTTLE_BUS:
                        if(AppUtils.isEnglishLanguage(mContext)){
                            if(!AppUtils.isValueNull(mallInfoServicesResponse.getShuttleBusTitle())){
                                headerText = mallInfoServicesResponse.getShuttleBusTitle();
                            }else if(!AppUtils.isValueNull(mallInfoServicesResponse.getShuttleBusTitleEs())){
                                headerText = mallInfoServicesResponse.getShuttleBusTitleEs();
                            }
                        }else{
                            if(!AppUtils.isValueNull(mallInfoServicesResponse.getShuttleBusTitleEs())){
                                headerText = mallInfoServicesResponse.getShuttleBusTitleEs();
                            }else if(!AppUtils.isValueNull(mallInfoServicesResponse.getShuttleBusTitle())){
                                headerText = mallInfoServicesResponse.getShuttleBusTitle();
                            }
                        }

                        if(AppUtils.isEnglishLanguage(mContext)){
                            if(!AppUtils.isValueNull(mallInfoServicesResponse.getShuttleBusBody())){
                                bodyText = mallInfoServicesResponse.getShuttleBusBody();
                            }else if(!AppUtils.isValueNull(mallInfoServicesResponse.getShuttleBusBodyEs())){
                                bodyText = mallInfoServicesResponse.getShuttleBusBodyEs();
                            }
                        }else{
                            if(!AppUtils.isValueNull(mallInfoServicesResponse.getShuttleBusBodyEs())){
                                bodyText = mallInfoServicesResponse.getShuttleBusBodyEs();
                            }else if(!AppUtils.isValueNull(mallInfoServicesResponse.getShuttleBusBody())){
                                bodyText = mallInfoServicesResponse.getShuttleBusBody();
                            }
                        }
                        if(AppUtils.isEnglishLanguage(mContext)){
                            if(!AppUtils.isValueNull(mallInfoServicesResponse.getShuttleBusSubtitle())){
                                subHeader = mallInfoServicesResponse.getShuttleBusSubtitle();
                            }else if(!AppUtils.isValueNull(mallInfoServicesResponse.getShuttleBusSubtitleEs())){
                                subHeader = mallInfoServicesResponse.getShuttleBusSubtitleEs();
                            }
                        }else{
                            if(!AppUtils.isValueNull(mallInfoServicesResponse.getShuttleBusSubtitleEs())){
                                subHeader = mallInfoServicesResponse.getShuttleBusSubtitleEs();
                            }else if(!AppUtils.isValueNull(mallInfoServicesResponse.getShuttleBusSubtitle())){
                                subHeader = mallInfoServicesResponse.getShuttleBusSubtitle();
                            }
                        }
                        // Both branches must name drawables that exist, because the id is passed
                        // straight to setImageResource.
                        drawableRes = !AppUtils.isPLASelected(mContext) ? R.drawable.ic_security_services_pdc_new
                                : R.drawable.ic_shuttle_bus;
                        break;
                    // Security fills the same three texts as Uber and shuttle bus.
                    case MallServiceType.SECURITY:
                        if(AppUtils.isEnglishLanguage(mContext)){
                            if(!AppUtils.isValueNull(mallInfoServicesResponse.getSecurityTitle())){
                                headerText = mallInfoServicesResponse.getSecurityTitle();
                            }else if(!AppUtils.isValueNull(mallInfoServicesResponse.getSecurityTitleEs())){
                                headerText = mallInfoServicesResponse.getSecurityTitleEs();
                            }
                        }else{
                            if(!AppUtils.isValueNull(mallInfoServicesResponse.getSecurityTitleEs())){
                                headerText = mallInfoServicesResponse.getSecurityTitleEs();
                            }else if(!AppUtils.isValueNull(mallInfoServicesResponse.getSecurityTitle())){
                                headerText = mallInfoServicesResponse.getSecurityTitle();
                            }
                        }

                        if(AppUtils.isEnglishLanguage(mContext)){
                            if(!AppUtils.isValueNull(mallInfoServicesResponse.getSecurityBody())){
                                bodyText = mallInfoServicesResponse.getSecurityBody();
                            }else if(!AppUtils.isValueNull(mallInfoServicesResponse.getSecurityBodyEs())){
                                bodyText = mallInfoServicesResponse.getSecurityBodyEs();
                            }
                        }else{
                            if(!AppUtils.isValueNull(mallInfoServicesResponse.getSecurityBodyEs())){
                                bodyText = mallInfoServicesResponse.getSecurityBodyEs();
                            }else if(!AppUtils.isValueNull(mallInfoServicesResponse.getSecurityBody())){
                                bodyText = mallInfoServicesResponse.getSecurityBody();
                            }
                        }
                        if(AppUtils.isEnglishLanguage(mContext)){
                            if(!AppUtils.isValueNull(mallInfoServicesResponse.getSecuritySubtitle())){
                                subHeader = mallInfoServicesResponse.getSecuritySubtitle();
                            }else if(!AppUtils.isValueNull(mallInfoServicesResponse.getSecuritySubtitleEs())){
                                subHeader = mallInfoServicesResponse.getSecuritySubtitleEs();
                            }
                        }else{
                            if(!AppUtils.isValueNull(mallInfoServicesResponse.getSecuritySubtitleEs())){
                                subHeader = mallInfoServicesResponse.getSecuritySubtitleEs();
                            }else if(!AppUtils.isValueNull(mallInfoServicesResponse.getSecuritySubtitle())){
                                subHeader = mallInfoServicesResponse.getSecuritySubtitle();
                            }
                        }
                        drawableRes = !AppUtils.isPLASelected(mContext) ? R.drawable.ic_security_services_pdc
                                : R.drawable.ic_security_services_pla;
                        break;
                }
            }
        }

        // The heading is only overwritten when text was found, so the layout's own text stays
        // otherwise.
        if (!AppUtils.isValueNull(headerText)) {
            tvHeading.setText(headerText);
        }

        if (!AppUtils.isValueNull(bodyText)) {
             // <strong> tags are rewritten to <b> before HtmlCompat parses the body in legacy
             // mode. For example, "<strong>Hours</strong> 9-5" is parsed as "<b>Hours</b> 9-5",
             // and "Hours" shows in bold.
             tvDescription.setText(HtmlCompat.fromHtml(bodyText.replace("<strong>", "<b>").
                     replace("</strong>", "</b>"), HtmlCompat.FROM_HTML_MODE_LEGACY));
            // Link colour follows the same isPLASelected switch as the icon and backgrounds,
            // keeping links in the selected colour scheme.
            tvDescription.setLinkTextColor(AppUtils.isPLASelected(mContext) ? AppUtils.getColor(mContext, R.color.colorBlueLightBtn)
                    : AppUtils.getColor(mContext, R.color.colorRedLightBtn));
            // Without this movement method, anchor spans from the HTML are drawn but do not
            // respond to taps.
            tvDescription.setMovementMethod(LinkMovementMethod.getInstance());
        }

        // An empty subtitle removes tvLevel with GONE rather than leaving a blank row in the
        // layout.
        if (!AppUtils.isValueNull(subHeader)) {
            tvLevel.setText(subHeader);
        }else{
            tvLevel.setVisibility(View.GONE);
        }

        ivMallInfoDetail.setImageResource(drawableRes);

        // The direction strip and background image are themed from isPLASelected on every call,
        // whatever the service type or arguments.
        if (AppUtils.isPLASelected(mContext)) {
            tvDirection.setBackground(getResources().getDrawable(R.drawable.bg_gradient_detail_dark_blue));
            ivBackground.setImageResource(R.drawable.img_pla_shop_detail_bg);
        } else {
            tvDirection.setBackground(getResources().getDrawable(R.drawable.bg_gradient_detail_light_red));
            ivBackground.setImageResource(R.drawable.img_shop_detail_bg);
        }
        // The same screen name is reported for all four service types.
        AppUtils.trackCurrentScreen(mActivity, "Mall Detail");
    }

    /**
     * mContext is cast to LandingActivity here, so hosting this fragment in any other activity
     * throws ClassCastException. Running in onResume reapplies the bar image and white toolbar
     * whenever the user returns to this screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((LandingActivity) mContext).setBottamBarImage(R.drawable.img_bg_bottom_no_color);
        ((LandingActivity) mContext).showWhiteToolbar(true);
    }

    /**
     * The constants are implicitly public static final ints and serve as switch case labels.
     * SOURCE retention keeps the annotation itself out of compiled classes.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MallServiceType {
        int DISABILITY_SERVICE = 1;
        int UBER = 2;
        int SHUTTLE_BUS = 3;
        int SECURITY = 4;
    }
}
