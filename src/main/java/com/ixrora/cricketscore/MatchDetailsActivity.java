/*
 * Shows one match. onCreate puts up the loading dialog and fetches the match over Volley. The
 * reply is parsed with Gson into the static product, and only then are the four tab pages built.
 * If parsing throws, the dialog closes and no pages appear. A refused token sends the user back to
 * SplashActivity, and any other error only closes the dialog.
 */
package com.ixrora.cricketscore;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.ixrora.cricketscore.api.ServerData;
import com.ixrora.cricketscore.fragments.DetailLiveFragment;
import com.ixrora.cricketscore.fragments.FixturesFragment;
import com.ixrora.cricketscore.fragments.HomeFragment;
import com.ixrora.cricketscore.fragments.InfoFragment;
import com.ixrora.cricketscore.fragments.ScoreCardFragment;
import com.ixrora.cricketscore.functions.Functionsss;
import com.ixrora.cricketscore.functions.SharedPref;
import com.ixrora.cricketscore.pojoclass.matchDetails.Root;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * Details of the match whose key comes in the extra "key". The tab fragments read product as their
 * views are made, so the pager is set up only once the match has been fetched.
 */
public class MatchDetailsActivity extends AppCompatActivity {

    /**
     * Static and overwritten by every fetch, so when a fixture opens a second details screen the
     * newer match replaces the older one for every reader. It stays null until a parse succeeds.
     */
    public static Root product;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_details);
        // A missing extra gives a null key, which string concatenation puts into the URL as
        // "null".
        getMatchDetails(getIntent().getStringExtra("key"));
    }

    private void setupViewPager() {
        ViewPager viewPager = findViewById(R.id.viewpager);
        HomeFragment.ViewPagerAdapter adapter = new HomeFragment.ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFrag(new DetailLiveFragment(), "LIVE");
        adapter.addFrag(new ScoreCardFragment(), "SCORECARD");
        adapter.addFrag(new InfoFragment(), "INFO");
        adapter.addFrag(new FixturesFragment(), "FIXTURES");
        viewPager.setAdapter(adapter);
        ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(viewPager);
    }

    /**
     * Fetches rootUrlCricket + secreteKey + "/match/<key>/" with the stored token. An auth failure
     * clears the token and goes back to SplashActivity for a new one.
     */
    void getMatchDetails(String key) {
        // Shown before the request; both listeners close it, so every answer path ends with the
        // dialog closed.
        Functionsss.displayLoading(this);
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        StringRequest request = new StringRequest(Request.Method.GET, ServerData.rootUrlCricket + ServerData.secreteKey + "/match/" + key + "/", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Each call has its own queue, stopped once answered so its threads end.
                requestQueue.stop();
                // A parse failure or an exception while building pages is caught here, so the
                // dialog below still closes. In that case product may already hold the new match
                // while the pager stays empty.
                try {
                    product = new Gson().fromJson(response, Root.class);
                    setupViewPager();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Functionsss.closeDialog();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                requestQueue.stop();
                Functionsss.closeDialog();
                // Only a refused token leads away; timeouts and server errors leave the activity
                // open without pages.
                if (error instanceof AuthFailureError) {
                    SharedPref.removePrefAuth(MatchDetailsActivity.this);
                    startActivity(new Intent(MatchDetailsActivity.this, SplashActivity.class));
                    // Finishing takes this screen off the back stack, so Back from the splash does
                    // not return to it.
                    finish();
                }
            }
        }) {
            // Volley calls this when it sends the request, so the token is read from the stored
            // preferences at send time.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("rs-token", SharedPref.getPrefData(MatchDetailsActivity.this, SharedPref.KEY_authToken));
                return params;
            }
        };
        requestQueue.add(request);
    }
}
