/*
 * Filled by the game through setters and handed to YYHSDK.showPay. showPay reads its getters into
 * CreatOrderInfo for the game and ChannelPayBean for the channel, and keeps the object itself for
 * the pay result.
 */
package com.telmevia.sdk.services.bean;

/**
 * An order that the game asks YYHSDK to pay; price is in yuan, as text.
 */
public class YYHOrderInfo {

    private String level;
    /**
     * Becomes both CreatOrderInfo.orderId and the channel's cpOrderId.
     */
    private String cpOrderId;
    private String roleName;
    /**
     * In CreatOrderInfo, roleId becomes gameRole and serverId becomes gameArea.
     */
    private String roleId;
    private String serverName;
    private String serverId;
    /**
     * Passed unchanged to the channel as ChannelPayBean money.
     */
    private String price;
    private String goodsName;
    private String goodsDes;
    private String goodsId;
    /**
     * Reaches the game twice, in onCreatedOrder and in onPaySuccess. Because YYHSDK keeps this
     * object rather than a copy, a change made after showPay shows up in the pay success report.
     */
    private String remark;

    public void setLevel(String level) {
        this.level = level;
    }

    public String getCpOrderId() {
        return cpOrderId;
    }

    public void setCpOrderId(String cpOrderId) {
        this.cpOrderId = cpOrderId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsDes() {
        return goodsDes;
    }

    public void setGoodsDes(String goodsDes) {
        this.goodsDes = goodsDes;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
