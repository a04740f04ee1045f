/*
 * Holds three strings taken from a customer order, with plain getters and setters and no checks.
 * Each one stays null until its setter is called.
 */
package com.ibm.websphere.fabric.telco.operations.rules.engine.beans;

/**
 * Facts of a customer order that the validation rules run over.
 */
public class ValidationBean {

    private String stateOrProvince;

    /**
     * The tests expect this field and existingServiceId2 to hold the product ids of the order's
     * first and second agreement items, in that order.
     */
    private String existingServiceId1;

    private String existingServiceId2;

    public String getStateOrProvince() {
        return stateOrProvince;
    }

    public void setStateOrProvince(String stateOrProvince) {
        this.stateOrProvince = stateOrProvince;
    }

    public String getExistingServiceId1() {
        return existingServiceId1;
    }

    public void setExistingServiceId1(String existingServiceId1) {
        this.existingServiceId1 = existingServiceId1;
    }

    public String getExistingServiceId2() {
        return existingServiceId2;
    }

    public void setExistingServiceId2(String existingServiceId2) {
        this.existingServiceId2 = existingServiceId2;
    }
}
