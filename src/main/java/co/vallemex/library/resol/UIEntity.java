/*
 * Builds Android text, edit, image and layout-param objects whose font sizes, dimensions and
 * margins are first run through the ResolKnight held in mRK. The three non-static inner helpers
 * are reached through mTv, mImg and mLayout, and all of them share that one mRK. Each view factory
 * comes in two forms: an int-id form that sets the id directly, and a MutableInt form that takes
 * the next id from a counter the caller holds, through appendID. TextLayout bundles text and
 * RelativeLayout settings that initTextLayout and initLineLayout read. Rule arrays are decoded the
 * same way everywhere: five anchor rules take the following element as an anchor id, and every
 * other rule is set to TRUE.
 */
package co.vallemex.library.resol;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils.TruncateAt;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import co.vallemex.library.widget.MyEditText;
import co.vallemex.library.widget.MyTextView;

import org.apache.commons.lang3.mutable.MutableInt;

/**
 * Helpers that build views and layout params scaled by the Resolution Knight.
 * */
public class UIEntity {
	/**
	 * The Resolution Knight
	 * */
	private LibraryResol.ResolKnight mRK;
	/**
	 * Text and edit-text factories. Like mImg and mLayout it is an inner instance, so its
	 * conversions go through this object's mRK.
	 */
	public TextEntity mTv;
	public ImageEntity mImg;
	public LayoutEntity mLayout;
	/**
	 * The helpers read mRK only when their methods run, so every conversion they make uses the
	 * knight passed here.
	 */
	public UIEntity(LibraryResol.ResolKnight reK){
		mRK=reK;
		mTv=new TextEntity();
		mImg=new ImageEntity();
		mLayout=new LayoutEntity();
	}
	
	/**
	 * Gives v the counter's current value and then advances the counter, so repeated calls with
	 * one MutableInt number views one after another. For example, a counter at 10 yields id 10 and
	 * is left at 11. A null counter leaves the view's id untouched.
	 */
	public void appendID(View v,MutableInt id){
		if(id!=null){
			v.setId(id.getValue());
			id.add(1);
		}
	}

	public class TextEntity{
		/**
		 * Styles an existing text view as a list row. The text size 36 is converted through
		 * szPDtoPC and set as raw pixels, and the left padding 25 is converted on the X axis. The
		 * other three paddings are reset to zero.
		 */
		public void listTextView(MyTextView view) {
	    	view.setTextSize(TypedValue.COMPLEX_UNIT_PX,mRK.szPDtoPC(36));
	    	view.setTextColor(Color.WHITE);
	    	view.setPadding(mRK.szPDtoPXaxis(25),0,0,0);
	    	view.setGravity(Gravity.CENTER_VERTICAL);
	    }
		
		/**
		 * Each editInit and textInit overload does a common* step (new view plus id) followed by
		 * initGeneral. The overloads that take line and width then also call initLineWidth, so the
		 * line mode is applied after the text and size.
		 */
		public MyEditText editInit(Context ct, int px, int color, Typeface type, int id, String str) {
			MyEditText edit=commonEdit(ct, id);
			initGeneral(edit, px, color, type, str);
			return edit;
		}
		
		public MyEditText editInit(Context ct, int px, int color, Typeface type, int line, int width, int id, String str) {
			MyEditText edit=commonEdit(ct, id);
			initGeneral(edit, px, color, type, str);
			initLineWidth(edit, line, width);
			return edit;
		}
		/**
		 * Counter-based variant: the id is drawn from the MutableInt, and a null counter leaves
		 * the view without an assigned id.
		 */
		public MyEditText editInit(Context ct, int px, int color, Typeface type, MutableInt id, String str) {
			MyEditText edit=commonEdit(ct, id);
			initGeneral(edit, px, color, type, str);
			return edit;
		}
		public MyEditText editInit(Context ct, int px, int color, Typeface type, int line, int width, MutableInt id, String str) {
			MyEditText edit=commonEdit(ct, id);
			initGeneral(edit, px, color, type, str);
			initLineWidth(edit, line, width);
			return edit;
		}

		public MyTextView textInit(Context ct, int px, int color, Typeface type, MutableInt id, String str) {
			MyTextView tv=commonText(ct, id);
			initGeneral(tv, px, color, type, str);
			return tv;
		}

		public MyTextView textInit(Context ct, int px, int color, Typeface type, int id, String str) {
			MyTextView tv=commonText(ct, id);
			initGeneral(tv, px, color, type, str);
			return tv;
		}
		
		public MyTextView textInit(Context ct, int px, int color, Typeface type, int line, int width, MutableInt id, String str) {
			MyTextView tv=commonText(ct, id);
			initGeneral(tv, px, color, type, str);
			initLineWidth(tv, line, width);
			return tv;
		}
		public MyTextView textInit(Context ct, int px, int color, Typeface type, int line, int width, int id, String str) {
			MyTextView tv=commonText(ct, id);
			initGeneral(tv, px, color, type, str);
			initLineWidth(tv, line, width);
			return tv;
		}
	    /**
	     * Shared setup for the counter-based textInit overloads. The id is taken through appendID
	     * here, so the counter is advanced before any styling is applied.
	     */
	    private MyTextView commonText(Context ct, MutableInt id){
	    	MyTextView tv=new MyTextView(ct);
	    	//MyTextView wonder too much space when text is not enough to fill MaxLine
	    	tv.setIncludeFontPadding(false);
	    	tv.setBackgroundColor(Color.TRANSPARENT);
	    	UIEntity.this.appendID(tv,id);
	    	return tv;
	    }
	    /**
	     * The int form sets the given id as is and never touches a counter.
	     */
	    private MyTextView commonText(Context ct, int id){
	    	MyTextView tv=new MyTextView(ct);
	    	tv.setIncludeFontPadding(false);
	    	tv.setBackgroundColor(Color.TRANSPARENT);
	    	tv.setId(id);
	    	return tv;
	    }
	    /**
	     * Unlike commonText, the edit view keeps its default background; only font padding is
	     * turned off.
	     */
	    private MyEditText commonEdit(Context ct, int id){
	    	MyEditText edit=new MyEditText(ct);
	    	edit.setIncludeFontPadding(false);
	    	edit.setId(id);
	    	return edit;
	    }
	    
	    private MyEditText commonEdit(Context ct, MutableInt id){
	    	MyEditText edit=new MyEditText(ct);
	    	edit.setIncludeFontPadding(false);
	    	UIEntity.this.appendID(edit,id);
	    	return edit;
	    }
		/**
		 * px is not applied directly. It is converted through szPDtoPC and the result is set in
		 * raw pixels (COMPLEX_UNIT_PX), so TextView adds no further density scaling. A null
		 * typeface or string leaves the view's current one in place.
		 */
		private void initGeneral(
		    		TextView view, int px, int color, Typeface type,String str) {
		    	view.setTextSize(TypedValue.COMPLEX_UNIT_PX, mRK.szPDtoPC(px));
		    	view.setTextColor(color);
		    	if(type!=null)view.setTypeface(type);
		    	if(str!=null)view.setText(str);
		    }
		    
		/**
		 * line selects the mode: 1 means a single line, -1 means multi-line with no maximum set
		 * here, and any other value becomes the maximum line count. All three modes ellipsize at
		 * the end. A width of 0 or less leaves the width uncapped; otherwise it is converted
		 * through szPDtoPC, so 300 becomes mRK.szPDtoPC(300) pixels.
		 */
		private void initLineWidth(TextView view, int line, int width) {
		    	if (line == 1) {
		    		view.setSingleLine();
		    		//Note
		    		//we may add Elipsize only when our view is a fixed Size
		    		//but a view tend to be Square and change if its text too long
		    		// and will not susceptible to it's go too small problem because
		    		// we set a MaxWidth for it
		    		// so we still use Elipsize
		    		view.setEllipsize(TruncateAt.END);
		    	}
		    	else if(line==-1){
		    		// Turns single-line mode off, so the line count is then bounded only by the
		    		// layout.
		    		view.setSingleLine(false);
		    		view.setEllipsize(TruncateAt.END);
		    		
		    	}
		    	else {
		    		view.setMaxLines(line);
		    		view.setEllipsize(TruncateAt.END);
		    	}
		    	if(width>0){
		    		//cap the view's width
		    		view.setMaxWidth(mRK.szPDtoPC(width));
		    	}
		}
			    
	    /**
	     * A non-zero mSizePx styles tv as text. A zero mSizePx instead treats tv as a coloured
	     * block that uses mColor as its background rather than its text colour. Positioning is
	     * handled afterwards in both cases.
	     */
	    public void initTextLayout(MyTextView tv, TextLayout config){
	    	if(config.mSizePx!=0){
		    	tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,mRK.szPDtoPC(config.mSizePx));
		    	// mType is passed even when null, whereas initGeneral skips a null typeface.
		    	tv.setTypeface(config.mType);
		    	tv.setIncludeFontPadding(false);
		    	tv.setTextColor(config.mColor);
		    	// -1 is the marker for keeping the current gravity, and it is TextLayout's
		    	// default.
		    	if(config.mGravity!=-1)tv.setGravity(config.mGravity);
		    	// mLine 1 gives one ellipsized line, and -1 maps to Integer.MAX_VALUE maximum
		    	// lines. Any other value, such as 3, is used directly as the maximum.
		    	if(config.mLine==1){
		    		tv.setSingleLine();
		    		//Note
		    		//we may add Elipsize only when our view is a fixed Size
		    		//but a view tend to be Square and change if its text too long
		    		// and will not susceptible to it's go too small problem because
		    		// we set a MaxWidth for it
		    		// so we still use Elipsize
		    		tv.setEllipsize(TruncateAt.END);
		    	}
		    	else tv.setMaxLines(config.mLine==-1?Integer.MAX_VALUE:config.mLine);
	    	}
	    	else {
	    		// Block branch: padding is cleared and mColor becomes the background. None of the
	    		// text settings above are applied.
	    		tv.setPadding(0, 0, 0, 0);
	    		tv.setBackgroundColor(config.mColor);
	    	}
	    	RelativeLayout.LayoutParams relParam=new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	    	// Only a positive width caps tv. The default WRAP_CONTENT is negative and so leaves it
	    	// uncapped. The cap is converted on the X axis.
	    	if(config.mWidthPx>0){
	    		tv.setMaxWidth(mRK.szPDtoPXaxis(config.mWidthPx));
	    	}

	    	if(config.maRelAttr!=null){
	    		int[] rules=config.maRelAttr;
	    		for(int i=0;i<rules.length;i++){
	    			// A rule that takes an anchor consumes the next element as the anchor view id,
	    			// so such a rule must never be the last element. Every other rule is added
	    			// with RelativeLayout.TRUE. For example, {BELOW, 5,
	    			// CENTER_HORIZONTAL} places the view below view 5 and centres it horizontally.
	    			// Rules outside these five are always treated as on/off rules.
	    			if(rules[i]==RelativeLayout.RIGHT_OF
	    					||rules[i]==RelativeLayout.LEFT_OF
	    					||rules[i]==RelativeLayout.ABOVE
	    					||rules[i]==RelativeLayout.BELOW
	    					||rules[i]==RelativeLayout.ALIGN_TOP){
	    				relParam.addRule(rules[i],rules[i+1]);
	    				i++;
	    				continue;
	    			}
	    			relParam.addRule(rules[i], RelativeLayout.TRUE);
	    		}
	    		// Margins are applied only when rules exist, and each side goes through szPDtoPC.
	    		relParam.topMargin=mRK.szPDtoPC(config.mRelYtoTop);
	    		relParam.bottomMargin=mRK.szPDtoPC(config.mRelYtoBot);
	    		relParam.leftMargin=mRK.szPDtoPC(config.mRelXtoLeft);
				relParam.rightMargin=mRK.szPDtoPC(config.mRelXtoRight);
	    		tv.setLayoutParams(relParam);
	    	}
	    	else {
	    		// Without rules, tv gets plain wrap-content params, so the margin fields in config
	    		// are ignored.
	    		relParam=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	    		tv.setLayoutParams(relParam); 
	    	}
	    }
	}
	public class ImageEntity{

	    /**
	     * FIT_XY stretches the image to the view's bounds. The transparent background and zero
	     * padding replace the button's default backdrop, so the image fills the whole view.
	     */
	    private ImageButton commonImgBtn(Context ct, MutableInt id){
	   	 	ImageButton view=new ImageButton(ct);
	   	 	view.setScaleType(ScaleType.FIT_XY);
	   	 	view.setBackgroundColor( Color.TRANSPARENT);
	   	 	view.setPadding(0, 0, 0, 0);
	   	 	appendID(view, id);
	   	 	return view;
	    }
	    
	    /**
	     * A draw_id of 0 skips setImageResource, leaving a blank button whose image can be set
	     * later.
	     */
	    public ImageButton imgBtn(Context ct, int draw_id, MutableInt id){
	   	 	ImageButton view=commonImgBtn(ct, id);
	   	 	if(draw_id!=0)
	   	 	view.setImageResource(draw_id);
	   	 	return view;
	    }
	    /**
	     * A null drawable likewise leaves the button without an image.
	     */
	    public ImageButton imgBtn(Context ct, Drawable drawable, MutableInt id){
	   	 	ImageButton view=commonImgBtn(ct, id);
	   	 	if(drawable!=null)
	   	 	view.setImageDrawable(drawable);
	   	 	return view;
	    }
	    

	    /**
	     * Same setup as commonImgBtn, but for a plain ImageView.
	     */
	    private ImageView commonImg(Context ct, MutableInt id){
	   	 	ImageView view=new ImageView(ct);
	   	 	view.setScaleType(ScaleType.FIT_XY);
	   	 	view.setBackgroundColor( Color.TRANSPARENT);
	   	 	view.setPadding(0, 0, 0, 0);
	   	 	appendID(view, id);
	   	 	return view;
	    }
	    
	    public ImageView img(Context ct, int draw_id, MutableInt id){
	   	 	ImageView view=commonImg(ct, id);
	   	 	if(draw_id!=0)
	   	 	view.setImageResource(draw_id);
	   	 	return view;
	    }
	    public ImageView img(Context ct, Drawable drawable, MutableInt id){
	   	 	ImageView view=commonImg(ct, id);
	   	 	if(drawable!=null)
	   	 	view.setImageDrawable(drawable);
	   	 	return view;
	    }
	    
	    /**
	     * The int-id variants set the id directly and never touch a counter.
	     */
	    private ImageButton commonImgBtn(Context ct, int id){
	   	 	ImageButton view=new ImageButton(ct);
	   	 	view.setScaleType(ScaleType.FIT_XY);
	   	 	view.setBackgroundColor( Color.TRANSPARENT);
	   	 	view.setPadding(0, 0, 0, 0);
	   	 	view.setId(id);
	   	 	return view;
	    }
	    
	    public ImageButton imgBtn(Context ct, int draw_id, int id){
	   	 	ImageButton view=commonImgBtn(ct, id);
	   	 	if(draw_id!=0)
	   	 	view.setImageResource(draw_id);
	   	 	return view;
	    }
	    public ImageButton imgBtn(Context ct, Drawable drawable, int id){
	   	 	ImageButton view=commonImgBtn(ct, id);
	   	 	if(drawable!=null)
	   	 	view.setImageDrawable(drawable);
	   	 	return view;
	    }
	    

	    private ImageView commonImg(Context ct, int id){
	   	 	ImageView view=new ImageView(ct);
	   	 	view.setScaleType(ScaleType.FIT_XY);
	   	 	view.setBackgroundColor( Color.TRANSPARENT);
	   	 	view.setPadding(0, 0, 0, 0);
	   	 	view.setId(id);
	   	 	return view;
	    }
	    
	    public ImageView img(Context ct, int draw_id, int id){
	   	 	ImageView view=commonImg(ct, id);
	   	 	if(draw_id!=0)
	   	 	view.setImageResource(draw_id);
	   	 	return view;
	    }
	    public ImageView img(Context ct, Drawable drawable, int id){
	   	 	ImageView view=commonImg(ct, id);
	   	 	if(drawable!=null)
	   	 	view.setImageDrawable(drawable);
	   	 	return view;
	    }
	}
	public class LayoutEntity{
		/**
		 * Zero arguments leave the existing margin untouched rather than setting it to zero. Left
		 * and right are converted on the X axis, and top and bottom on the Y axis.
		 */
		public void setMargin(LayoutParams param, int left, int top, int right, int bottom) {
			if(left!=0){
				param.leftMargin=mRK.szPDtoPXaxis(left);
			}
			if(top!=0)
				param.topMargin=mRK.szPDtoPYaxis(top);
			if(right!=0)
				param.rightMargin=mRK.szPDtoPXaxis(right);
			if(bottom!=0)
				param.bottomMargin=mRK.szPDtoPYaxis(bottom);
	    }

	    /**
	     * MATCH_PARENT and WRAP_CONTENT are negative sentinels and pass through unchanged; any
	     * other value is converted through szPDtoPC. The object built is a
	     * RelativeLayout.LayoutParams, because that is the imported LayoutParams, and it is
	     * returned typed as the ViewGroup base class.
	     */
	    public ViewGroup.LayoutParams params(int xPx, int yPx){
	    	int fX,fY;
	    	if(xPx==LayoutParams.MATCH_PARENT||xPx==LayoutParams.WRAP_CONTENT){
	    		fX=xPx;
	    	}
	    	else fX=mRK.szPDtoPC(xPx);
	    	if(yPx==LayoutParams.MATCH_PARENT||yPx==LayoutParams.WRAP_CONTENT){
	    		fY=yPx;
	    	}
	    	else fY=mRK.szPDtoPC(yPx);
	    	return new LayoutParams(fX, fY);
	    }
	    
	    
	    /**
	     * Uses the same size rule as params, but produces LinearLayout params.
	     */
	    public LinearLayout.LayoutParams linParam(int xPx, int yPx){
	    	int fX,fY;
	    	if(xPx==LayoutParams.MATCH_PARENT||xPx==LayoutParams.WRAP_CONTENT){
	    		fX=xPx;
	    	}
	    	else fX=mRK.szPDtoPC(xPx);
	    	if(yPx==LayoutParams.MATCH_PARENT||yPx==LayoutParams.WRAP_CONTENT){
	    		fY=yPx;
	    	}
	    	else fY=mRK.szPDtoPC(yPx);
	    	return new LinearLayout.LayoutParams(fX, fY);
	    }
	    
	    /**
	     * weight is an int stored into the float weight field, so this overload can only set
	     * whole-number weights.
	     */
	    public LinearLayout.LayoutParams linParam(int xPx, int yPx, int weight){
	    	LinearLayout.LayoutParams p=linParam(xPx, yPx);
	    	p.weight=weight;
	    	return p;
	    }

	    /**
	     * misc holds either gravity alone, or gravity followed by weight; arrays of any other
	     * length are ignored. margin needs at least four entries, read as left, top, right,
	     * bottom, with each converted through szPDtoPC. The fields are assigned in left, right,
	     * top, bottom order, so index 1 is top and index 2 is right.
	     */
	    public LinearLayout.LayoutParams linParam(int xPx, int yPx, int[] misc, int[] margin){
	    	LinearLayout.LayoutParams p=linParam(xPx, yPx);
	    	if(misc!=null){
	    		if(misc.length==1){
	    			p.gravity=misc[0];
	    		}
	    		if(misc.length==2){
	    			p.gravity=misc[0];
	    			p.weight=misc[1];
	    		}
	    	}
	    	if(margin!=null){
	    		p.leftMargin=mRK.szPDtoPC(margin[0]);
				p.rightMargin=mRK.szPDtoPC(margin[2]);
	    		p.topMargin=mRK.szPDtoPC(margin[1]);
		    	p.bottomMargin=mRK.szPDtoPC(margin[3]);
	    	}
	    	return p;
	    }
	    
	    /**
	     * Sizes follow the same rule as params. Rules are read with the anchor pairing: for
	     * example, {ALIGN_PARENT_TOP, RIGHT_OF, 7} pins the view to the parent's top and places it
	     * to the right of view 7.
	     */
	    public RelativeLayout.LayoutParams relParam(int xPx, int yPx, int[] rules){
	    	int fX,fY;
	    	if(xPx==LayoutParams.MATCH_PARENT||xPx==LayoutParams.WRAP_CONTENT){
	    		fX=xPx;
	    	}
	    	else fX=mRK.szPDtoPC(xPx);
	    	if(yPx==LayoutParams.MATCH_PARENT||yPx==LayoutParams.WRAP_CONTENT){
	    		fY=yPx;
	    	}
	    	else fY=mRK.szPDtoPC(yPx);
	    	RelativeLayout.LayoutParams param=new LayoutParams(fX, fY);
	    	if(rules!=null){
	    		for(int i=0;i<rules.length;i++){
	    			// Same pairing as in TextEntity: RIGHT_OF, LEFT_OF, ABOVE, BELOW and ALIGN_TOP
	    			// read the following element as an anchor id, and any other rule is set to
	    			// RelativeLayout.TRUE.
	    			if(rules[i]==RelativeLayout.RIGHT_OF
	    					||rules[i]==RelativeLayout.LEFT_OF
	    					||rules[i]==RelativeLayout.ABOVE
	    					||rules[i]==RelativeLayout.BELOW
	    					||rules[i]==RelativeLayout.ALIGN_TOP){
	    				param.addRule(rules[i],rules[i+1]);
	    				i++;
	    				continue;
	    			}
	    			param.addRule(rules[i], RelativeLayout.TRUE);
	    		}
	    	}
	    	return param;
	    }
	    /**
	     * Margin variant: it uses the same four-entry left, top, right, bottom indexing as
	     * linParam, all converted through szPDtoPC.
	     */
	    public RelativeLayout.LayoutParams relParam(int xPx, int yPx, int[] rules, int[] margin){
	    	RelativeLayout.LayoutParams param=relParam(xPx,yPx,rules);
	    	if(margin!=null){
	    		param.leftMargin=mRK.szPDtoPC(margin[0]);
				param.rightMargin=mRK.szPDtoPC(margin[2]);
	    		param.topMargin=mRK.szPDtoPC(margin[1]);
		    	param.bottomMargin=mRK.szPDtoPC(margin[3]);
	    	}
	    	return param;
	    }
	    
	    /**
	     * Matches relParam with margins, except that every size and margin, the vertical ones
	     * included, is converted through szPDtoPXaxis.
	     */
	    public RelativeLayout.LayoutParams relParamX(int xPx, int yPx, int[] rules, int[] margin){
	    	int fX,fY;
	    	if(xPx==LayoutParams.MATCH_PARENT||xPx==LayoutParams.WRAP_CONTENT){
	    		fX=xPx;
	    	}
	    	else fX=mRK.szPDtoPXaxis(xPx);
	    	if(yPx==LayoutParams.MATCH_PARENT||yPx==LayoutParams.WRAP_CONTENT){
	    		fY=yPx;
	    	}
	    	else fY=mRK.szPDtoPXaxis(yPx);
	    	RelativeLayout.LayoutParams param=new LayoutParams(fX, fY);
	    	if(rules!=null){
	    		for(int i=0;i<rules.length;i++){
	    			if(rules[i]==RelativeLayout.RIGHT_OF
	    					||rules[i]==RelativeLayout.LEFT_OF
	    					||rules[i]==RelativeLayout.ABOVE
	    					||rules[i]==RelativeLayout.BELOW
	    					||rules[i]==RelativeLayout.ALIGN_TOP){
	    				param.addRule(rules[i],rules[i+1]);
	    				i++;
	    				continue;
	    			}
	    			param.addRule(rules[i], RelativeLayout.TRUE);
	    		}
	    	}
	    	if(margin!=null){
	    		param.leftMargin=mRK.szPDtoPXaxis(margin[0]);
				param.rightMargin=mRK.szPDtoPXaxis(margin[2]);
	    		param.topMargin=mRK.szPDtoPXaxis(margin[1]);
		    	param.bottomMargin=mRK.szPDtoPXaxis(margin[3]);
	    	}
	    	return param;
	    }
	    
	    /**
	     * Mirror of relParamX: every size and margin goes through szPDtoPYaxis.
	     */
	    public RelativeLayout.LayoutParams relParamY(int xPx, int yPx, int[] rules, int[] margin){
	    	int fX,fY;
	    	if(xPx==LayoutParams.MATCH_PARENT||xPx==LayoutParams.WRAP_CONTENT){
	    		fX=xPx;
	    	}
	    	else fX=mRK.szPDtoPYaxis(xPx);
	    	if(yPx==LayoutParams.MATCH_PARENT||yPx==LayoutParams.WRAP_CONTENT){
	    		fY=yPx;
	    	}
	    	else fY=mRK.szPDtoPYaxis(yPx);
	    	RelativeLayout.LayoutParams param=new LayoutParams(fX, fY);
	    	if(rules!=null){
	    		for(int i=0;i<rules.length;i++){
	    			if(rules[i]==RelativeLayout.RIGHT_OF
	    					||rules[i]==RelativeLayout.LEFT_OF
	    					||rules[i]==RelativeLayout.ABOVE
	    					||rules[i]==RelativeLayout.BELOW
	    					||rules[i]==RelativeLayout.ALIGN_TOP){
	    				param.addRule(rules[i],rules[i+1]);
	    				i++;
	    				continue;
	    			}
	    			param.addRule(rules[i], RelativeLayout.TRUE);
	    		}
	    	}
	    	if(margin!=null){
	    		param.leftMargin=mRK.szPDtoPYaxis(margin[0]);
				param.rightMargin=mRK.szPDtoPYaxis(margin[2]);
	    		param.topMargin=mRK.szPDtoPYaxis(margin[1]);
		    	param.bottomMargin=mRK.szPDtoPYaxis(margin[3]);
	    	}
	    	return param;
	    }
	    
	    /**
	     * Turns a TextLayout into a plain coloured view: mColor becomes the background. Width and
	     * height are each scaled on their own axis unless they are negative, so MATCH_PARENT and
	     * WRAP_CONTENT pass through. In this class, only this method reads mHeightPx.
	     */
	    public  void initLineLayout(View v, TextLayout config){
	    	v.setBackgroundColor(config.mColor);
	    	RelativeLayout.LayoutParams relParam=new LayoutParams(
	    			(config.mWidthPx<0)?config.mWidthPx:mRK.szPDtoPXaxis(config.mWidthPx),
	    			(config.mHeightPx<0)?config.mHeightPx:mRK.szPDtoPYaxis(config.mHeightPx));
	    	// The params and margins are attached only when maRelAttr is non-null. Otherwise v
	    	// keeps whatever layout params it already had, and only its background changes.
	    	if(config.maRelAttr!=null){
	    		int[] rules=config.maRelAttr;
	    		for(int i=0;i<rules.length;i++){
	    			if(rules[i]==RelativeLayout.RIGHT_OF
	    					||rules[i]==RelativeLayout.LEFT_OF
	    					||rules[i]==RelativeLayout.ABOVE
	    					||rules[i]==RelativeLayout.BELOW
	    					||rules[i]==RelativeLayout.ALIGN_TOP){
	    				relParam.addRule(rules[i],rules[i+1]);
	    				i++;
	    				continue;
	    			}
	    			relParam.addRule(rules[i], RelativeLayout.TRUE);
	    		}
	    		relParam.topMargin=mRK.szPDtoPC(config.mRelYtoTop);
	    		relParam.bottomMargin=mRK.szPDtoPC(config.mRelYtoBot);
	    		relParam.leftMargin=mRK.szPDtoPC(config.mRelXtoLeft);
				relParam.rightMargin=mRK.szPDtoPC(config.mRelXtoRight);
	    		v.setLayoutParams(relParam); 
	    	}

	    }

	    /**
	     * Both dimensions go through szPDtoPXaxis unless they are MATCH_PARENT or WRAP_CONTENT.
	     * Padding is then cleared, RelativeLayout params are attached, and backResr is set as the
	     * background resource.
	     */
	    public void layoutInit(ViewGroup layout,int xPx, int yPx, 
    			int backResr) {
	    	int fX,fY;
	    	if(xPx==LayoutParams.MATCH_PARENT||xPx==LayoutParams.WRAP_CONTENT){
	    		fX=xPx;
	    	}
	    	else fX=mRK.szPDtoPXaxis(xPx);
	    	if(yPx==LayoutParams.MATCH_PARENT||yPx==LayoutParams.WRAP_CONTENT){
	    		fY=yPx;
	    	}
	    	else fY=mRK.szPDtoPXaxis(yPx);
	    	layout.setPadding(0, 0, 0, 0);
	    	layout.setLayoutParams(new RelativeLayout.LayoutParams(fX, fY)); 
	    	layout.setBackgroundResource(backResr);
	    }
	}
	/**TextLayout is a data class for basic text display
	 * 
	 * make it very easy to initialize a simple list Textversion
	 * 
	 * width and height default to LayoutParams.WRAP_CONTENT,
	 * the color defaults to WHITE
	 */
	public static class TextLayout{
		/**
		 * -1 by default. initTextLayout treats 0 as a request for a colour block, and any other
		 * value as a text size.
		 */
		public int mSizePx=-1;
		public Typeface mType=null;
		// number of lines
		public int mLine=-1;
		//pixels to left
		public int mRelXtoLeft=0;
		//pixels to right
		public int mRelXtoRight=0;
		//pixels to top
		public int mRelYtoTop=0;
		//pixels to bot
		public int mRelYtoBot=0;
		//The relative Rule
		public int[] maRelAttr=null;
		// text color
		public int mColor=Color.WHITE;
		/**
		 * Negative widths and heights are the MATCH_PARENT and WRAP_CONTENT sentinels; positive
		 * values are scaled when the layout is built.
		 */
		public int mWidthPx=LayoutParams.WRAP_CONTENT;
		public int mHeightPx=LayoutParams.WRAP_CONTENT;
		/**
		 * -1 means no gravity is applied.
		 */
		public int mGravity=-1;
		
		/**
		 * Only the left and top offsets are set here; right and bottom stay 0.
		 */
		public TextLayout(int size,Typeface face, int maxLine, int Xposi, int Yposi, int[] relAttr) {
			mSizePx=size;
			mType=face;
			mLine=maxLine;
			mRelXtoLeft=Xposi;
			mRelYtoTop=Yposi;
			maRelAttr=relAttr;
		}
		public TextLayout(int size,Typeface face, int maxLine, int Xposi, int Yposi, int[] relAttr, int color) {
			mSizePx=size;
			mType=face;
			mLine=maxLine;
			mRelXtoLeft=Xposi;
			mRelYtoTop=Yposi;
			maRelAttr=relAttr;
			mColor=color;
		}

		public TextLayout(int size,Typeface face, int maxLine, int Xposi, int Yposi, int[] relAttr, int color
				, int widthPx, int heightPx, int gravity) {
			mSizePx=size;
			mType=face;
			mLine=maxLine;
			mRelXtoLeft=Xposi;
			mRelYtoTop=Yposi;
			maRelAttr=relAttr;
			mColor=color;
			mWidthPx=widthPx;
			mHeightPx=heightPx;
			mGravity=gravity;
		}
		/**
		 * Same as the gravity overload, except mGravity keeps its default of -1.
		 */
		public TextLayout(int size,Typeface face, int maxLine, int Xposi, int Yposi, int[] relAttr, int color, int widthPx, int heightPx) {
			mSizePx=size;
			mType=face;
			mLine=maxLine;
			mRelXtoLeft=Xposi;
			mRelYtoTop=Yposi;
			maRelAttr=relAttr;
			mColor=color;
			mWidthPx=widthPx;
			mHeightPx=heightPx;
		}
		/**
		 * margin must hold four values in left, top, right, bottom order. A null array throws a
		 * NullPointerException on the first read.
		 */
		public TextLayout(int size,Typeface face, int maxLine, int[] margin, int[] relAttr, int color) {
			mSizePx=size;
			mType=face;
			mLine=maxLine;
			mRelXtoLeft=margin[0];
			mRelYtoTop=margin[1];
			mRelXtoRight=margin[2];
			mRelYtoBot=margin[3];
			maRelAttr=relAttr;
			mColor=color;
		}
	}
	
}
