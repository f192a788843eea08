// Stand-in for AdMob's reward item (com.google.android.gms.ads.reward.RewardItem): a() is the
// reward type, b() the amount.
package com.google.android.gms.ads.c;

/**
 * AdMob's RewardItem is an interface, not class.
 */
public class a_2 {
    private final String type;
    private final int amount;

    public a_2(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public String a() {
        return type;
    }

    public int b() {
        return amount;
    }
}
