package com.pritefen.chemicatlight;

/**
 * A short theory of the chemistry that the tools use.
 */
public class Obuch extends PrefScreen {

    public Obuch() {
        // PrefScreen.onCreate applies this title and layout after the language and theme.
        super(R.string.Obuch, R.layout.activity_obuch);
    }
}
