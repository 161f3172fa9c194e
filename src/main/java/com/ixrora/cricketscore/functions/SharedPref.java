/*
 * Reads and writes strings in one private SharedPreferences file named MyPREFERENCES.
 * removePrefAuth clears the token by storing an empty string under its key instead of removing the
 * key.
 */
package com.ixrora.cricketscore.functions;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPref {
    private static String MyPREFERENCES = "MyPREFERENCES";
    public static String KEY_authToken = "token";

    public static void setPrefData(Context con, String key, String value) {
        SharedPreferences.Editor prefs = con.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE).edit();
        prefs.putString(key, value);
        // apply returns at once, and the disk write completes in the background.
        prefs.apply();
    }

    public static void removePrefAuth(Context con) {
        SharedPreferences.Editor prefs = con.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE).edit();
        prefs.putString(KEY_authToken, "");
        prefs.apply();
    }

    public static String getPrefData(Context con, String key) {
        SharedPreferences prefs = con.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        // A key that was never set returns an empty string, the same value a cleared token holds.
        return prefs.getString(key, "");
    }
}
