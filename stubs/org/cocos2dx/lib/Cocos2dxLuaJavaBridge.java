// Stand-in for the cocos2d-x Lua bridge (the engine and its Lua side are not rebuilt here): each
// call is printed and kept, as "functionId:value", in calls.
package org.cocos2dx.lib;

import java.util.ArrayList;
import java.util.List;

public class Cocos2dxLuaJavaBridge {

    public static final List<String> calls = new ArrayList<String>();

    public static int callLuaFunctionWithString(int luaFunctionId, String value) {
        System.out.println("Lua " + luaFunctionId + " <- " + value);
        calls.add(luaFunctionId + ":" + value);
        // Always 0, unlike the engine's native call.
        return 0;
    }
}
