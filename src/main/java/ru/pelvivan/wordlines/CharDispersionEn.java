/*
 * Maps a number to one of 26 codes in two modes: mode 0 looks the number up in a weighted table
 * whose size, 498, is the last threshold, and mode 1 returns the number itself with size 26.
 */
package ru.pelvivan.wordlines;

class CharDispersionEn extends CharDispersion {
    private int[] thresholds = new int[] {1, 2, 3, 4, 9, 14, 19, 26, 36, 47, 60, 73, 88, 103, 120, 138, 160, 188, 217, 249, 283,
            317, 356, 396, 440, 498};

    private int[] codes = new int[] {16, 9, 23, 25, 22, 21, 10, 5, 24, 1, 6, 7, 15, 12, 3, 20, 2, 11, 18, 13, 14, 19, 17, 8, 0,
            4};

    private int[] extra;

    private int idx;

    public CharDispersionEn(int idx) {
        this.idx = idx;
    }

    public int getSize() {
        int res = 0;
        switch (idx) {
            case 0:
                res = thresholds[thresholds.length - 1];
                break;
            case 1:
                res = 26;
                break;
        }
        return res;
    }

    /**
     * Mode 0 scans from the top for the highest threshold below number and returns the code after
     * it; e.g. 5 exceeds thresholds[3]=4 but not 9, giving codes[4]=22, and numbers up to 1 give
     * codes[0]=16.
     */
    public int getVal(int number) {
        if (idx == 1) {
            return number;
        }

        // unknown modes map to a fixed code
        int res = 11;
        if (idx == 0) {
            int i = thresholds.length - 1;
            while (true) {
                if (number > thresholds[i]) {
                    res = codes[i + 1];
                    break;
                }
                if (i == 0) {
                    res = codes[0];
                    break;
                }
                i--;
            }
        }

        return res;
    }
}
