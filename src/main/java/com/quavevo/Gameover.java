/*
 * Shows a finished race's result. The score passed in the launching Intent is compared with the
 * best score kept in private preferences. If it is higher it is saved, and a label says which case
 * applied. Two buttons start a new race or close this screen.
 */
package com.quavevo;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

public class Gameover extends Activity{
	
@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	requestWindowFeature(Window.FEATURE_NO_TITLE);
	setContentView(R.layout.gameover);
	
	TextView textView = findViewById(R.id.txtLabel);
	Button btnstartagain = findViewById(R.id.button1);
	Button btnExit = findViewById(R.id.button2);
	
	btnstartagain.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			startActivity(new Intent(Gameover.this,RaceActivity.class));
		}
	});
	
	btnExit.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			finish();
		}
	});
	
	SharedPreferences Sf = getSharedPreferences("SCORE", MODE_PRIVATE);
	
	int score = (int) Sf.getLong("SCORE", 0);
	// Only a strictly higher score replaces the stored one. With 120 stored, a new 150 is saved
	// and shown as "Highest Score : 150", while an equal 120 shows "Score : 120".
	if (score < getIntent().getExtras().getInt("score")) {
		SharedPreferences.Editor e = Sf.edit();
		e.putLong("SCORE",getIntent().getExtras().getInt("score"));
		e.commit();
		textView.setText("Highest Score : " + getIntent().getExtras().getInt("score"));
	}else{
		textView.setText("Score : " + getIntent().getExtras().getInt("score"));
	}
	
	
}

}
