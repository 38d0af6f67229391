// Part of the stand-in for the channel's sign-in and billing SDK (not rebuilt here).
package com.velvonex.core.callback;

public interface LogoutListener {
    void onLogoutSuccess();

    void onLogoutFail();
}
