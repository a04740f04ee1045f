package com.ibm.websphere.fabric.telco.operations.utils;

import commonj.sdo.Type;
import commonj.sdo.helper.TypeHelper;
import commonj.sdo.helper.XSDHelper;

import java.util.List;

/**
 * Constants shared by the telco rule transformers.
 */
public interface TelecomConstants {

    /**
     * The types of the project's schema, defined into the SDO runtime once, when this interface
     * is first used and before any of its types is looked up.
     */
    List schemaTypes = XSDHelper.INSTANCE.define(
            TelecomConstants.class.getResourceAsStream("/telco_rules_engine_service.xsd"), null);

    /**
     * Type of the response document that the transformers build.
     */
    Type responseDocumentType = TypeHelper.INSTANCE.getType("urn:telco:rules:engine", "ResponseDocument");
}
