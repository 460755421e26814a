package co.vallemex.library.resol;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Sizes are given in pixels on one design canvas, DESIGN_WIDTH x DESIGN_HEIGHT in portrait, and
 * converted to the device's pixels by the Resolution Knight.
 */
public class LibraryResol {
	public static final int DESIGN_WIDTH = 720;
	public static final int DESIGN_HEIGHT = 1280;
	
	public static class ResolKnight {
		public String mPhoneModel;
		private float mRatioX;
		private float mRatioY;
		private float mScaledDensity;
		
		public ResolKnight( Resources res, String phoneModel ) {
			DisplayMetrics dm = res.getDisplayMetrics();
			mPhoneModel = phoneModel;
			mRatioX = ( float ) dm.widthPixels / DESIGN_WIDTH;
			mRatioY = ( float ) dm.heightPixels / DESIGN_HEIGHT;
			mScaledDensity = dm.scaledDensity;
		}
		
		/**
		 * A design size to device pixels along the X axis, rounded to the nearest pixel.
		 */
		public int szPDtoPXaxis( int pd ) {
			return Math.round( pd * mRatioX );
		}
		
		/**
		 * A design size to device pixels along the Y axis, rounded to the nearest pixel.
		 */
		public int szPDtoPYaxis( int pd ) {
			return Math.round( pd * mRatioY );
		}
		
		/**
		 * The common scale, the smaller of the two ratios, so that the size fits on both axes.
		 */
		public int szPDtoPC( int pd ) {
			return Math.round( pd * Math.min( mRatioX, mRatioY ) );
		}
		
		/**
		 * szPDtoPC expressed in sp.
		 */
		public float szPDtoSPC( int pd ) {
			return szPDtoPC( pd ) / mScaledDensity;
		}
	}
}
