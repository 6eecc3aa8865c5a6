/*
 * Exercises GameLogic, Chunks, PathFinder and CharDispersion directly, without an activity, on a
 * 10 by 10 English board whose word list holds CAT, CATS and DOG. put writes letters step by step
 * along a direction. found turns seed cells into a Chunks over the board, runs formChunks and then
 * processChunks, and renders each word with its cells, sorted so results compare in a fixed order.
 * The tests cover search in four directions, taking the longest match first, freeing and scoring
 * with and without tap mode, score growth by length and the record, shortest paths and the letter
 * tables.
 */
package ru.pelvivan.wordlines;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/** The rules the game screen rests on: word search, path finding, letter tables and scoring. */
public class LogicTest {

    GameLogic gl;

    @Before
    public void englishBoard() {
        // A fresh GameLogic for each test; the tap-mode test calls this again part-way through to
        // reset the board and score.
        gl = new GameLogic(10, 10);
        gl.setLang(GameLogic.GameState.LANG_EN);
        gl.setHash(new HashSet<>(Arrays.asList("CAT", "CATS", "DOG")));
    }

    /**
     * drow and dcol are added after each letter, so (0,1) writes rightward, (1,0) downward and
     * (-1,1) up and to the right; (0,0) is used only with a single letter.
     */
    void put(int row, int col, String letters, int drow, int dcol) {
        for (char c : letters.toCharArray()) {
            gl.setChar(row, col, c - 'A' + 1);
            row += drow;
            col += dcol;
        }
    }

    /** The words found through the given cells, each as "WORD r,c r,c ...", sorted. */
    List<String> found(int... seeds) {
        // Seeds come in row, column pairs; 0,0,9,0 gives rows {0,9} and columns {0,0}.
        int n = seeds.length / 2;
        int[] rows = new int[n], cols = new int[n];
        for (int i = 0; i < n; i++) {
            rows[i] = seeds[2 * i];
            cols[i] = seeds[2 * i + 1];
        }
        Chunks ch = new Chunks(rows, cols, n, gl.gs);
        ch.formChunks();
        List<String> words = new ArrayList<>();
        for (ArrayList<sCell> w : ch.processChunks()) {
            // A null entry ends the list of words processChunks returns.
            if (w == null)
                break;
            StringBuilder s = new StringBuilder(), at = new StringBuilder();
            for (sCell c : w) {
                // x is the row and y the column, as the expected strings show.
                s.append(gl.getCellValue(c.x, c.y));
                at.append(' ').append(c.x).append(',').append(c.y);
            }
            words.add(s + at.toString());
        }
        Collections.sort(words);
        return words;
    }

    @Test
    public void chunksFindWordsInAllFourDirections() {
        // Four crossing lines spell C-A-T through the shared A at 2,2: a row, a column and both
        // diagonals, so one seed there finds all four.
        put(2, 1, "CAT", 0, 1);
        put(1, 2, "C", 0, 0);
        put(3, 2, "T", 0, 0);
        put(1, 1, "C", 0, 0);
        put(3, 3, "T", 0, 0);
        put(3, 1, "C", 0, 0);
        put(1, 3, "T", 0, 0);
        assertEquals(Arrays.asList("CAT 1,1 2,2 3,3", "CAT 1,2 2,2 3,2", "CAT 2,1 2,2 2,3", "CAT 3,1 2,2 1,3"),
                found(2, 2));
    }

    @Test
    public void chunksTakeTheLongestWordThenSearchTheLeftovers() {
        // Each line holds CATS, a Q and DOG. The longest match CATS is taken before DOG is found
        // in what is left, so each line gives two words and the CAT inside CATS is not reported
        // separately.
        put(0, 0, "CATSQDOG", 0, 1);
        put(2, 0, "DOGQCATS", 1, 0);
        put(9, 2, "DOGQCATS", -1, 1);
        assertEquals(Arrays.asList("CATS 0,0 0,1 0,2 0,3", "CATS 5,6 4,7 3,8 2,9", "CATS 6,0 7,0 8,0 9,0",
                "DOG 0,5 0,6 0,7", "DOG 2,0 3,0 4,0", "DOG 9,2 8,3 7,4"), found(0, 0, 9, 0, 9, 2));
    }

    @Test
    public void checkWordsFreesAndScoresOutsideTapModeAndKeepsThemInTapMode() {
        put(0, 0, "CAT", 0, 1);
        gl.cs.appear(0, 2);
        assertTrue(gl.checkWords());
        // words holds CAT followed by null, the score rises by 3 and the word's cells are freed.
        assertArrayEquals(new String[] {"CAT", null}, Arrays.copyOf(gl.words, 2));
        assertEquals(3, gl.getScore());
        assertTrue(gl.isFreeCell(0, 0) && gl.isFreeCell(0, 2));

        // Resets to a fresh board and score before the tap-mode case.
        englishBoard();
        gl.setTapMode(true);
        put(0, 0, "CAT", 0, 1);
        gl.cs.appear(0, 0);
        assertTrue(gl.checkWords());
        // In tap mode the word is kept and marked, with no score until it is removed.
        assertEquals(0, gl.getScore());
        assertTrue(gl.isWord(0, 1));
        assertFalse(gl.isFreeCell(0, 1));

        englishBoard();
        // QQQ forms no word, so checkWords is false and isReadyCells is false.
        put(0, 0, "QQQ", 0, 1);
        gl.cs.appear(0, 0);
        assertFalse(gl.checkWords());
        assertFalse(gl.isReadyCells());
    }

    @Test
    public void removeWordFreesTheTappedWordKeepsSharedCellsAndScores() {
        gl.setTapMode(true);
        // CAT across row 0 and COD down column 0 share the C at 0,0.
        gl.setHash(new HashSet<>(Arrays.asList("CAT", "COD")));
        put(0, 0, "CAT", 0, 1);
        put(1, 0, "OD", 1, 0);
        gl.cs.appear(0, 0);
        assertTrue(gl.checkWords());

        // A tap away from any word scores nothing. Tapping 2,0 removes COD but keeps the shared C
        // that CAT still needs, and tapping 0,1 then removes CAT along with the C, for 6 points
        // and all 100 cells free.
        gl.removeWord(5, 5);
        assertEquals(0, gl.getScore());
        gl.removeWord(2, 0);
        assertEquals(3, gl.getScore());
        assertTrue(gl.isFreeCell(1, 0) && gl.isFreeCell(2, 0));
        assertFalse(gl.isFreeCell(0, 0));
        gl.removeWord(0, 1);
        assertEquals(6, gl.getScore());
        assertEquals(100, gl.gs.free_cells);
    }

    @Test
    public void scoresGrowWithLengthAndRaiseTheRecord() {
        gl.gs.record_score = 10;
        // Points for lengths 3 to 10 sum to 3+4+5+7+9+11+14+18 = 71, which passes the starting
        // record of 10, so the record follows the score.
        int[] expected = {3, 4, 5, 7, 9, 11, 14, 18};
        for (int len = 3; len <= 10; len++) {
            int before = gl.getScore();
            gl.addScore(len);
            assertEquals(expected[len - 3], gl.getScore() - before);
        }
        assertEquals(gl.getScore(), gl.gs.record_score);
        // After the score is set to 0, adding 3 leaves the record at 71, since 3 is below it.
        gl.gs.score = 0;
        gl.addScore(3);
        assertEquals(71, gl.gs.record_score);
    }

    List<Slider.Direction> path(int r1, int c1, int r2, int c2) {
        // PathFinder is an inner class, so it is made through the GameLogic instance; findPath
        // returns a list of directions, or null when there is no path.
        return gl.new PathFinder(gl.gs.getFields(), r1, c1, r2, c2).findPath();
    }

    @Test
    public void pathFinderGivesShortestDirectionsOrNullWhenBlocked() {
        // On an empty board the straight line is the shortest path, and UP lowers the row.
        assertEquals(Arrays.asList(Slider.Direction.RIGHT, Slider.Direction.RIGHT), path(0, 0, 0, 2));
        assertEquals(Arrays.asList(Slider.Direction.LEFT, Slider.Direction.LEFT), path(0, 2, 0, 0));
        assertEquals(Arrays.asList(Slider.Direction.UP, Slider.Direction.UP), path(2, 0, 0, 0));
        // With Q at 0,1 the path detours in four steps; the loop below replays each step, checks
        // that it lands on a free cell, and ends at 0,2.
        put(0, 1, "Q", 0, 0);
        List<Slider.Direction> around = path(0, 0, 0, 2);
        assertEquals(4, around.size());
        int r = 0, c = 0;
        for (Slider.Direction d : around) {
            r += d == Slider.Direction.DOWN ? 1 : d == Slider.Direction.UP ? -1 : 0;
            c += d == Slider.Direction.RIGHT ? 1 : d == Slider.Direction.LEFT ? -1 : 0;
            assertTrue(gl.isFreeCell(r, c));
        }
        assertEquals("0,2", r + "," + c);

        // X at 1,0 closes off 0,0, so moveCell returns null and Z stays. A one-step move returns a
        // one-element list, moves Z and frees its old cell.
        put(1, 0, "X", 0, 0);
        put(9, 9, "Z", 0, 0);
        assertNull(gl.moveCell(9, 9, 0, 0));
        assertEquals("Z", gl.getCellValue(9, 9));
        assertEquals(1, gl.moveCell(9, 9, 9, 8).size());
        assertEquals("Z", gl.getCellValue(9, 8));
        assertTrue(gl.isFreeCell(9, 9));
    }

    @Test
    public void letterTablesByLanguageAndLevel() {
        CharDispersion en = CharDispersion.CharDispersionGet(GameLogic.GameState.LANG_EN, 0);
        CharDispersion ru = CharDispersion.CharDispersionGet(GameLogic.GameState.LANG_RU, 0);
        // Level 0 tables repeat letters by weight: 498 entries for English and 4134 for Russian.
        // Table values start at 0 while letter numbers start at 1, so the most frequent value,
        // looked up in chars_array_en one place on, is E.
        assertEquals(498, en.getSize());
        assertEquals(4134, ru.getSize());
        int[] counts = new int[26];
        for (int n = 0; n < en.getSize(); n++)
            counts[en.getVal(n)]++;
        int best = 0;
        for (int i = 0; i < 26; i++) {
            assertTrue(counts[i] > 0);
            if (counts[i] > counts[best])
                best = i;
        }
        assertEquals("E", gl.gs.chars_array_en[best + 1]);
        for (int n = 0; n < ru.getSize(); n++)
            assertTrue(ru.getVal(n) >= 0 && ru.getVal(n) < 32);

        // Level 1 tables hold each letter once and in order, so entry 17 is 17; an unknown
        // language gives null.
        assertEquals(26, CharDispersion.CharDispersionGet(GameLogic.GameState.LANG_EN, 1).getSize());
        assertEquals(32, CharDispersion.CharDispersionGet(GameLogic.GameState.LANG_RU, 1).getSize());
        assertEquals(17, CharDispersion.CharDispersionGet(GameLogic.GameState.LANG_RU, 1).getVal(17));
        assertNull(CharDispersion.CharDispersionGet(2, 0));
    }
}
