/*
 * Product entry filled by Gson from the keys productId, productName and qrcode. It exposes only
 * getters, so its values come from the JSON.
 */
package com.solnoza.ccvexchange.models;

import com.google.gson.annotations.SerializedName;

public class Showcase {

    @SerializedName("productId")
    private String productId;
    @SerializedName("productName")
    private String productName;
    @SerializedName("qrcode")
    private String qrcode;

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getQrcode() {
        return qrcode;
    }

}
