/*
 * Shows the privacy policy layout under its own title, through PrefScreen's language, theme and
 * back handling.
 */
package com.pritefen.chemicatlight;

/**
 * The privacy policy.
 */
public class Conf extends PrefScreen {

    public Conf() {
        super(R.string.Conf, R.layout.activity_conf);
    }
}
