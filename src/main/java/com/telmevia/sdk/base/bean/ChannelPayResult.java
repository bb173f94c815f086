/*
 * Built by the channel through chained setters, each returning this, and read by
 * YYHSDK.onPaySuccess, which copies the fields into PaySuccessInfo with serviceId as gameArea. A
 * field never set stays null and is passed on as null. It holds no remark and no amount, so YYHSDK
 * adds the remark from the order it kept.
 */
package com.telmevia.sdk.base.bean;

/**
 * A payment that the channel reports as paid.
 */
public class ChannelPayResult {

    private String orderId;
    private String roleId;
    private String serviceId;
    private String goodName;
    private String goodDesc;

    public String getOrderId() {
        return orderId;
    }

    public ChannelPayResult setOrderId(String orderId) {
        this.orderId = orderId;
        return this;
    }

    public String getRoleId() {
        return roleId;
    }

    public ChannelPayResult setRoleId(String roleId) {
        this.roleId = roleId;
        return this;
    }

    public String getServiceId() {
        return serviceId;
    }

    public ChannelPayResult setServiceId(String serviceId) {
        this.serviceId = serviceId;
        return this;
    }

    public String getGoodName() {
        return goodName;
    }

    public ChannelPayResult setGoodName(String goodName) {
        this.goodName = goodName;
        return this;
    }

    public String getGoodDesc() {
        return goodDesc;
    }

    public ChannelPayResult setGoodDesc(String goodDesc) {
        this.goodDesc = goodDesc;
        return this;
    }
}
