/*
 * Launches MainActivity from the package's launcher intent. The tests check that each menu button
 * starts the expected screen, that the continue button is hidden without a saved game and shown
 * with one, and that About and Record show their text. saveState is shared with the other test
 * classes: it serializes a GameState into Game.STATE_FILE in the app's private storage, which Game
 * reads when a game is continued.
 */
package ru.pelvivan.wordlines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;


import java.io.ObjectOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the program as a device does: the launcher intent opens the main menu. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static MainActivity launch() {
        Context ctx = RuntimeEnvironment.getApplication();
        Intent launcher = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        // Checking the launcher component confirms that the launcher intent resolves to
        // MainActivity.
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    static void saveState(GameLogic.GameState gs) throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        // Mode 0 is private mode, so each save replaces the earlier file instead of appending to
        // it.
        try (ObjectOutputStream os = new ObjectOutputStream(ctx.openFileOutput(Game.STATE_FILE, 0))) {
            os.writeObject(gs);
        }
    }

    private Intent click(MainActivity menu, int id) {
        menu.findViewById(id).performClick();
        // Returns the intent the click started, or null if it started none.
        return shadowOf(menu).getNextStartedActivity();
    }

    @Test
    public void menuHidesContinueWithoutSavedGameAndOpensEachScreen() {
        MainActivity menu = launch();
        assertEquals(View.GONE, menu.findViewById(R.id.cont).getVisibility());

        Intent start = click(menu, R.id.start);
        assertEquals(Game.class.getName(), start.getComponent().getClassName());
        // The start button passes CONTINUE 0 and the continue button 1; -1 as the default makes a
        // missing extra fail.
        assertEquals(0, start.getIntExtra(Game.CONTINUE, -1));
        assertEquals(Record.class.getName(), click(menu, R.id.record).getComponent().getClassName());
        assertEquals(About.class.getName(), click(menu, R.id.about).getComponent().getClassName());
        assertEquals(Settings.class.getName(), click(menu, R.id.settings).getComponent().getClassName());
    }

    @Test
    public void menuShowsContinueWithSavedGame() throws Exception {
        saveState(new GameLogic.GameState(10, 10));
        MainActivity menu = launch();
        assertEquals(View.VISIBLE, menu.findViewById(R.id.cont).getVisibility());
        Intent cont = click(menu, R.id.cont);
        assertEquals(Game.class.getName(), cont.getComponent().getClassName());
        assertEquals(1, cont.getIntExtra(Game.CONTINUE, -1));
    }

    @Test
    public void aboutShowsRulesAndAboutLine() {
        About about = Robolectric.buildActivity(About.class).setup().get();
        // The rules text and the about line both come from resources, and the about line must not
        // be empty.
        assertEquals(about.getString(R.string.rules0), ((TextView) about.findViewById(R.id.lv0)).getText().toString());
        assertTrue(((TextView) about.findViewById(R.id.about)).getText().length() > 0);
    }

    @Test
    public void recordShowsZeroWithoutSavedGameAndSavedBestScore() throws Exception {
        // With no saved state the record shows 0, and a saved record of 42 is shown as 42.
        Record empty = Robolectric.buildActivity(Record.class).setup().get();
        assertEquals("0", ((TextView) empty.findViewById(R.id.best_result)).getText().toString());

        GameLogic.GameState gs = new GameLogic.GameState(10, 10);
        gs.record_score = 42;
        saveState(gs);
        Record record = Robolectric.buildActivity(Record.class).setup().get();
        assertEquals("42", ((TextView) record.findViewById(R.id.best_result)).getText().toString());
    }
}
