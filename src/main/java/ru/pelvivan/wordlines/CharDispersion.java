/*
 * Picks a per-language lookup object: CharDispersionGet returns the Russian or English subclass
 * for a known language code and null for any other, while the base methods just return 0.
 */
package ru.pelvivan.wordlines;

public class CharDispersion {
    protected int idx;

    public static CharDispersion CharDispersionGet(int lang, int idx) {
        CharDispersion d = null;
        switch (lang) {
            case GameLogic.GameState.LANG_RU:
                d = new CharDispersionRu(idx);
                break;
            case GameLogic.GameState.LANG_EN:
                d = new CharDispersionEn(idx);
                break;
        }

        return d;
    }

    public int getSize() {
        return 0;
    }

    public int getVal(int number) {
        return 0;
    }
}
