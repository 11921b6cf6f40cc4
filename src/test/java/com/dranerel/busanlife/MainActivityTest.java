/*
 * Drives the main menu grid. It checks the ten entries and one icon, taps each position and reads
 * which activity was started. It also checks that a tap coming within a second of the previous one
 * is dropped. The back test opens the exit dialog twice, checks that the rectangle ad view sits in
 * each dialog's window, and checks that only the positive button finishes the activity.
 */
package com.dranerel.busanlife;

import android.content.DialogInterface;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The main menu. */
public class MainActivityTest extends AppTestBase {

    /**
     * Simulates a tap with a row built by the adapter, passing the position also as the id.
     */
    private static void tapMenu(GridView grid, int position) {
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
    }

    @Test
    public void menuIconsOpenTheirScreensAndATapWithinASecondIsIgnored() {
        MainActivity activity = launch(MainActivity.class, a -> true);
        GridView grid = activity.findViewById(R.id.lv_main);
        assertEquals(10, grid.getAdapter().getCount());
        ImageView icon = grid.getAdapter().getView(1, null, grid).findViewById(R.id.iv_main_item_icon);
        assertEquals(R.drawable.menu_maintain_map, shownDrawable(icon));

        // Waiting first lets the tap at position 1 count; the tap at position 2 right after it
        // starts nothing.
        waitASecond();
        tapMenu(grid, 1);
        assertEquals(MaintainMapActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        tapMenu(grid, 2);
        assertNull(nextStarted(activity));

        // Indexed by grid position, so screens[p] is the activity expected from tapping position
        // p. The loop starts at 2 because position 1 was already checked.
        Class<?>[] screens = {MaintainActivity.class, MaintainMapActivity.class, ConstructActivity.class,
                RegenActivity.class, ExcavateActivity.class, PublicPlaceActivity.class, BusanLandActivity.class,
                BusanBuildingActivity.class, UnSellActivity.class, GoodPriceActivity.class};
        for (int position = 2; position < screens.length; position++) {
            waitASecond();
            tapMenu(grid, position);
            assertEquals(screens[position].getName(), nextStarted(activity).getComponent().getClassName());
        }
        // Position 0 is tapped last, after its own wait, and opens MaintainActivity.
        waitASecond();
        tapMenu(grid, 0);
        assertEquals(MaintainActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void backOpensTheExitDialogWithTheAdTwiceAndOnlyYesFinishes() {
        MainActivity activity = launch(MainActivity.class, a -> true);

        activity.onBackPressed();
        idle();
        AlertDialog first = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());
        assertEquals(activity.getString(R.string.msg_exit), ((TextView) first.findViewById(android.R.id.message)).getText().toString());
        // The ad view's root is this dialog's decor view, so the ad is shown inside the dialog.
        assertSame(first.getWindow().getDecorView(), activity.adRectangleView.getRootView());
        // The negative button only closes the dialog; the activity keeps running.
        first.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(first.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        idle();
        AlertDialog second = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(second.isShowing());
        // The same ad view now belongs to the second dialog, so it is moved into each new dialog
        // rather than left in the first.
        assertSame(second.getWindow().getDecorView(), activity.adRectangleView.getRootView());
        // The positive button is what finishes the activity.
        second.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }
}
