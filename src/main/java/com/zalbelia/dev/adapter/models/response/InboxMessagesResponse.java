/*
 * Maps one JSON record onto public fields through Gson, each filled from the exact key in its
 * @SerializedName; the malldetails array becomes a list of Malldetail, each holding a Logo, and
 * the image object becomes an Image. Getters return the stored references with no copying,
 * defaulting or validation, so an absent key reaches callers as null, or 0 for int fields.
 * isMsgRead alone is tied to no JSON key and has no getter. All four classes implement
 * Serializable, so the graph can go through Java serialization when the list and Object-typed
 * values Gson stored are serializable too.
 */
package com.zalbelia.dev.adapter.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class InboxMessagesResponse implements Serializable {

  /**
   * Boxed Boolean, so a missing or null employees_only key leaves null, and unboxing it into a
   * boolean throws NullPointerException; note the Java name drops the key's trailing s.
   */
  @SerializedName("employees_only")
  @Expose
  public Boolean employeeOnly;
  /**
   * Gson builds the List of Malldetail from the JSON array; an absent key leaves null rather than
   * an empty list, so iterating needs a null check first.
   */
  @SerializedName("malldetails")
  @Expose
  public List<Malldetail> malldetails;
  @SerializedName("id")
  @Expose
  public String id;
  @SerializedName("name")
  @Expose
  public String name;
  @SerializedName("message_title")
  @Expose
  public String messageTitle;
  /**
   * Filled from its own key independently of messageTitle; nothing in this class falls back from
   * one to the other, and fullMessage and fullMessageEs below pair the same way.
   */
  @SerializedName("message_title_es")
  @Expose
  public String messageTitleEs;
  @SerializedName("full_message")
  @Expose
  public String fullMessage;
  @SerializedName("full_message_es")
  @Expose
  public String fullMessageEs;
  @SerializedName("audience")
  @Expose
  public String audience;
  /**
   * Boxed like employeeOnly, so an absent send_push_notification yields null, not false.
   */
  @SerializedName("send_push_notification")
  @Expose
  public Boolean sendPushNotification;
  @SerializedName("push_notification_body")
  @Expose
  public String pushNotificationBody;
  /**
   * Send date and send time arrive as two separate raw strings; no parsing or combining into a
   * timestamp happens here, so format checks belong to the caller.
   */
  @SerializedName("push_notification_send_date")
  @Expose
  public String pushNotificationSendDate;
  @SerializedName("push_notification_send_time")
  @Expose
  public String pushNotificationSendTime;
  @SerializedName("created_at")
  @Expose
  public String createdAt;
  @SerializedName("updated_at")
  @Expose
  public String updatedAt;
  @SerializedName("deep_link")
  @Expose
  public String deepLink;
  @SerializedName("image")
  @Expose
  public Image image;
  public boolean isMsgRead;

  public Boolean getEmployeeOnly() {
    return employeeOnly;
  }

  /**
   * Returns the list Gson stored, not a copy, so additions or removals through it change this
   * object for every holder.
   */
  public List<Malldetail> getMalldetails() {
    return malldetails;
  }

  public String getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public String getMessageTitle() {
    return messageTitle;
  }

  public String getMessageTitleEs() {
    return messageTitleEs;
  }

  public String getFullMessage() {
    return fullMessage;
  }

  public String getFullMessageEs() {
    return fullMessageEs;
  }

  public String getAudience() {
    return audience;
  }

  public Boolean getSendPushNotification() {
    return sendPushNotification;
  }

  public String getPushNotificationBody() {
    return pushNotificationBody;
  }

  public String getCreatedAt() {
    return createdAt;
  }

  public String getUpdatedAt() {
    return updatedAt;
  }

  public String getDeepLink() {
    return deepLink;
  }

  public String getPushNotificationSendDate() {
    return pushNotificationSendDate;
  }

  public String getPushNotificationSendTime() {
    return pushNotificationSendTime;
  }

  public Image getImage() {
    return image;
  }

  /**
   * Decoded from the image key; declares the same keys and field types as Logo, yet the two are
   * separate classes, so a change to that JSON shape has to be made in both.
   */
  public static class Image implements Serializable {

    /**
     * Primitive int: an absent or null id leaves 0, which cannot be told apart from a real id of
     * 0; the same holds for every int field in this file.
     */
    @SerializedName("id")
    @Expose
    public int id;
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("hash")
    @Expose
    public String hash;
    @SerializedName("sha256")
    @Expose
    public String sha256;
    @SerializedName("ext")
    @Expose
    public String ext;
    @SerializedName("mime")
    @Expose
    public String mime;
    /**
     * Declared String, yet Gson's String reading also accepts a JSON number and keeps its text, so
     * a size of 12.5 is stored as "12.5" and must be parsed before any arithmetic.
     */
    @SerializedName("size")
    @Expose
    public String size;
    @SerializedName("url")
    @Expose
    public String url;
    @SerializedName("provider")
    @Expose
    public String provider;
    /**
     * Object-typed fields take whatever Gson finds: with its default handling a JSON object
     * becomes a Map, an array a List, a number a Double, a string a String and null stays null, so
     * check the runtime type before casting.
     */
    @SerializedName("public_id")
    @Expose
    public Object publicId;
    @SerializedName("created_at")
    @Expose
    public String createdAt;
    @SerializedName("updated_at")
    @Expose
    public String updatedAt;
    @SerializedName("provider_metadata")
    @Expose
    public Object providerMetadata;
    @SerializedName("alternativeText")
    @Expose
    public Object alternativeText;
    @SerializedName("caption")
    @Expose
    public Object caption;
    /**
     * A JSON width of 800 arrives here as the Double 800.0, not an Integer, so casting it to
     * Integer throws ClassCastException; height behaves the same.
     */
    @SerializedName("width")
    @Expose
    public Object width;
    @SerializedName("height")
    @Expose
    public Object height;
    @SerializedName("formats")
    @Expose
    public Object formats;
    @SerializedName("previewUrl")
    @Expose
    public Object previewUrl;

    public int getId() {
      return id;
    }

    public String getName() {
      return name;
    }

    public String getHash() {
      return hash;
    }

    public String getSha256() {
      return sha256;
    }

    public String getExt() {
      return ext;
    }

    public String getMime() {
      return mime;
    }

    public String getSize() {
      return size;
    }

    public String getUrl() {
      return url;
    }

    public String getProvider() {
      return provider;
    }

    public Object getPublicId() {
      return publicId;
    }

    public String getCreatedAt() {
      return createdAt;
    }

    public String getUpdatedAt() {
      return updatedAt;
    }

    public Object getProviderMetadata() {
      return providerMetadata;
    }

    public Object getAlternativeText() {
      return alternativeText;
    }

    public Object getCaption() {
      return caption;
    }

    public Object getWidth() {
      return width;
    }

    public Object getHeight() {
      return height;
    }

    public Object getFormats() {
      return formats;
    }

    public Object getPreviewUrl() {
      return previewUrl;
    }
  }

  /**
   * Decoded from each element of the malldetails array; weekday opening and closing times are kept
   * as raw strings in a standard set and a holiday set, with no parsing or check that a close
   * follows its open.
   */
  public static class Malldetail implements Serializable {

    @SerializedName("id")
    @Expose
    public int id;
    @SerializedName("description")
    @Expose
    public String description;
    @SerializedName("phone_number")
    @Expose
    public String phoneNumber;
    @SerializedName("website_url")
    @Expose
    public String websiteUrl;
    /**
     * The standard set uses *_start for opening while the holiday set below uses *_open; Gson
     * matches only exact key names, so the differing suffixes must be kept as written.
     */
    @SerializedName("standard_monday_start")
    @Expose
    public String standardMondayStart;
    @SerializedName("standard_tuesday_start")
    @Expose
    public String standardTuesdayStart;
    @SerializedName("standard_wednesday_start")
    @Expose
    public String standardWednesdayStart;
    @SerializedName("standard_thursday_start")
    @Expose
    public String standardThursdayStart;
    @SerializedName("standard_friday_start")
    @Expose
    public String standardFridayStart;
    @SerializedName("standard_saturday_start")
    @Expose
    public String standardSaturdayStart;
    @SerializedName("standard_sunday_start")
    @Expose
    public String standardSundayStart;
    @SerializedName("standard_sunday_close")
    @Expose
    public String standardSundayClose;
    @SerializedName("standard_monday_close")
    @Expose
    public String standardMondayClose;
    @SerializedName("standard_tuesday_close")
    @Expose
    public String standardTuesdayClose;
    @SerializedName("standard_wednesday_close")
    @Expose
    public String standardWednesdayClose;
    @SerializedName("standard_thursday_close")
    @Expose
    public String standardThursdayClose;
    @SerializedName("standard_friday_close")
    @Expose
    public String standardFridayClose;
    @SerializedName("standard_saturday_close")
    @Expose
    public String standardSaturdayClose;
    @SerializedName("created_at")
    @Expose
    public String createdAt;
    @SerializedName("updated_at")
    @Expose
    public String updatedAt;
    /**
     * Each holiday open and close is a separate key, so a day may get one value without the other;
     * nothing here pairs or checks them.
     */
    @SerializedName("holiday_sunday_open")
    @Expose
    public String holidaySundayOpen;
    @SerializedName("holiday_sunday_close")
    @Expose
    public String holidaySundayClose;
    @SerializedName("holiday_monday_open")
    @Expose
    public String holidayMondayOpen;
    @SerializedName("holiday_monday_close")
    @Expose
    public String holidayMondayClose;
    @SerializedName("holiday_tuesday_open")
    @Expose
    public String holidayTuesdayOpen;
    @SerializedName("holiday_tuesday_close")
    @Expose
    public String holidayTuesdayClose;
    @SerializedName("holiday_wednesday_open")
    @Expose
    public String holidayWednesdayOpen;
    @SerializedName("holiday_wednesday_close")
    @Expose
    public String holidayWednesdayClose;
    @SerializedName("holiday_thursday_open")
    @Expose
    public String holidayThursdayOpen;
    @SerializedName("holiday_thursday_close")
    @Expose
    public String holidayThursdayClose;
    @SerializedName("holiday_friday_open")
    @Expose
    public String holidayFridayOpen;
    @SerializedName("holiday_friday_close")
    @Expose
    public String holidayFridayClose;
    @SerializedName("holiday_saturday_open")
    @Expose
    public String holidaySaturdayOpen;
    @SerializedName("holiday_saturday_close")
    @Expose
    public String holidaySaturdayClose;
    /**
     * Name, Address and the Hour_ and Mall_ keys are capitalised, and Gson matches
     * case-sensitively, so a lowercase name key in the payload would leave this field null.
     */
    @SerializedName("Name")
    @Expose
    public String name;
    @SerializedName("Address")
    @Expose
    public String address;
    @SerializedName("country_zip")
    @Expose
    public String countryZip;
    /**
     * Typed Object, so the runtime value follows the JSON, as a String, Double, Map or List,
     * unlike the Mall_hours and Mall_days fields below, which are String.
     */
    @SerializedName("Hour_section_1")
    @Expose
    public Object hourSection1;
    @SerializedName("Hour_section_2")
    @Expose
    public Object hourSection2;
    /**
     * Declared String: a JSON string or number decodes, but a JSON object or array under this key
     * makes Gson throw and abandon the whole decode.
     */
    @SerializedName("Mall_hours_section_1")
    @Expose
    public String mallHoursSection1;
    @SerializedName("Mall_hours_section_2")
    @Expose
    public String mallHoursSection2;
    @SerializedName("Mall_days_section_1")
    @Expose
    public String mallDaysSection1;
    @SerializedName("Mall_days_section_2")
    @Expose
    public String mallDaysSection2;
    @SerializedName("mallholidayhour")
    @Expose
    public Object mallholidayhour;
    /**
     * event and trend decode a JSON 1 as 1; a JSON true under these keys is not converted and
     * makes Gson throw.
     */
    @SerializedName("event")
    @Expose
    public int event;
    @SerializedName("trend")
    @Expose
    public int trend;
    @SerializedName("Mall_hours_section_1_es")
    @Expose
    public String mallHoursSection1Es;
    @SerializedName("Mall_hours_section_2_es")
    @Expose
    public String mallHoursSection2Es;
    /**
     * maxOccupancy is a String while the group sizes and booking days below are int, so a JSON 250
     * is stored as "250" and needs parsing before comparing it with minGroupSize or maxGroupSize.
     */
    @SerializedName("max_occupancy")
    @Expose
    public String maxOccupancy;
    @SerializedName("min_group_size")
    @Expose
    public int minGroupSize;
    @SerializedName("max_group_size")
    @Expose
    public int maxGroupSize;
    /**
     * Gson reads this as an exact int, so a fractional JSON value such as 2.5 makes the decode
     * throw rather than being truncated to 2.
     */
    @SerializedName("advanced_booking_days")
    @Expose
    public int advancedBookingDays;
    @SerializedName("mallinfopage")
    @Expose
    public int mallinfopage;
    /**
     * Each Malldetail carries its own Logo, null when its logo key is absent or JSON null.
     */
    @SerializedName("logo")
    @Expose
    public Logo logo;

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

    public Object getHourSection1() {
      return hourSection1;
    }

    public Object getHourSection2() {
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

    public Object getMallholidayhour() {
      return mallholidayhour;
    }

    public int getEvent() {
      return event;
    }

    public int getTrend() {
      return trend;
    }

    public String getMallHoursSection1Es() {
      return mallHoursSection1Es;
    }

    public String getMallHoursSection2Es() {
      return mallHoursSection2Es;
    }

    public String getMaxOccupancy() {
      return maxOccupancy;
    }

    public int getMinGroupSize() {
      return minGroupSize;
    }

    public int getMaxGroupSize() {
      return maxGroupSize;
    }

    public int getAdvancedBookingDays() {
      return advancedBookingDays;
    }

    public int getMallinfopage() {
      return mallinfopage;
    }

    public Logo getLogo() {
      return logo;
    }
  }

  /**
   * Decoded from a Malldetail's logo key with the same keys and rules as Image, so size arrives as
   * text and width, height and the other Object fields take their runtime type from the JSON.
   */
  public static class Logo implements Serializable {

    @SerializedName("id")
    @Expose
    public int id;
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("hash")
    @Expose
    public String hash;
    @SerializedName("sha256")
    @Expose
    public String sha256;
    @SerializedName("ext")
    @Expose
    public String ext;
    @SerializedName("mime")
    @Expose
    public String mime;
    @SerializedName("size")
    @Expose
    public String size;
    @SerializedName("url")
    @Expose
    public String url;
    @SerializedName("provider")
    @Expose
    public String provider;
    @SerializedName("public_id")
    @Expose
    public Object publicId;
    @SerializedName("created_at")
    @Expose
    public String createdAt;
    @SerializedName("updated_at")
    @Expose
    public String updatedAt;
    @SerializedName("provider_metadata")
    @Expose
    public Object providerMetadata;
    @SerializedName("alternativeText")
    @Expose
    public Object alternativeText;
    @SerializedName("caption")
    @Expose
    public Object caption;
    @SerializedName("width")
    @Expose
    public Object width;
    @SerializedName("height")
    @Expose
    public Object height;
    @SerializedName("formats")
    @Expose
    public Object formats;
    @SerializedName("previewUrl")
    @Expose
    public Object previewUrl;

    public int getId() {
      return id;
    }

    public String getName() {
      return name;
    }

    public String getHash() {
      return hash;
    }

    public String getSha256() {
      return sha256;
    }

    public String getExt() {
      return ext;
    }

    public String getMime() {
      return mime;
    }

    public String getSize() {
      return size;
    }

    public String getUrl() {
      return url;
    }

    public String getProvider() {
      return provider;
    }

    public Object getPublicId() {
      return publicId;
    }

    public String getCreatedAt() {
      return createdAt;
    }

    public String getUpdatedAt() {
      return updatedAt;
    }

    public Object getProviderMetadata() {
      return providerMetadata;
    }

    public Object getAlternativeText() {
      return alternativeText;
    }

    public Object getCaption() {
      return caption;
    }

    public Object getWidth() {
      return width;
    }

    public Object getHeight() {
      return height;
    }

    public Object getFormats() {
      return formats;
    }

    /**
     * Returns the Object as decoded, so a JSON string preview URL comes back as a String and null
     * stays null; cast only after an instanceof check.
     */
    public Object getPreviewUrl() {
      return previewUrl;
    }
  }
}
