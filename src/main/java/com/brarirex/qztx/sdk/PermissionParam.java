package com.brarirex.qztx.sdk;

/**
 * @Description: 权限请求参数
 */
public class PermissionParam {
}
