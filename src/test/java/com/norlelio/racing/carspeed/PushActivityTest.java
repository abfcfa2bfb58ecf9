/*
 * Checks that PushActivity's content view is a single TextView showing app_name from the
 * com.midara.push.adv resources.
 */
package com.norlelio.racing.carspeed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PushActivityTest {

    @Test
    public void showsTheActivityPushLayout() {
        PushActivity activity = Robolectric.buildActivity(PushActivity.class).setup().get();
        // The cast throws ClassCastException if the content view is anything but a TextView.
        TextView content = (TextView) shadowOf(activity).getContentView();
        assertEquals(activity.getString(com.midara.push.adv.R.string.app_name), content.getText().toString());
    }
}
