/*
 * Spinner that reports whether its current selection differs from mOriginPos; setSelection only
 * delegates and never updates that baseline.
 */
package co.vallemex.library.widget;

import android.content.Context;
import android.util.Log;
import android.widget.Spinner;

public class MySpinner extends Spinner {

	public int mOriginPos = 0;
	
	public MySpinner(Context context)
	{
		super(context);
	}
	
	@Override
	public void setSelection(int position)
	{
		super.setSelection(position);
	}
	
	public Boolean isChanged()
	{
        Log.i("LOG","Origin pos = " + mOriginPos + ", new position = " + getSelectedItemPosition());
        // With mOriginPos left at 0, choosing the first item counts as unchanged.
        if(getSelectedItemPosition()==mOriginPos) {
        	return false;
        }
        return true;
	}
}
