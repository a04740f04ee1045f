/*
 * Checks that the default transformer gives no facts for an order request. Given a message key, it
 * must still return a document of the project's response type with an empty response list, so the
 * key adds no entry.
 */
package com.ibm.websphere.fabric.telco.operations.rules.engine.transformer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ibm.websphere.fabric.telco.operations.utils.TelecomConstants;

import commonj.sdo.DataObject;

import java.util.Arrays;

import org.junit.Test;

/**
 * Drives the default transformer as the host does.
 */
public class DefaultRulesEngineServiceRuleTransformerTest {

    @Test
    public void givesNoFactsAndAnEmptyResponseDocument() throws Exception {
        DefaultRulesEngineServiceRuleTransformer transformer = new DefaultRulesEngineServiceRuleTransformer();
        // Reuses the validation test's loader, which makes the project define its schema before
        // the XML is parsed.
        DataObject request = ValidationServiceRuleTransformerTest.request("<customerOrder/>");
        assertEquals(0, transformer.transformRequest(request).length);
        DataObject response = transformer.transformResponse(Arrays.asList("telco_rules_engine_service_0002"), request);
        assertEquals(TelecomConstants.responseDocumentType, response.getType());
        assertTrue(response.getList("response").isEmpty());
    }
}
