/*
 * Hosts the card stack and implements IYuanFenView for YuanfenPresenter: it loads the layout,
 * hands the CardContainer to the presenter and forwards greeting, province and request outcomes to
 * the host set through setWidgetView. It owns the progress bar, ignores repeat button presses for
 * 250 ms, and shows hint dialogs until a shared preference says they have been seen. cardPresenter
 * must exist before onAfterCreate, and the host view must be set before any forwarded callback.
 */
package com.app.yuanfen;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.andtinder.view.CardContainer;
import com.andtinder.view.SimpleCardStackAdapter;
import com.app.activity.persenter.Presenter;
import com.app.cardwidget.R;
import com.app.ui.BaseWidget;
import com.app.ui.IView;
import com.app.util.SPManager;

public class YuanfenWidget extends BaseWidget implements IYuanFenView{
	private IYuanFenWidgetView iwidgetView= null;
	private YuanfenPresenter cardPresenter = null;
	private CardContainer mCardContainer;
	private ProgressBar progressBar = null;

	/** 按钮是否可用 */
	private boolean isButtonEnabled = true;
	
	public YuanfenWidget(Context context) {
		super(context);
	}
	
	public YuanfenWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public YuanfenWidget(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public void changeProvince(String province) {
		cardPresenter.changeProvince(getContext(), province);
	}

	@Override
	protected void addViewAction() {
		
	}

	@Override
	public Presenter getPresenter() {
		if (cardPresenter == null) {
			cardPresenter = new YuanfenPresenter(this,mCardContainer);
		}
		return cardPresenter;
	}


	@Override
	protected void onAfterCreate() {
		// Starts the first load and asks the presenter whether to show the province prompt.
		cardPresenter.requestNearbyData(getContext());
		cardPresenter.showSelectProvince();
	}
	
	/**
	 * 设置按钮是否可用
	 * @param isEnabled
	 */
	private void setButtonEnabled(boolean isEnabled) {
		this.isButtonEnabled = isEnabled;
	}

	@Override
	protected void onCreateContent() {
		// Must come first so cardPresenter exists for setCardContainer below.
		getPresenter();
		loadLayout(R.layout.card_widget);
		mCardContainer = findViewById(R.id.layout_view);
		cardPresenter.setCardContainer(mCardContainer);
		progressBar = findViewById(R.id.pgb_wait);
		// Placeholder adapter until the presenter's first page installs its own.
		SimpleCardStackAdapter adapter = new SimpleCardStackAdapter(getContext());
		mCardContainer.setAdapter(adapter);
		// When the container reports its stack cleared, the next page is requested with the
		// presenter's held cursor.
		mCardContainer.setOnItemClearListener(new CardContainer.OnItemClearListener() {
			
			@Override
			public void OnItemClear() {
				cardPresenter.requestNearbyData(getContext());
			}
		});

	}

	public String getUserProvince(String defaultProvince) {
		return cardPresenter.getUserProvince(defaultProvince);
	}
	
	@Override
	public void setWidgetView(IView iview) {
		// The host must implement IYuanFenWidgetView, or this cast throws ClassCastException.
		iwidgetView = (IYuanFenWidgetView) iview;
	}

	@Override
	public void netUnable() {
		iwidgetView.netUnable();
	}
	
	@Override
	public void netUnablePrompt() {
		// Also hides progress, as requestDataFail does, so a failed load does not leave the
		// spinner running.
		iwidgetView.netUnablePrompt();
		hiddenProgress();
	}


	@Override
	public void requestDataFail(String msg) {
		iwidgetView.requestDataFail(msg);
		hiddenProgress();
	}

	@Override
	public void requestDataFinish() {
		hiddenProgress();
		iwidgetView.requestDataFinish();
	}

	@Override
	public void startRequestData() {
		iwidgetView.startRequestData();
	}
	
	@Override
	public void hiddenProgress() {
		// Only changes visibility when the bar is not already GONE.
		if (progressBar.getVisibility() != View.GONE)
			progressBar.setVisibility(View.GONE);
	}
	@Override
	public void showProgress() {
		progressBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void showMyAvatar() {
		
	}

	@Override
	public void alreadyGreet() {
		// A repeat greeting is reported to the host as a success with a fixed message.
		iwidgetView.greetSuccess(getContext().getResources().getString(R.string.yuanfen_already_greet));
	}

	@Override
	public void provinceChanged(String province) {
		iwidgetView.provinceChanged(province);
	}

	@Override
	public void greetSuccess(String msg) {
		iwidgetView.greetSuccess(msg);
	}

	@Override
	public void greetFail(String msg) {
		iwidgetView.greetFail(msg);
	}

	@Override
	public void greetFirst(String msg) {
		iwidgetView.greetFirst(msg);
	}
	@Override
	public void showSelectProvince() {
		iwidgetView.showSelectProvince();
	}
	@Override
	public void removeCard() {
		// The presenter calls this when the stack is empty, just before requesting the next page,
		// so progress covers that wait.
		showProgress();
	}
	@Override
	public void requestNearbyDataFinish() {
		hiddenProgress();//数据设置完成成功
	}
	@Override
	public void requestNearbyDataFail() {
		// A failure is reported once and not requested again; the host can refresh.
		requestDataFail(getContext().getString(R.string.network_error));//数据加载失败，提示用户
	}
	@Override
	public boolean hasView() {
		return false;
	}
	
	@Override
	public void onDislike() {
		// The dislike button asks the presenter to swipe through onClickGreetButton; the presenter
		// also holds its own touch lock.
		if (isButtonEnabled) {
			cardPresenter.onClickGreetButton();
			//按钮设置为不可用
			setButtonEnabled(false);
			//0.25秒后按钮恢复有效
			new ButtonEnableTask().execute();
		}
	}


	@Override
	public void onLike() {
		// The like button maps to onClickIgnoreButton, which swipes with setLike.
		if (isButtonEnabled) {
			cardPresenter.onClickIgnoreButton();
			//按钮设置为不可用
			setButtonEnabled(false);
			//0.25秒后按钮恢复有效
			new ButtonEnableTask().execute();
		}
	
	}
	
	/**
	 * Waits 250 ms on a background thread; onPostExecute runs on the main thread, where the flag
	 * is set back.
	 */
	private class ButtonEnableTask extends AsyncTask<Void,Void,Void>{

		@Override
		protected void onPostExecute(Void result) {
			setButtonEnabled(true);
			super.onPostExecute(result);
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			try {
				Thread.sleep(250);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			return null;
		}


	}


	@SuppressLint("ResourceAsColor")
	@Override
	public void showDialog(String message) {
		// Shows nothing once the first preference is true, which YuanfenPresenter sets after both
		// hints were shown.
		if (!SPManager.getInstance().getBoolean("first")) {
			final Dialog dialog = new Dialog(getContext(), R.style.PauseDialog);
			// Transparent window background so only the dialog layout is visible.
			dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
			View v = LayoutInflater.from(getContext()).inflate(R.layout.dialog_layout, null);
			TextView txtView_dialog = v.findViewById(R.id.txtView_dialog);
			
			txtView_dialog.setText(message);
			Button btn = v.findViewById(R.id.btn_dialog);
			btn.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					dialog.dismiss();
				}
			});
			dialog.setContentView(v);
			dialog.show();
		}
	}
	@Override
	public void getDataSuccess() {
		hiddenProgress();
	}

	/**
	 * Uses the current cursor, so this loads the page after useobj, not necessarily the first.
	 */
	public void refresh(){
		cardPresenter.requestNearbyData(this.getContext());
	}


	public void netchange() {
		if (cardPresenter.getAdapter() ==null) {
			return;
		}
		
	}

	@Override
	public void changeProvinces(String name) {
		iwidgetView.changeProvinces(name);
		
	}
}
