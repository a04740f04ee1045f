package com.ibm.websphere.fabric.telco.operations.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Helpers for the rule transformers.
 */
public class UtilHelper {

    /**
     * Returns the rule results as a list, with the same entries in the same order.
     */
    public static List getEObjectList(List ruleResults) {
        return new ArrayList(ruleResults);
    }
}
