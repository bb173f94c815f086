/*
 * Carries one order from YYHSDK.showPay to the channel, and is fixed at construction because the
 * fields have no setters. showPay fills it from YYHOrderInfo: server id and name become serviceId
 * and serviceName, goods name and description become goodName and goodDesc, and price becomes
 * money. The remark is not included.
 */
package com.telmevia.sdk.base.bean;

/**
 * The order that the channel is asked to charge; money is the price as text.
 */
public class ChannelPayBean {

    private String cpOrderId;
    private String roleId;
    private String roleName;
    private String serviceId;
    private String serviceName;
    private String goodName;
    private String goodDesc;
    private String goodsId;
    private String money;

    /**
     * All nine arguments are Strings, so a swapped pair still compiles; callers must keep this
     * order.
     */
    public ChannelPayBean(String cpOrderId, String roleId, String roleName, String serviceId, String serviceName,
                          String goodName, String goodDesc, String goodsId, String money) {
        this.cpOrderId = cpOrderId;
        this.roleId = roleId;
        this.roleName = roleName;
        this.serviceId = serviceId;
        this.serviceName = serviceName;
        this.goodName = goodName;
        this.goodDesc = goodDesc;
        this.goodsId = goodsId;
        this.money = money;
    }

    public String getCpOrderId() {
        return cpOrderId;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getGoodName() {
        return goodName;
    }

    public String getGoodDesc() {
        return goodDesc;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getMoney() {
        return money;
    }
}
