// Stand-in for an AppLovin ad (com.applovin.sdk.AppLovinAd); it carries nothing.
package com.applovin.d;

/**
 * Empty here, unlike the real ad interface, which exposes its size and type.
 */
public class a_2 {
}
