/*
 * Immutable value holding a level and the isPlugedAC flag, both set once in the constructor and
 * only read afterwards.
 */
package com.mirevik.superfastcharging.model;

public class ChargeModel {
    private final int level;
    private final boolean isPlugedAC;

    public ChargeModel(int level, boolean isPlugedAC) {
        this.level = level;
        this.isPlugedAC = isPlugedAC;
    }

    public int getLevel() {
        return level;
    }

    public boolean isPlugedAC() {
        return isPlugedAC;
    }
}
