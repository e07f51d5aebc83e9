/*
 * Holds one shop record that Gson decodes from a JSON response. Each annotated field is filled by
 * matching its @SerializedName key, and the nested MallDetails, Offers and TenantCategory types
 * hold the mall, its offers and its categories. Getters return the stored values as they were
 * decoded, with no parsing of dates or hours. The one piece of logic, getLocalisedName, reads the
 * user's language code through SharedPreferenceManager, chooses between name and nameEs, and
 * caches that choice in localisedName. Every type in the tree is Serializable, so the whole record
 * can go through Java serialization.
 */
package com.zalbelia.dev.adapter.models.response;

import android.content.Context;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalbelia.dev.adapter.utils.Utility;
import com.zalbelia.dev.core.data.SharedPreferenceManager;

import java.io.Serializable;
import java.util.List;

/**
 * When a key is missing from the JSON, its field keeps its Java default, and lists stay null, so
 * callers must check strings and lists before use. The int and boolean fields cannot tell a
 * missing key apart from a sent 0 or false.
 */
public class GetShopResponse implements Serializable {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * Keys are matched case-sensitively, so name and Name_es keep the case the JSON sends them in.
     * Changing a key here leaves the field unset silently rather than failing the decode.
     */
    @SerializedName("Name_es")
    @Expose
    private String nameEs;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("Description_es")
    @Expose
    private String descriptionEs;

    /**
     * The mall arrives here as a plain string, unlike mallDetails below, which is a nested object
     * under a different key.
     */
    @SerializedName("Mall")
    @Expose
    private String mall;

    @SerializedName("unit_number")
    @Expose
    private String unitNumber;

    @SerializedName("type")
    @Expose
    private String type;

    /**
     * The = null initialiser only states the default. Gson replaces it when storefront is present,
     * and it stays null, not empty, when the key is absent.
     */
    @SerializedName("storefront")
    @Expose
    private List<Image> storefront = null;

    @SerializedName("twitter")
    @Expose
    private String twitter;

    @SerializedName("instagram")
    @Expose
    private String instagram;

    @SerializedName("facebook")
    @Expose
    private String facebook;

    @SerializedName("phone_number")
    @Expose
    private String phoneNumber;

    @SerializedName("website_url")
    @Expose
    private String websiteUrl;

    @SerializedName("keywords")
    @Expose
    private String keywords;

    @SerializedName("created_at")
    @Expose
    private String createdAt;

    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    /**
     * Public and without a getter, so callers read it directly. It is a plain string under
     * malldetail, separate from the malldetails object that maps to mallDetails.
     */
    @SerializedName("malldetail")
    @Expose
    public String malldetail;


    /**
     * Decoded from a JSON boolean. A missing key leaves it false, and callers read it through
     * getDefaultMallHours.
     */
    @SerializedName("default_mall_hours")
    @Expose
    private boolean defaultMallHours;

    /**
     * Store hours are kept as raw strings for weekdays, Saturday and Sunday, and nothing here
     * checks their format.
     */
    @SerializedName("store_hours_mon_fri")
    @Expose
    private String storeHoursMonFri;

    @SerializedName("store_hours_saturday")
    @Expose
    private String storeHoursSaturday;

    @SerializedName("store_hours_sunday")
    @Expose
    private String storeHoursSunday;

    /**
     * Nested object holding the mall's contact data and hours. It is null when the response has no
     * malldetails key.
     */
    @SerializedName("malldetails")
    @Expose
    private MallDetails mallDetails;





    /**
     * Each element becomes an Offers instance. Like storefront, the list is null rather than empty
     * when offers is absent.
     */
    @SerializedName("offers")
    @Expose
    private List<Offers> offers = null;

    @SerializedName("tenantcategories")
    @Expose
    private List<TenantCategory> tenantCategories = null;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getUnitNumber() {
        return unitNumber;
    }

    public String getType() {
        return type;
    }

    public String getTwitter() {
        return twitter;
    }

    public String getInstagram() {
        return instagram;
    }

    public String getFacebook() {
        return facebook;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getWebsiteUrl() {
        return websiteUrl;
    }

    public String getKeywords() {
        return keywords;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public MallDetails getMallDetails() {
        return mallDetails;
    }

    public String getStoreHoursMonFri() {
        return storeHoursMonFri;
    }

    public String getStoreHoursSaturday() {
        return storeHoursSaturday;
    }

    public String getStoreHoursSunday() {
        return storeHoursSunday;
    }

    public boolean getDefaultMallHours() {
        return defaultMallHours;
    }

    /**
     * Returns the decoded list itself, so any change a caller makes is seen by every other holder
     * of this object.
     */
    public List<Image> getStorefront() {
        return storefront;
    }

    public List<TenantCategory> getTenantCategories() {
        return tenantCategories;
    }

    public String getNameEs() {
        return nameEs;
    }

    public List<Offers> getOffers() {
        return offers;
    }

    public String getMall() {
        return mall;
    }

    public String getDescriptionEs() {
        return descriptionEs;
    }

    /**
     * Mall data nested under malldetails. It is a non-static inner class, like Offers and
     * TenantCategory, so from outside it is named GetShopResponse.MallDetails.
     */
    public class MallDetails implements Serializable{

        @SerializedName("id")
        @Expose
        private int id;

        /**
         * Standard hours come as one start string and one close string per day, fourteen strings
         * in all. The close fields are declared from Sunday while the start fields begin at
         * Monday; this affects only the reading order, not the decoding.
         */
        @SerializedName("standard_monday_start")
        @Expose
        private String standardMondayStart;

        @SerializedName("standard_tuesday_start")
        @Expose
        private String standardTuesdayStart;

        @SerializedName("standard_wednesday_start")
        @Expose
        private String standardWednesdayStart;

        @SerializedName("standard_thursday_start")
        @Expose
        private String standardThursdayStart;

        @SerializedName("standard_friday_start")
        @Expose
        private String standardFridayStart;

        @SerializedName("standard_saturday_start")
        @Expose
        private String standardSaturdayStart;

        @SerializedName("standard_sunday_start")
        @Expose
        private String standardSundayStart;

        @SerializedName("standard_sunday_close")
        @Expose
        private String standardSundayClose;

        @SerializedName("standard_monday_close")
        @Expose
        private String standardMondayClose;

        @SerializedName("standard_tuesday_close")
        @Expose
        private String standardTuesdayClose;

        @SerializedName("standard_wednesday_close")
        @Expose
        private String standardWednesdayClose;

        @SerializedName("standard_thursday_close")
        @Expose
        private String standardThursdayClose;

        @SerializedName("standard_friday_close")
        @Expose
        private String standardFridayClose;

        @SerializedName("standard_saturday_close")
        @Expose
        private String standardSaturdayClose;

        /**
         * The mall name uses a capitalised key, Name, unlike the shop's lowercase name, and
         * Address below is capitalised the same way.
         */
        @SerializedName("Name")
        @Expose
        private String name;

        @SerializedName("phone_number")
        @Expose
        private String phoneNumber;

        /**
         * A single Image object here, whereas the shop's storefront and each offer's image are
         * lists.
         */
        @SerializedName("logo")
        @Expose
        private Image logo;

        @SerializedName("Address")
        @Expose
        private String address;

        @SerializedName("country_zip")
        @Expose
        private String countryZip;

        @SerializedName("description")
        @Expose
        private String description;

        @SerializedName("created_at")
        @Expose
        private String createdAt;

        @SerializedName("updated_at")
        @Expose
        private String updatedAt;


        /**
         * Hour_section_1 and Hour_section_2 are passed through exactly as sent.
         */
        @SerializedName("Hour_section_1")
        @Expose
        private String hourSection1;

        @SerializedName("Hour_section_2")
        @Expose
        private String hourSection2;

        @SerializedName("website_url")
        @Expose
        private String websiteUrl;

        /**
         * Holiday hours mirror the standard ones, with an open string and a close string for each
         * day from Sunday to Saturday.
         */
        @SerializedName("holiday_sunday_open")
        @Expose
        private String holidaySundayOpen;

        @SerializedName("holiday_sunday_close")
        @Expose
        private String holidaySundayClose;

        @SerializedName("holiday_monday_open")
        @Expose
        private String holidayMondayOpen;

        @SerializedName("holiday_monday_close")
        @Expose
        private String holidayMondayClose;

        @SerializedName("holiday_tuesday_open")
        @Expose
        private String holidayTuesdayOpen;

        @SerializedName("holiday_tuesday_close")
        @Expose
        private String holidayTuesdayClose;

        @SerializedName("holiday_wednesday_open")
        @Expose
        private String holidayWednesdayOpen;

        @SerializedName("holiday_wednesday_close")
        @Expose
        private String holidayWednesdayClose;

        @SerializedName("holiday_thursday_open")
        @Expose
        private String holidayThursdayOpen;

        @SerializedName("holiday_thursday_close")
        @Expose
        private String holidayThursdayClose;

        @SerializedName("holiday_friday_open")
        @Expose
        private String holidayFridayOpen;

        @SerializedName("holiday_friday_close")
        @Expose
        private String holidayFridayClose;

        @SerializedName("holiday_saturday_open")
        @Expose
        private String holidaySaturdayOpen;

        @SerializedName("holiday_saturday_close")
        @Expose
        private String holidaySaturdayClose;

        /**
         * An int, so a missing key reads as 0 and cannot be told apart from a sent 0.
         */
        @SerializedName("mallholidayhour")
        @Expose
        private int mallHolidayHour;


        /**
         * There are two hour sections and two day sections. Only the hour sections have _es
         * copies; the day sections have no _es variant.
         */
        @SerializedName("Mall_hours_section_1")
        @Expose
        private String mallHoursSection1;

        @SerializedName("Mall_hours_section_2")
        @Expose
        private String mallHoursSection2;


        @SerializedName("Mall_days_section_1")
        @Expose
        private String mallDaysSection1;

        @SerializedName("Mall_days_section_2")
        @Expose
        private String mallDaysSection2;

        @SerializedName("Mall_hours_section_1_es")
        @Expose
        private String mallHoursSection1Es;

        @SerializedName("Mall_hours_section_2_es")
        @Expose
        private String mallHoursSection2Es;

        public int getId() {
            return id;
        }

        public String getDescription() {
            return description;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getWebsiteUrl() {
            return websiteUrl;
        }

        public String getStandardMondayStart() {
            return standardMondayStart;
        }

        public String getStandardTuesdayStart() {
            return standardTuesdayStart;
        }

        public String getStandardWednesdayStart() {
            return standardWednesdayStart;
        }

        public String getStandardThursdayStart() {
            return standardThursdayStart;
        }

        public String getStandardFridayStart() {
            return standardFridayStart;
        }

        public String getStandardSaturdayStart() {
            return standardSaturdayStart;
        }

        public String getStandardSundayStart() {
            return standardSundayStart;
        }

        public String getStandardSundayClose() {
            return standardSundayClose;
        }

        public String getStandardMondayClose() {
            return standardMondayClose;
        }

        public String getStandardTuesdayClose() {
            return standardTuesdayClose;
        }

        public String getStandardWednesdayClose() {
            return standardWednesdayClose;
        }

        public String getStandardThursdayClose() {
            return standardThursdayClose;
        }

        public String getStandardFridayClose() {
            return standardFridayClose;
        }

        public String getStandardSaturdayClose() {
            return standardSaturdayClose;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        public String getHolidaySundayOpen() {
            return holidaySundayOpen;
        }

        public String getHolidaySundayClose() {
            return holidaySundayClose;
        }

        public String getHolidayMondayOpen() {
            return holidayMondayOpen;
        }

        public String getHolidayMondayClose() {
            return holidayMondayClose;
        }

        public String getHolidayTuesdayOpen() {
            return holidayTuesdayOpen;
        }

        public String getHolidayTuesdayClose() {
            return holidayTuesdayClose;
        }

        public String getHolidayWednesdayOpen() {
            return holidayWednesdayOpen;
        }

        public String getHolidayWednesdayClose() {
            return holidayWednesdayClose;
        }

        public String getHolidayThursdayOpen() {
            return holidayThursdayOpen;
        }

        public String getHolidayThursdayClose() {
            return holidayThursdayClose;
        }

        public String getHolidayFridayOpen() {
            return holidayFridayOpen;
        }

        public String getHolidayFridayClose() {
            return holidayFridayClose;
        }

        public String getHolidaySaturdayOpen() {
            return holidaySaturdayOpen;
        }

        public String getHolidaySaturdayClose() {
            return holidaySaturdayClose;
        }

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public String getCountryZip() {
            return countryZip;
        }

        public String getHourSection1() {
            return hourSection1;
        }

        public String getHourSection2() {
            return hourSection2;
        }

        public String getMallHoursSection1() {
            return mallHoursSection1;
        }

        public String getMallHoursSection2() {
            return mallHoursSection2;
        }

        public String getMallDaysSection1() {
            return mallDaysSection1;
        }

        public String getMallDaysSection2() {
            return mallDaysSection2;
        }

        public int getMallHolidayHour() {
            return mallHolidayHour;
        }

        public Image getLogo() {
            return logo;
        }

        public String getMallHoursSection1Es() {
            return mallHoursSection1Es;
        }

        public String getMallHoursSection2Es() {
            return mallHoursSection2Es;
        }
    }

    /**
     * Decoded from each element of the shop's offers array. tenant holds a number as sent, not a
     * nested object.
     */
    public class Offers implements Serializable{

        @SerializedName("id")
        @Expose
        private int id;

        @SerializedName("name")
        @Expose
        private String name;

        @SerializedName("Name_es")
        @Expose
        private String nameEs;

        @SerializedName("description")
        @Expose
        private String description;

        @SerializedName("Description_es")
        @Expose
        private String descriptionEs;

        @SerializedName("Mall")
        @Expose
        private String mall;

        /**
         * A List even though the key is singular, so a JSON object here instead of an array would
         * make Gson fail to decode the whole response.
         */
        @SerializedName("image")
        @Expose
        private List<Image> image;

        /**
         * Start and end dates stay as strings, so comparing or sorting offers by date needs
         * parsing elsewhere.
         */
        @SerializedName("start_date")
        @Expose
        private String startDate;

        @SerializedName("end_date")
        @Expose
        private String endDate;

        @SerializedName("tenant")
        @Expose
        private int tenant;

        @SerializedName("created_at")
        @Expose
        private String createdAt;

        @SerializedName("updated_at")
        @Expose
        private String updatedAt;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public int getTenant() {
            return tenant;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        public String getMall() {
            return mall;
        }

        public String getNameEs() {
            return nameEs;
        }

        public String getDescriptionEs() {
            return descriptionEs;
        }

        public List<Image> getImage() {
            return image;
        }
    }

    /**
     * Cache for getLocalisedName. It keeps the last value chosen, starts as the empty string and
     * is never reset between calls.
     */
    private String localisedName = "";

    /**
     * Picks the shop name for the user's language. When the stored code is EN, name is preferred
     * with nameEs as fallback; any other code prefers nameEs with name as fallback. For example,
     * with code EN, a name that Utility.isValueNull rejects and a nameEs of Tienda, the first test
     * fails and Tienda is returned.
     */
    public String getLocalisedName(Context context) {
        // The code must equal EN exactly, so en, or a missing value read with the empty default,
        // takes the nameEs path. It is read on every call, so a changed setting applies on the
        // next call, even for an object already loaded.
        if (SharedPreferenceManager.getInstance().getString(context,"user_language_code","").equals("EN")) {
            if (!Utility.isValueNull(getName())) {
                this.localisedName = getName();
            } else if (!Utility.isValueNull(getNameEs())){
                this.localisedName = getNameEs();
            }
        } else  {
            // Mirror of the EN branch, with the order of the two names swapped.
            if (!Utility.isValueNull(getNameEs())) {
                this.localisedName = getNameEs();
            } else if (!Utility.isValueNull(getName())){
                this.localisedName = getName();
            }
        }
        // If neither name passes the check, nothing is assigned, so this returns the previous
        // result, or the empty string on the first call.
        return localisedName;
    }

    /**
     * One category from tenantcategories. It has name and nameEs but, unlike the shop, no
     * localised getter of its own.
     */
    public class TenantCategory implements Serializable{

        @SerializedName("id")

        @Expose
        private int id;

        @SerializedName("name")
        @Expose
        private String name;

        @SerializedName("keywords")
        @Expose
        private String keywords;

        @SerializedName("created_at")
        @Expose
        private String createdAt;

        @SerializedName("updated_at")
        @Expose
        private String updatedAt;

        @SerializedName("Name_es")
        @Expose
        private String nameEs;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getKeywords() {
            return keywords;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        public String getNameEs() {
            return nameEs;
        }
    }
}
