/*
 * Stand-in for the rules engine service (the host), which is not part of this project: the
 * unchecked exception of the rules engine.
 */
package com.ibm.websphere.fabric.industry.common.service.rules.exception;

/**
 * An unchecked failure inside the rules engine.
 */
public class RulesEngineRuntimeException extends RuntimeException {

    public RulesEngineRuntimeException(String message) {
        super(message);
    }
}
