/*
 * Stand-in for the Salesforce Marketing Cloud SDK's contact registration (see MarketingCloudSdk):
 * edits are kept on commit, nothing is sent anywhere.
 */
package com.salesforce.marketingcloud.registration;

import java.util.HashMap;
import java.util.Map;

public class RegistrationManager {

    private String contactKey;
    private final Map<String, String> attributes = new HashMap<>();

    public String getContactKey() {
        return contactKey;
    }

    public Editor edit() {
        return new Editor();
    }

    public class Editor {
        private String newContactKey;
        private final Map<String, String> newAttributes = new HashMap<>();

        public Editor setAttribute(String key, String value) {
            newAttributes.put(key, value);
            return this;
        }

        public Editor setContactKey(String key) {
            newContactKey = key;
            return this;
        }

        public boolean commit() {
            attributes.putAll(newAttributes);
            if (newContactKey != null) {
                contactKey = newContactKey;
            }
            return true;
        }
    }
}
