/*
 * Two static tables allocated once at class load with fixed sizes of 31 and 31 by 50. Every slot
 * is null until filled, and indexes past those bounds throw ArrayIndexOutOfBoundsException.
 */
package com.mivaro.tv.tvshopping.model;

public class CityChoose {

    public static String[] provinces = new String[31];
    public static String[][] cities = new String[31][50];

}
