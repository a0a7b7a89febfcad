/*
 * Binding variable ids; BaseBinding.setVariable accepts only baseDialog.
 */
package com.mirevik.superfastcharging;

public class BR {
    public static final int _all = 0;

    public static final int baseDialog = 1;
}
