/*
 * Stand-in for the business-object runtime of the rules engine service (the host), which is not
 * part of this project: its business-object factory, handing on to the SDO implementation.
 */
package com.ibm.websphere.fabric.industry.support.bo;

import commonj.sdo.DataObject;
import commonj.sdo.Type;
import commonj.sdo.helper.DataFactory;

/**
 * Creates business objects of the types defined into the SDO runtime.
 */
public class BusinessObjectFactory {

    /**
     * Returns a new DataObject of the given type.
     */
    public DataObject createByType(Type type) {
        return DataFactory.INSTANCE.create(type);
    }

    /**
     * Returns a new DataObject wrapping one simple value of the given data type.
     */
    public DataObject createDataTypeWrapper(Type type, Object value) {
        DataObject wrapper = createByType(type);
        wrapper.set("value", value);
        return wrapper;
    }
}
