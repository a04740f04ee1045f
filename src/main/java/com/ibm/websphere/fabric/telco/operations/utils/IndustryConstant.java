package com.ibm.websphere.fabric.telco.operations.utils;

import com.ibm.websphere.fabric.industry.support.bo.BusinessObjectFactory;

import commonj.sdo.Type;
import commonj.sdo.helper.TypeHelper;

/**
 * Runtime objects shared by the rule transformers.
 */
public class IndustryConstant {

    /**
     * Factory used to create the response business objects.
     */
    public static final BusinessObjectFactory boFactory = new BusinessObjectFactory();

    /**
     * The SDO String type, used to wrap message texts.
     */
    public static final Type stringType = TypeHelper.INSTANCE.getType("commonj.sdo", "String");
}
