/*
 * Filled by the game through setters and read by YYHSDK.syncInfo, which passes type,
 * gameRoleLevel, roleId, roleName, serverId and serverName to the channel as a ChannelRoleInfo.
 * The party ids, attach, experience, creation time, VIP level and power have setters and appear in
 * toString, but have no getters.
 */
package com.telmevia.sdk.services.bean;

/**
 * The game role that the game submits to YYHSDK.
 */
public class YYHRoleInfo {

    private String serverName;
    private String serverId;
    private String roleName;
    private String roleId;
    private String partyId;
    private String partyIdSecond;
    /**
     * Passed to the channel as text without parsing, so "12" reaches it as "12".
     */
    private String gameRoleLevel;
    private String attach;
    /**
     * Must be decimal integer text. syncInfo parses it with Integer.parseInt, so "2" becomes 2,
     * and anything else, null included, makes syncInfo throw NumberFormatException.
     */
    private String type;
    private String experience;
    /**
     * Primitive fields default to 0 when never set and print as 0 in toString.
     */
    private long roleCreateTime;
    private int vipLevel;
    private int gameRolePower;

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

    public void setPartyId(String partyId) {
        this.partyId = partyId;
    }

    public void setPartyIdSecond(String partyIdSecond) {
        this.partyIdSecond = partyIdSecond;
    }

    public String getGameRoleLevel() {
        return gameRoleLevel;
    }

    public void setGameRoleLevel(String gameRoleLevel) {
        this.gameRoleLevel = gameRoleLevel;
    }

    public void setAttach(String attach) {
        this.attach = attach;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public void setRoleCreateTime(long roleCreateTime) {
        this.roleCreateTime = roleCreateTime;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    public void setGameRolePower(int gameRolePower) {
        this.gameRolePower = gameRolePower;
    }

    /**
     * Lists every field, including those with no getter; a String field never set prints as null
     * through string concatenation.
     */
    @Override
    public String toString() {
        return "YYHRoleInfo{serverName=" + serverName + ", serverId=" + serverId + ", roleName=" + roleName
                + ", roleId=" + roleId + ", partyId=" + partyId + ", partyIdSecond=" + partyIdSecond
                + ", gameRoleLevel=" + gameRoleLevel
                + ", attach=" + attach + ", type=" + type + ", experience=" + experience
                + ", roleCreateTime=" + roleCreateTime + ", vipLevel=" + vipLevel
                + ", gameRolePower=" + gameRolePower + "}";
    }
}
