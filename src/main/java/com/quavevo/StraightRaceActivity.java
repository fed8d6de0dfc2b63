package com.quavevo;

import android.app.Activity;
import android.os.Bundle;

public class StraightRaceActivity extends Activity {

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Store the screen size first; Racer's fields and drawing read it from Config.
        Config.setMaxWidth(Config.getScreenWidth(this));
        Config.setMaxHeight(Config.getScreenHeight(this));

        setContentView(R.layout.home);
    }
}
