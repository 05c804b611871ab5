/*
 * Stand-in for the card-stack library's SimpleCardStackAdapter, in the form this project calls:
 * no registry serves that form. An empty adapter; a card added to it shows its title.
 */
package com.andtinder.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.andtinder.model.CardModel;

import java.util.LinkedList;

public class SimpleCardStackAdapter extends CardStackAdapter {

	public SimpleCardStackAdapter(Context context) {
		super(context, new LinkedList<CardModel>());
	}

	@Override
	protected View getCardView(int position, CardModel model, View convertView, ViewGroup parent) {
		TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(getContext());
		view.setText(model.getTitle());
		return view;
	}
}
