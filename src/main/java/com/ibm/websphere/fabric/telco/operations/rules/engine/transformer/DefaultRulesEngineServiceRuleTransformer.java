package com.ibm.websphere.fabric.telco.operations.rules.engine.transformer;

import com.ibm.websphere.fabric.industry.common.service.rules.exception.RulesException;
import com.ibm.websphere.fabric.industry.common.service.rules.transformer.IRulesTransformer;
import com.ibm.websphere.fabric.telco.operations.utils.IndustryConstant;
import com.ibm.websphere.fabric.telco.operations.utils.TelecomConstants;

import commonj.sdo.DataObject;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Default implementation of the transformer used in transforming request and 
 * response related to the RulesEngineService.
 */
public class DefaultRulesEngineServiceRuleTransformer implements IRulesTransformer, TelecomConstants {
    
	/**
	 * One logger per transformer instance, used only for entry tracing.
	 */
	Log _log = LogFactory.getLog(DefaultRulesEngineServiceRuleTransformer.class);

	/** 
     * This method is used to transform the request to contain the required
     * parameters to invoke the RulesService.
     * 
     * @param requestType - The request that will be passed to the RulesEngineService.
     * @return Object[] - An array containing the resultant requestedTypes after
     * applying the rules. 
     * @throws RulesException
     */
	public Object[] transformRequest(DataObject requestType) throws RulesException  {
		_log.debug("DefaultRulesEngineServiceRuleTransformer ::transformRequest");
		
		List _elementList = new ArrayList(); // List of bean objects
		
		return _elementList.toArray();
	}    
    /**
     * This method is used to transform the directed workflow to the required 
     * output response.
     * 
     * @param response - The list of requestTypes resulting from the execution of
     * the rules.
     * @return DataObject - The final output resulting from the rules engine
     * execution.
     * @throws RulesException
     */
	public DataObject transformResponse(List response, DataObject inputDO) throws RulesException {
		// Ignores both response and inputDO. Every call yields a freshly created response document
		// with nothing set on it.
		_log.debug("DefaultRulesEngineServiceRuleTransformer ::transformResponse");

        DataObject responseDoc = null;
        try{
        	// Create the response object.
            responseDoc = IndustryConstant.boFactory.createByType(TelecomConstants.responseDocumentType);
        }catch (Exception e) {
        	// Any failure while creating the document reaches the caller as a RulesException
        	// carrying the cause's message.
        	throw new RulesException(e.getMessage());		
		}
        return responseDoc;
	}
}
