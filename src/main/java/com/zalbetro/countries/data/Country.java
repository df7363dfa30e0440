/*
 * Holds one country's values. The constructor sets them once and only getters read them
 * afterwards.
 */
package com.zalbetro.countries.data;

/**
 * One country of the catalogue that CountryRepository builds. The difficulty runs from 0 (easy)
 * to 3 (hardest).
 */
public class Country {

    private String name;
    private String capital;
    /**
     * A drawable resource id. The tests match it against the resource id of the flag image on
     * screen.
     */
    private int flagResId;
    private String continent;
    private int difficulty;

    /**
     * The fifth argument is dropped, since no field keeps it.
     */
    public Country(String name, String capital, int flagResId, int unused, String continent, int difficulty) {
        this.name = name;
        this.capital = capital;
        this.flagResId = flagResId;
        this.continent = continent;
        this.difficulty = difficulty;
    }

    public String getName() {
        return name;
    }

    public String getCapital() {
        return capital;
    }

    public int getFlagResId() {
        return flagResId;
    }

    public String getContinent() {
        return continent;
    }

    public int getDifficulty() {
        return difficulty;
    }
}
