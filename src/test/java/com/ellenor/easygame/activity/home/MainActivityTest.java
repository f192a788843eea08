package com.ellenor.easygame.activity.home;

import static com.ellenor.easygame.AppTestSupport.startHome;
import static com.ellenor.easygame.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.ellenor.easygame.R;
import com.ellenor.easygame.coreapi.JsonStorage;
import com.ellenor.easygame.coreapi.e.Preferences;
import com.ellenor.easygame.database.SettingLoader;
import com.ellenor.easygame.model.CachedRecord;
import com.ellenor.easygame.model.UserProfile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void homeLoadsAccountAndCachesSettings() {
        MainActivity activity = startHome().get();

        assertEquals("0", text(activity.getWindow().getDecorView(), R.id.money_id));
        assertEquals("0", Preferences.getString("Point", ""));
        assertNotNull(JsonStorage.getInstance().load("Account", UserProfile.class));
        CachedRecord order = SettingLoader.getInstance(activity).query(CachedRecord.class, "setting_key", "Sort_Ad_Play").first();
        assertEquals("1,3,4,7,8", order.getDescription());
    }
}
