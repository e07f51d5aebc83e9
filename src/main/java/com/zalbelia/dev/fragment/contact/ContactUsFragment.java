/*
 * Shows the contact screen for whichever of two themes AppUtils.isPLASelected reports. It fills in
 * the map image, mall name, address, phone number, email addresses and button colours, then turns
 * taps on those views into dialer, email, map and browser-tab intents. initView looks up every
 * view and applies the theme, so it must run before setListeners, which registers this fragment as
 * the click listener on those same views. onClick checks preventMultipleClick first in every
 * branch. The language code from AppUtils decides which email address is visible and which lang
 * value goes into the policy links.
 */
package com.zalbelia.dev.fragment.contact;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.zalbelia.dev.R;
import com.zalbelia.dev.activity.landing.LandingActivity;
import com.zalbelia.dev.base.BaseFragment;
import com.zalbelia.dev.utils.AppUtils;
import com.zalbelia.dev.utils.CustomTouchToZoomImageView;

public class ContactUsFragment extends BaseFragment{

    /**
     * Assigned in initView; each of these is also a click target registered in setListeners.
     */
    private AppCompatTextView tvEmailBtn,tvAddress,tvContactNumber,tvMallName,tvEmailPrimary,tvEmailSecondary;
    private CustomTouchToZoomImageView imgMap;

    private AppCompatTextView tvTermsConditions, tvPrivacyPolicy;
    /**
     * Overwritten on each privacy or terms tap with the lang value used in that link.
     */
    String currentLanguage = "";

    @Override
    public int setContentView() {
        return R.layout.fragment_contact_us;
    }

    @Override
    public String getFragmentTitle() {
        return null;
    }

    @Override
    public void initView(View convertView, Bundle savedInstanceState) {

        imgMap = convertView.findViewById(R.id.imgMap);
        tvEmailBtn = convertView.findViewById(R.id.tvEmailBtn);
        tvAddress = convertView.findViewById(R.id.tvAddress);
        tvContactNumber = convertView.findViewById(R.id.tvContactNumber);
        tvMallName = convertView.findViewById(R.id.tvMallName);
        tvEmailPrimary = convertView.findViewById(R.id.tvEmailPrimary);
        tvEmailSecondary = convertView.findViewById(R.id.tvEmailSecondary);
        tvTermsConditions = convertView.findViewById(R.id.tvTermsConditions);
        tvPrivacyPolicy = convertView.findViewById(R.id.tvPrivacyPolicy);

        // Both links are underlined in either theme; only the colour depends on the theme.
        if (!AppUtils.isPLASelected(mContext)) {
            tvTermsConditions.setTextColor(mContext.getResources().getColor(R.color.pdcColorAccent));
            tvTermsConditions.setPaintFlags(tvTermsConditions.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

            tvPrivacyPolicy.setTextColor(mContext.getResources().getColor(R.color.pdcColorAccent));
            tvPrivacyPolicy.setPaintFlags(tvPrivacyPolicy.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }else{
            tvTermsConditions.setTextColor(mContext.getResources().getColor(R.color.pdcColorPrimaryDark));
            tvTermsConditions.setPaintFlags(tvTermsConditions.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

            tvPrivacyPolicy.setTextColor(mContext.getResources().getColor(R.color.pdcColorPrimaryDark));
            tvPrivacyPolicy.setPaintFlags(tvPrivacyPolicy.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }

        // Runs after the views above are assigned, since it writes to all of them.
        setContactUsDetailWithTheme();

        AppUtils.trackCurrentScreen(mActivity, "ContactUS");
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so the bottom bar and toolbar of the host are set again
        // whenever the screen returns. The casts require the host to be LandingActivity.
        if (!AppUtils.isPLASelected(mContext)) {
            ((LandingActivity) mContext).setBottamBarImage(R.drawable.img_bg_bottom_red);
        } else {
            ((LandingActivity) mContext).setBottamBarImage(R.drawable.img_bg_bottom_blue);
        }
        ((LandingActivity) mContext).showBlackToolbar();
    }


    /**
     * Each branch writes the same set of views from its own string, drawable and colour resources.
     */
    private void setContactUsDetailWithTheme(){
        if (!AppUtils.isPLASelected(mContext)) {
            imgMap.setImageResource(R.drawable.img_pdc_map);
            tvAddress.setText(R.string.pdc_address);
            tvContactNumber.setText(R.string.pdc_contact);
            tvMallName.setText(R.string.pdc);

            tvEmailPrimary.setText(R.string.pdc_primary_email);
            tvEmailSecondary.setText(R.string.pdc_secondary_email);
            tvEmailBtn.setBackgroundResource(R.drawable.shape_red_button_rounded);
            tvContactNumber.setTextColor(AppUtils.getColor(mContext,R.color.colorRedDarkBtn));
            // Exactly one email view stays visible: the primary one for "EN" and the secondary one
            // for any other code. Only the visible one gets the accent colour.
            if(AppUtils.getLanguageCode(mContext).equals("EN"))
            {
                tvEmailPrimary.setTextColor(AppUtils.getColor(mContext,R.color.colorRedDarkBtn));
                tvEmailSecondary.setVisibility(View.GONE);
            }else {
                tvEmailSecondary.setTextColor(AppUtils.getColor(mContext,R.color.colorRedDarkBtn));
                tvEmailPrimary.setVisibility(View.GONE);
            }
        } else {
            imgMap.setImageResource(R.drawable.img_pla_map);
            tvAddress.setText(R.string.pla_address);
            tvContactNumber.setText(R.string.pla_contact);
            tvMallName.setText(R.string.pla);
            tvEmailPrimary.setText(R.string.pla_primary_email);
            tvEmailSecondary.setText(R.string.pla_secondary_email);
            tvEmailBtn.setBackgroundResource(R.drawable.shape_blue_button_rounded);
            tvContactNumber.setTextColor(AppUtils.getColor(mContext,R.color.colorBlueDarkBtn));
            if(AppUtils.getLanguageCode(mContext).equals("EN"))
            {
                tvEmailPrimary.setTextColor(AppUtils.getColor(mContext,R.color.colorBlueDarkBtn));
                tvEmailSecondary.setVisibility(View.GONE);
            }else {
                tvEmailSecondary.setTextColor(AppUtils.getColor(mContext,R.color.colorBlueDarkBtn));
                tvEmailPrimary.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setListeners(){
        // This fragment is the listener for all seven views, and onClick tells them apart by id.
        tvEmailBtn.setOnClickListener(this);
        tvContactNumber.setOnClickListener(this);
        imgMap.setOnClickListener(this);
        tvEmailPrimary.setOnClickListener(this);
        tvEmailSecondary.setOnClickListener(this);
        tvTermsConditions.setOnClickListener(this);
        tvPrivacyPolicy.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvContactNumber:{
                // When preventMultipleClick reports a repeated tap, the method returns before any
                // intent is built.
                if(preventMultipleClick())return;
                // The number is read back from the view, so it is the themed string set in
                // setContactUsDetailWithTheme, trimmed. A value that AppUtils.isValueNull rejects
                // opens nothing.
                String contactNumber = tvContactNumber.getText().toString().trim();
                if(!AppUtils.isValueNull(contactNumber)) {
                    openDialPad(contactNumber);
                }
            }break;
            case R.id.tvEmailBtn:{
                if(preventMultipleClick())return;
                // An empty address opens an email composer with no recipient filled in.
                sendEmailTo("");
            }break;
            case R.id.imgMap:{
                if(preventMultipleClick())return;
                // Each theme opens the map at its own fixed coordinates.
                if (!AppUtils.isPLASelected(mContext)) {
                    openMapWithLatLong("17.9931","-66.6113");
                } else {
                    openMapWithLatLong("18.4216", "-66.0738");
                }
            }break;
            case R.id.tvEmailPrimary:{
                if(preventMultipleClick())return;
                String emailId = (tvEmailPrimary.getText().toString().trim());
                if(!AppUtils.isValueNull(emailId)) {
                    sendEmailTo(emailId);
                }
            }break;
            case R.id.tvEmailSecondary:{
                if(preventMultipleClick())return;
                String emailId = (tvEmailSecondary.getText().toString().trim());
                if(!AppUtils.isValueNull(emailId)) {
                    sendEmailTo(emailId);
                }
            }break;
            case R.id.tvPrivacyPolicy:{
                if (preventMultipleClick()) return;

                // Any language code other than "EN" maps to "es"; for example, "ES" and "FR" both
                // give lang=es.
                if(AppUtils.getLanguageCode(mContext).equals("EN"))
                {
                    currentLanguage = "en";
                }else {
                    currentLanguage = "es";
                }

                // The page host differs per theme, and the language is appended as the lang query
                // parameter.
                if (!AppUtils.isPLASelected(mContext)) {
                    AppUtils.openURLinTabContact(mContext, "https://www.mall-south.example/privacy-policy-1?lang=" + currentLanguage, "ContactUS","privacy_url");
                }else {
                    AppUtils.openURLinTabContact(mContext, "https://www.mall-north.example/privacy-policy?lang="+currentLanguage, "ContactUS","privacy_url");

                }

            }break;
            case R.id.tvTermsConditions:{
                if (preventMultipleClick()) return;
                if(AppUtils.getLanguageCode(mContext).equals("EN"))
                {
                    currentLanguage = "en";
                }else {
                    currentLanguage = "es";
                }
                if (!AppUtils.isPLASelected(mContext)) {
                    AppUtils.openURLinTabContact(mContext, "https://www.mall-south.example/terms-of-use-1?lang=" + currentLanguage, "ContactUS","terms_condition_url");
                } else {
                    AppUtils.openURLinTabContact(mContext, "https://www.mall-north.example/terms-of-use?lang=" + currentLanguage, "ContactUS","terms_condition_url");
                }
            }break;
        }
    }




    private void openMapWithLatLong(String lat, String lon) {
        // The lat and lon strings are inserted as given, joined as loc:lat,lon in the q parameter.
        String uri = "http://maps.google.com/maps?q=loc:" + lat + ","+ lon + "()";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage("com.google.android.apps.maps");
        // With the package forced, the map is not opened if Google Maps is not installed.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.d("TAG", "No app to open url");
        }
    }



    private void openDialPad(String contactNumber) {
        // ACTION_DIAL only pre-fills the dialer; the user still places the call.
        Intent phoneIntent = new Intent(Intent.ACTION_DIAL);
        phoneIntent.setData(Uri.parse("tel:" + contactNumber));
        startActivity(phoneIntent);
    }


    private void sendEmailTo(String emailId) {
        // ACTION_SENDTO with a mailto URI limits the choice to apps that handle mailto. An empty
        // emailId gives "mailto:" with no recipient.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO,
                Uri.parse("mailto:" + emailId));
        // Subject and body are set empty, and the chooser is shown with an empty title.
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "");
        emailIntent.putExtra(Intent.EXTRA_TEXT, "");

        startActivity(Intent.createChooser(emailIntent, ""));
    }

}
