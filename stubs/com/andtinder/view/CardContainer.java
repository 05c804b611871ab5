/*
 * Stand-in for the card-stack library's CardContainer, in the form this project calls: no
 * registry serves that form. Only the members the project calls; cards go at once, unanimated.
 */
package com.andtinder.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.andtinder.model.CardModel;

/**
 * Shows a view for each card of its adapter, the last card on top. Dismissing the top card removes
 * its view and tells the card's listener; the data stays the adapter owner's to change.
 */
public class CardContainer extends FrameLayout {
	private CardStackAdapter mAdapter;
	private boolean mTouchEnable = true;
	private OnItemClearListener mOnItemClearListener;

	public CardContainer(Context context) {
		super(context);
	}

	public CardContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdapter(CardStackAdapter adapter) {
		mAdapter = adapter;
		removeAllViews();
		for (int i = 0; i < adapter.getCount(); i++) {
			addView(adapter.getView(i, null, this));
		}
	}

	public boolean isTouchEnable() {
		return mTouchEnable;
	}

	public void setTouchEnable(boolean touchEnable) {
		mTouchEnable = touchEnable;
	}

	public void setOnItemClearListener(OnItemClearListener listener) {
		mOnItemClearListener = listener;
	}

	public void setLike() {
		dismissTopCard(true);
	}

	public void setDislike() {
		dismissTopCard(false);
	}

	private void dismissTopCard(boolean like) {
		int position = getChildCount() - 1;
		if (position < 0) {
			return;
		}
		removeViewAt(position);
		CardModel.OnCardDimissedListener listener = mAdapter.getItem(position).getOnCardDimissedListener();
		if (listener != null) {
			if (like) {
				listener.onLike(position);
			} else {
				listener.onDislike(position);
			}
		}
		if (getChildCount() == 0 && mOnItemClearListener != null) {
			mOnItemClearListener.OnItemClear();
		}
	}

	public interface OnItemClearListener {
		void OnItemClear();
	}
}
