/*
 * Stand-in for the card-stack library's CardModel, in the form this project calls: no registry
 * serves that form. Only the members the project calls.
 */
package com.andtinder.model;

public class CardModel {
	private String title;
	private String description;
	private OnCardDimissedListener mOnCardDimissedListener;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public OnCardDimissedListener getOnCardDimissedListener() {
		return mOnCardDimissedListener;
	}

	public void setOnCardDimissedListener(OnCardDimissedListener listener) {
		this.mOnCardDimissedListener = listener;
	}

	/** Told which card was dismissed, by its position in the adapter's data. */
	public interface OnCardDimissedListener {
		void onLike(int position);

		void onDislike(int position);
	}
}
