/*
 * Drives the app as a user does. Each test launches Saver, follows the activity it starts into the
 * main menu, then taps grid cells or buttons. It checks the class of each started activity and the
 * title, text and picture of the dialog shown, comparing pictures with the assets. follow and
 * openSection are shared with AdsTest and Start, so a change to the launch path reaches all three.
 * Native graphics mode gives real bitmaps, which lets decoded assets be compared with what the
 * views show.
 */
package com.telnono.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The screens, reached as a user reaches them: from the launcher, through the main menu. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreensTest {

    /** Builds and resumes the activity that {@code from} started, as the host does. */
    static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> screen) {
        // getNextStartedActivity removes the intent it returns, so each started activity can be
        // followed only once. It gives null if nothing was started, and the next line then throws
        // a NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // setup takes the activity through create, start, postCreate, resume and visible. Passing
        // the intent lets the screen read what it was started with.
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** Starts the app from Saver and taps the main menu's section at {@code position}. */
    static <T extends Activity> ActivityController<T> openSection(int position, Class<T> screen) {
        // Saver must start MainAct directly, as follow asserts; only the menu activity is kept.
        MainAct main = follow(Robolectric.buildActivity(Saver.class).setup().get(), MainAct.class).get();
        tapCell(main, R.id.grid_main, position);
        return follow(main, screen);
    }

    /** Taps the cell at {@code position} of the screen's grid {@code gridId}. */
    private static void tapCell(Activity screen, int gridId, int position) {
        GridView grid = screen.findViewById(gridId);
        // getChildAt indexes the children laid out, which match adapter positions only while the
        // grid's first visible cell is position 0. The position is also passed as the item id.
        grid.performItemClick(grid.getChildAt(position), position, position);
    }

    private static void assertPicture(String asset, ImageView view) {
        // loadBitmap returns null for a missing asset, which makes sameAs below throw instead of
        // failing with the asset name.
        Bitmap expected = BitmapLoader.loadBitmap(view.getContext(), asset);
        // The cast holds only when the view shows a BitmapDrawable. sameAs requires equal size,
        // config and pixels.
        assertTrue(asset, expected.sameAs(((BitmapDrawable) view.getDrawable()).getBitmap()));
    }

    /** Checks the shown dialog's title, then closes it with its OK button. */
    private static Dialog assertDialogThenOk(String title, int okButton) {
        // getLatestDialog gives the last dialog shown in this test, so this must run right after
        // the tap that opens the dialog under test.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(title, shadowOf(dialog).getTitle());
        // The OK click must dismiss the dialog. The dialog is returned so callers can still read
        // its views once it is closed.
        dialog.findViewById(okButton).performClick();
        assertFalse(dialog.isShowing());
        return dialog;
    }

    @Test
    public void launchMeasuresScreenOpensMainMenuAndFinishes() {
        Saver saver = Robolectric.buildActivity(Saver.class).setup().get();

        assertTrue(saver.isFinishing());
        assertTrue(ScreenResolution.getInstance().getWidth() <= ScreenResolution.getInstance().getHeight());
        follow(saver, MainAct.class);
    }

    @Test
    public void mainMenuShowsFourSectionsEachOpeningItsScreen() {
        // Same order as MainAct's SCREENS, so index i is the screen that grid cell i must start.
        Class<?>[] screens = {TableAct.class, NapkinsAct.class, Glasses.class, Cutlery.class};
        MainAct main = follow(Robolectric.buildActivity(Saver.class).setup().get(), MainAct.class).get();
        GridView grid = main.findViewById(R.id.grid_main);

        // All four cells must be laid out as children, which tapCell relies on.
        assertEquals(4, grid.getChildCount());
        for (int i = 0; i < screens.length; i++) {
            tapCell(main, R.id.grid_main, i);
            assertEquals(screens[i].getName(),
                    shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void eachTableButtonOpensItsOwnSetting() {
        // buttons, pictures, titles and texts are parallel arrays read at the same i. The two
        // string arrays must hold at least seven entries, in button order.
        int[] buttons = {R.id.bt_casual_br_fast, R.id.bt_formal_br_fast, R.id.bt_casual_lunch,
                R.id.bt_formal_lunch, R.id.bt_casual_dinner, R.id.bt_formal_dinner, R.id.bt_desert};
        String[] pictures = {"casual_breakfast", "formal_breakfast", "casual_lunch", "formal_lunch",
                "casual_dinner", "formal_dinner", "desert"};
        TableAct table = openSection(0, TableAct.class).get();
        String[] titles = table.getResources().getStringArray(R.array.array_text_title_table_dialog);
        String[] texts = table.getResources().getStringArray(R.array.array_text_table_dialog);

        for (int i = 0; i < buttons.length; i++) {
            // Each dialog is closed before the next button is pressed, so getLatestDialog always
            // gives the one this button opened.
            table.findViewById(buttons[i]).performClick();
            Dialog dialog = assertDialogThenOk(titles[i], R.id.btn_ok_table_dialog);
            assertEquals(texts[i], ((TextView) dialog.findViewById(R.id.text_table_dialog)).getText().toString());
            assertPicture("lay_table/" + pictures[i] + ".jpg", dialog.findViewById(R.id.image_table_dialog));
        }
    }

    /** Taps the napkin "Lily" (three step pictures) and returns its dialog's picture container. */
    private static RelativeLayout openLily() {
        // Cell 1, the second napkin, is expected to be Lily, whose step pictures are 1.jpg to
        // 3.jpg under napkins/dialog/02.
        tapCell(openSection(1, NapkinsAct.class).get(), R.id.grid_napkins, 1);

        RelativeLayout steps = ShadowDialog.getLatestDialog().findViewById(R.id.rl_d);
        assertEquals(3, steps.getChildCount());
        for (int i = 0; i < 3; i++)
            assertPicture("napkins/dialog/02/" + (i + 1) + ".jpg", (ImageView) steps.getChildAt(i));
        // The pictures are checked before OK closes the dialog; the returned container still holds
        // them afterwards.
        assertDialogThenOk("Lily", R.id.btn_ok_dialog);
        return steps;
    }

    /** Each step picture after the first is placed by {@code rule} after the one before it. */
    private static void assertEachStepFollows(RelativeLayout steps, int rule, int unusedRule) {
        for (int i = 1; i < steps.getChildCount(); i++) {
            // getRules holds, at each rule index, the id of the view to follow, or 0 when the rule
            // is unset.
            int[] rules = ((RelativeLayout.LayoutParams) steps.getChildAt(i).getLayoutParams()).getRules();
            // Child i must follow the view with id i, so the steps carry ids 1, 2, 3 in child
            // order. For example, in portrait child 2 needs rules[BELOW] == 2 and rules[RIGHT_OF]
            // == 0.
            assertEquals(i, rules[rule]);
            assertEquals(0, rules[unusedRule]);
        }
    }

    @Test
    public void napkinStepsStandInAColumnInPortrait() {
        assertEachStepFollows(openLily(), RelativeLayout.BELOW, RelativeLayout.RIGHT_OF);
    }

    @Test
    @Config(qualifiers = "land")
    public void napkinStepsStandInARowInLandscape() {
        assertEachStepFollows(openLily(), RelativeLayout.RIGHT_OF, RelativeLayout.BELOW);
    }

    @Test
    public void glassOpensItsPictureAndTitle() {
        // Cell 4, the fifth glass, is expected to be the brandy snifter.
        tapCell(openSection(2, Glasses.class).get(), R.id.grid_glasses, 4);

        Dialog dialog = assertDialogThenOk("Brandy snifter", R.id.btn_ok_glasses_dialog);
        assertPicture("glasses/brandy_snifter.jpg", dialog.findViewById(R.id.image_glasses_dialog));
    }

    @Test
    public void cutleryOpensItsPictureTitleAndText() {
        Cutlery cutlery = openSection(3, Cutlery.class).get();
        // Cell 2, the third cutlery entry, is expected to be spoons, whose picture file is named
        // 3_spoons.jpg.
        tapCell(cutlery, R.id.grid_cutlery, 2);

        Dialog dialog = assertDialogThenOk("Spoons", R.id.btn_ok_cutlery_dialog);
        assertEquals(cutlery.getString(R.string.spoons_dialog),
                ((TextView) dialog.findViewById(R.id.text_cutlery_dialog)).getText().toString());
        assertPicture("cutlery/dialog/3_spoons.jpg", dialog.findViewById(R.id.image_cutlery_dialog));
    }
}
