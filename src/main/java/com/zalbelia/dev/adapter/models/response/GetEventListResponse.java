package com.zalbelia.dev.adapter.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson model for one event from the CMS. It is Serializable because detail screens receive it
 * whole through a Bundle ("event_detail"), so the nested types are Serializable too. Dates are kept
 * as the raw ISO strings, e.g. "2024-03-05T00:00:00.000Z".
 */
public class GetEventListResponse implements Serializable {

    /**
     * A primitive, so a missing id reads as 0.
     */
    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * Spanish text sits under capitalised keys ("Name_es", "Description_es"), unlike the lowercase
     * English ones; keep that case when renaming.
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
     * Start and end dates are not parsed here, so a malformed date only fails where a screen
     * parses it.
     */
    @SerializedName("start_date")
    @Expose
    private String startDate;

    @SerializedName("end_date")
    @Expose
    private String endDate;

    /**
     * A third date field, independent of start_date and end_date.
     */
    @SerializedName("display_date")
    @Expose
    private String displayDate;

    /**
     * Free text shown as is, e.g. "10:00 AM - 2:00 PM".
     */
    @SerializedName("event_time")
    @Expose
    private String eventTime;

    /**
     * One location per language; nothing here falls back to the other language when one is null.
     */
    @SerializedName("location_en")
    @Expose
    private String location_en;

    @SerializedName("location_es")
    @Expose
    private String location_es;

    /**
     * May be null or empty whatever the reservation flags say; nothing here ties them together.
     */
    @SerializedName("reservations_url")
    @Expose
    private String reservations_url;

    /**
     * The booleans are primitives, so a missing or null key reads as false.
     */
    @SerializedName("reservations_enabled")
    @Expose
    private boolean reservations_enabled;

    @SerializedName("external_reservations")
    @Expose
    private boolean external_reservations;

    @SerializedName("holiday_event")
    @Expose
    private boolean holidayEvent;

    /**
     * Stays null when the key is absent, not an empty list. The same holds for the other lists.
     */
    @SerializedName("media")
    @Expose
    private List<Image> media = null;

    /**
     * The related tenant, or null when the event is not tied to one.
     */
    @SerializedName("tenant")
    @Expose
    private Tenant tenant;

    /**
     * The JSON key is all lowercase, unlike the camelCase field.
     */
    @SerializedName("malldetails")
    @Expose
    private List<MallDetails> mallDetails = null;

    @SerializedName("eventcategories")
    @Expose
    private List<EventCategory> eventCategoryList = null;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNameEs() {
        return nameEs;
    }

    public String getDescription() {
        return description;
    }

    public String getDescriptionEs() {
        return descriptionEs;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getDisplayDate() {
        return displayDate;
    }

    public String getEventTime() {
        return eventTime;
    }

    public String getLocation_en() {
        return location_en;
    }

    public String getLocation_es() {
        return location_es;
    }

    public String getReservations_url() {
        return reservations_url;
    }

    public boolean getReservations_enabled() {
        return reservations_enabled;
    }

    public boolean getExternal_reservations() {
        return external_reservations;
    }

    public boolean isHolidayEvent() {
        return holidayEvent;
    }

    public List<Image> getMedia() {
        return media;
    }

    public Tenant getTenant() {
        return tenant;
    }

    public List<MallDetails> getMallDetails() {
        return mallDetails;
    }

    public List<EventCategory> getEventCategoryList() {
        return eventCategoryList;
    }

    /**
     * The tenant hosting the event; its id is used to locate it on the map.
     */
    public class Tenant implements Serializable {

        /**
         * A primitive, so a tenant without an id reads as 0.
         */
        @SerializedName("id")
        @Expose
        private int id;

        @SerializedName("name")
        @Expose
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * A mall the event belongs to; only the id is read, to filter events by the selected mall.
     */
    public class MallDetails implements Serializable {

        @SerializedName("id")
        @Expose
        private int id;

        public int getId() {
            return id;
        }
    }

    /**
     * Non-static and Serializable like the other nested types. Serializing one also writes its
     * enclosing event, which is Serializable too.
     */
    public class EventCategory implements Serializable {

        @SerializedName("name")
        @Expose
        private String name;

        @SerializedName("Name_es")
        @Expose
        private String nameEs;

        public String getName() {
            return name;
        }

        public String getNameEs() {
            return nameEs;
        }
    }
}
