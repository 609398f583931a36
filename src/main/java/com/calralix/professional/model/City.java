/*
 * Holds a status-coded result that lists cities as int id and text pairs, nested one level down
 * inside CityData.
 */
package com.calralix.professional.model;

import java.util.ArrayList;

public class City {
    public int Code;
    public boolean IsSuccess;
    public String Message;

    public CityData data;

    public class CityData {
        public ArrayList<CityModel> cities;
    }
    public class CityModel {
        public int id;
        public String text;
    }


}
