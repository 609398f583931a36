/*
 * Empty class with no fields or methods, so instances carry no data.
 */
package com.calralix.professional.model.otp;

public class Headers {

}
