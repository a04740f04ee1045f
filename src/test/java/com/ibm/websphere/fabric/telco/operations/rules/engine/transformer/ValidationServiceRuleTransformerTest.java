/*
 * Sends XML request documents through the validation and service discount transformer and checks
 * what comes back. An order gives one ValidationBean and a configuration gives one
 * ServiceDiscountBean. When both are present, the configuration is used. A null or empty document
 * gives no facts. Broken input and unknown message keys must raise RulesException.
 */
package com.ibm.websphere.fabric.telco.operations.rules.engine.transformer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;

import com.ibm.websphere.fabric.industry.common.service.rules.exception.RulesException;
import com.ibm.websphere.fabric.industry.support.g11n.MessageFactory;
import com.ibm.websphere.fabric.telco.operations.rules.engine.beans.ServiceDiscountBean;
import com.ibm.websphere.fabric.telco.operations.rules.engine.beans.ValidationBean;
import com.ibm.websphere.fabric.telco.operations.utils.TelecomConstants;

import commonj.sdo.DataObject;
import commonj.sdo.helper.XMLHelper;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * Drives the validation and service discount transformer as the host does.
 */
public class ValidationServiceRuleTransformerTest {

    /**
     * The tests expect this key's bundle text both as the failure message and as the value of each
     * response entry.
     */
    private static final String KEY = "telco_rules_engine_service_0002";

    /**
     * An order with a TX address and two agreement items. The order of the items decides which id
     * goes into existingServiceId1 and which into existingServiceId2.
     */
    private static final String ORDER = "<customerOrder><SiteOrderItem><Address><StateOrProvince>TX</StateOrProvince>"
            + "</Address></SiteOrderItem>" + agreementItem("DSL-1") + agreementItem("VOIP-7") + "</customerOrder>";

    /**
     * Credit score 720 with three Product elements, which the test expects to give noOfServices 3.
     */
    private static final String CONFIGURATION = "<customerConfiguration><Customer><Party><CreditScore>720</CreditScore>"
            + "</Party></Customer><Product><Id>A</Id></Product><Product><Id>B</Id></Product><Product><Id>C</Id></Product>"
            + "</customerConfiguration>";

    private final ValidationServiceRuleTransformer transformer = new ValidationServiceRuleTransformer();

    private static String agreementItem(String id) {
        return "<AgreementItemOrderItem><ProductOrderItem><Product><Id>" + id + "</Id></Product></ProductOrderItem></AgreementItemOrderItem>";
    }

    /**
     * Loads a request document holding the given elements, once the project's own code has
     * defined its schema.
     */
    static DataObject request(String elements) {
        // Reading this interface constant runs the TelecomConstants initializer, and that
        // initializer defines the schema.
        assertNotNull(TelecomConstants.responseDocumentType);
        return XMLHelper.INSTANCE.load("<rulesEngineDocument xmlns=\"urn:telco:rules:engine\">" + elements
                + "</rulesEngineDocument>").getRootObject();
    }

    @Test
    public void customerOrderGivesValidationBean() throws Exception {
        Object[] facts = transformer.transformRequest(request(ORDER));
        assertEquals(1, facts.length);
        ValidationBean bean = (ValidationBean) facts[0];
        assertEquals("TX", bean.getStateOrProvince());
        assertEquals("DSL-1", bean.getExistingServiceId1());
        assertEquals("VOIP-7", bean.getExistingServiceId2());
    }

    @Test
    public void badCustomerOrderFails() throws Exception {
        DataObject emptyId = request(ORDER);
        // The SDO path suffix .0 picks the first item of a many-valued property, so only the first
        // agreement item's id is blanked.
        emptyId.setString("customerOrder/AgreementItemOrderItem.0/ProductOrderItem.0/Product/Id", "");
        RulesException failure = assertThrows(RulesException.class, () -> transformer.transformRequest(emptyId));
        assertEquals(MessageFactory.getMessage(KEY), failure.getMessage());
        // Removing the second agreement item leaves only one existing service id, and that must
        // fail too.
        assertThrows(RulesException.class, () -> transformer.transformRequest(request(ORDER.replace(agreementItem("VOIP-7"), ""))));
    }

    @Test
    public void customerConfigurationGivesServiceDiscountBeanAndWinsOverOrder() throws Exception {
        // The second pass puts an order before the configuration and still expects only the
        // ServiceDiscountBean.
        for (String elements : new String[] {CONFIGURATION, ORDER + CONFIGURATION}) {
            Object[] facts = transformer.transformRequest(request(elements));
            assertEquals(1, facts.length);
            ServiceDiscountBean bean = (ServiceDiscountBean) facts[0];
            assertEquals(720, bean.getCreditScore());
            assertEquals(3, bean.getNoOfServices());
        }
    }

    @Test
    public void badConfigurationFailsAndMissingOneGivesNoFacts() throws Exception {
        // 72.5 is not a whole number, so it cannot fill the long creditScore, and the test expects
        // RulesException.
        assertThrows(RulesException.class, () -> transformer.transformRequest(request(CONFIGURATION.replace("720", "72.5"))));
        // A null request and a root with no child elements both give an empty array, not an
        // exception.
        assertEquals(0, transformer.transformRequest(null).length);
        assertEquals(0, transformer.transformRequest(request("")).length);
    }

    @Test
    public void messageKeysGiveResponseEntriesAndAnUnknownKeyFails() throws Exception {
        // Each key, duplicates included, becomes its own entry, so two copies of KEY give two
        // entries.
        List entries = transformer.transformResponse(Arrays.asList(KEY, KEY), request(ORDER)).getList("response");
        assertEquals(2, entries.size());
        for (Object entry : entries) {
            assertEquals(MessageFactory.getMessage(KEY), ((DataObject) entry).get("value"));
        }
        // MessageFactory throws MissingResourceException for an unknown key, but this test expects
        // RulesException, even with known keys around it.
        assertThrows(RulesException.class, () -> transformer.transformResponse(Arrays.asList(KEY, "unknown", KEY), null));
    }
}
