/*
 * An activity that only shows the activity_push layout from the imported resource class.
 */
package com.norlelio.racing.carspeed;

import android.app.Activity;
import android.os.Bundle;

public class PushActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(com.midara.push.adv.R.layout.activity_push);
	}

}
