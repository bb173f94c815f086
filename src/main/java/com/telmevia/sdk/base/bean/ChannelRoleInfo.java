/*
 * Holds, fixed at construction, the role that YYHSDK.syncInfo builds from YYHRoleInfo and hands to
 * the channel; the server fields are named service here.
 */
package com.telmevia.sdk.base.bean;

/**
 * The game role that the channel is told about.
 */
public class ChannelRoleInfo {

    /**
     * Parsed from YYHRoleInfo's type text, so "2" arrives as 2, while level stays text.
     */
    private final int type;
    private final String level;
    private final String roleId;
    private final String roleName;
    private final String serviceId;
    private final String serviceName;

    public ChannelRoleInfo(int type, String level, String roleId, String roleName, String serviceId, String serviceName) {
        this.type = type;
        this.level = level;
        this.roleId = roleId;
        this.roleName = roleName;
        this.serviceId = serviceId;
        this.serviceName = serviceName;
    }

    public int getType() {
        return type;
    }

    public String getLevel() {
        return level;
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
}
