package com.ellenor.easygame.activity.auto;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellenor.easygame.R;
import com.ellenor.easygame.activity.home.MainActivity;
import com.ellenor.easygame.coreapi.JsonStorage;
import com.ellenor.easygame.coreapi.e.EventBus;
import com.ellenor.easygame.coreapi.e.Preferences;
import com.ellenor.easygame.model.AutoLoginData;

/**
 * Each radio choice is written to Preferences the moment it is checked. The start button then
 * copies the stored values into an AutoLoginData saved under "Auto".
 */
public class AutoScreenActivity extends AppCompatActivity{

    @BindView(R.id.btnBack)
    ImageView btnBack;
    @BindView(R.id.autoOneApp)
    RadioButton autoOneApp;
    @BindView(R.id.autoMutiApp)
    RadioButton autoMutiApp;

    @BindView(R.id.groupCateId)
    RadioGroup groupCateId;
    @BindView(R.id.time5Minute)
    RadioButton time5Minute;
    @BindView(R.id.time10Minute)
    RadioButton time10Minute;
    @BindView(R.id.time15Minute)
    RadioButton time15Minute;
    @BindView(R.id.groupTimeId)
    RadioGroup groupTimeId;
    @BindView(R.id.time10seconds)
    RadioButton time10seconds;
    @BindView(R.id.time15seconds)
    RadioButton time15seconds;
    @BindView(R.id.time20seconds)
    RadioButton time20seconds;
    @BindView(R.id.groupTimeChangeScreenId)
    RadioGroup groupTimeChangeScreenId;

    Button startButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_screen);

        ButterKnife.bind(this);
        // Runs after bind so the @BindView fields used below, such as time10Minute, are already
        // set.
        setupViews();
    }

    public void setupViews() {
        startButton = findViewById(R.id.btnStartAuto);

        groupTimeId.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Get  select RadioButton id
                if (checkedId == R.id.time5Minute) {
                    Preferences.putInt("TimeAuto", 300000);
                } else if (checkedId == R.id.time10Minute) {
                    // Values are in milliseconds: 600000 = 10 × 60 × 1000, and 900000 is 15
                    // minutes.
                    Preferences.putInt("TimeAuto", 600000);
                } else if (checkedId == R.id.time15Minute) {
                    Preferences.putInt("TimeAuto", 900000);
                }
            }
        });

        // The listener is attached first so that this default check fires it and writes TimeAuto.
        // Checking before attaching would leave the key unwritten.
        time10Minute.setChecked(true);

        groupTimeChangeScreenId.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Get  select RadioButton id
                if (checkedId == R.id.time10seconds) {
                    Preferences.putInt("TimeChange", 10000);
                } else if (checkedId == R.id.time15seconds) {
                    Preferences.putInt("TimeChange", 15000);
                } else {
                    Preferences.putInt("TimeChange", 20000);
                }
            }
        });

        // Same order as above: this check fires the listener and stores 15000.
        time15seconds.setChecked(true);

        groupCateId.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Get  select RadioButton id
                if (checkedId == R.id.autoOneApp) {
                    Preferences.putInt("CateAuto", 1);
                } else {
                    Preferences.putInt("CateAuto", 2);
                }
            }
        });
        autoOneApp.setChecked(true);

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AutoLoginData loginData = new AutoLoginData();
                // These defaults apply only if no listener has written the key. The default checks
                // in setupViews write all three first.
                loginData.cateAuto = Preferences.getInt("CateAuto", 1);
                loginData.timeAuto = Preferences.getInt("TimeAuto", 15);
                loginData.timeChange = Preferences.getInt("TimeChange", 15000);
                JsonStorage.getInstance().save(loginData, "Auto");
                // The posted event is a new instance with default fields; the chosen values travel
                // only through the "Auto" save above.
                EventBus.getInstance().post(new AutoLoginData());
                Preferences.putInt("RunningAuto", 1);
                // Dereferences the static MainActivity.instance, so it must be non-null when start
                // is pressed.
                MainActivity.instance.stopLifeTimer();
                finish();
            }
        });
    }
}
