/*
 * Shows the developer layout under its own title, through PrefScreen's shared setup.
 */
package com.pritefen.chemicatlight;

/**
 * About the developer.
 */
public class Razrab extends PrefScreen {

    public Razrab() {
        super(R.string.Razrab, R.layout.activity_razrab);
    }
}
