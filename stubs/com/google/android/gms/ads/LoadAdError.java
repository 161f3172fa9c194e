// Stand-in for the ads SDK (no ad network here): only the members the app calls.
package com.google.android.gms.ads;

public class LoadAdError {
}
