/*
 * Tests the Resolution Knight's scaling on two screens and the init contract of BaseAppSpace. Each
 * test builds a fresh App subclass through setUp, which runs init on the Robolectric application.
 * The init test shows that a second init call leaves mResolK, mUI and the reInit count as they
 * were after the first.
 */
package co.vallemex.library.resol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ResolTest {
	/**
	 * An app as the library's users write it; reInit counts its calls.
	 */
	static class App extends BaseAppSpace {
		int mReInits = 0;
		
		@Override
		public void reInit( Context ct ) {
			mReInits++;
		}
	}
	
	/**
	 * A bare App is built directly instead of as the running application, so init is called by
	 * hand with the real application context.
	 */
	static App setUp() {
		App app = new App();
		app.init( RuntimeEnvironment.getApplication() );
		return app;
	}
	
	@Test
	@Config(qualifiers = "w360dp-h640dp-xxhdpi")
	public void knightScalesDesignSizesToTheDisplay() {
		// 1080 x 1920 px on the 720 x 1280 canvas: 1.5 on both axes, scaledDensity 3.
		LibraryResol.ResolKnight rk = setUp().mResolK;
		// 25 × 1.5 = 37.5, and Math.round takes it up to 38.
		assertEquals( 38, rk.szPDtoPXaxis( 25 ) );
		assertEquals( 150, rk.szPDtoPYaxis( 100 ) );
		assertEquals( 54, rk.szPDtoPC( 36 ) );
		// The 54 px common size divided by scaledDensity 3 gives 18 sp.
		assertEquals( 18f, rk.szPDtoSPC( 36 ), 0.001f );
	}
	
	@Test
	@Config(qualifiers = "w480dp-h640dp-xhdpi")
	public void commonScaleTakesTheSmallerRatio() {
		// 960 x 1280 px: 4/3 along X, 1 along Y.
		LibraryResol.ResolKnight rk = setUp().mResolK;
		assertEquals( 400, rk.szPDtoPXaxis( 300 ) );
		assertEquals( 300, rk.szPDtoPYaxis( 300 ) );
		// The common scale is min(4/3, 1) = 1, so 300 stays 300 while the X axis gives 400.
		assertEquals( 300, rk.szPDtoPC( 300 ) );
	}
	
	@Test
	public void initSetsUpAndCallsReInitOnce() {
		App app = setUp();
		LibraryResol.ResolKnight rk = app.mResolK;
		UIEntity ui = app.mUI;
		// The second init must change nothing: reInit stays at one call and the same knight and UI
		// objects remain.
		app.init( RuntimeEnvironment.getApplication() );
		assertEquals( 1, app.mReInits );
		assertSame( rk, app.mResolK );
		assertSame( ui, app.mUI );
		assertEquals( android.os.Build.MODEL, app.mPhoneModel );
		assertEquals( android.os.Build.VERSION.RELEASE, app.mAndroidVersion );
	}
}
