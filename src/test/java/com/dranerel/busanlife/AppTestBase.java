/*
 * Base for the Robolectric screen tests. OpenDataServer is started once per class and again before
 * each test, and MainData's lists are reset so records loaded by one test do not carry into the
 * next. launch builds a screen through an ActivityController: it creates the activity, runs the
 * main looper until the caller's predicate says loading is done, and only then starts, resumes and
 * shows it. launchMapScreen instead runs the whole setup and waits for the NaverMap, since map
 * screens load after that. The remaining statics read views, rows and chip labels and drive taps
 * through the main looper, so posted work runs before any assertion.
 */
package com.dranerel.busanlife;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.naver.maps.map.MapFragment;
import com.naver.maps.map.NaverMap;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import stubserver.OpenDataServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared by the tests: the stand-in server serving, MainData emptied before each test, and
 * screens launched as Android launches them, shown only once their loading thread is done.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @BeforeClass
    public static void startStandIn() {
        OpenDataServer.start();
    }

    @Before
    public void resetMainData() {
        // Started here as well because a test may stop the server part way through, as
        // InfoMapActivityTest's address search case does.
        OpenDataServer.start();
        MainData.mInfoList.clear();
        MainData.mConstructList.clear();
        MainData.mMaintainList.clear();
        // The unsold and land lists get fresh empty lists, while the good price and regen lists
        // are set to null; a test that wants a failed land load sets mBusanLandList to null
        // itself, as BusanLandActivityTest.aFailedLoadSaysSo does.
        MainData.mUnSellList = new java.util.ArrayList<>();
        MainData.mBusanLandList = new java.util.ArrayList<>();
        MainData.mGoodPriceList = null;
        MainData.mRegenList = null;
        MainData.useDataFile = false;
    }

    static Intent intentFor(Class<? extends Activity> activityClass) {
        return new Intent(RuntimeEnvironment.getApplication(), activityClass);
    }

    /** Creates the activity, waits until loaded holds, then starts, resumes and shows it. */
    static <T extends Activity> T launch(Class<T> activityClass, Intent intent, Predicate<T> loaded) {
        // Only onCreate runs before the wait, so any loading thread it starts can post its results
        // to the main looper, which idleUntil keeps running; the predicate is tested on the same
        // instance the controller resumes afterwards.
        ActivityController<T> controller = Robolectric.buildActivity(activityClass, intent).create();
        T activity = controller.get();
        idleUntil(() -> loaded.test(activity));
        controller.start().resume().visible();
        // Lets anything posted during start and resume run before the caller inspects the screen.
        idle();
        return activity;
    }

    static <T extends Activity> T launch(Class<T> activityClass, Predicate<T> loaded) {
        return launch(activityClass, intentFor(activityClass), loaded);
    }

    /** Creates, starts, resumes and shows a map screen, whose loading starts once its map is ready. */
    static <T extends AppCompatActivity> T launchMapScreen(Class<T> activityClass, Intent intent) {
        // setup() runs create, start, resume and visible at once; the wait is on mapOf returning a
        // map, and callers then wait for their own loaded state (see InfoMapActivityTest.open).
        T activity = Robolectric.buildActivity(activityClass, intent).setup().get();
        idleUntil(() -> mapOf(activity) != null);
        return activity;
    }

    static NaverMap mapOf(AppCompatActivity activity) {
        // Expects the layout to hold a MapFragment with id naver_map; launchMapScreen treats a
        // null getMap result as a map that is not ready yet.
        return ((MapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.naver_map)).getMap();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static List<String> chipTexts(LinearLayout chips) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < chips.getChildCount(); i++) {
            texts.add(((TextView) chips.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    static View chip(LinearLayout chips, String text) {
        // A label that is not among the chips gives index -1, for which getChildAt returns null.
        return chips.getChildAt(chipTexts(chips).indexOf(text));
    }

    @SuppressWarnings("unchecked")
    static <T> List<T> items(ListView list) {
        // Copies the adapter's items in adapter order, so the list reflects whatever filter or
        // sort the screen applied last; the cast is unchecked, so a wrong T shows up only when an
        // element is used.
        List<T> items = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            items.add((T) list.getAdapter().getItem(i));
        }
        return items;
    }

    static View row(ListView list, int position) {
        // Builds a fresh view with no convertView, so the row is bound even if the ListView itself
        // has not laid it out.
        return list.getAdapter().getView(position, null, list);
    }

    /** A user's tap on a row, a second after the last one (the screens ignore quicker taps). */
    static void tapRow(ListView list, int position) {
        waitASecond();
        // The freshly built row view is passed along, and the position also serves as the item id.
        list.performItemClick(row(list, position), position, position);
        idle();
    }

    static void waitASecond() {
        // idleFor moves Robolectric's paused main looper clock forward by 1000 ms and runs the
        // tasks that are due by then; no real time passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }

    static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    static int shownDrawable(ImageView view) {
        // Gives the resource id the drawable was created from, so tests can compare it with
        // R.drawable ids.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds; fails after 20 s. */
    static void idleUntil(java.util.function.BooleanSupplier condition) {
        // Uses wall-clock time rather than the looper clock because the condition may depend on
        // background threads and network answers that need real time to finish.
        long start = System.currentTimeMillis();
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // With a 20000 ms limit and 20 ms sleeps, roughly a thousand passes run before fail
            // throws an AssertionError, which ends the loop.
            if (System.currentTimeMillis() - start > 20000) {
                fail("timed out waiting for the screen");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Rethrown unchecked, so callers need no throws clause.
                throw new RuntimeException(e);
            }
        }
    }
}
