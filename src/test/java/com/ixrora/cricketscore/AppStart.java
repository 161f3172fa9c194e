package com.ixrora.cricketscore;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ixrora.cricketscore.api.ServerData;
import com.ixrora.cricketscore.fragments.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.StandInServer;

/**
 * The start command (see README): starts the stand-in servers on 127.0.0.1, launches the
 * manifest's launcher activity under Robolectric, follows it to MainActivity2 and prints what each
 * screen shows: the home screen once its MATCHES list is filled, then each of its tabs, on a tall
 * screen so that nothing needs scrolling. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class AppStart {

    @Test
    public void start() throws Exception {
        StandInServer server = StandIns.start(ServerData.api_key, StandIns.DATA);
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        System.out.println("=== " + splash.getClass().getSimpleName() + "\n" + StandIns.screen(splash.getWindow().getDecorView()));

        MainActivity2 home = StandIns.home(splash);
        for (int tab = 0; tab < 4; tab++) {
            HomeFragment.viewPager.setCurrentItem(tab, false);
            StandIns.waitFor("tab " + tab, () -> true);
            System.out.println("=== " + home.getClass().getSimpleName() + ", tab " + HomeFragment.viewPager.getAdapter().getPageTitle(tab)
                    + "\n" + StandIns.screen(home.getWindow().getDecorView()));
        }
        server.stop();
    }
}
