// Part of the stand-in for the channel's sign-in and billing SDK (not rebuilt here).
package com.velvonex.core.callback;

public interface InitListener {
    void initSuccess();

    void initFail(int code, String message);
}
