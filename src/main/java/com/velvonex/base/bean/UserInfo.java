package com.velvonex.base.bean;

import com.google.gson.Gson;

/**
 * The game server's login result that is handed back to the channel.
 */
public class UserInfo {
    private String userId;
    private String uniqueId;
    private String accessToken;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    @Override
    public String toString() {
        // Gson writes fields by name and skips nulls, so the text holds accessToken whenever it is
        // set.
        return new Gson().toJson(this);
    }
}
