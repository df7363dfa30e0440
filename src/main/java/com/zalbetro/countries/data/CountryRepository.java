/*
 * Builds an in-memory catalogue of countries and answers quiz queries over it: answer pools by
 * level, wrong-answer options, name lookups, continent filters and alphabetical lists. Each
 * country carries a localized name, a capital, a flag drawable ID, a continent label and an
 * integer from 0 to 3 that pickCountriesByDifficulty sorts into buckets. loadCountries must run
 * before any method that reads the countries field, because that field stays null until then. The
 * list is then shared and reordered in place: getShuffledCountries shuffles it, and both
 * pickCountriesByDifficulty and getCountriesSortedByName call that method, so each of those calls
 * changes the order later callers see. Country strings are resolved through the stored Context
 * once, at load time, while mode and continent labels are resolved again on every call.
 */
package com.zalbetro.countries.data;

import android.content.Context;

import com.zalbetro.countries.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One instance owns one country list. Separate instances each load and shuffle their own list, so
 * neither the order nor the Country objects are shared between them.
 */
public class CountryRepository {

    /**
     * Every string this class hands out comes through this context. It is kept for the object's
     * whole lifetime because getQuizModes, getOtherContinents and getContinents resolve their
     * labels on each call, not only during loading.
     */
    private Context context;

    /**
     * Null until loadCountries runs, and replaced by a brand-new list on every later load. Its
     * order is random after the first shuffle and changes with each call that shuffles it.
     * getShuffledCountries returns this very list, not a copy.
     */
    private List<Country> countries;

    /**
     * Only stores the context and creates no countries. Calling a method such as findCountry or
     * getShuffledCountries before loadCountries iterates or shuffles the null list and throws a
     * NullPointerException.
     */
    public CountryRepository(Context context) {
        this.context = context;
    }

    /**
     * Builds the list by resolving each name, capital and continent string through the context at
     * this moment. A later change of language or configuration therefore shows up only after
     * another call to this method. Each call discards the previous list and its Country instances
     * and creates new ones. Every continent argument is one of the same six resources that
     * getContinents and getOtherContinents use, and this shared set is what lets filterByContinent
     * and the continent quiz compare them as plain strings.
     */
    public void loadCountries() {
        countries = new ArrayList<>();
        // Entries are appended in the order written here, but that order does not last: the first
        // call to getShuffledCountries, directly or through another method, replaces it with a
        // random one.
        countries.add(new Country(context.getString(R.string.afghanistan), context.getString(R.string.kabul),
                R.drawable.afghanistan, -1, context.getString(R.string.asia), 2));
        countries.add(new Country(context.getString(R.string.poland), context.getString(R.string.warsaw),
                R.drawable.poland, -1, context.getString(R.string.europe), 0));
        countries.add(new Country(context.getString(R.string.ukraine), context.getString(R.string.kiev),
                R.drawable.ukraine, -1, context.getString(R.string.europe), 0));
        countries.add(new Country(context.getString(R.string.norway), context.getString(R.string.oslo),
                R.drawable.norway, -1, context.getString(R.string.europe), 0));
        countries.add(new Country(context.getString(R.string.ireland), context.getString(R.string.dublin),
                R.drawable.ireland, -1, context.getString(R.string.europe), 0));
        countries.add(new Country(context.getString(R.string.czech), context.getString(R.string.prague),
                R.drawable.czech, -1, context.getString(R.string.europe), 0));
        countries.add(new Country(context.getString(R.string.canada), context.getString(R.string.ottawa),
                R.drawable.canada, -1, context.getString(R.string.n_america), 0));
        countries.add(new Country(context.getString(R.string.argentina), context.getString(R.string.buenos_aires),
                R.drawable.argentina, -1, context.getString(R.string.s_america), 1));
        countries.add(new Country(context.getString(R.string.albania), context.getString(R.string.tirana),
                R.drawable.albania, -1, context.getString(R.string.europe), 2));
        countries.add(new Country(context.getString(R.string.algeria), context.getString(R.string.algiers),
                R.drawable.algeria, -1, context.getString(R.string.africa), 3));
        countries.add(new Country(context.getString(R.string.andorra), context.getString(R.string.andorra_la_vella),
                R.drawable.andorra, -1, context.getString(R.string.europe), 3));
        countries.add(new Country(context.getString(R.string.angola), context.getString(R.string.luanda),
                R.drawable.angola, -1, context.getString(R.string.africa), 3));
        countries.add(new Country(context.getString(R.string.antigua_and_barbuda), context.getString(R.string.saint_johns),
                R.drawable.antigua_and_barbuda, -1, context.getString(R.string.n_america), 3));
        countries.add(new Country(context.getString(R.string.armenia), context.getString(R.string.yerevan),
                R.drawable.armenia, -1, context.getString(R.string.asia), 3));
        countries.add(new Country(context.getString(R.string.australia), context.getString(R.string.canberra),
                R.drawable.australia, -1, context.getString(R.string.aus_oceania), 0));
        countries.add(new Country(context.getString(R.string.austria), context.getString(R.string.vienna),
                R.drawable.austria, -1, context.getString(R.string.europe), 0));
        countries.add(new Country(context.getString(R.string.azerbaijan), context.getString(R.string.baku),
                R.drawable.azerbaijan, -1, context.getString(R.string.asia), 2));
        countries.add(new Country(context.getString(R.string.bahamas), context.getString(R.string.nassau),
                R.drawable.bahamas, -1, context.getString(R.string.n_america), 2));
        countries.add(new Country(context.getString(R.string.bahrain), context.getString(R.string.manama),
                R.drawable.bahrain, -1, context.getString(R.string.asia), 3));
        countries.add(new Country(context.getString(R.string.bangladesh), context.getString(R.string.dhaka),
                R.drawable.bangladesh, -1, context.getString(R.string.asia), 3));
        countries.add(new Country(context.getString(R.string.barbados), context.getString(R.string.bridgetown),
                R.drawable.barbados, -1, context.getString(R.string.n_america), 3));
        countries.add(new Country(context.getString(R.string.belarus), context.getString(R.string.minsk),
                R.drawable.belarus, -1, context.getString(R.string.europe), 1));
        countries.add(new Country(context.getString(R.string.belize), context.getString(R.string.belmopan),
                R.drawable.belize, -1, context.getString(R.string.n_america), 3));
        countries.add(new Country(context.getString(R.string.benin), context.getString(R.string.porto_novo),
                R.drawable.benin, -1, context.getString(R.string.africa), 3));
        countries.add(new Country(context.getString(R.string.bhutan), context.getString(R.string.thimphu),
                R.drawable.bhutan, -1, context.getString(R.string.asia), 3));
        countries.add(new Country(context.getString(R.string.bolivia), context.getString(R.string.sucre),
                R.drawable.bolivia, -1, context.getString(R.string.s_america), 2));
        countries.add(new Country(context.getString(R.string.bosnia_and_herzegovina), context.getString(R.string.sarajevo),
                R.drawable.bosnia_and_herzegovina, -1, context.getString(R.string.europe), 3));
        countries.add(new Country(context.getString(R.string.botswana), context.getString(R.string.gaborone),
                R.drawable.botswana, -1, context.getString(R.string.africa), 3));
        countries.add(new Country(context.getString(R.string.brazil), context.getString(R.string.brasilia),
                R.drawable.brazil, -1, context.getString(R.string.s_america), 0));
        countries.add(new Country(context.getString(R.string.brunei), context.getString(R.string.bandar_seri_begawan),
                R.drawable.brunei, -1, context.getString(R.string.asia), 3));
        countries.add(new Country(context.getString(R.string.bulgaria), context.getString(R.string.sofia),
                R.drawable.bulgaria, -1, context.getString(R.string.europe), 1));
        countries.add(new Country(context.getString(R.string.burkina_faso), context.getString(R.string.ouagadougou),
                R.drawable.burkina_faso, -1, context.getString(R.string.africa), 3));
        countries.add(new Country(context.getString(R.string.burundi), context.getString(R.string.bujumbura),
                R.drawable.burundi, -1, context.getString(R.string.africa), 3));
        countries.add(new Country(context.getString(R.string.cambodia), context.getString(R.string.phnom_penh),
                R.drawable.cambodia, -1, context.getString(R.string.asia), 3));
        countries.add(new Country(context.getString(R.string.cameroon), context.getString(R.string.yaounde),
                R.drawable.cameroon, -1, context.getString(R.string.africa), 3));
        countries.add(new Country(context.getString(R.string.central_african_republic), context.getString(R.string.bangui),
                R.drawable.central_african_republic, -1, context.getString(R.string.africa), 3));
        countries.add(new Country(context.getString(R.string.chad), context.getString(R.string.n_djamena),
                R.drawable.chad, -1, context.getString(R.string.africa), 2));
        countries.add(new Country(context.getString(R.string.chile), context.getString(R.string.santiago),
                R.drawable.chile, -1, context.getString(R.string.s_america), 2));
        countries.add(new Country(context.getString(R.string.china), context.getString(R.string.beijing),
                R.drawable.china, -1, context.getString(R.string.asia), 1));
        countries.add(new Country(context.getString(R.string.colombia), context.getString(R.string.bogota),
                R.drawable.colombia, -1, context.getString(R.string.s_america), 3));
        countries.add(new Country(context.getString(R.string.comoros), context.getString(R.string.moroni),
                R.drawable.comoros, -1, context.getString(R.string.africa), 3));
        countries.add(new Country(context.getString(R.string.congo), context.getString(R.string.brazaville),
                R.drawable.congo, -1, context.getString(R.string.africa), 3));
        countries.add(new Country(context.getString(R.string.drcongo), context.getString(R.string.kinshasa),
                R.drawable.drcongo, -1, context.getString(R.string.africa), 3));
        countries.add(new Country(context.getString(R.string.costa_rica), context.getString(R.string.san_jose),
                R.drawable.costa_rica, -1, context.getString(R.string.n_america), 2));
        countries.add(new Country(context.getString(R.string.croatia), context.getString(R.string.zagreb),
                R.drawable.croatia, -1, context.getString(R.string.europe), 0));
        countries.add(new Country(context.getString(R.string.cuba), context.getString(R.string.havana),
                R.drawable.cuba, -1, context.getString(R.string.n_america), 1));
        countries.add(new Country(context.getString(R.string.cyprus), context.getString(R.string.nicosia),
                R.drawable.cyprus, -1, context.getString(R.string.europe), 1));
        countries.add(new Country(context.getString(R.string.denmark), context.getString(R.string.copenhagen),
                R.drawable.denmark, -1, context.getString(R.string.europe), 0));
        countries.add(new Country(context.getString(R.string.djibouti), context.getString(R.string.djibouti_city),
                R.drawable.djibouti, -1, context.getString(R.string.africa), 3));
        countries.add(new Country(context.getString(R.string.dominican_republic), context.getString(R.string.santo_domingo),
                R.drawable.dominican_republic, -1, context.getString(R.string.n_america), 2));
        countries.add(new Country(context.getString(R.string.ecuador), context.getString(R.string.quito),
                R.drawable.ecuador, -1, context.getString(R.string.s_america), 3));
        countries.add(new Country(context.getString(R.string.egypt), context.getString(R.string.cairo),
                R.drawable.egypt, -1, context.getString(R.string.africa), 1));
        countries.add(new Country(context.getString(R.string.eritrea), context.getString(R.string.asmara),
                R.drawable.eritrea, -1, context.getString(R.string.africa), 3));
        countries.add(new Country(context.getString(R.string.estonia), context.getString(R.string.tallinn),
                R.drawable.estonia, -1, context.getString(R.string.europe), 2));
        countries.add(new Country(context.getString(R.string.ethiopia), context.getString(R.string.addis_ababa),
                R.drawable.ethiopia, -1, context.getString(R.string.africa), 3));
        countries.add(new Country(context.getString(R.string.fiji), context.getString(R.string.suva),
                R.drawable.fiji, -1, context.getString(R.string.aus_oceania), 3));
        countries.add(new Country(context.getString(R.string.finland), context.getString(R.string.helsinki),
                R.drawable.finland, -1, context.getString(R.string.europe), 0));
        countries.add(new Country(context.getString(R.string.france), context.getString(R.string.paris),
                R.drawable.france, -1, context.getString(R.string.europe), 0));
        countries.add(new Country(context.getString(R.string.gabon), context.getString(R.string.libreville),
                R.drawable.gabon, -1, context.getString(R.string.africa), 3));
        countries.add(new Country(context.getString(R.string.gambia), context.getString(R.string.banjul),
                R.drawable.gambia, -1, context.getString(R.string.africa), 3));
        countries.add(new Country(context.getString(R.string.georgia), context.getString(R.string.tbilisi),
                R.drawable.georgia, -1, context.getString(R.string.europe), 1));
        countries.add(new Country(context.getString(R.string.germany), context.getString(R.string.berlin),
                R.drawable.germany, -1, context.getString(R.string.europe), 0));
        countries.add(new Country(context.getString(R.string.ghana), context.getString(R.string.accra),
                R.drawable.ghana, -1, context.getString(R.string.africa), 3));
        countries.add(new Country(context.getString(R.string.greece), context.getString(R.string.athens),
                R.drawable.greece, -1, context.getString(R.string.europe), 0));
        countries.add(new Country(context.getString(R.string.grenada), context.getString(R.string.saint_georges),
                R.drawable.grenada, -1, context.getString(R.string.n_america), 3));
        countries.add(new Country(context.getString(R.string.guatemala), context.getString(R.string.guatemala_city),
                R.drawable.guatemala, -1, context.getString(R.string.n_america), 3));
        countries.add(new Country(context.getString(R.string.guinea), context.getString(R.string.conakry),
                R.drawable.guinea, -1, context.getString(R.string.africa), 3));
        countries.add(new Country(context.getString(R.string.haiti), context.getString(R.string.port_au_prince),
                R.drawable.haiti, -1, context.getString(R.string.n_america), 2));
        countries.add(new Country(context.getString(R.string.honduras), context.getString(R.string.tegucigalpa),
                R.drawable.honduras, -1, context.getString(R.string.n_america), 3));
        countries.add(new Country(context.getString(R.string.hungary), context.getString(R.string.budapest),
                R.drawable.hungary, -1, context.getString(R.string.europe), 0));
        countries.add(new Country(context.getString(R.string.iceland), context.getString(R.string.reykjavik),
                R.drawable.iceland, -1, context.getString(R.string.europe), 1));
        countries.add(new Country(context.getString(R.string.india), context.getString(R.string.new_delhi),
                R.drawable.india, -1, context.getString(R.string.asia), 1));
        countries.add(new Country(context.getString(R.string.indonesia), context.getString(R.string.jakarta),
                R.drawable.indonesia, -1, context.getString(R.string.asia), 1));
        countries.add(new Country(context.getString(R.string.iran), context.getString(R.string.tehran),
                R.drawable.iran, -1, context.getString(R.string.asia), 2));
        countries.add(new Country(context.getString(R.string.iraq), context.getString(R.string.baghdad),
                R.drawable.iraq, -1, context.getString(R.string.asia), 2));
        countries.add(new Country(context.getString(R.string.israel), context.getString(R.string.jerusalem),
                R.drawable.israel, -1, context.getString(R.string.asia), 1));
        countries.add(new Country(context.getString(R.string.italy), context.getString(R.string.rome),
                R.drawable.italy, -1, context.getString(R.string.europe), 0));
        countries.add(new Country(context.getString(R.string.jamaica), context.getString(R.string.kingston),
                R.drawable.jamaica, -1, context.getString(R.string.n_america), 1));
        countries.add(new Country(context.getString(R.string.japan), context.getString(R.string.tokyo),
                R.drawable.japan, -1, context.getString(R.string.asia), 0));
        countries.add(new Country(context.getString(R.string.jordan), context.getString(R.string.amman),
                R.drawable.jordan, -1, context.getString(R.string.asia), 3));
        countries.add(new Country(context.getString(R.string.kazakhstan), context.getString(R.string.astana),
                R.drawable.kazakhstan, -1, context.getString(R.string.asia), 3));
        countries.add(new Country(context.getString(R.string.kenya), context.getString(R.string.nairobi),
                R.drawable.kenya, -1, context.getString(R.string.africa), 3));
        countries.add(new Country(context.getString(R.string.kuwait), context.getString(R.string.kuwait_city),
                R.drawable.kuwait, -1, context.getString(R.string.asia), 2));
        countries.add(new Country(context.getString(R.string.kyrgyzstan), context.getString(R.string.bishkek),
                R.drawable.kyrgyzstan, -1, context.getString(R.string.asia), 3));
        countries.add(new Country(context.getString(R.string.laos), context.getString(R.string.vientiane),
                R.drawable.laos, -1, context.getString(R.string.asia), 3));
        countries.add(new Country(context.getString(R.string.latvia), context.getString(R.string.riga),
                R.drawable.latvia, -1, context.getString(R.string.europe), 0));
        countries.add(new Country(context.getString(R.string.lebanon), context.getString(R.string.beirut),
                R.drawable.lebanon, -1, context.getString(R.string.asia), 2));
        countries.add(new Country(context.getString(R.string.lesotho), context.getString(R.string.maseru),
                R.drawable.lesotho, -1, context.getString(R.string.africa), 3));
        countries.add(new Country(context.getString(R.string.liberia), context.getString(R.string.monrovia),
                R.drawable.liberia, -1, context.getString(R.string.africa), 3));
        countries.add(new Country(context.getString(R.string.liechtenstein), context.getString(R.string.vaduz),
                R.drawable.liechtenstein, -1, context.getString(R.string.europe), 1));
        countries.add(new Country(context.getString(R.string.lithuania), context.getString(R.string.vilnius),
                R.drawable.lithuania, -1, context.getString(R.string.europe), 0));
        countries.add(new Country(context.getString(R.string.luxembourg), context.getString(R.string.luxembourg_city),
                R.drawable.luxembourg, -1, context.getString(R.string.europe), 0));
        countries.add(new Country(context.getString(R.string.macedonia), context.getString(R.string.skopje),
                R.drawable.macedonia, -1, context.getString(R.string.europe), 2));
        countries.add(new Country(context.getString(R.string.madagascar), context.getString(R.string.antananarivo),
                R.drawable.madagascar, -1, context.getString(R.string.africa), 2));
        countries.add(new Country(context.getString(R.string.malawi), context.getString(R.string.lilongwe),
                R.drawable.malawi, -1, context.getString(R.string.africa), 3));
        countries.add(new Country(context.getString(R.string.malaysia), context.getString(R.string.kuala_lumpur),
                R.drawable.malaysia, -1, context.getString(R.string.asia), 3));
        countries.add(new Country(context.getString(R.string.mali), context.getString(R.string.bamako),
                R.drawable.mali, -1, context.getString(R.string.africa), 3));
        countries.add(new Country(context.getString(R.string.maldives), context.getString(R.string.male),
                R.drawable.maldives, -1, context.getString(R.string.asia), 3));
        countries.add(new Country(context.getString(R.string.malta), context.getString(R.string.valletta),
                R.drawable.malta, -1, context.getString(R.string.europe), 1));
        countries.add(new Country(context.getString(R.string.mauritania), context.getString(R.string.nouakchott),
                R.drawable.mauritania, -1, context.getString(R.string.africa), 3));
        countries.add(new Country(context.getString(R.string.mauritius), context.getString(R.string.port_louis),
                R.drawable.mauritius, -1, context.getString(R.string.africa), 3));
        countries.add(new Country(context.getString(R.string.mexico), context.getString(R.string.mexico_city),
                R.drawable.mexico, -1, context.getString(R.string.n_america), 0));
        countries.add(new Country(context.getString(R.string.moldowa), context.getString(R.string.chisinau),
                R.drawable.moldova, -1, context.getString(R.string.europe), 2));
        // Name and capital come from the same string resource here, so this country's capital text
        // equals its own name. Panama, San Marino, Singapore and Vatican below are built the same
        // way.
        countries.add(new Country(context.getString(R.string.monaco), context.getString(R.string.monaco),
                R.drawable.monaco, -1, context.getString(R.string.europe), 0));
        countries.add(new Country(context.getString(R.string.mongolia), context.getString(R.string.ulan_bator),
                R.drawable.mongolia, -1, context.getString(R.string.asia), 2));
        countries.add(new Country(context.getString(R.string.morocco), context.getString(R.string.rabat),
                R.drawable.morocco, -1, context.getString(R.string.africa), 1));
        countries.add(new Country(context.getString(R.string.mozambique), context.getString(R.string.maputo),
                R.drawable.mozambique, -1, context.getString(R.string.africa), 2));
        countries.add(new Country(context.getString(R.string.namibia), context.getString(R.string.windhuk),
                R.drawable.namibia, -1, context.getString(R.string.africa), 3));
        countries.add(new Country(context.getString(R.string.nepal), context.getString(R.string.katmandu),
                R.drawable.nepal, -1, context.getString(R.string.asia), 3));
        countries.add(new Country(context.getString(R.string.netherlands), context.getString(R.string.amsterdam),
                R.drawable.netherlands, -1, context.getString(R.string.europe), 0));
        countries.add(new Country(context.getString(R.string.new_zealand), context.getString(R.string.wellington),
                R.drawable.new_zealand, -1, context.getString(R.string.aus_oceania), 1));
        countries.add(new Country(context.getString(R.string.nicaragua), context.getString(R.string.managua),
                R.drawable.nicaragua, -1, context.getString(R.string.n_america), 3));
        countries.add(new Country(context.getString(R.string.niger), context.getString(R.string.niamey),
                R.drawable.niger, -1, context.getString(R.string.africa), 3));
        countries.add(new Country(context.getString(R.string.nigeria), context.getString(R.string.abuja),
                R.drawable.nigeria, -1, context.getString(R.string.africa), 3));
        countries.add(new Country(context.getString(R.string.north_korea), context.getString(R.string.pyongyang),
                R.drawable.north_korea, -1, context.getString(R.string.asia), 2));
        countries.add(new Country(context.getString(R.string.oman), context.getString(R.string.maskat),
                R.drawable.oman, -1, context.getString(R.string.asia), 3));
        countries.add(new Country(context.getString(R.string.pakistan), context.getString(R.string.islamabad),
                R.drawable.pakistan, -1, context.getString(R.string.asia), 3));
        countries.add(new Country(context.getString(R.string.panama), context.getString(R.string.panama),
                R.drawable.panama, -1, context.getString(R.string.n_america), 2));
        countries.add(new Country(context.getString(R.string.papua_new_guinea), context.getString(R.string.port_moresby),
                R.drawable.papua_new_guinea, -1, context.getString(R.string.aus_oceania), 2));
        countries.add(new Country(context.getString(R.string.paraguay), context.getString(R.string.asuncion),
                R.drawable.paraguay, -1, context.getString(R.string.s_america), 2));
        countries.add(new Country(context.getString(R.string.peru), context.getString(R.string.lima),
                R.drawable.peru, -1, context.getString(R.string.s_america), 2));
        countries.add(new Country(context.getString(R.string.philippines), context.getString(R.string.manila),
                R.drawable.philippines, -1, context.getString(R.string.asia), 1));
        countries.add(new Country(context.getString(R.string.portugal), context.getString(R.string.lisbon),
                R.drawable.portugal, -1, context.getString(R.string.europe), 0));
        countries.add(new Country(context.getString(R.string.puerto_rico), context.getString(R.string.san_juan),
                R.drawable.puerto_rico, -1, context.getString(R.string.n_america), 2));
        countries.add(new Country(context.getString(R.string.qatar), context.getString(R.string.doha),
                R.drawable.qatar, -1, context.getString(R.string.asia), 3));
        countries.add(new Country(context.getString(R.string.romania), context.getString(R.string.bucharest),
                R.drawable.romania, -1, context.getString(R.string.europe), 1));
        countries.add(new Country(context.getString(R.string.russia), context.getString(R.string.moscow),
                R.drawable.russia, -1, context.getString(R.string.asia), 0));
        countries.add(new Country(context.getString(R.string.rwanda), context.getString(R.string.kigali),
                R.drawable.rwanda, -1, context.getString(R.string.africa), 3));
        countries.add(new Country(context.getString(R.string.san_marino), context.getString(R.string.san_marino),
                R.drawable.san_marino, -1, context.getString(R.string.europe), 1));
        countries.add(new Country(context.getString(R.string.scotland), context.getString(R.string.edinburgh),
                R.drawable.scotland, -1, context.getString(R.string.europe), 0));
        countries.add(new Country(context.getString(R.string.senegal), context.getString(R.string.dakar),
                R.drawable.senegal, -1, context.getString(R.string.africa), 3));
        countries.add(new Country(context.getString(R.string.serbia), context.getString(R.string.belgrade),
                R.drawable.serbia, -1, context.getString(R.string.europe), 1));
        countries.add(new Country(context.getString(R.string.seychelles), context.getString(R.string.victoria),
                R.drawable.seychelles, -1, context.getString(R.string.africa), 3));
        countries.add(new Country(context.getString(R.string.singapore), context.getString(R.string.singapore),
                R.drawable.singapore, -1, context.getString(R.string.asia), 2));
        countries.add(new Country(context.getString(R.string.slovakia), context.getString(R.string.bratislava),
                R.drawable.slovakia, -1, context.getString(R.string.europe), 0));
        countries.add(new Country(context.getString(R.string.slovenia), context.getString(R.string.ljubljana),
                R.drawable.slovenia, -1, context.getString(R.string.europe), 0));
        countries.add(new Country(context.getString(R.string.somalia), context.getString(R.string.mogadishu),
                R.drawable.somalia, -1, context.getString(R.string.africa), 2));
        countries.add(new Country(context.getString(R.string.south_africa), context.getString(R.string.pretoria),
                R.drawable.south_africa, -1, context.getString(R.string.africa), 2));
        countries.add(new Country(context.getString(R.string.south_korea), context.getString(R.string.seoul),
                R.drawable.south_korea, -1, context.getString(R.string.asia), 1));
        countries.add(new Country(context.getString(R.string.spain), context.getString(R.string.madrid),
                R.drawable.spain, -1, context.getString(R.string.europe), 0));
        countries.add(new Country(context.getString(R.string.sri_lanka), context.getString(R.string.colombo),
                R.drawable.sri_lanka, -1, context.getString(R.string.asia), 3));
        countries.add(new Country(context.getString(R.string.sudan), context.getString(R.string.Khartoum),
                R.drawable.sudan, -1, context.getString(R.string.africa), 2));
        countries.add(new Country(context.getString(R.string.suriname), context.getString(R.string.paramaribo),
                R.drawable.suriname, -1, context.getString(R.string.s_america), 3));
        countries.add(new Country(context.getString(R.string.sweden), context.getString(R.string.stockholm),
                R.drawable.sweden, -1, context.getString(R.string.europe), 0));
        countries.add(new Country(context.getString(R.string.switzerland), context.getString(R.string.berno),
                R.drawable.switzerland, -1, context.getString(R.string.europe), 0));
        countries.add(new Country(context.getString(R.string.syria), context.getString(R.string.damascus),
                R.drawable.syria, -1, context.getString(R.string.asia), 2));
        countries.add(new Country(context.getString(R.string.taiwan), context.getString(R.string.taipei),
                R.drawable.taiwan, -1, context.getString(R.string.asia), 2));
        countries.add(new Country(context.getString(R.string.tajikistan), context.getString(R.string.dushanbe),
                R.drawable.tajikistan, -1, context.getString(R.string.asia), 3));
        countries.add(new Country(context.getString(R.string.tanzania), context.getString(R.string.dodoma),
                R.drawable.tanzania, -1, context.getString(R.string.africa), 3));
        countries.add(new Country(context.getString(R.string.thailand), context.getString(R.string.bangkok),
                R.drawable.thailand, -1, context.getString(R.string.asia), 3));
        countries.add(new Country(context.getString(R.string.togo), context.getString(R.string.lome),
                R.drawable.togo, -1, context.getString(R.string.africa), 3));
        countries.add(new Country(context.getString(R.string.tunisia), context.getString(R.string.tunis),
                R.drawable.tunisia, -1, context.getString(R.string.africa), 2));
        countries.add(new Country(context.getString(R.string.turkey), context.getString(R.string.ankara),
                R.drawable.turkey, -1, context.getString(R.string.asia), 1));
        countries.add(new Country(context.getString(R.string.turkmenistan), context.getString(R.string.ashgabat),
                R.drawable.turkmenistan, -1, context.getString(R.string.asia), 3));
        countries.add(new Country(context.getString(R.string.uganda), context.getString(R.string.kampala),
                R.drawable.uganda, -1, context.getString(R.string.africa), 3));
        countries.add(new Country(context.getString(R.string.united_arab_emirates), context.getString(R.string.abu_dhabi),
                R.drawable.united_arab_emirates, -1, context.getString(R.string.asia), 2));
        countries.add(new Country(context.getString(R.string.united_kingdom), context.getString(R.string.london),
                R.drawable.united_kingdom, -1, context.getString(R.string.europe), 0));
        countries.add(new Country(context.getString(R.string.usa), context.getString(R.string.washington),
                R.drawable.usa, -1, context.getString(R.string.n_america), 0));
        countries.add(new Country(context.getString(R.string.uruguay), context.getString(R.string.montevideo),
                R.drawable.uruguay, -1, context.getString(R.string.s_america), 2));
        countries.add(new Country(context.getString(R.string.uzbekistan), context.getString(R.string.tashkent),
                R.drawable.uzbekistan, -1, context.getString(R.string.asia), 3));
        countries.add(new Country(context.getString(R.string.vatican), context.getString(R.string.vatican),
                R.drawable.vatican, -1, context.getString(R.string.europe), 0));
        countries.add(new Country(context.getString(R.string.venezuela), context.getString(R.string.caracas),
                R.drawable.venezuela, -1, context.getString(R.string.s_america), 1));
        countries.add(new Country(context.getString(R.string.vietnam), context.getString(R.string.hanoi),
                R.drawable.vietnam, -1, context.getString(R.string.asia), 2));
        countries.add(new Country(context.getString(R.string.wales), context.getString(R.string.cardiff),
                R.drawable.wales, -1, context.getString(R.string.europe), 1));
        countries.add(new Country(context.getString(R.string.yemen), context.getString(R.string.sanaa),
                R.drawable.yemen, -1, context.getString(R.string.asia), 3));
        countries.add(new Country(context.getString(R.string.zambia), context.getString(R.string.lusaka),
                R.drawable.zambia, -1, context.getString(R.string.africa), 3));
        // Last entry; the final int on each line is always one of 0, 1, 2 or 3, so every country
        // lands in exactly one bucket of pickCountriesByDifficulty.
        countries.add(new Country(context.getString(R.string.zimbabwe), context.getString(R.string.harare),
                R.drawable.zimbabwe, -1, context.getString(R.string.africa), 2));
    }

    /**
     * Returns a new list on every call, so callers may change it without affecting later calls.
     * The int given with each label is the key getModeLabel matches on. The list order (2, 1, 0,
     * 4, 3) is independent of those keys, so a mode's position in the list tells nothing about its
     * key.
     */
    public List<GameType> getQuizModes() {
        List<GameType> quizModes = new ArrayList<>();
        // Labels are read through the context at each call, so they follow the configuration in
        // effect now, not the one from load time.
        quizModes.add(new GameType(context.getString(R.string.capital_country), 2));
        quizModes.add(new GameType(context.getString(R.string.country_capital), 1));
        quizModes.add(new GameType(context.getString(R.string.country_flag), 0));
        quizModes.add(new GameType(context.getString(R.string.country_continent), 4));
        quizModes.add(new GameType(context.getString(R.string.flag_country), 3));

        return quizModes;
    }

    /**
     * Returns three continent labels that differ from the given one, in random order, as wrong
     * options for a continent question. The match is case-sensitive string equality. If continent
     * equals none of the six labels, nothing is removed, and the three are simply a random pick
     * from all six.
     */
    public List<String> getOtherContinents(String continent) {
        List<String> result = new ArrayList<>();
        // Same six resources that loadCountries assigns, so a continent taken from a loaded
        // Country is found here, as long as the configuration has not changed since loading.
        result.add(context.getString(R.string.africa));
        result.add(context.getString(R.string.asia));
        result.add(context.getString(R.string.aus_oceania));
        result.add(context.getString(R.string.europe));
        result.add(context.getString(R.string.n_america));
        result.add(context.getString(R.string.s_america));
        // Because continent is a String, this call binds to remove(Object), not to remove(int). It
        // drops the first equal label and leaves five of the six.
        result.remove(continent);
        // Shuffling before taking a prefix makes both the choice of three and their order random.
        Collections.shuffle(result);

        // subList is a view of the first three entries of the shuffled local list, not a separate
        // list. With five or six labels left there is always room for three. For example, passing
        // the europe label leaves five labels, and any three of them may come back.
        return result.subList(0, 3);
    }

    /**
     * Linear search over a freshly built getQuizModes list, so each call resolves all five labels
     * again. It returns the label of the mode whose key equals type; for example, 4 yields the
     * country_continent label. Any key outside 0 to 4 finds no match and returns null, which
     * callers must handle.
     */
    public String getModeLabel(int type) {
        for (GameType gameType : getQuizModes()) {
            if (gameType.getType() == type) {
                return gameType.getName();
            }
        }
        return null;
    }

    /**
     * Shuffles the stored list in place with Collections.shuffle and returns that same object. A
     * reference a caller kept from an earlier call now sees the new order. Adding to or removing
     * from the returned list changes the repository's own list as well.
     */
    public List<Country> getShuffledCountries() {
        Collections.shuffle(countries);

        return countries;
    }

    /**
     * Returns three capitals of other countries as wrong answers. The country to leave out is
     * found through findCountry, so country may be an exact or a partial name, and a partial name
     * removes the first match in the current shuffled order. If nothing matches, nothing is
     * removed, and the correct country's capital may be among the three.
     */
    public String[] getRandomCapitals(String country) {
        // Working on a copy keeps the removal and the shuffle below off the shared list, so this
        // method leaves the stored order as it was.
        List<Country> others = new ArrayList<>(countries);
        // findCountry returns an element of the stored list, so the copy holds it. When it returns
        // null, contains is false because the list holds no nulls, and the removal is skipped.
        // findCountry runs twice here, and each run scans the list again.
        if (others.contains(findCountry(country))) {
            others.remove(findCountry(country));
        }
        Collections.shuffle(others);

        // The copy needs at least three entries after the removal; with fewer, get throws
        // IndexOutOfBoundsException. The three options are distinct entries, though not
        // necessarily distinct strings.
        return new String[] {others.get(0).getCapital(), others.get(1).getCapital(), others.get(2).getCapital()};
    }

    /**
     * Same steps as getRandomCapitals, but it returns three other countries' names, for questions
     * whose answer is a country name. The same rules apply: a partial match removes the first
     * match in the current order, and with no match the correct name may appear among the three.
     */
    public String[] getRandomNames(String country) {
        List<Country> others = new ArrayList<>(countries);
        if (others.contains(findCountry(country))) {
            others.remove(findCountry(country));
        }
        // The shuffle runs on the copy only, so repeated calls give different options without
        // reordering the stored countries.
        Collections.shuffle(others);

        return new String[] {others.get(0).getName(), others.get(1).getName(), others.get(2).getName()};
    }

    /**
     * Same steps again, but it returns flag drawable resource IDs in an int array. The caller
     * turns these into images, and the correct country's flag is excluded only when findCountry
     * matches it.
     */
    public int[] getRandomFlags(String country) {
        List<Country> others = new ArrayList<>(countries);
        if (others.contains(findCountry(country))) {
            others.remove(findCountry(country));
        }
        Collections.shuffle(others);

        // Three distinct entries give three flag IDs from different countries; with fewer than
        // three countries left after the removal, this line throws IndexOutOfBoundsException.
        return new int[] {others.get(0).getFlagResId(), others.get(1).getFlagResId(), others.get(2).getFlagResId()};
    }

    /**
     * Returns the stored Country object itself, or null when neither pass matches. Because the
     * list is shuffled, the partial pass returns whichever matching entry comes first in the
     * current order. A fragment contained in several names can therefore give a different country
     * on each call. A null name fails no equality test in the first pass, but throws a
     * NullPointerException at contains in the second pass when the list is not empty.
     */
    public Country findCountry(String name) {
        // An exact name wins over a partial one (e.g. "Niger" inside "Nigeria")
        for (Country country : countries) {
            // Case-sensitive equality. Every entry is checked here before any substring test runs,
            // so an exact name always resolves to its own entry, wherever it sits in the list.
            if (country.getName().equals(name)) {
                return country;
            }
        }
        for (Country country : countries) {
            // Reached only when no name is equal to the argument. The test is a case-sensitive
            // substring match, so a fragment in different case finds nothing.
            if (country.getName().contains(name)) {
                return country;
            }
        }
        return null;
    }

    /**
     * Draws quantity random countries for a game level into a new list, or returns null when the
     * buckets cannot supply exactly quantity. Level 0 takes from bucket 0 and tops up from bucket
     * 1. Level 1 takes from bucket 1 and tops up from bucket 2. Level 2 takes up to quantity / 2
     * from bucket 2 and fills the rest from bucket 3. Any other difficulty value, and any quantity
     * of zero or less, gives null. The returned Country objects are the stored ones.
     */
    public List<Country> pickCountriesByDifficulty(int quantity, int difficulty) {
        // Shuffling first gives each bucket a random order, so each call draws a different
        // selection. It also reorders the shared stored list as a side effect.
        List<Country> shuffled = getShuffledCountries();
        List<Country> easy = new ArrayList<>();
        List<Country> normal = new ArrayList<>();
        List<Country> hard = new ArrayList<>();
        List<Country> impossible = new ArrayList<>();
        List<Country> result = new ArrayList<>();
        // Each country goes into the bucket matching its value. A value outside 0 to 3 would go
        // into no bucket and could never be picked.
        for (Country country : shuffled) {
            if (country.getDifficulty() == 0) {
                easy.add(country);
            } else if (country.getDifficulty() == 1) {
                normal.add(country);
            } else if (country.getDifficulty() == 2) {
                hard.add(country);
            } else if (country.getDifficulty() == 3) {
                impossible.add(country);
            }
        }

        // Worked case: quantity 10 with 7 countries at level 0. The loop adds all 7 without
        // hitting 10, the check below finds 7 < 10, and the level-1 loop adds 3 more and returns
        // at size 10.
        if (difficulty == 0) {
            for (Country country : easy) {
                result.add(country);
                // The equality test runs right after each add, so the list stops at exactly
                // quantity and never overshoots.
                if (result.size() == quantity) {
                    return result;
                }
            }

            // A positive quantity that the loop did not reach always leaves size below it, so this
            // branch only fires for a quantity of zero or less. Size can never equal such a
            // quantity, the loop takes the whole bucket, and the result is null.
            if (result.size() >= quantity) {
                return null;
            } else {
                // If levels 0 and 1 together hold fewer than quantity, this loop ends without
                // returning. The partly filled list is then dropped in favour of the final null.
                for (Country country : normal) {
                    result.add(country);
                    if (result.size() == quantity) {
                        return result;
                    }
                }
            }
        } else if (difficulty == 1) {
            // Same scheme one level up: the level-1 bucket first, then level 2 to make up the
            // shortfall, with the same null results for a non-positive quantity or too few
            // countries.
            for (Country country : normal) {
                result.add(country);
                if (result.size() == quantity) {
                    return result;
                }
            }

            if (result.size() >= quantity) {
                return null;
            } else {
                for (Country country : hard) {
                    result.add(country);
                    if (result.size() == quantity) {
                        return result;
                    }
                }
            }
        } else if (difficulty == 2) {
            // half of the countries come from the hard level, the rest from the hardest one
            for (Country country : hard) {
                // The limit is checked before each add and uses integer division. Quantity 7 gives
                // 7 / 2 = 3 from level 2, then 4 from level 3. Quantity 1 gives a limit of 0, so
                // the loop breaks at once and the single country comes from level 3. If level 2
                // holds fewer than the limit, all of it is taken and level 3 covers the rest.
                if (result.size() == quantity / 2) {
                    break;
                }
                result.add(country);
            }

            // For quantity 0 the limit is also 0, so the loop breaks with size 0, and 0 >= 0
            // returns null. Negative quantities also end here: -1 / 2 is 0 in Java, and -3 gives a
            // limit of -1 that is never reached, so every level-2 country gets added before this
            // test fails them.
            if (result.size() >= quantity) {
                return null;
            } else {
                // Adds level-3 countries until the total reaches quantity. If they run out first,
                // control falls through to the final null.
                for (Country country : impossible) {
                    result.add(country);
                    if (result.size() == quantity) {
                        return result;
                    }
                }
            }
        }

        // Reached when a bucket chain runs out before quantity, or when difficulty is not 0, 1 or
        // 2, since no branch handles other values.
        return null;
    }

    /**
     * Returns the countries whose stored continent equals the argument ignoring case, in the
     * alphabetical order that getCountriesSortedByName produces. The comparison uses the string
     * captured at load time, so the argument should be resolved under the same configuration, for
     * example taken from getContinents. A null or unknown label matches nothing and gives an empty
     * list, since equalsIgnoreCase(null) is false.
     */
    public List<Country> filterByContinent(String continent) {
        List<Country> sorted = getCountriesSortedByName();
        List<Country> result = new ArrayList<>();
        for (Country country : sorted) {
            if (country.getContinent().equalsIgnoreCase(continent)) {
                result.add(country);
            }
        }
        return result;
    }

    /**
     * Sorts by name with String.compareTo, which compares UTF-16 code units. The order is
     * case-sensitive and ignores locale, so an accented or non-Latin first letter sorts after
     * every plain Latin one. Each sorted name is then mapped back to its entry through
     * findCountry, whose exact pass gives each distinct name its own entry. Two entries with equal
     * names would both map to whichever comes first in the shuffled list. Because every lookup
     * scans the list, the work grows with the square of its size.
     */
    public List<Country> getCountriesSortedByName() {
        // The shuffle does not affect the sorted result, but it still reorders the shared stored
        // list.
        List<Country> shuffled = getShuffledCountries();
        List<String> names = new ArrayList<>();
        List<Country> result = new ArrayList<>();
        for (Country country : shuffled) {
            names.add(country.getName());
        }

        // Sorts only the local copy of the names; the stored Country list keeps the shuffled
        // order.
        Collections.sort(names);
        for (String name : names) {
            Country country = findCountry(name);
            if (country != null) {
                result.add(country);
            }
        }

        return result;
    }

    /**
     * Builds a new list of the six continent labels in a fixed order, resolved on each call. These
     * are the same six that getOtherContinents starts from and that loadCountries assigns, so each
     * label selects at least one country in filterByContinent while the configuration is
     * unchanged.
     */
    public List<String> getContinents() {
        List<String> result = new ArrayList<>();
        result.add(context.getString(R.string.africa));
        result.add(context.getString(R.string.asia));
        result.add(context.getString(R.string.aus_oceania));
        result.add(context.getString(R.string.europe));
        result.add(context.getString(R.string.n_america));
        result.add(context.getString(R.string.s_america));
        return result;
    }
}
