/*
 * Base for the services. It holds a RestClient that the injection graph fills after construction,
 * and it offers factory methods that build DefaultServiceInput holders for a card identifier, a
 * device serial and an optional purchase amount. Subclasses reach the server through restClient
 * and extend the inner input class with their own fields.
 */
package com.solnoza.ccvexchange.jpurse.services;

import com.solnoza.ccvexchange.jpurse.rest.RestClient;

import javax.inject.Inject;

public abstract class AbstractService {

    /**
     * Set by injection, not by the constructor, so it is null until members have been injected.
     */
    @Inject
    protected RestClient restClient;

    public DefaultServiceInput createInput(String cardIdentifier, String deviceSerial, String purchaseAmount) {
        DefaultServiceInput input = new DefaultServiceInput();
        input.setIdentifier(cardIdentifier);
        input.setDeviceSerial(deviceSerial);
        input.setPurchaseAmount(purchaseAmount);
        return input;
    }

    /**
     * Leaves purchaseAmount null.
     */
    public DefaultServiceInput createInput(String cardIdentifier, String deviceSerial) {
        DefaultServiceInput input = new DefaultServiceInput();
        input.setIdentifier(cardIdentifier);
        input.setDeviceSerial(deviceSerial);
        return input;
    }

    /**
     * Inner, non-static class, so each instance is tied to the service object that created it.
     */
    public class DefaultServiceInput {
        private String identifier;
        private String deviceSerial;
        private String purchaseAmount;

        public String getIdentifier() {
            return identifier;
        }

        public String getDeviceSerial() {
            return deviceSerial;
        }

        public void setIdentifier(String identifier) {
            this.identifier = identifier;
        }

        public void setDeviceSerial(String deviceSerial) {
            this.deviceSerial = deviceSerial;
        }

        public String getPurchaseAmount() {
            return purchaseAmount;
        }

        public void setPurchaseAmount(String purchaseAmount) {
            this.purchaseAmount = purchaseAmount;
        }
    }
}
