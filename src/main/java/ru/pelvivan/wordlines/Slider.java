/*
 * Animation set that chains slide steps: each addSlide appends a 100 ms move of one view width or
 * height in the given direction. The steps are delayed so they run one after another, and animate
 * starts the whole sequence on a view.
 */
package ru.pelvivan.wordlines;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

class Slider extends AnimationSet {
	enum Direction{LEFT,RIGHT,UP,DOWN};
	private final int duration = 100 ;
	/**
	 * Start delay for the next added step; it grows by duration after each step.
	 */
	private int offset = 0;
	public Slider() {
		super(true); // shared interpolator
	}
	public void addSlide(Slider.Direction dir){
		TranslateAnimation a;
		switch(dir){
		case LEFT:
			// RELATIVE_TO_SELF values are fractions of the view's own size, so -1f moves it one
			// full width to the left.
			a = new TranslateAnimation(
					Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF,
					-1f,Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
			break;
		case RIGHT:
			a = new TranslateAnimation(
					Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF,
					1f,Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
			break;
		case UP:
			a = new TranslateAnimation(
					Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF,
					0f,Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f);
			break;
		case DOWN:
			a = new TranslateAnimation(
					Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF,
					0f,Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f);
			break;
			default: return;
		}
		// The offset is applied before it grows, so three slides start at 0, 100 and 200 ms.
		setStaticParams(a);
		offset += duration;
		this.addAnimation(a);
	}
	public void animate(View v){
		// The set was built with a shared interpolator, so this one replaces the interpolator of
		// each step.
		setInterpolator(new AccelerateDecelerateInterpolator());
		v.startAnimation(this);
	}
	private void setStaticParams(TranslateAnimation a){
		a.setDuration(duration);
		// Keeps the view at the moved position after the step ends instead of snapping back.
		a.setFillAfter(true);
		if (offset>0)a.setStartOffset(offset); 
		a.setZAdjustment(Animation.ZORDER_TOP);
	}
}
