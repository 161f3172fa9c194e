/*
 * Holds request credentials and base URLs; SplashActivity posts to rootUrl, then secreteKey, then
 * "/auth/".
 */
package com.ixrora.cricketscore.api;

public class ServerData {
    public static final String api_key = "YOUR_API_KEY";
    public static String secreteKey = "YOUR_PROJECT_KEY";
    public static String rootUrl = "https://api.sports.roanuz.com/v5/core/";
    public static String rootUrlCricket = "https://api.sports.roanuz.com/v5/cricket/";
}
