package com.zalbelia.dev.adapter.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Movie listing from the cinema API, in JSON:API form. "data" holds the showtimes, each linked to
 * a movie through relationships.version.data.id, and "included" holds the movies themselves, whose
 * id is that same value. Both lists stay null when their key is absent.
 */
public class CmxZalbeLiaMoviesListResponse {

    /**
     * Showtimes. Several entries may point at the same movie, so grouping by VersionData id gives
     * a movie's times.
     */
    @SerializedName("data")
    @Expose
    private List<Data> data = null;

    @SerializedName("included")
    @Expose
    private List<Included> included = null;

    public List<Data> getData() {
        return data;
    }

    public List<Included> getIncluded() {
        return included;
    }

    /**
     * One showtime.
     */
    public class Data {

        @SerializedName("attributes")
        @Expose
        private Attributes attributes;

        @SerializedName("relationships")
        @Expose
        private Relationships relationships;

        public Attributes getAttributes() {
            return attributes;
        }

        public Relationships getRelationships() {
            return relationships;
        }

        /**
         * The showtime's own fields; only the start time is mapped.
         */
        public class Attributes {

            /**
             * Raw start timestamp, e.g. "2024-03-05T19:30:00.000-0500".
             */
            @SerializedName("startsAt")
            @Expose
            private String startsAt;

            public String getStartsAt() {
                return startsAt;
            }
        }
    }

    /**
     * Walks the path relationships.version.data.id. Any step may be null if the showtime lacks it,
     * so callers check each getter.
     */
    public class Relationships {

        @SerializedName("version")
        @Expose
        private Version version;

        public Version getVersion() {
            return version;
        }
    }

    /**
     * Middle step of that path; its "data" holds only the resource identifier, not the movie's
     * attributes.
     */
    public class Version {

        @SerializedName("data")
        @Expose
        private VersionData data;

        public VersionData getData() {
            return data;
        }
    }

    /**
     * Resource identifier of the movie a showtime belongs to.
     */
    public class VersionData {

        /**
         * Kept as text, the form JSON:API gives ids in, and compared with Included.getId() as a
         * string.
         */
        @SerializedName("id")
        @Expose
        private String id;

        public String getId() {
            return id;
        }
    }

    /**
     * One movie. Its id matches VersionData.getId() of its showtimes.
     */
    public class Included {

        /**
         * No "type" key is mapped, so every entry under "included" is read as a movie.
         */
        @SerializedName("id")
        @Expose
        private String id;

        @SerializedName("attributes")
        @Expose
        private Attributes attributes;

        public String getId() {
            return id;
        }

        public Attributes getAttributes() {
            return attributes;
        }

        /**
         * All values are kept as text; a numeric duration such as 120 is read as "120".
         */
        public class Attributes {

            @SerializedName("title")
            @Expose
            private String title;

            @SerializedName("genre")
            @Expose
            private String genre;

            @SerializedName("rating")
            @Expose
            private String rating;

            @SerializedName("poster")
            @Expose
            private String poster;

            @SerializedName("duration")
            @Expose
            private String duration;

            public String getTitle() {
                return title;
            }

            public String getGenre() {
                return genre;
            }

            public String getRating() {
                return rating;
            }

            public String getPoster() {
                return poster;
            }

            public String getDuration() {
                return duration;
            }
        }
    }
}
