/*
 * Stand-in for the Salesforce Marketing Cloud SDK's contact registration (see MarketingCloudSdk):
 * the contact key is kept on commit, nothing is sent anywhere.
 */
package com.salesforce.marketingcloud.registration;

public class RegistrationManager {

    private String contactKey;

    public String getContactKey() {
        return contactKey;
    }

    public Editor edit() {
        return new Editor();
    }

    public class Editor {
        private String newContactKey;

        /**
         * Drops the attribute, unlike the SDK's editor, which keeps it with the registration.
         */
        public Editor setAttribute(String key, String value) {
            return this;
        }

        public Editor setContactKey(String key) {
            newContactKey = key;
            return this;
        }

        public boolean commit() {
            if (newContactKey != null) {
                contactKey = newContactKey;
            }
            return true;
        }
    }
}
