// Stand-in for AdMob's ad request (com.google.android.gms.ads.AdRequest); it carries nothing.
package com.google.android.gms.ads;

public class c_2 {

    private c_2() {
    }

    /**
     * AdRequest.Builder: a() builds.
     */
    public static class a_2 {

        public c_2 a() {
            return new c_2();
        }
    }
}
