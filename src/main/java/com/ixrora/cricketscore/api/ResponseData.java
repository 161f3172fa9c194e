/*
 * Key names for the auth response: the token sits inside the data object.
 */
package com.ixrora.cricketscore.api;

public class ResponseData {

    public static String KEY_token = "token";
    public static String KEY_Obj_data = "data";
}
