/*
 * Drives the Dict screen through its edit field, Add and Delete buttons and list. The checks are
 * that words are uppercased, kept sorted, stored per language through Dict.getData, and refused
 * with a toast for each bad input. open builds the screen for one language with the same intent
 * extra Game uses, add types a word and clicks Add, and message clears the toast record, runs an
 * action and compares the latest toast. The last test checks that a word added while a game is
 * paused counts once that game resumes.
 */
package ru.pelvivan.wordlines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;

import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** The player's word list, opened as the game's dictionary button opens it. */
@RunWith(RobolectricTestRunner.class)
public class DictTest {

    final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * The tests use languages 0 and 1: 0 accepts Cyrillic words and 1 Latin ones, as the refusals
     * below show.
     */
    static Dict open(int lang) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Dict.class).putExtra(Game.INTENT_LANG, lang);
        return Robolectric.buildActivity(Dict.class, intent).setup().get();
    }

    static void add(Dict dict, String word) {
        ((EditText) dict.findViewById(R.id.editText)).setText(word);
        dict.findViewById(R.id.btAdd).performClick();
    }

    /**
     * Resetting first keeps a toast from an earlier step from passing as the expected one; if the
     * action shows none, the latest text is null and the comparison fails.
     */
    static void message(Dict dict, int expected, Runnable action) {
        ShadowToast.reset();
        action.run();
        assertEquals(dict.getString(expected), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addsByButtonAndEnterSortedAndSavedPerLanguageThenRemoves() {
        Dict dict = open(0);
        add(dict, "кот");
        EditText field = (EditText) dict.findViewById(R.id.editText);
        field.setText("дом");
        // Enter on the field adds the word as the button does, and the field is cleared
        // afterwards.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals("", field.getText().toString());
        // Both words come back uppercased and in order, in memory and in storage for language 0,
        // while language 1 stays empty.
        assertEquals(Arrays.asList("ДОМ", "КОТ"), dict.data);
        assertEquals(Arrays.asList("ДОМ", "КОТ"), Dict.getData(ctx, 0));
        assertEquals(0, Dict.getData(ctx, 1).size());

        ListView list = (ListView) dict.findViewById(R.id.dlist);
        // The list needs a layout pass before its rows can be clicked.
        GameTest.settle();
        // Row 1 is the second word in sorted order; clicking it copies the word into the field,
        // and Delete then removes it from storage and from the adapter.
        shadowOf(list).performItemClick(1);
        assertEquals("КОТ", field.getText().toString());
        dict.findViewById(R.id.btDel).performClick();
        assertEquals(Arrays.asList("ДОМ"), Dict.getData(ctx, 0));
        assertEquals(1, list.getAdapter().getCount());

        // A second screen for language 1 stores its word separately, uppercased from mixed case.
        add(open(1), "Word");
        assertEquals(Arrays.asList("WORD"), Dict.getData(ctx, 1));
    }

    @Test
    public void showsAMessageForEachRefusal() throws Exception {
        Dict ru = open(0);
        // Two letters are too short, eleven too long, a Latin word is invalid for language 0, and
        // a word already present is refused even when it differs only in case.
        message(ru, R.string.tooshort, () -> add(ru, "ко"));
        message(ru, R.string.toolong, () -> add(ru, "котокотокот"));
        message(ru, R.string.invalid, () -> add(ru, "cat"));
        add(ru, "кот");
        message(ru, R.string.exist, () -> add(ru, "КОТ"));
        ((EditText) ru.findViewById(R.id.editText)).setText("дом");
        // The field holds a word that was never added, so Delete refuses it.
        message(ru, R.string.notexist, () -> ru.findViewById(R.id.btDel).performClick());

        Dict en = open(1);
        message(en, R.string.invalid, () -> add(en, "кот"));
        ShadowToast.reset();
        // An empty field adds nothing, deletes nothing and shows no toast.
        add(en, "");
        en.findViewById(R.id.btDel).performClick();
        assertNull(ShadowToast.getLatestToast());
        assertEquals(0, en.data.size());

        // Writes MAXWORDS Latin words straight to language 1's file, so the next screen opened
        // reads a full list. Each word is W plus two letters taken from the index; for example, 27
        // gives 27/26 = 1 and 27%26 = 1, so WBB.
        ArrayList<String> full = new ArrayList<>();
        for (int i = 0; i < Dict.MAXWORDS; i++)
            full.add("W" + (char) ('A' + i / 26) + (char) ('A' + i % 26));
        try (ObjectOutputStream os = new ObjectOutputStream(ctx.openFileOutput(Dict.getFile(1), 0))) {
            os.writeObject(full);
        }
        Dict fullDict = open(1);
        message(fullDict, R.string.toomany, () -> add(fullDict, "CAT"));
        assertFalse(fullDict.data.contains("CAT"));
    }

    @Test
    public void playersWordCountsOnTheBoardOfAResumedGame() throws Exception {
        // Runs AsyncTask work on the calling thread, so background work the game starts finishes
        // before the checks.
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
        // Q and Z start row 0 and X sits at 5,2, so moving X to 0,2 spells QZX; J at the far
        // corner keeps the board from emptying once the word clears.
        MainActivityTest.saveState(GameTest.board("0 0 Q", "0 1 Z", "5 2 X", "9 9 J"));
        ActivityController<Game> controller = GameTest.play(1);
        Game game = controller.get();
        // The intent the dictionary button starts is captured while the game is paused, so the
        // Dict screen opens with whatever the game passes.
        game.findViewById(R.id.btdict).performClick();
        Intent intent = shadowOf(game).getNextStartedActivity();
        controller.pause();
        add(Robolectric.buildActivity(Dict.class, intent).setup().get(), "qzx");
        // Resuming is where the game is expected to pick up the new word; moving X then gives QZX,
        // which scores 3 and clears, leaving only J.
        controller.resume();

        GameTest.tap(game, 5, 2);
        GameTest.tap(game, 0, 2);
        assertEquals("QZX", GameTest.text(game, R.id.last_word));
        assertEquals("3", GameTest.text(game, R.id.droid_score));
        assertEquals(1, GameTest.letters(game));
    }
}
