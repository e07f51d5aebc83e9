/*
 * Mutable settings that JCore reads on each request: the refresh flag goes to
 * HttpClient.downloadUrl, and the whole object goes to every JacsApi URL builder.
 */
package com.zentario.jmapandroidsdk.jcore;

/**
 * Provides object oriented options for jMap functionality
 */
public class JCoreOptions
{
    private boolean refreshCache;
    private String localeCode;
    private String profileName;

    public JCoreOptions()
    {
        // By default the cache refresh is on and the locale and profile strings are empty.
        refreshCache = true;
        localeCode = "";
        profileName = "";
    }

    public boolean shouldRefreshCache()
    {
        return refreshCache;
    }

    /**
     * JCore keeps a reference to this instance, so a change here applies to its later requests.
     */
    public void setRefreshCache(boolean refreshCache)
    {
        this.refreshCache = refreshCache;
    }

    public String getLocaleCode()
    {
        return localeCode;
    }

    public void setLocaleCode(String localeCode)
    {
        this.localeCode = localeCode;
    }

    public String getProfileName()
    {
        return profileName;
    }

    public void setProfileName(String profileName)
    {
        this.profileName = profileName;
    }
}
