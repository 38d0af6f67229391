/*
 * Pairs an authorization code string with an org.json JSONObject of login parameters; both start
 * null, and the getters return the stored references without copying.
 */
package com.velvonex.base.bean;

import org.json.JSONObject;

public class LoginInfo {
    private String authorizeCode;
    private JSONObject loginParams;

    public String getAuthorizeCode() {
        return authorizeCode;
    }

    public JSONObject getLoginParams() {
        return loginParams;
    }

    public void setAuthorizeCode(String authorizeCode) {
        this.authorizeCode = authorizeCode;
    }

    public void setLoginParams(JSONObject loginParams) {
        this.loginParams = loginParams;
    }
}
