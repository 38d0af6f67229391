/*
 * Role is a plain data holder for a game role that can only be filled through setters and is read
 * back only as JSON through toString. The JSON keys are the field names as Gson sees them by
 * reflection, so renaming a field changes the keys. The SDK tests depend on this: they parse the
 * output and look up keys such as serverId and roleCreateTime.
 */
package com.velvonex.base.bean;

import com.google.gson.Gson;

/**
 * A game role as reported to the channel; times are as the game gives them.
 */
public class Role {
    private String serverId;
    private String serverName;
    private String roleId;
    private String roleName;
    private int roleLevel;
    private int rebirthLevel;
    private int vipLevel;
    private int balance;
    private String partyName;
    private long roleCreateTime;
    private long roleUpdateTime;
    private String specificServerId;
    private long serverStartTime;
    private long combatPower;

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setRoleLevel(int roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setRebirthLevel(int rebirthLevel) {
        this.rebirthLevel = rebirthLevel;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public void setRoleCreateTime(long roleCreateTime) {
        this.roleCreateTime = roleCreateTime;
    }

    public void setRoleUpdateTime(long roleUpdateTime) {
        this.roleUpdateTime = roleUpdateTime;
    }

    public void setSpecificServerId(String specificServerId) {
        this.specificServerId = specificServerId;
    }

    public void setServerStartTime(long serverStartTime) {
        this.serverStartTime = serverStartTime;
    }

    public void setCombatPower(long combatPower) {
        this.combatPower = combatPower;
    }

    @Override
    public String toString() {
        // A new Gson is built on each call. With Gson's defaults, string fields left null are left
        // out of the output. Numeric fields that were never set, such as rebirthLevel or
        // combatPower, still appear, with the value 0.
        return new Gson().toJson(this);
    }
}
