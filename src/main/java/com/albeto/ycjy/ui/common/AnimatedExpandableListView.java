/*
 * Extends ExpandableListView so that expanding a group through expandGroupWithAnimation fades in
 * that group's children. The view marks the group on its adapter, which must be an
 * AnimatedExpandableListAdapter. The adapter starts a 300 ms alpha animation on each child view of
 * the marked group as the list asks for it, and clears the mark after the last child. Subclasses
 * supply children through getRealChildView and getRealChildrenCount, because getChildView and
 * getChildrenCount are final.
 */
package com.albeto.ycjy.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * 可展开列表：展开一组时该组的子项渐显
 */
public class AnimatedExpandableListView extends ExpandableListView {
	private static final int ANIMATION_DURATION = 300;

	public AnimatedExpandableListView(Context context) {
		super(context);
	}

	public AnimatedExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public boolean expandGroupWithAnimation(int groupPos) {
		((AnimatedExpandableListAdapter) getExpandableListAdapter()).animatingGroup = groupPos;
		return expandGroup(groupPos);
	}

	public boolean collapseGroupWithAnimation(int groupPos) {
		// Collapsing has no animation; it is a plain collapseGroup.
		return collapseGroup(groupPos);
	}

	/**
	 * 子项由 getRealChildView / getRealChildrenCount 给出
	 */
	public static abstract class AnimatedExpandableListAdapter extends BaseExpandableListAdapter {
		// 刚展开、子项要渐显的组，-1 表示没有
		private int animatingGroup = -1;

		public abstract View getRealChildView(int groupPosition, int childPosition, boolean isLastChild,
				View convertView, ViewGroup parent);

		public abstract int getRealChildrenCount(int groupPosition);

		@Override
		public final View getChildView(int groupPosition, int childPosition, boolean isLastChild,
				View convertView, ViewGroup parent) {
			View v = getRealChildView(groupPosition, childPosition, isLastChild, convertView, parent);
			// Only children of the marked group fade in. Children of other groups are returned
			// unchanged.
			if (groupPosition == animatingGroup) {
				AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
				fadeIn.setDuration(ANIMATION_DURATION);
				v.startAnimation(fadeIn);
				// The mark is reset only when the last child is built, so later redraws of the
				// same group do not fade again.
				if (isLastChild) {
					animatingGroup = -1;
				}
			}
			return v;
		}

		@Override
		public final int getChildrenCount(int groupPosition) {
			return getRealChildrenCount(groupPosition);
		}
	}
}
