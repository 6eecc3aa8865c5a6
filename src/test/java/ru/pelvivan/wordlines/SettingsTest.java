/*
 * Opens Settings and checks its six toggle rows, their titles and checkbox icons against the
 * stored preferences, and that tapping a row flips its flag and stores it. The second test sets
 * preferences before starting a game and checks that the game uses them: an 8 by 8 board, the
 * Russian word list and letters, and a saved state that records language, level and tap mode.
 */
package ru.pelvivan.wordlines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The settings screen, opened as the menu opens it, and the game that reads it. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    static int icon(View row) {
        // The icon's drawable resource id tells a checked row from an unchecked one.
        return shadowOf(((ImageView) row.findViewById(R.id.icon)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void listsSixTogglesWithTitlesAndIconsAndTapFlipsAndStoresThem() {
        // Only music is stored, as off; the other rows show their defaults, which the expected
        // icons give as sound and language on and the rest off.
        prefs.edit().putBoolean(Game.APP_PREFERENCES_MUSIC, false).commit();
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        // The list needs a layout pass before its six rows exist as children.
        GameTest.settle();
        ListView list = settings.getListView();
        assertEquals(6, list.getChildCount());

        List<Integer> titles = Arrays.asList(R.string.music_title, R.string.sound_title, R.string.level_title,
                R.string.lang_title, R.string.size_title, R.string.tap_title);
        boolean[] on = {false, true, false, true, false, false};
        for (int i = 0; i < 6; i++) {
            View row = list.getChildAt(i);
            assertEquals(settings.getString(titles.get(i)), ((TextView) row.findViewById(R.id.title)).getText().toString());
            assertEquals(on[i] ? R.drawable.checkbox_checked : R.drawable.checkbox_unchecked, icon(row));
        }

        // Tapping rows 0 and 4 turns music and board size on, and the icon of row 0 follows.
        shadowOf(list).performItemClick(0);
        shadowOf(list).performItemClick(4);
        GameTest.settle();
        // Each read's default is the opposite of the expected value, so a key that was never
        // written fails the check.
        assertTrue(prefs.getBoolean(Game.APP_PREFERENCES_MUSIC, false));
        assertTrue(prefs.getBoolean(Game.APP_PREFERENCES_SIZE, false));
        assertEquals(R.drawable.checkbox_checked, icon(list.getChildAt(0)));
        // A second tap on the music row turns it off again.
        shadowOf(list).performItemClick(0);
        assertFalse(prefs.getBoolean(Game.APP_PREFERENCES_MUSIC, true));
    }

    @Test
    public void theGameReadsSizeLanguageLevelAndTapMode() {
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
        // Size on gives an 8 by 8 board of 64 cells, language off gives Russian, level on gives
        // LEVEL_NORM, and tap on sets tap mode.
        prefs.edit().putBoolean(Game.APP_PREFERENCES_SIZE, true).putBoolean(Game.APP_PREFERENCES_LANG, false)
                .putBoolean(Game.APP_PREFERENCES_LEVEL, true).putBoolean(Game.APP_PREFERENCES_TAP, true).commit();
        ActivityController<Game> controller = GameTest.play(0);
        Game game = controller.get();
        assertEquals(64, ((RelativeLayout) game.findViewById(R.id.tablex)).getChildCount());
        assertTrue(GameLogic.hs.contains("КОТ"));
        // Every cell is either empty or holds one capital Cyrillic letter.
        for (int i = 0; i < 8; i++)
            for (int j = 0; j < 8; j++)
                assertTrue(GameTest.letter(game, i, j).matches("[А-Я]?"));

        // Pausing saves the state, which restoreGs then reads back.
        controller.pause();
        GameLogic.GameState saved = game.restoreGs(game);
        assertEquals(GameLogic.GameState.LANG_RU, saved.lang);
        assertEquals(GameLogic.GameState.LEVEL_NORM, saved.level);
        assertTrue(saved.isTap);
    }
}
