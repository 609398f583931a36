/*
 * One category as a numeric id with its display value; it is Serializable so ProjectList can hold
 * lists of it.
 */
package com.calralix.professional.model;

import java.io.Serializable;

public class ProjectCategories implements Serializable {
    public int id;
    public String val;
}
