/*
 * Stores the screen width and height in Config, shows the home layout and opens RaceActivity when
 * its button is tapped; Racer reads these Config values for its sizes and positions, so they must
 * be set first.
 */
package com.quavevo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class StraightRaceActivity extends Activity {

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Config.setMaxWidth(Config.getScreenWidth(this));
        Config.setMaxHeight(Config.getScreenHeight(this));

        setContentView(R.layout.home);

        Button btnstartrace = findViewById(R.id.button1);
        btnstartrace.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startActivity(new Intent(StraightRaceActivity.this, RaceActivity.class));
            }
        });
    }
}
