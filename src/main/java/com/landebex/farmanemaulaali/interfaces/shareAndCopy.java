/*
 * Callbacks for copying or sharing the item at a given list position.
 */
package com.landebex.farmanemaulaali.interfaces;

public interface shareAndCopy {
    void copy(int pos);
    void share(int pos);
}
