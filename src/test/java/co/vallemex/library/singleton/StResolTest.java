/*
 * Checks that StResol is one shared instance. The first getInstance records the device model and
 * Android release, and later calls with an activity or even a null context return the same object
 * and UI.
 */
package co.vallemex.library.singleton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.os.Build;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StResolTest {
	@Test
	public void oneSetupSharedByEveryCaller() {
		StResol first = StResol.getInstance( RuntimeEnvironment.getApplication() );
		assertEquals( Build.MODEL, first.mPhoneModel );
		assertEquals( Build.VERSION.RELEASE, first.mAndroidVersion );
		assertSame( first, StResol.getInstance( Robolectric.buildActivity( Activity.class ).get() ) );
		// Once the instance exists, a null context is accepted because the existing object is
		// returned.
		assertSame( first.mUI, StResol.getInstance( null ).mUI );
	}
}
