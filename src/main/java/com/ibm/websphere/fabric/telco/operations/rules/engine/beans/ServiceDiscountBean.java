package com.ibm.websphere.fabric.telco.operations.rules.engine.beans;

/**
 * Facts of a customer configuration that the service discount rules run over.
 */
public class ServiceDiscountBean {

    private long creditScore;

    private long noOfServices;

    public long getCreditScore() {
        return creditScore;
    }

    public void setCreditScore(long creditScore) {
        this.creditScore = creditScore;
    }

    public long getNoOfServices() {
        return noOfServices;
    }

    public void setNoOfServices(long noOfServices) {
        this.noOfServices = noOfServices;
    }
}
