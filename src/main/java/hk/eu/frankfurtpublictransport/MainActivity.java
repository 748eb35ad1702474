/*
 * Hosts the app info fragment as the launcher activity's entire content.
 */
package hk.eu.frankfurtpublictransport;

import android.app.Activity;
import android.os.Bundle;

import hk.eu.frankfurtpublictransport.settings.AppInfoFragment;

/**
 * Launcher activity: shows the app info tab.
 */
public class MainActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// On recreation, the framework restores the already added fragment from saved state, so
		// adding it again would stack a second copy.
		if (savedInstanceState == null) {
			getFragmentManager().beginTransaction().add(android.R.id.content, new AppInfoFragment()).commit();
		}
	}
}
