/*
 * Row model for search results, filled through setters rather than JSON annotations. Each row
 * holds an id, type, English and Spanish names, keywords, the ids of the malls it belongs to, and
 * display flags. getLocalisedName reads the user's language code from SharedPreferenceManager on
 * each call and returns the English or Spanish name, falling back to the other. compareTo orders
 * rows by English name, then by Spanish name, so a sorted list shows named rows alphabetically
 * with unnamed rows at the end.
 */
package com.zalbelia.dev.adapter.models.response;

import android.content.Context;

import com.zalbelia.dev.adapter.utils.MainType;
import com.zalbelia.dev.adapter.utils.Utility;
import com.zalbelia.dev.core.data.SharedPreferenceManager;

import java.util.ArrayList;
import java.util.List;

public class GetSearchDataHolder implements Comparable<GetSearchDataHolder> {
    /**
     * Final and created empty, so it is never null. addMallId appends without checking for
     * duplicates, and getListOfMallIds returns this same list, so changes made by callers show up
     * here.
     */
    private final List<Integer> listOfMallIds = new ArrayList<>();
    private int id;
    private String type;
    private String name;
    private String keywords;
    private String nameEs;
    private String localisedName;
    private boolean allProductButtonVisibility = false;
    private boolean isQuerySuggestion = false;
    private boolean isOffer = false;
    /**
     * Defaults to the empty string, and mainType to MainType.NONE, so neither reads null unless a
     * caller sets it that way.
     */
    private String adaptMindId = "";
    private MainType mainType = MainType.NONE;

    public boolean isQuerySuggestion() {
        return this.isQuerySuggestion;
    }

    public void setQuerySuggestion(boolean querySuggestion) {
        this.isQuerySuggestion = querySuggestion;
    }

    public MainType getMainType() {
        return mainType;
    }

    public void setMainType(MainType mainType) {
        this.mainType = mainType;
    }

    public String getAdaptMindId() {
        return adaptMindId;
    }

    public void setAdaptMindId(String adaptMindId) {
        this.adaptMindId = adaptMindId;
    }

    public boolean isAllProductButtonVisibility() {
        return allProductButtonVisibility;
    }

    public void setAllProductButtonVisibility(boolean allProductButtonVisibility) {
        this.allProductButtonVisibility = allProductButtonVisibility;
    }

    public boolean isOffer() {
        return isOffer;
    }

    public void setOffer(boolean offer) {
        isOffer = offer;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void addMallId(int id) {
        this.listOfMallIds.add(id);
    }

    public List<Integer> getListOfMallIds() {
        return listOfMallIds;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getNameEs() {
        return nameEs;
    }

    public void setNameEs(String nameEs) {
        this.nameEs = nameEs;
    }

    //For displaying results in local language
    public String getLocalisedName(Context context) {
        // Only the exact code "EN" prefers name; any other code, including the "" default, prefers
        // nameEs. If both names fail the Utility.isValueNull check, the value from an earlier
        // call, or null, is returned.
        String language = SharedPreferenceManager.getInstance().getString(context, "user_language_code", "");
        if (language.equals("EN")) {
            if (!Utility.isValueNull(this.getName())) {
                localisedName = this.getName();
            } else if (!Utility.isValueNull(this.getNameEs())) {
                localisedName = this.getNameEs();
            }
        } else {
            if (!Utility.isValueNull(this.getNameEs())) {
                localisedName = this.getNameEs();
            } else if (!Utility.isValueNull(this.getName())) {
                localisedName = this.getName();
            }
        }
        return localisedName;
    }

    @Override
    public int compareTo(GetSearchDataHolder o) {
        // An empty string counts as no name, the same as null.
        boolean hasName = this.name != null && !this.name.isEmpty();
        boolean otherHasName = o.getName() != null && !o.getName().isEmpty();
        if (hasName && otherHasName) {
            // String.compareTo is case-sensitive and compares UTF-16 code units, so "Zoo" sorts
            // before "apple" because 'Z' is 90 and 'a' is 97.
            return this.name.compareTo(o.getName());
        }
        // Rows with an English name sort before rows without one.
        if (hasName != otherHasName) {
            return hasName ? -1 : 1;
        }
        // Used only when neither side has an English name; rows with a Spanish name sort first.
        boolean hasNameEs = this.nameEs != null && !this.nameEs.isEmpty();
        boolean otherHasNameEs = o.getNameEs() != null && !o.getNameEs().isEmpty();
        if (hasNameEs && otherHasNameEs) {
            return this.nameEs.compareTo(o.getNameEs());
        }
        if (hasNameEs != otherHasNameEs) {
            return hasNameEs ? -1 : 1;
        }
        // Rows with neither name sort last and count as equal among themselves. A stable sort,
        // such as Collections.sort, keeps them in their original order.
        return 0;
    }
}
