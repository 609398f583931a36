/*
 * Linear interpolation: fraction 0.5 between 10 and 20 gives 15.
 */
package com.calralix.navslidedrawer.util;

public abstract class SideNavUtils {
	
    public static float evaluate(float fraction, float startValue, float endValue) {
        return startValue + fraction * (endValue - startValue);
    }
}
