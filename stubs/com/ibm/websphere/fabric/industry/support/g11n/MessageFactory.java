/*
 * Stand-in for the rules engine service (the host), which is not part of this project: its
 * message look-up, reading the project's message bundle.
 */
package com.ibm.websphere.fabric.industry.support.g11n;

import java.util.ResourceBundle;

/**
 * Gives the text of a message key.
 */
public class MessageFactory {

    /**
     * Name of the project's message bundle.
     */
    private static final String BUNDLE = "telco_rules_engine_service";

    /**
     * Returns the key's text from the project's message bundle. An unknown key throws
     * MissingResourceException.
     */
    public static String getMessage(String key) {
        return ResourceBundle.getBundle(BUNDLE).getString(key);
    }
}
