/*
 * Shows the splash layout, tries up to three times to load an interstitial ad, then makes sure an
 * auth token is stored before moving to MainActivity2. A loaded ad and the third load failure both
 * lead to processToToken. That method either waits 1.5 seconds when a token is already stored, or
 * posts device details to the auth endpoint and stores the returned token. gotoHome then shows the
 * ad if one loaded, and the ad's close callback starts MainActivity2; otherwise gotoHome navigates
 * itself. A failed token request only shows an alert and leaves the splash screen open.
 */
package com.ixrora.cricketscore;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.ixrora.cricketscore.api.ResponseData;
import com.ixrora.cricketscore.api.ServerData;
import com.ixrora.cricketscore.functions.Functionsss;
import com.ixrora.cricketscore.functions.SharedPref;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

import java.io.UnsupportedEncodingException;

import org.json.JSONObject;

public class SplashActivity extends Activity {
    /**
     * Replaced by a fresh instance on each load attempt; gotoHome checks it to choose between
     * showing the ad and navigating at once.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Number of the current load attempt, starting at 1; read and increased only in
     * onAdFailedToLoad.
     */
    private int counter = 1;
    /**
     * JSON body built by initToken and read back by getBody when Volley sends the request; if
     * building the JSON throws, it keeps its earlier value, which is empty at first.
     */
    String requestBody = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen);
        // Token handling starts only from the ad callbacks, so the splash does not move on until
        // the ad either loads or fails for the third time.
        LoadAds();
    }


    /**
     * Final step of the splash flow. With a loaded ad, navigation is left to onAdClosed; otherwise
     * MainActivity2 starts right away and finish() removes the splash so Back does not return to
     * it.
     */
    void gotoHome() {
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            startActivity(new Intent(this, MainActivity2.class));
            finish();
        }
    }

    /**
     * Each call initializes MobileAds, builds a new InterstitialAd with the ad unit id from
     * resources and requests an ad; the listener set here drives the rest of the flow.
     */
    private void LoadAds() {
        MobileAds.initialize(this);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.ad_int_id));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // A loaded ad is not shown here; gotoHome shows it once the token step is done.
                processToToken();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // When an ad was shown, closing it is the only point where the splash moves on.
                startActivity(new Intent(SplashActivity.this, MainActivity2.class));
                finish();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // Retry loading the ad until the third failure, then continue without it
                if (counter == 3) {
                    processToToken();
                } else {
                    LoadAds();
                }
                // The check reads counter before this increment: failures with counter 1 and 2
                // call LoadAds again, and the failure with counter 3 moves on, giving three load
                // attempts in total.
                counter = counter + 1;
            }
        });
    }

    /**
     * Token gate. An empty stored token triggers the network fetch, whose success calls gotoHome.
     * A stored token only waits 1500 ms so the splash stays visible, then calls gotoHome.
     */
    void processToToken() {
        if (SharedPref.getPrefData(SplashActivity.this, SharedPref.KEY_authToken).equalsIgnoreCase("")) {
            initToken();
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    gotoHome();
                }
            }, 1500);

        }
    }

    /**
     * Posts api_key, the device's ANDROID_ID and create_new=true as JSON to rootUrl + secreteKey +
     * "/auth/". On success the data.token field is saved under SharedPref.KEY_authToken, so later
     * launches skip this request.
     */
    public void initToken() {

        try {
            JSONObject json = new JSONObject();
            json.put("api_key", ServerData.api_key);
            json.put("device", Settings.Secure.getString(getApplicationContext().getContentResolver(),
                    Settings.Secure.ANDROID_ID));
            json.put("create_new", "true");
            requestBody = json.toString();
        } catch (Exception e) {

        }


        // A new request queue is created on every call, and stopped once the call is answered.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                ServerData.rootUrl + ServerData.secreteKey + "/auth/",
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Stops this per-call queue as soon as its single request is answered, on
                        // success here and on error below.
                        requestQueue.stop();
                        try {

                            JSONObject json = new JSONObject(response);
                            JSONObject dataObj = json.getJSONObject(ResponseData.KEY_Obj_data);
                            // Token is read from the "data" object using the key names in
                            // ResponseData and stored before navigating, so MainActivity2 can read
                            // it.
                            SharedPref.setPrefData(SplashActivity.this,
                                    SharedPref.KEY_authToken, dataObj.getString(ResponseData.KEY_token));
                            gotoHome();
                        } catch (Exception e) {
                            try {
                                // A response that is not JSON or lacks data.token shows the
                                // exception text in an alert and does not navigate.
                                Functionsss.displayAlert(SplashActivity.this, getResources().getString(R.string.alert), e.toString());
                            } catch (Exception f) {
                                f.printStackTrace();
                            }
                        }

                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        requestQueue.stop();

                        // Each Volley error subtype maps to a user message; any subtype not listed
                        // leaves message null when the alert is shown, and the splash stays on
                        // screen either way.
                        String message = null;
                        if (error instanceof NetworkError) {
                            message = "Cannot connect to Internet...Please check your connection!";
                        } else if (error instanceof ServerError) {
                            message = "The server could not be found. Please try again after some time!!";
                        } else if (error instanceof AuthFailureError) {
                            message = "Cannot connect to Internet...Please check your connection!";
                        } else if (error instanceof ParseError) {
                            message = "Parsing error! Please try again after some time!!";
                        } else if (error instanceof NoConnectionError) {
                            message = "Cannot connect to Internet...Please check your connection!";
                        } else if (error instanceof TimeoutError) {
                            message = "Connection TimeOut! Please check your internet connection.";
                        }
                        Functionsss.displayAlert(SplashActivity.this, getResources().getString(R.string.alert), message);
                    }
                }) {

            @Override
            public byte[] getBody() throws AuthFailureError {

                try {
                    // Volley calls this for the POST payload; the body is requestBody encoded as
                    // UTF-8 bytes.
                    return requestBody == null ? null : requestBody.getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of the request body using %s", "utf-8");
                    return null;
                }
            }

            @Override
            public String getBodyContentType() {
                // Marks the body as JSON so the server reads the payload built in initToken.
                return "application/json; charset=utf-8";
            }

        };

        requestQueue.add(stringRequest);
    }
}
