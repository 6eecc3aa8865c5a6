/*
 * Finds dictionary words on a letter grid around given cells and returns the cells each word
 * occupies. formChunks must run first: for every listed cell it takes the longest unbroken run of
 * occupied cells through it horizontally, vertically and along both diagonals, keeps runs of at
 * least MIN_WORD_LENGTH, removes duplicates in a set and reads their letters. processChunks then
 * searches each run for the longest word held in GameLogic's shared word sets and recurses into
 * the unmatched letters before and after it. It fills one list of sCell coordinates per word.
 */
package ru.pelvivan.wordlines;

import java.util.ArrayList;
import java.util.HashSet;

class Chunks {
    /**
     * Directions a run can take, with x as the row index and y as the column: RIGHT keeps x and
     * raises y, DOWN raises x, DIAGDOWN raises both, and DIAGUP lowers x while raising y.
     */
    static enum Type {
        DOWN, RIGHT, DIAGDOWN, DIAGUP
    };

    /**
     * A straight run from (xstart, ystart) to (xend, yend) inclusive; for DIAGUP xstart is the
     * larger row. s stays null until setString fills in the letters.
     */
    class Chunk {
        int xstart, xend, ystart, yend;
        Type type;
        String s;

        public Chunk(int xs, int xe, int ys, int ye, Type t) {
            xstart = xs;
            xend = xe;
            ystart = ys;
            yend = ye;
            type = t;
            s = null;
        }

        /**
         * Two chunks are equal when both ends and the direction match and s is ignored, so the
         * same run reached from different cells counts once in the set.
         */
        public boolean equals(Object o) {
            boolean b = false;
            if (o != null && o.getClass() == getClass()) {
                Chunk c = (Chunk) o;
                b = xstart == c.xstart && xend == c.xend && ystart == c.ystart && yend == c.yend && type == c.type;
            }
            return b;
        }

        /**
         * Every chunk returns the same hash, which stays consistent with equals; the set then
         * compares candidates with equals to find duplicates.
         */
        public int hashCode() {
            return 22;
        }
    }

    class Item {
        int row, col;
    }

    int size;

    Item items[];

    HashSet<Chunk> chunks;

    GameLogic.GameState gs;

    HashSet<String> data;

    HashSet<String> dataPrivate;

    /**
     * Copies the first size entries of the parallel row and col arrays into items, so both arrays
     * need at least size elements; the word sets are GameLogic's static sets held by reference,
     * and dataPrivate may be null.
     */
    public Chunks(int[] row, int[] col, int size, GameLogic.GameState gs) {

        this.size = size;

        items = new Item[size];
        chunks = new HashSet<Chunk>();

        for (int i = 0; i < size; i++) {
            items[i] = new Item();
            items[i].row = row[i];
            items[i].col = col[i];
        }

        this.gs = gs;
        this.data = GameLogic.hs;
        this.dataPrivate = GameLogic.ps;
    }

    /**
     * A run is added and its letters read only the first time it turns up; later cells of the same
     * run build an equal chunk that add rejects, so setString runs once per run.
     */
    public void formChunks() {

        Chunk nc;

        for (int i = 0; i < size; i++) {

            nc = getChunk(items[i].row, items[i].col, Type.RIGHT);
            if (nc != null && chunks.add(nc)) {
                setString(nc);
            }

            nc = getChunk(items[i].row, items[i].col, Type.DOWN);
            if (nc != null && chunks.add(nc)) {
                setString(nc);
            }

            nc = getChunk(items[i].row, items[i].col, Type.DIAGUP);
            if (nc != null && chunks.add(nc)) {
                setString(nc);
            }

            nc = getChunk(items[i].row, items[i].col, Type.DIAGDOWN);
            if (nc != null && chunks.add(nc)) {
                setString(nc);
            }
        }
    }

    private int cellidx;

    /**
     * One list of coordinates per word found, filled from index 0 by processChunks; slots past the
     * last word stay null.
     */
    public ArrayList<sCell>[] cells;

    /**
     * Resets the word counter and walks the runs in set order, which is unspecified; once more
     * than 12 words are recorded it starts no new run, though a run already in progress may still
     * add words through recursion.
     */
    @SuppressWarnings("unchecked")
    public ArrayList<sCell>[] processChunks() {
        int cellsize = 12;

        // A fresh array on each call, so the field holds only the latest results.
        cells = new ArrayList[14];

        cellidx = 0;
        
        for (Chunk c : chunks) {
            processWord(c);
            if (cellidx > cellsize) {
                break;
            }
        }

        return cells;
    }

    /**
     * Records the matched cells, which start i steps down-right of the run's start, then recurses
     * into the part before the match (i letters) and the part after it (len - i - curlen letters),
     * each only if it has at least MIN_WORD_LENGTH letters.
     */
    private void processWordDiagDown(Chunk c, int i, int curlen, ArrayList<sCell> cell) {
        int len = c.s.length(), x, y;

        x = c.xstart + i;
        y = c.ystart + i;
        for (int j = i; j < i + curlen; j++) {
            sCell cl = new sCell(x, y);
            cell.add(cl);
            x++;
            y++;
        }

        // E.g. in a 9-letter run with a 3-letter match at i=4, the prefix covers offsets 0..3 and
        // the suffix offsets 7..8, each searched only if long enough.
        if (i >= GameLogic.MIN_WORD_LENGTH) {
            Chunk pre = new Chunk(c.xstart, c.xstart + i - 1, c.ystart, c.ystart + i - 1, c.type);
            setString(pre);
            processWord(pre);
        }

        if (len - (curlen + i) >= GameLogic.MIN_WORD_LENGTH) {
            Chunk post = new Chunk(c.xstart + curlen + i, c.xend, c.ystart + curlen + i, c.yend, c.type);
            setString(post);
            processWord(post);
        }
    }

    /**
     * Same scheme going up-right: offset k along the run is row xstart - k and column ystart + k,
     * so the prefix ends at row xstart - i + 1 and the suffix starts at row xstart - i - curlen.
     */
    private void processWordDiagUp(Chunk c, int i, int curlen, ArrayList<sCell> cell) {
        int len = c.s.length(), x, y;

        x = c.xstart - i;
        y = c.ystart + i;
        for (int j = i; j < i + curlen; j++) {
            sCell cl = new sCell(x, y);
            cell.add(cl);
            x--;
            y++;
        }

        if (i >= GameLogic.MIN_WORD_LENGTH) {
            Chunk pre = new Chunk(c.xstart, c.xstart - i + 1, c.ystart, c.ystart + i - 1, c.type);
            setString(pre);
            processWord(pre);
        }

        if (len - (curlen + i) >= GameLogic.MIN_WORD_LENGTH) {
            Chunk post = new Chunk(c.xstart - i - curlen, c.xend, c.ystart + i + curlen, c.yend, c.type);
            setString(post);
            processWord(post);
        }
    }

    /**
     * Vertical variant: only the row moves and the column stays ystart, so the prefix is rows
     * xstart..xstart+i-1 and the suffix rows xstart+i+curlen..xend.
     */
    private void processWordDown(Chunk c, int i, int curlen, ArrayList<sCell> cell) {
        int len = c.s.length(), x, y;

        x = c.xstart + i;
        y = c.ystart;
        for (int j = i; j < i + curlen; j++) {
            sCell cl = new sCell(x, y);
            cell.add(cl);
            x++;
        }

        if (i >= GameLogic.MIN_WORD_LENGTH) {
            Chunk pre = new Chunk(c.xstart, c.xstart + i - 1, c.ystart, c.ystart, c.type);
            setString(pre);
            processWord(pre);
        }

        if (len - (curlen + i) >= GameLogic.MIN_WORD_LENGTH) {
            Chunk post = new Chunk(c.xstart + i + curlen, c.xend, c.ystart, c.ystart, c.type);
            setString(post);
            processWord(post);
        }
    }

    /**
     * Horizontal variant: the row stays xstart and the matched cells are columns ystart+i through
     * ystart+i+curlen-1.
     */
    private void processWordRight(Chunk c, int i, int curlen, ArrayList<sCell> cell) {
        int len = c.s.length(), x, y;

        x = c.xstart;
        y = c.ystart + i;
        for (int j = i; j < i + curlen; j++) {
            sCell cl = new sCell(x, y);
            cell.add(cl);
            y++;
        }

        if (i >= GameLogic.MIN_WORD_LENGTH) {
            Chunk pre = new Chunk(c.xstart, c.xstart, c.ystart, c.ystart + i - 1, c.type);
            setString(pre);
            processWord(pre);
        }

        if (len - (curlen + i) >= GameLogic.MIN_WORD_LENGTH) {
            Chunk post = new Chunk(c.xstart, c.xstart, c.ystart + i + curlen, c.yend, c.type);
            setString(post);
            processWord(post);
        }
    }

    /**
     * Tries substrings longest first and, within each length, left to right, so the first hit is
     * the longest word and the leftmost among equals. Only that hit is handled here; the direction
     * helper recurses into the letters on either side, so matches within one run never overlap.
     */
    private void processWord(Chunk c) {
        int len = c.s.length();
        String s = c.s;
        for (int curlen = len; curlen >= GameLogic.MIN_WORD_LENGTH; curlen--) {
            for (int i = 0; i <= len - curlen; i++) {
                String word = s.substring(i, i + curlen);
                // A word counts if it is in the main set or, when that set exists, the private
                // one.
                if (data.contains(word) || (dataPrivate != null && dataPrivate.contains(word))) {
                    // The slot is claimed before recursing, so the outer word gets a lower index
                    // than any word later found in its prefix or suffix.
                    cells[cellidx] = new ArrayList<sCell>();
                    ArrayList<sCell> cell = cells[cellidx];
                    cellidx++;
                    switch (c.type) {
                        case RIGHT:
                            processWordRight(c, i, curlen, cell);
                            break;
                        case DOWN:
                            processWordDown(c, i, curlen, cell);
                            break;
                        case DIAGUP:
                            processWordDiagUp(c, i, curlen, cell);
                            break;
                        case DIAGDOWN:
                            processWordDiagDown(c, i, curlen, cell);
                            break;
                    }

                    // Stops after the first hit, since the remaining letters of this run are
                    // covered by the prefix and suffix recursion.
                    return;
                }
            }
        }
    }


    /**
     * Builds the run's text by appending each cell's value from start to end along the run's
     * direction; for DIAGUP the row counts down while the column counts up.
     */
    private void setString(Chunk c) {
        String s = "";
        switch (c.type) {
            case RIGHT:
                for (int i = c.ystart; i <= c.yend; i++) {
                    s = s + gs.getCellValue(c.xstart, i);
                }
                break;

            case DOWN:
                for (int i = c.xstart; i <= c.xend; i++) {
                    s = s + gs.getCellValue(i, c.ystart);
                }
                break;

            case DIAGUP:
                for (int i = c.xstart, j = c.ystart; i >= c.xend; i--, j++) {
                    s = s + gs.getCellValue(i, j);
                }
                break;

            case DIAGDOWN:
                for (int i = c.xstart, j = c.ystart; i <= c.xend; i++, j++) {
                    s = s + gs.getCellValue(i, j);
                }
                break;
        }

        c.s = s;
    }

    /**
     * Dispatches to the scan for one direction; each scan returns null when the run is shorter
     * than MIN_WORD_LENGTH.
     */
    private Chunk getChunk(int x, int y, Type dir) {

        Chunk c = null;

        switch (dir) {
            case RIGHT:
                c = getChunkRight(x, y);
                break;
            case DOWN:
                c = getChunkDown(x, y);
                break;
            case DIAGUP:
                c = getChunkDiagUp(x, y);
                break;
            case DIAGDOWN:
                c = getChunkDiagDown(x, y);
                break;
        }

        return c;
    }

    /**
     * Counts occupied cells up-left and down-right of (x, y), stopping at the first free cell or
     * the grid edge, and adds 1 for (x, y) itself, which is assumed occupied; e.g. 2 cells before
     * and 1 after give a run of 4 from (x-2, y-2) to (x+1, y+1).
     */
    private Chunk getChunkDiagDown(int x, int y) {
        int chars_left = 0, chars_right = 0;
        for (int i = x - 1, j = y - 1; i != -1 && j != -1; i--, j--) {
            if (!gs.isFreeCell(i, j)) {
                chars_left++;
            }
            else {
                break;
            }
        }

        for (int i = x + 1, j = y + 1; i != gs.rows && j != gs.cols; i++, j++) {
            if (!gs.isFreeCell(i, j)) {
                chars_right++;
            }
            else {
                break;
            }
        }

        if (chars_left + chars_right + 1 < GameLogic.MIN_WORD_LENGTH) {
            return null;
        }

        int xs = x - chars_left, ys = y - chars_left, xe = x + chars_right, ye = y + chars_right;

        return new Chunk(xs, xe, ys, ye, Type.DIAGDOWN);
    }

    /**
     * Here the left side runs down-left (row up, column down) and the right side up-right, so the
     * run starts at its bottom-left end, row x + chars_left, and ends at row x - chars_right.
     */
    private Chunk getChunkDiagUp(int x, int y) {
        int chars_left = 0, chars_right = 0;
        for (int i = x + 1, j = y - 1; i != gs.rows && j != -1; i++, j--) {
            if (!gs.isFreeCell(i, j)) {
                chars_left++;
            }
            else {
                break;
            }
        }

        for (int i = x - 1, j = y + 1; i != -1 && j != gs.cols; i--, j++) {
            if (!gs.isFreeCell(i, j)) {
                chars_right++;
            }
            else {
                break;
            }
        }

        if (chars_left + chars_right + 1 < GameLogic.MIN_WORD_LENGTH) {
            return null;
        }

        int xs = x + chars_left, ys = y - chars_left, xe = x - chars_right, ye = y + chars_right;

        return new Chunk(xs, xe, ys, ye, Type.DIAGUP);
    }

    /**
     * Scans the rows above and below within column y; the loops stop at -1 and gs.rows, so x must
     * lie inside the grid.
     */
    private Chunk getChunkDown(int x, int y) {
        int chars_left = 0, chars_right = 0;
        for (int i = x - 1, j = y; i != -1; i--) {
            if (!gs.isFreeCell(i, j)) {
                chars_left++;
            }
            else {
                break;
            }
        }

        for (int i = x + 1, j = y; i != gs.rows; i++) {
            if (!gs.isFreeCell(i, j)) {
                chars_right++;
            }
            else {
                break;
            }
        }

        if (chars_left + chars_right + 1 < GameLogic.MIN_WORD_LENGTH) {
            return null;
        }

        int xs = x - chars_left, ys = y, xe = x + chars_right, ye = y;

        return new Chunk(xs, xe, ys, ye, Type.DOWN);
    }

    /**
     * Scans the columns to the left and right within row x, bounded by -1 and gs.cols.
     */
    private Chunk getChunkRight(int x, int y) {
        int chars_left = 0, chars_right = 0;
        for (int i = x, j = y - 1; j != -1; j--) {
            if (!gs.isFreeCell(i, j)) {
                chars_left++;
            }
            else {
                break;
            }
        }

        for (int i = x, j = y + 1; j != gs.cols; j++) {
            if (!gs.isFreeCell(i, j)) {
                chars_right++;
            }
            else {
                break;
            }
        }

        if (chars_left + chars_right + 1 < GameLogic.MIN_WORD_LENGTH) {
            return null;
        }

        int xs = x, ys = y - chars_left, xe = x, ye = y + chars_right;

        return new Chunk(xs, xe, ys, ye, Type.RIGHT);
    }

}
