/*
 * Plain record for one add-on feature: role counters, status, group and attribute type, with price
 * and default value held as strings.
 */
package com.calralix.professional.model;

public class AlaKart {
    public int id;
    public String name;
    public int customer;
    public int seller;
    public int experts;
    public int status;
    public int ala_kart;
    public int group_id;
    public int attribute_type;
    public String ala_kart_price;
    public String default_value;
    public String attribute_type_value;
    public String created_at;
    public String updated_at;
    public String deleted_at;
}
