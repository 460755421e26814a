/*
 * Application base that records the device model and OS release on first init, builds a resolution
 * helper and UI entity from them, then calls the subclass's reInit.
 */
package co.vallemex.library.resol;

import android.app.Application;
import android.content.Context;
import android.os.Build;

public abstract class BaseAppSpace extends Application {
	public String mAndroidVersion;
	public String mPhoneModel;
	public Boolean mbProcess;
	public LibraryResol.ResolKnight mResolK;
	public UIEntity mUI;
	
	protected void init( Context ct ) {
		// A null mbProcess marks the first call; later calls skip setup and reInit.
		if ( mbProcess == null ) {
			mbProcess = true;
			mPhoneModel = Build.MODEL;
			mAndroidVersion = Build.VERSION.RELEASE;
			mResolK = new LibraryResol.ResolKnight( ct.getResources(), mPhoneModel );
			mUI = new UIEntity( mResolK );
			reInit( ct );
		}
	}
	
	public abstract void reInit( Context ct );
}
