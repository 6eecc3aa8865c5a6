/*
 * Launches Game with its continue extra and checks moves, word clearing, scoring, undo, tap mode,
 * the end-of-game dialog, saving and music through the views the game builds. Boards are written
 * to the saved-state file by MainActivityTest.saveState and loaded with continue set to 1; 0
 * starts a new game. The helpers find a cell by the view id the game gives it, tap cells, read
 * letters and backgrounds, and idle the main looper so delayed steps finish before the next check.
 * AsyncTask work is made inline before each test.
 */
package ru.pelvivan.wordlines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioPlaybackConfiguration;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

/** The game screen, launched as the menu launches it; boards are set up as saved games and continued. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {

    final Context ctx = RuntimeEnvironment.getApplication();

    @Before
    public void loadDictionaryInline() {
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
    }

    static void settle() {
        // Idling ten seconds of main-looper time runs every runnable posted within that span, so
        // the effects a tap starts have played out before the assertions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    }

    static ActivityController<Game> play(int cont) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Game.class).putExtra(Game.CONTINUE, cont);
        // setup runs create, start and resume; settle then lets the first board finish drawing.
        ActivityController<Game> controller = Robolectric.buildActivity(Game.class, intent).setup();
        settle();
        return controller;
    }

    /** An English game waiting for the player, with the given letters ("row col letter" each). */
    static GameLogic.GameState board(String... letters) {
        // Letters are stored as their alphabet position counted from 1, so "C" becomes 'C' - 'A' +
        // 1 = 3.
        GameLogic.GameState gs = new GameLogic.GameState(10, 10);
        gs.setLang(GameLogic.GameState.LANG_EN);
        for (String l : letters) {
            String[] p = l.split(" ");
            gs.setChar(Integer.parseInt(p[0]), Integer.parseInt(p[1]), p[2].charAt(0) - 'A' + 1);
        }
        // The state is set to waiting for the player, the state in which these tests tap a
        // continued game.
        gs.state = GameLogic.GameState.GameGlobalState.STATE_WAIT_FOR_USER;
        return gs;
    }

    static FrameLayout cell(Game game, int row, int col) {
        // A cell's view id packs the row above the low eight bits and the column into them, then
        // adds 9; for example, row 5, column 2 gives (1280 | 2) + 9 = 1291.
        return (FrameLayout) game.findViewById(((row << 8) | col) + 9);
    }

    static String letter(Game game, int row, int col) {
        // The first child of a cell holds its letter; empty text means a free cell.
        return ((TextView) cell(game, row, col).getChildAt(0)).getText().toString();
    }

    static void tap(Game game, int row, int col) {
        cell(game, row, col).performClick();
        settle();
    }

    static int background(Game game, int row, int col) {
        // The background's resource id shows a cell's state; the tests read shape2 as the picked
        // cell and shape3 as part of a found word.
        return shadowOf(cell(game, row, col).getBackground()).getCreatedFromResId();
    }

    static int letters(Game game) {
        // The board is square, so its side is the square root of the child count of the table; 100
        // views give 10.
        int n = 0, size = (int) Math.sqrt(((RelativeLayout) game.findViewById(R.id.tablex)).getChildCount());
        for (int i = 0; i < size; i++)
            for (int j = 0; j < size; j++)
                if (letter(game, i, j).length() > 0)
                    n++;
        return n;
    }

    static String text(Game game, int id) {
        return ((TextView) game.findViewById(id)).getText().toString();
    }

    /** C A at the start of the top row, T below, Q far away so the board never empties. */
    static final String[] CAT = {"0 0 C", "0 1 A", "5 2 T", "9 9 Q"};

    @Test
    public void newGameShowsThreeLettersAndAMoveWithoutWordBringsThreeMore() throws Exception {
        // A new game expects 100 cells, a loaded word list holding CAT and more than 1000 words,
        // and three letters already placed.
        Game game = play(0).get();
        assertEquals(100, ((RelativeLayout) game.findViewById(R.id.tablex)).getChildCount());
        assertTrue(GameLogic.hs.contains("CAT"));
        assertTrue(GameLogic.hs.size() > 1000);
        assertEquals(3, letters(game));

        // Moving Q from a corner to an empty cell forms no word, so three letters follow: 2 plus 3
        // gives 5.
        MainActivityTest.saveState(board("0 0 Q", "9 9 X"));
        game = play(1).get();
        tap(game, 0, 0);
        // shape2 marks the picked cell between the two taps.
        assertEquals(R.drawable.shape2, background(game, 0, 0));
        tap(game, 4, 4);
        assertEquals("Q", letter(game, 4, 4));
        assertEquals("", letter(game, 0, 0));
        assertEquals(5, letters(game));
        assertTrue(shadowOf(game.soundPool).wasResourcePlayed(R.raw.move));
    }

    @Test
    public void moveCompletingAWordMarksShowsClearsAndScoresIt() throws Exception {
        MainActivityTest.saveState(board(CAT));
        Game game = play(1).get();
        tap(game, 5, 2);
        // Clicking without a full settle and idling only 900 ms catches the word still marked with
        // shape3, before it is cleared.
        cell(game, 0, 2).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertEquals(R.drawable.shape3, background(game, 0, 0));
        // After the full idle the word is gone from the board, shown as the last word and scored
        // 3, leaving only Q.
        settle();
        assertEquals("CAT", text(game, R.id.last_word));
        assertEquals("3", text(game, R.id.droid_score));
        assertEquals("", letter(game, 0, 0) + letter(game, 0, 1) + letter(game, 0, 2));
        assertEquals(1, letters(game));
        assertTrue(shadowOf(game.soundPool).wasResourcePlayed(R.raw.clear));
    }

    @Test
    public void unreachableCellDeniesTheMove() throws Exception {
        // Q at 0,1 and X at 1,0 close off 0,0, so Z at 9,9 has no path there; the move is denied
        // with the deny sound and Z stays put.
        MainActivityTest.saveState(board("0 1 Q", "1 0 X", "9 9 Z"));
        Game game = play(1).get();
        tap(game, 9, 9);
        tap(game, 0, 0);
        assertEquals("Z", letter(game, 9, 9));
        assertEquals("", letter(game, 0, 0));
        assertTrue(shadowOf(game.soundPool).wasResourcePlayed(R.raw.deny));
    }

    @Test
    public void fillingTheBoardEndsInResultDialog() throws Exception {
        // Every cell but three holds Q. Moving Q from 0,1 to 0,0 leaves 0,1, 4,5 and 8,2 free, and
        // the three letters added after a wordless move fill them and end the game.
        GameLogic.GameState gs = board();
        for (int i = 0; i < 10; i++)
            for (int j = 0; j < 10; j++)
                if (!((i == 0 && j == 0) || (i == 4 && j == 5) || (i == 8 && j == 2)))
                    gs.setChar(i, j, 'Q' - 'A' + 1);
        // The score equals the record, and the dialog is expected to open with the record text
        // followed by 10.
        gs.score = gs.record_score = 10;
        MainActivityTest.saveState(gs);
        ActivityController<Game> controller = play(1);
        Game game = controller.get();
        tap(game, 0, 1);
        tap(game, 0, 0);

        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertNotNull(dialog);
        String message = shadowOf(dialog).getMessage().toString();
        assertTrue(message.startsWith(game.getString(R.string.alert_record) + " 10"));
        assertEquals(View.VISIBLE, dialog.getButton(AlertDialog.BUTTON_POSITIVE).getVisibility());
        // The negative button leaves the game, which finishes the activity.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        settle();
        assertTrue(game.isFinishing());
        // After destroy, the sound pool's internal state field is read by reflection to confirm it
        // was released.
        controller.pause().stop().destroy();
        assertEquals(AudioPlaybackConfiguration.PLAYER_STATE_RELEASED,
                (int) ReflectionHelpers.getField(game.soundPool, "mState"));
    }

    @Test
    public void leavingSavesAndContinueRestoresBoardScoreAndLanguage() throws Exception {
        // A Russian game with letter number 11 at 2,3, score 7 and record 20; continuing shows
        // that letter as К, shows the score and loads the Russian word list.
        GameLogic.GameState gs = board();
        gs.setLang(GameLogic.GameState.LANG_RU);
        gs.setChar(2, 3, 11);
        gs.score = 7;
        gs.record_score = 20;
        MainActivityTest.saveState(gs);

        Game game = play(1).get();
        assertEquals("К", letter(game, 2, 3));
        assertEquals("7", text(game, R.id.droid_score));
        assertTrue(GameLogic.hs.contains("КОТ"));

        // A new game under default preferences is paused at once; the state saved on pause keeps
        // record 20 from the earlier save but starts the score at 0 in English.
        ActivityController<Game> fresh = play(0);
        fresh.pause();
        // restoreGs reads the state file written on pause.
        GameLogic.GameState saved = fresh.get().restoreGs(ctx);
        assertEquals(0, saved.score);
        assertEquals(20, saved.record_score);
        assertEquals(GameLogic.GameState.LANG_EN, saved.lang);
    }

    @Test
    public void undoRestoresBoardAndScoreOnce() throws Exception {
        MainActivityTest.saveState(board(CAT));
        Game game = play(1).get();
        tap(game, 5, 2);
        tap(game, 0, 2);
        assertEquals("3", text(game, R.id.droid_score));
        // Undo is enabled after a scored move and works once: it puts C, A and T back in their old
        // places, returns the score to 0 and disables itself.
        View back = game.findViewById(R.id.btback);
        assertTrue(back.isEnabled());

        back.performClick();
        settle();
        assertEquals("CAT", letter(game, 0, 0) + letter(game, 0, 1) + letter(game, 5, 2));
        assertEquals("0", text(game, R.id.droid_score));
        assertFalse(back.isEnabled());
    }

    @Test
    public void tapModeKeepsWordMarkedUntilTapped() throws Exception {
        // In tap mode the found word stays on the board, marked and unscored; tapping any of its
        // cells clears it, scores 3 and plays the remove sound.
        PreferenceManager.getDefaultSharedPreferences(ctx).edit().putBoolean(Game.APP_PREFERENCES_TAP, true).commit();
        MainActivityTest.saveState(board(CAT));
        Game game = play(1).get();
        tap(game, 5, 2);
        tap(game, 0, 2);
        assertEquals(R.drawable.shape3, background(game, 0, 0));
        assertEquals("CAT", letter(game, 0, 0) + letter(game, 0, 1) + letter(game, 0, 2));
        assertEquals("0", text(game, R.id.droid_score));

        tap(game, 0, 1);
        assertEquals("", letter(game, 0, 0) + letter(game, 0, 1) + letter(game, 0, 2));
        assertEquals("3", text(game, R.id.droid_score));
        assertTrue(shadowOf(game.soundPool).wasResourcePlayed(R.raw.remove));
    }

    @Test
    public void musicPlaysWhileTheGameIsInFrontOnlyWhenOn() {
        ActivityController<Game> controller = play(0);
        // With no music preference stored, resuming the game starts BackgroundSound and pausing
        // stops it.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(BackgroundSound.class.getName(), started.getComponent().getClassName());
        controller.pause();
        assertEquals(BackgroundSound.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());

        // The earlier start and stop have already been taken from the queues above; with music
        // off, a game that starts and pauses neither starts nor stops the service.
        PreferenceManager.getDefaultSharedPreferences(ctx).edit().putBoolean(Game.APP_PREFERENCES_MUSIC, false).commit();
        play(0).pause();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService());
    }
}
