package ru.pelvivan.wordlines;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
