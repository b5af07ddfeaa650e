/*
 * Holds a single integer constant, zero, named _all, and nothing else.
 */
package com.calvomex.aitao;

public class BR {
    public static final int _all = 0;

}
