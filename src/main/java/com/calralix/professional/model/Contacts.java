/*
 * Holds a serializable name and email pair for one contact.
 */
package com.calralix.professional.model;

import java.io.Serializable;

public class Contacts implements Serializable {
    public String name;
    public String email;
}
