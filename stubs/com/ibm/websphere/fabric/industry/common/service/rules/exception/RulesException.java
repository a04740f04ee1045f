/*
 * Stand-in for the rules engine service (the host), which is not part of this project: the
 * checked exception that a rule transformer reports a failure with.
 */
package com.ibm.websphere.fabric.industry.common.service.rules.exception;

/**
 * A failure while transforming a rules request or response.
 */
public class RulesException extends Exception {

    public RulesException(String message) {
        super(message);
    }
}
