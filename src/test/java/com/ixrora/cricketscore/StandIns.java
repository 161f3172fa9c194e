package com.ixrora.cricketscore;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixrora.cricketscore.api.ServerData;
import com.ixrora.cricketscore.fragments.HomeFragment;

import org.robolectric.Robolectric;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import standin.StandInServer;

/**
 * Runs the app against the stand-in servers in stubs/: starts them on 127.0.0.1, points
 * ServerData and the database client at them, and drives the main looper while the app works.
 */
public class StandIns {

    public static final Path DATA = Paths.get("stubs", "data");

    public static StandInServer start(String apiKey, Path dataDir) throws Exception {
        StandInServer server = StandInServer.start(0, apiKey, ServerData.secreteKey, dataDir);
        ServerData.rootUrl = server.coreRoot();
        ServerData.rootUrlCricket = server.cricketRoot();
        System.setProperty("firebase.database.url", server.databaseUrl());
        return server;
    }

    /** A copy of the stand-ins' data whose matches the edit has changed. */
    public static Path dataWith(Consumer<JsonArray> edit) throws IOException {
        Path dir = Files.createTempDirectory("standin");
        Files.copy(DATA.resolve("database.json"), dir.resolve("database.json"));
        JsonObject store = JsonParser.parseString(Files.readString(DATA.resolve("cricket.json"))).getAsJsonObject();
        edit.accept(store.getAsJsonArray("matches"));
        Files.writeString(dir.resolve("cricket.json"), store.toString());
        return dir;
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            Thread.sleep(10);
        }
    }

    /**
     * Waits for the activity to start one of the given class, and starts it as the system would.
     * Other activities started meanwhile are passed over.
     */
    public static <T extends Activity> T follow(Activity from, Class<T> next) throws InterruptedException {
        Intent[] started = new Intent[1];
        waitFor(next.getSimpleName() + " to start", () -> {
            while ((started[0] = shadowOf(from).getNextStartedActivity()) != null) {
                if (started[0].getComponent().getClassName().equals(next.getName())) return true;
            }
            return false;
        });
        return Robolectric.buildActivity(next, started[0]).setup().get();
    }

    /** Runs the splash until it has a token and starts the home screen, which is not built. */
    public static void signIn() throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor("the splash to go home", () -> shadowOf(splash).getNextStartedActivity() != null);
    }

    /** Runs the app from its splash to the home screen with its MATCHES list filled. */
    public static MainActivity2 home() throws InterruptedException {
        return home(Robolectric.buildActivity(SplashActivity.class).setup().get());
    }

    /** Follows the started splash to the home screen with its MATCHES list filled. */
    public static MainActivity2 home(Activity splash) throws InterruptedException {
        MainActivity2 home = follow(splash, MainActivity2.class);
        waitFor("the MATCHES list", () -> {
            RecyclerView matches = home.findViewById(R.id.rcvLiveMatch);
            return matches != null && matches.getChildCount() > 0;
        });
        return home;
    }

    /** Shows the pager's page and returns its fragment's view. */
    public static View page(ViewPager pager, int position) throws InterruptedException {
        HomeFragment.ViewPagerAdapter adapter = (HomeFragment.ViewPagerAdapter) pager.getAdapter();
        pager.setCurrentItem(position, false);
        StandIns.waitFor("page " + position, () -> adapter.getItem(position).getView() != null);
        return adapter.getItem(position).getView();
    }

    /** Row of the list in the view, once the list shows it. */
    public static View row(View page, int list, int position) throws InterruptedException {
        RecyclerView rcv = page.findViewById(list);
        StandIns.waitFor("row " + position, () -> rcv.getChildCount() > position);
        return rcv.getChildAt(position);
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The text of every TextView below the view that is shown on the screen, one line each. */
    public static String screen(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }
}
