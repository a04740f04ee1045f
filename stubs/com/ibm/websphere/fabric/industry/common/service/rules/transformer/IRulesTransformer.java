/*
 * Stand-in for the rules engine service (the host), which is not part of this project: the
 * interface through which the service loads a rule transformer.
 */
package com.ibm.websphere.fabric.industry.common.service.rules.transformer;

import com.ibm.websphere.fabric.industry.common.service.rules.exception.RulesException;

import commonj.sdo.DataObject;

import java.util.List;

/**
 * A rule transformer turns a request into the facts the rules run over, and the rule results
 * into the response.
 */
public interface IRulesTransformer {

    /**
     * Gives the facts (beans) that the rules run over for the request.
     */
    Object[] transformRequest(DataObject requestType) throws RulesException;

    /**
     * Builds the response business object from the rule results.
     */
    DataObject transformResponse(List response, DataObject inputDO) throws RulesException;
}
