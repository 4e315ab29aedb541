/*
 * Holds a name and an image id set at construction, with no accessors.
 */
package com.landebex.farmanemaulaali.classes;

public class Sample {
    private final String name;
    private final int image;

    public Sample(String name, int image) {
        this.name = name;
        this.image = image;
    }
}
