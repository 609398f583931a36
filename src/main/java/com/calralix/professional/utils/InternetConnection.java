/*
 * Declares one callback, Retry, which takes an int naming an API call.
 */
package com.calralix.professional.utils;

public interface InternetConnection {
    public void Retry(int ApiName);
}
