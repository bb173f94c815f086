package com.telmevia.sdk.services.bean;

/**
 * A paid order, as the game hears it.
 */
public class PaySuccessInfo {
    public String orderId;
    public String gameRole;
    public String gameArea;
    public String productName;
    public String productDesc;
    public String remark;
}
