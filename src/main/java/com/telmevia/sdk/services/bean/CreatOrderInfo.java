package com.telmevia.sdk.services.bean;

/**
 * An order created for the channel's pay page.
 */
public class CreatOrderInfo {
    public String orderId;
    public String gameRole;
    public String gameArea;
    public String productName;
    public String productDesc;
    public String remark;
}
