/*
 * Russian counterpart with 32 codes: mode 0 is a weighted lookup sized by its last threshold,
 * 4134, and mode 1 returns the number itself with size 32, while other modes report size 0.
 */
package ru.pelvivan.wordlines;

class CharDispersionRu extends CharDispersion {
    private int[] thresholds = new int[] {1, 10, 23, 40, 69, 100, 133, 168, 207, 248, 289, 337, 400, 468, 541, 614, 693, 802, 913,
            1027, 1151, 1292, 1483, 1675, 1916, 2165, 2428, 2705, 3010, 3317, 3698, 4134};

    private int[] codes = new int[] {26, 29, 30, 25, 20, 21, 6, 9, 27, 24, 22, 23, 31, 28, 7, 3, 1, 19, 12, 4, 2, 15, 17, 11, 18,
            13, 10, 16, 8, 5, 14, 0};

    private int[] extra;

    private int idx;

    public CharDispersionRu(int idx) {
        this.idx = idx;
    }

    public int getSize() {
        int res = 0;
        switch (idx) {
            case 0:
                res = thresholds[thresholds.length - 1];
                break;
            case 1:
                res = 32;
                break;
        }
        return res;
    }

    /**
     * Each code covers the gap up to its threshold, so codes with wider gaps come up more often:
     * 50 exceeds thresholds[3]=40 but not 69, so it maps to codes[4]=20, as does every number from
     * 41 through 69.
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
