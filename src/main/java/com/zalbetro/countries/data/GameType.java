/*
 * Pairs a mode label with its type number. Both are fixed by the constructor.
 */
package com.zalbetro.countries.data;

/**
 * A quiz mode: its label and the game type number that GameActivity switches on.
 */
public class GameType {

    private String name;
    private int type;

    public GameType(String name, int type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
