/*
 * Models one record from the backend JSON that can describe different kinds of item: the same
 * class carries store fields (unit number, hours, social links, logo), event fields (start and end
 * dates and times, related store, event details) and deal fields (coupon flag and code, featured
 * image). Gson fills the annotated fields, and most getters return the raw value, so anything
 * absent comes back as null. getName, getType and Image_.getPath are the exceptions and turn null
 * into an empty string. The inner classes model the nested path objects and the related-item
 * links.
 */
package com.zalbelia.dev.adapter.models.commons;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalbelia.dev.adapter.models.Hours.HolidayHours;
import com.zalbelia.dev.adapter.models.Hours.MallStandardHours;
import com.zalbelia.dev.adapter.models.response.GetStoresResponse;

import java.io.Serializable;
import java.util.List;

public class Entry implements Serializable {
	@SerializedName("_id")
	@Expose
	private String id;
	@SerializedName("name")
	@Expose
	private String name;
	@SerializedName("name_slug")
	@Expose
	private String nameSlug;
	@SerializedName("status")
	@Expose
	private String status;
	@SerializedName("description")
	@Expose
	private String description;
	@SerializedName("unit_number")
	@Expose
	private String unitNumber;
	/**
	 * Starts as null; Gson replaces it only when the categories key is present, so callers must
	 * null-check the list, and the same holds for keywords.
	 */
	@SerializedName("categories")
	@Expose
	private List<GetStoresResponse.Category> categories = null;
	@SerializedName("logo")
	@Expose
	private EventLogo logo;
	@SerializedName("phone_number")
	@Expose
	private String phoneNumber;
	@SerializedName("website_url")
	@Expose
	private String websiteUrl;
	@SerializedName("facebook_url")
	@Expose
	private String facebookUrl;
	@SerializedName("twitter_url")
	@Expose
	private String twitterUrl;
	@SerializedName("instagram_url")
	@Expose
	private String instagramUrl;
	@SerializedName("general_location")
	@Expose
	private String generalLocation;
	@SerializedName("best_entrance")
	@Expose
	private String bestEntrance;
	@SerializedName("best_parking")
	@Expose
	private String bestParking;
	@SerializedName("keywords")
	@Expose
	private List<String> keywords = null;
	@SerializedName("_by")
	@Expose
	private String by;
	@SerializedName("_mby")
	@Expose
	private String mby;
	/**
	 * Boxed Integer, so an absent _modified stays null; a JSON number outside the int range makes
	 * Gson parsing fail rather than wrap around, and the same holds for _created.
	 */
	@SerializedName("_modified")
	@Expose
	private Integer modified;
	@SerializedName("standard_hours")
	@Expose
	private MallStandardHours standardHours;
	/**
	 * Each element wraps its data under a value key, so a caller walks getHolidayHours(), then
	 * getValue(), then a day getter, checking for null at each step.
	 */
	@SerializedName("holiday_hours")
	@Expose
	private List<HolidayHours> holidayHours;
	@SerializedName("_created")
	@Expose
	private Integer created;
	@SerializedName("pinterest_url")
	@Expose
	private String pinterestUrl;

	@SerializedName("type")
	@Expose
	private String type;


	@SerializedName("youtube_url")
	@Expose
	private String youtubeUrl;

	@SerializedName("related_deals")
	@Expose
	private List<RelatedDealOrEvent> relatedDeals = null;

	/**
	 * Returns the related_events list declared further down, which Java allows because fields are
	 * visible throughout the class body; null when the key is absent.
	 */
	public List<RelatedDealOrEvent> getRelatedEvents() {
		return relatedEvents;
	}

	public List<RelatedDealOrEvent> getRelatedDeals() {
		return relatedDeals;
	}

	@SerializedName("related_events")
	@Expose
	private List<RelatedDealOrEvent> relatedEvents = null;


	public boolean isFavorite() {
		return isFavorite;
	}

	public void setFavorite(boolean favorite) {
		isFavorite = favorite;
	}

	/**
	 * The key is the literal isFavorite, camel case unlike the snake_case keys elsewhere;
	 * primitive, so an absent key means false.
	 */
	@SerializedName(value = "isFavorite")
	@Expose
	private boolean isFavorite;

	/**
	 * Same camel-case key style as isFavorite; an absent key leaves it false until
	 * setDealsAvailable changes it.
	 */
	@SerializedName(value = "isDealsAvailable")
	@Expose
	private boolean isDealsAvailable;

	/**
	 * getImage itself returns null when the image key is absent; only the path inside Image_ is
	 * guarded against null.
	 */
	@SerializedName(value = "image")
	@Expose
	private Entry.Image_ image;

	public FeaturedImage getFeaturedImage() {
		return featuredImage;
	}

	/**
	 * Separate from image: read from featured_image, and its path getter does not replace null.
	 */
	@SerializedName(value = "featured_image")
	@Expose
	private Entry.FeaturedImage featuredImage;

	public RelatedStore getRelatedStore() {
		return relatedStore;
	}

	@SerializedName(value = "related_store")
	@Expose
	private RelatedStore relatedStore;

	public String getEventDetails() {
		return eventDetails;
	}

	@SerializedName(value = "event_details")
	@Expose
	private String eventDetails;


	public boolean isFeatured() {
		return featured;
	}

	@SerializedName( "featured")
	@Expose
	private boolean featured;

	public String getCouponUrl() {
		return couponUrl;
	}

	@SerializedName( "coupon_url")
	@Expose
	private String couponUrl;

	public String getStartDate() {
		return startDate;
	}

	/**
	 * Dates and times arrive as four separate raw strings; nothing here combines them, parses them
	 * or checks that the end follows the start.
	 */
	@SerializedName( "start_date")
	@Expose
	private String startDate;

	public String getStartTime() {
		return startTime;
	}

	@SerializedName( "start_time")
	@Expose
	private String startTime;


	public String getEndDate() {
		return endDate;
	}

	@SerializedName( "end_date")
	@Expose
	private String endDate;


	public String getEndTime() {
		return endTime;
	}

	@SerializedName( "end_time")
	@Expose
	private String endTime;


	public RelatedEvent_ getRelatedEvent() {
		return relatedEvent;
	}

	/**
	 * A single related event object, typed RelatedEvent_, kept apart from the related_events list
	 * of RelatedDealOrEvent.
	 */
	@SerializedName( "related_event")
	@Expose
	private RelatedEvent_ relatedEvent;




	public Image_ getImage() {
		return image;
	}



	public boolean isCoupon() {
		return coupon;
	}

	/**
	 * Primitive flag from coupon; an absent key means false, whether or not coupon_code is set.
	 */
	@SerializedName( "coupon")
	@Expose
	private boolean coupon;

	public String getCouponCode() {
		return couponCode;
	}

	@SerializedName( "coupon_code")
	@Expose
	private String couponCode;
	private boolean isSelected;



	public boolean isDealsAvailable() {
		return isDealsAvailable;
	}

	public void setDealsAvailable(boolean dealsAvailable) {
		isDealsAvailable = dealsAvailable;
	}

	public boolean isSelected() {
		return isSelected;
	}

	public void setSelected(boolean selected) {
		isSelected = selected;
	}




	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Replaces a missing name with an empty string, so callers need no null check; setName can
	 * still store null, and the getter covers that case too.
	 */
	public String getName() {
		return name == null ? "" : name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getNameSlug() {
		return nameSlug;
	}

	public void setNameSlug(String nameSlug) {
		this.nameSlug = nameSlug;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getUnitNumber() {
		return unitNumber;
	}

	public void setUnitNumber(String unitNumber) {
		this.unitNumber = unitNumber;
	}

	public List<GetStoresResponse.Category> getCategories() {
		return categories;
	}


	public EventLogo getLogo() {
		return logo;
	}

	public void setLogo(EventLogo logo) {
		this.logo = logo;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public String getWebsiteUrl() {
		return websiteUrl;
	}

	public void setWebsiteUrl(String websiteUrl) {
		this.websiteUrl = websiteUrl;
	}

	public String getFacebookUrl() {
		return facebookUrl;
	}

	public void setFacebookUrl(String facebookUrl) {
		this.facebookUrl = facebookUrl;
	}

	public String getTwitterUrl() {
		return twitterUrl;
	}

	public void setTwitterUrl(String twitterUrl) {
		this.twitterUrl = twitterUrl;
	}

	public String getInstagramUrl() {
		return instagramUrl;
	}

	public void setInstagramUrl(String instagramUrl) {
		this.instagramUrl = instagramUrl;
	}

	public String getGeneralLocation() {
		return generalLocation;
	}

	public void setGeneralLocation(String generalLocation) {
		this.generalLocation = generalLocation;
	}

	public String getBestEntrance() {
		return bestEntrance;
	}

	public void setBestEntrance(String bestEntrance) {
		this.bestEntrance = bestEntrance;
	}

	public String getBestParking() {
		return bestParking;
	}

	public void setBestParking(String bestParking) {
		this.bestParking = bestParking;
	}

	public List<String> getKeywords() {
		return keywords;
	}

	public void setKeywords(List<String> keywords) {
		this.keywords = keywords;
	}

	public String getBy() {
		return by;
	}

	public void setBy(String by) {
		this.by = by;
	}

	public String getMby() {
		return mby;
	}

	public void setMby(String mby) {
		this.mby = mby;
	}

	public Integer getModified() {
		return modified;
	}

	public void setModified(Integer modified) {
		this.modified = modified;
	}

	public MallStandardHours getStandardHours() {
		return standardHours;
	}

	public void setStandardHours(MallStandardHours standardHours) {
		this.standardHours = standardHours;
	}

	public List<HolidayHours> getHolidayHours() {
		return holidayHours;
	}

	public void setHolidayHours(List<HolidayHours> holidayHours) {
		this.holidayHours = holidayHours;
	}

	public Integer getCreated() {
		return created;
	}

	public void setCreated(Integer created) {
		this.created = created;
	}

	public Object getPinterestUrl() {
		return pinterestUrl;
	}

	public void setPinterestUrl(String pinterestUrl) {
		this.pinterestUrl = pinterestUrl;
	}

	/**
	 * Same null-to-empty rule as getName, so calling equals on the result cannot throw
	 * NullPointerException even when type is absent.
	 */
	public String getType() {
		return type == null ? "" : type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public Object getYoutubeUrl() {
		return youtubeUrl;
	}

	public void setYoutubeUrl(String youtubeUrl) {
		this.youtubeUrl = youtubeUrl;
	}





	 /**
	  * Object under the image key; its getter turns a null path into an empty string, unlike
	  * EventLogo, FeaturedImage and RelatedStore.Logo.
	  */
	 public class Image_ implements Serializable {

		@SerializedName("path")
		@Expose
		private String path;

		public String getPath() {
			return path == null ? "" : path;
		}


	}

	 /**
	  * Object under the logo key; getPath returns null when the path is absent, and setPath lets
	  * code replace it after parsing.
	  */
	 public class EventLogo implements Serializable {

		@SerializedName("path")
		@Expose
		private String path;

		public String getPath() {
			return path;
		}

		public void setPath(String path) {
			this.path = path;
		}

	}

	/**
	 * Summary under related_store: an _id, a nested logo, display text and a link, all with
	 * getters only.
	 */
	public class RelatedStore implements Serializable{

		@Expose
		@SerializedName("_id")
		private String id;

		@Expose
		@SerializedName("logo")
		private Logo logo;

		@Expose
		@SerializedName("display")
		private String display;

		@Expose
		@SerializedName("link")
		private String link;

		public Logo getLogo() {
			return logo;
		}

		public String getId() {
			return id;
		}

		public String getLink() {
			return link;
		}

		public String getDisplay() {
			return display;
		}

		/**
		 * Nested inside RelatedStore; its setPath is the only way, after parsing, to change any
		 * part of the related-store data.
		 */
		public class Logo implements Serializable {
			@Expose
			@SerializedName("path")
			private String path;

			public String getPath() {
				return path;
			}

			public void setPath(String path) {
				this.path = path;
			}
		}


	}

	public class FeaturedImage implements Serializable {
		@Expose
		@SerializedName("path")
		private String path;

		public String getPath() {
			return path;
		}

	}

	/**
	 * The shape used for the elements of both related_deals and related_events; id and link are
	 * public fields, while display is reachable only through its getter.
	 */
	public class RelatedDealOrEvent implements Serializable{

		@SerializedName("_id")
		@Expose
		public String id;
		@SerializedName("display")
		@Expose
		private String display;
		@SerializedName("link")
		@Expose
		public String link;

		public String getId() {
			return id;
		}

		public String getLink() {
			return link;
		}

		public String getDisplay() {
			return display;
		}

	}
	/**
	 * Same three keys and access rules as RelatedDealOrEvent, used for the single related_event
	 * object.
	 */
	public class RelatedEvent_ implements Serializable{

		@SerializedName("_id")
		@Expose
		public String id;
		@SerializedName("display")
		@Expose
		private String display;
		@SerializedName("link")
		@Expose
		public String link;

		public String getId() {
			return id;
		}

		public String getLink() {
			return link;
		}

		public String getDisplay() {
			return display;
		}

	}

	/**
	 * Another holder with the same _id, display and link fields and getters as RelatedEvent_.
	 */
	public class RelatedStore_ implements Serializable{

		@SerializedName("_id")
		@Expose
		public String id;
		@SerializedName("display")
		@Expose
		private String display;
		@SerializedName("link")
		@Expose
		public String link;

		public String getId() {
			return id;
		}

		public String getLink() {
			return link;
		}

		public String getDisplay() {
			return display;
		}

	}



}
