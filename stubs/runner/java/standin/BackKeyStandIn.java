// The host's part: the device's BACK key. When BACK reaches Activity.onBackPressed, Robolectric's
// ShadowActivity only marks the activity finished; on the device the system then asks the activity to
// finish, so that its own finish() runs (TVPlayerActivity stores its watch history there). This shadow,
// named in src/test/resources/robolectric.properties, ends BACK in the activity's finish().
package standin;

import android.app.Activity;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

@Implements(Activity.class)
public class BackKeyStandIn extends ShadowActivity {

    @Implementation
    @Override
    protected void onBackPressed() {
        realActivity.finish();
    }
}
