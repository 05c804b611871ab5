/*
 * Stand-in for the card-stack library's CardStackAdapter, in the form this project calls: no
 * registry serves that form. Only the members the project calls.
 */
package com.andtinder.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.andtinder.model.CardModel;

import java.util.LinkedList;

/** Adapts a list of cards; the last one is the top card. getData() is the very list handed in. */
public abstract class CardStackAdapter extends BaseAdapter {
	private final Context mContext;
	private final LinkedList<CardModel> mData;

	public CardStackAdapter(Context context, LinkedList<CardModel> data) {
		mContext = context;
		mData = data;
	}

	public Context getContext() {
		return mContext;
	}

	public LinkedList<CardModel> getData() {
		return mData;
	}

	@Override
	public int getCount() {
		return mData.size();
	}

	@Override
	public CardModel getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return getCardView(position, getItem(position), convertView, parent);
	}

	protected abstract View getCardView(int position, CardModel model, View convertView, ViewGroup parent);
}
