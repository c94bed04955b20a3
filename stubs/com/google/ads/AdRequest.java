/*
 * Stand-in for the ad service's ad request. There is no ad network here; a request carries nothing.
 */
package com.google.ads;

public class AdRequest {
}
