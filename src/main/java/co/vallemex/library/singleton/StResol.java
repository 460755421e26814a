/*
 * Holds one lazily created shared instance with the device model, Android release, and a
 * resolution helper and UI entity built from them.
 */
package co.vallemex.library.singleton;

import android.content.Context;

import co.vallemex.library.resol.LibraryResol;
import co.vallemex.library.resol.UIEntity;

public class StResol {

	private static StResol stResol = null;
	
	public int id = 1;
	public String mPhoneModel;
	public String mAndroidVersion;
	public LibraryResol.ResolKnight mResolK;
	public UIEntity mUI;
	
	/**
	 * Only the first call's context is used; later calls return the cached instance and ignore ct.
	 */
	public static StResol getInstance(Context ct)
	{
		if(stResol==null) {
			stResol = new StResol(ct);
		}
		return stResol;
	}
	
	private StResol(Context ct)
	{
		// Init the Phone and OS information
		mPhoneModel = android.os.Build.MODEL;
        mAndroidVersion = android.os.Build.VERSION.RELEASE;
        // Init the Resol and UI
        mResolK = new LibraryResol.ResolKnight(ct.getResources(), mPhoneModel);
        // Built after mResolK, since UIEntity takes it.
        mUI = new UIEntity(mResolK);
	}
}
