/*
 * Drives a swipeable stack of nearby users: it fetches pages through the user controller, turns
 * each page into card models and an adapter for the CardContainer, and reacts to card dismissals.
 * useobj holds the last received page and is passed back as the cursor for the next request, so it
 * is null before the first reply and after a null one. A button press disables touch, the
 * dismissal callback greets or skips the top card, removes it and re-enables touch after 300 ms.
 * When removeCard is reached with no cards left, the next page is requested.
 */
package com.app.yuanfen;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.andtinder.model.CardModel;
import com.andtinder.view.CardContainer;
import com.andtinder.view.CardStackAdapter;
import com.app.activity.persenter.ImagePresenter;
import com.app.activity.persenter.Presenter;
import com.app.cardwidget.R;
import com.app.controller.ControllerFactory;
import com.app.controller.IUserController;
import com.app.controller.RequestDataCallback;
import com.app.model.bean.UserGroupUIB;
import com.app.model.form.UIDForm;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.GreetP;
import com.app.model.protocol.UsersP;
import com.app.model.protocol.bean.UserSimpleB;
import com.app.ui.IView;
import com.app.util.MLog;
import com.app.util.SPManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class YuanfenPresenter extends Presenter implements CardModel.OnCardDimissedListener{
	private IUserController userController = null;
	private UsersP users = null;
	private List<UserGroupUIB> currentUIPageData = new ArrayList<UserGroupUIB>();
	private RequestDataCallback<UsersP> callbackUsers = null;
	private RequestDataCallback<GreetP> callbackgreet = null;
	private IYuanFenView iview = null;
	public final int GreetTimes = 3;//前3次打招呼成功时调用greetFirst
	private int greetTimes = 0;
	private HashMap<String, ImageView> greetStatus = null;// 判断是否向某人打招呼
	private CardContainer mCardContainer = null;
	private CardStackAdapter adapter = null;
	/**
	 * Card models for the current page in reverse page order, so the first user is the last
	 * element, which onShowProfile and removeCard treat as the top card.
	 */
	private LinkedList<CardModel> cmList = new LinkedList<CardModel>();
	private UsersP useobj = null;
	/**
	 * Each reply replaces this with a fresh list, so an adapter built earlier keeps reading the
	 * list it was given.
	 */
	private LinkedList<UserSimpleB> usbList;
	private	ImagePresenter imgPresenter;
	
	/**
	 * cardContainer may be null here; the widget supplies it later through setCardContainer, and
	 * until then requestNearbyData only reports failure.
	 */
	public YuanfenPresenter(IYuanFenView iview,CardContainer cardContainer) {
		super();
		this.iview = iview;
		userController = ControllerFactory.getUserController( );
		imgPresenter = new ImagePresenter(R.drawable.avatar_default);
		mCardContainer = cardContainer;
	}

	
	public void setCardContainer(CardContainer cardContainer) {
		this.mCardContainer = cardContainer;
	}


	public CardStackAdapter getAdapter() {
		return adapter;
	}


	/**
	 * Requests the page after useobj and, on a non-empty reply, sets the province from the first
	 * user and rebuilds the stack from a copy of the list. A null reply or empty list reports
	 * failure; a null reply also clears useobj, so the next call passes null as the cursor, as on
	 * the first request.
	 */
	public void requestNearbyData(final Context context) {
		if (mCardContainer == null) {
			if (MLog.debug)  MLog.d("XX", "mCardContainer==null");
			iview.requestNearbyDataFail();
		}else{
			// This local callback shadows the callbackUsers field and, unlike the one built in
			// initCallback, does not call requestDataFinish.
			RequestDataCallback<UsersP> callbackUsers = new RequestDataCallback<UsersP>() {
				
				@Override
				public void dataCallback(UsersP obj) {
					useobj = obj;
					if (obj ==null) {
						if (MLog.debug) MLog.d("XX", "卡片数据obj==null");
						iview.requestNearbyDataFail();
					}else{
						LinkedList<UserSimpleB> pageList = new LinkedList<UserSimpleB>(obj.getList());
						if (pageList.size() > 0 ) {
							iview.changeProvinces(pageList.get(0).getProvince());
							usbList = new LinkedList<UserSimpleB>();
							// Moves each entry across in server order, so usbList ends up with the
							// same users as the page.
							while (pageList.size() >0) {
								usbList.add(pageList.getFirst());
								pageList.removeFirst();
							}
							if (usbList.size() <=0 ) {
								iview.requestNearbyDataFail();
							}else{
								iview.requestNearbyDataFinish();
								setCardData(context, usbList,false);
							}
						}else{
							iview.requestNearbyDataFail();
						}
					}
				}
			};
			getUserController().getUsersNextPage(useobj, callbackUsers);
		}
	}
	/**
	 * Rebuilds the stack from the page already held, without a new request.
	 */
	public void getDataSuccess(Context context) {
		UsersP users = getUsersP();
		// No page is held before the first one arrives or after a request fails.
		List<UserSimpleB> usbList = users == null ? null : users.getList();
		if (usbList!=null && usbList.size() >0) {
			setCardData(context, usbList,false);
		}
	}


	/**
	 * 查看个人资料页
	 */
	public void onShowProfile() {
		if (getAdapter() != null && getAdapter().getData() != null && getAdapter().getData().size() > 0 && mCardContainer != null) {
			// Nothing before the first page or once every card is gone. The last element is the
			// visible top card. Its description is the uid that visit expects.
			CardModel cm = getAdapter().getData().get(getAdapter().getData().size() -1);
			if (!TextUtils.isEmpty(cm.getDescription())) {
				visit(cm.getDescription());
			}
		}
	}

	
	
	/**
	 * 点击忽略按钮
	 */
	public void onClickIgnoreButton() {
		//设置向右滑动
		if ( mCardContainer != null && mCardContainer.isTouchEnable()) {

			// Touch stays off until a dismissal callback runs TouchEnableTask, so taps or drags
			// during the swipe are ignored; the isTouchEnable check above drops presses while it
			// is off.
			setTouchEnable(false);
			mCardContainer.setLike();
		}
	}
	
	/**
	 * 点击问候按钮
	 */
	public void onClickGreetButton() {
		//设置向左滑动
		if (mCardContainer != null && mCardContainer.isTouchEnable()) {

			// Same touch lock as the ignore button; this path asks the container to swipe with
			// setDislike.
			setTouchEnable(false);
			mCardContainer.setDislike();
		}else{
			if (MLog.debug) MLog.d("XX", "正在完成动画...按钮无效返回");
		}
	}
	
	private void setTouchEnable(boolean t){
		if (mCardContainer != null) {
			 mCardContainer.setTouchEnable(t);
		}
	}

	
	/**
	 * Removes the last element, the top card, whatever position is; with no cards left it lets the
	 * view show progress and requests the next page instead.
	 */
	private void removeCard(int position) {
		if (adapter.getData().size() <= 0) {
			iview.removeCard();
			getNextPage();
		}else{
			CardModel cardModel = null;
			try {
				cardModel = adapter.getData().removeLast();
			} catch (Exception e) {
				if (MLog.debug) MLog.d(e.getMessage());
			}
			if (MLog.debug)  MLog.d("XX", "名字:" + cardModel.getTitle() +" 被删除");
		}
	}
	
	
	/**
	 * 添加卡片数据
	 * @param context
	 * @param usbList
	 */
	public void setCardData(final Context context,final List<UserSimpleB> usbList,final boolean isAdd ) {
		
		// Only non-empty lists change anything. With isAdd false the container is cleared and a
		// new adapter is built; with isAdd true the new cards are inserted beneath the existing
		// ones.
		if (usbList.size() > 0) {
			if (!isAdd) {//判端是否是下一页
				mCardContainer.removeAllViewsInLayout();
				cmList = new LinkedList<CardModel>();
				// Walks the page backwards: users [A, B, C] give cmList [C, B, A], so A, the first
				// user, is the last element and shown on top.
				for (int i = (usbList.size() -1); i >=0;  i--) {
					CardModel cm = new CardModel();
					cm.setOnCardDimissedListener(this);
					UserSimpleB usp = usbList.get(i);
					cm.setTitle(usp.getNickname());
					// The uid stored as description is what onShowProfile and onLike read back to
					// visit or greet.
					cm.setDescription( usp.getUid());
					cmList.add(cm);
				}
				
					if (!isAdd) {
					adapter = new CardStackAdapter(context,cmList) {
						
						
						// Shared by every card's buttons; it routes to the view's
						// onLike/onDislike, which debounce the press and then ask the container to
						// swipe.
						View.OnClickListener ocl = new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								int id = v.getId();
								if (id == R.id.button_love) {
									iview.onLike();
								}else if (id == R.id.button_dislike) {
									iview.onDislike();
								}
							}
						};
						
						@Override
						protected View getCardView(int position, CardModel model,
								View convertView, ViewGroup parent) {
							CardStackHolder holder;
							// Child views are looked up and cached only for a new view; a recycled
							// one reuses its holder from the tag.
							if (convertView == null) {
								convertView = View.inflate(getContext(),
										R.layout.std_card_inner, null);

								holder = new CardStackHolder();
								holder.image = convertView
										.findViewById(R.id.image);
								
								holder.name_age = convertView.findViewById(R.id.txt_name_age);
								holder.location = convertView.findViewById(R.id.txt_location);
								
								holder.button_love = convertView.findViewById(R.id.button_love);
								holder.button_dislike = convertView.findViewById(R.id.button_dislike);

								convertView.setTag(holder);
							} else {
								holder = (CardStackHolder) convertView.getTag();
							}
							
							// cmList is usbList reversed, so position counts from the end of usbList.
							final UserSimpleB usp = usbList.get(usbList.size() - 1 - position);
							
							// Resets to the default avatar first, so a recycled view does not keep
							// the previous user's picture if nothing is loaded for this one.
							holder.image.setImageResource(R.drawable.avatar_default);
							imgPresenter.displayImageWithCacheable(usp.getBig_avatar(), holder.image);

							holder.name_age.setText(usp.getNickname() + "  "+usp.getAge() + "岁");
							holder.location.setText(usp.getDistance());
							
							holder.button_love.setOnClickListener(ocl );
							holder.button_dislike.setOnClickListener(ocl);
							
							// Tapping the card body opens this user's details through visit.
							convertView.setOnClickListener(new View.OnClickListener() {
								
								@Override
								public void onClick(View arg0) {
									visit(usp.getUid());
								}
							});

							return convertView;
						}
						
					};
					// Replaces the widget's placeholder adapter.
					mCardContainer.setAdapter(adapter);
					
				}
			}else{
				if (cmList != null) {
					// Inserting at index 0 while walking backwards leaves [A, B, C] at the front
					// in page order, beneath the current cards; since the top is the last element,
					// they appear after the existing cards, C first.
					for(int i = usbList.size() - 1; i >= 0 ; i--) {
						CardModel cm = new CardModel();
						cm.setOnCardDimissedListener(this);
						UserSimpleB usp = usbList.get(i);
						cm.setTitle(usp.getNickname());
						cm.setDescription(usp.getUid());
						adapter.getData().add(0, cm);
					}
				}
			}
			
		}

	}

	/**
	 * Builds the shared callbackUsers on first use. Only when the controller accepts the change
	 * does the view hear of the new request and province; the reply is handled by initCallback's
	 * callback.
	 */
	public void changeProvince(Context context,String province) {
		if(callbackUsers == null){
			initCallback(context);
		}
		if(userController.changeProvince(province, callbackUsers )){
			iview.startRequestData();
			iview.provinceChanged(province);
		}
	}
	/**
	 * Prefers re_province; if it is null or contains 不限 it falls back to the user's own province,
	 * and if that is empty too, to defProvince. For example, re_province null and an empty
	 * province return defProvince.
	 */
	public String getUserProvince(String defProvince) {
		String province = userController.getCurrentLocalUser().getRe_province();
		if (userController.getCurrentLocalUser().getRe_province()==null ||  userController.getCurrentLocalUser().getRe_province().contains("不限")) 
			province=userController.getCurrentLocalUser().getProvince();
		if(TextUtils.isEmpty(province))
			province=defProvince;
		return province;
	}
	
	/**
	 * Opens the user-details screen for uid through the app controller's function router.
	 */
	public void visit(String uid) {
		UIDForm form = new UIDForm();
		form.setUid(uid);
		getAppController( ).getFunctionRouter().userDetails(form);
	}
	/**
	 * 男会员弹出对话框提示更换地区
	 */
	public void showSelectProvince(){
		// Only a current user whose sex value is 1 gets the prompt.
		if(userController.getCurrentLocalUser().getSex()==1)
			iview.showSelectProvince();
	}
	private ImageView greetFinish(String index){
		return greetStatus.remove(index);
	}
	
	/**
	 * 初始化问候回调
	 */
	private void initGreetCallback() {
		// Created once and reused for every greeting.
		if (callbackgreet == null) {
			callbackgreet = new RequestDataCallback<GreetP>() {

				@Override
				public void dataCallback(GreetP obj) {
					if (obj == null) {//获取数据失败,网络没用加载
						if (isNetAvailable()) {//有网络,加载失败
							iview.greetFail(iview.getContext().getString(R.string.network_error));
						}else{//无网络,提示用户打开有限或Wifi
							iview.netUnablePrompt();
						}
					} else if (obj.getError() == BaseProtocol.Error.ErrorNone.getValue()) {
						// Counts successes in this presenter: the first three go to greetFirst,
						// the fourth and later to greetSuccess. The count lives in memory only, so
						// a new presenter starts at zero.
						if (greetTimes < GreetTimes) {
							greetTimes++;
							iview.greetFirst(obj.getError_reason());
						}else {
							iview.greetSuccess(obj.getError_reason());
						}
					}else {
						iview.greetFail(obj.getError_reason());
					}
				}
			};
		}
	}

	public boolean isGreetToday(String uid) {
		return userController.isGreetToday(uid);
	}
	
	/**
	 * 向某人打招呼
	 * @param uid
	 */
	public void greet(String uid) {
		// The callback must exist before the request, since the controller reports the outcome
		// through callbackgreet.
		initGreetCallback();
		if (greetStatus == null) {
			greetStatus = new HashMap<String, ImageView>();
		}
		userController.greet(uid, "pop", callbackgreet);
	}
	public void alreadyGreet(){
		iview.alreadyGreet();
	}
	
	/**
	 * 获取数据
	 * @param users
	 */
	private void getData(UsersP users) {
		iview.startRequestData();
		requestNearbyData(this.iview.getContext());
	}

	
	public UserGroupUIB getItem(int position) {
		return currentUIPageData.get(position);
	}

	public int getCount() {
		return currentUIPageData.size();
	}

	/**
	 * Progress shows only while no page is held, that is before the first reply or after a null
	 * one; later calls load without it.
	 */
	public void getFirstPage() {
		if (useobj == null) {
			iview.showProgress();			
		}
		requestNearbyData(iview.getContext());
	}

	/**
	 * requestNearbyData passes the held page as the cursor, so this continues from useobj.
	 */
	public void getNextPage() {
		requestNearbyData(iview.getContext());
	}

	/**
	 * Same handling as requestNearbyData's callback, plus requestDataFinish once the cards are
	 * set; changeProvince reports through it.
	 */
	private void initCallback(final Context context) {
		callbackUsers = new RequestDataCallback<UsersP>() {

			@Override
			public void dataCallback(UsersP obj) {
				useobj = obj;
				if (obj ==null) {
					iview.requestNearbyDataFail();
				}else{
					LinkedList<UserSimpleB> pageList = new LinkedList<UserSimpleB>(obj.getList());
					if (pageList.size() > 0 ) {
						iview.changeProvinces(pageList.get(0).getProvince());
						usbList = new LinkedList<UserSimpleB>();
						while (pageList.size() >0) {
							usbList.add(pageList.getFirst());
							pageList.removeFirst();
						}
						if (usbList.size() <=0 ) {
							iview.requestNearbyDataFail();
						}else{
							iview.requestNearbyDataFinish();
							setCardData(context, usbList,false);
							iview.requestDataFinish();//数据设置成功
						}
					}else{
						iview.requestNearbyDataFail();
					}
				}
			}
		};
	}

	public UsersP getUsersP() {
		return useobj;
	}
	
	public IUserController getUserController( ) {
		return userController;
	}

	public IView getIView(){
		return this.iview;
	}


	@Override
	public void onCreate(Context arg0) {
		
	}


	@Override
	public void onDestroy() {
		
	}
	
	
	private class CardStackHolder {

		private ImageView image;

		private TextView name_age;
		private TextView location;
		
		private Button button_love;
		private Button button_dislike;

	}
	
	/**
	 * Sleeps 300 ms on a background thread, then re-enables container touch in onPostExecute,
	 * which runs on the main thread.
	 */
	private class TouchEnableTask extends AsyncTask<Void,Void,Void>{

		@Override
		protected void onPostExecute(Void result) {
			setTouchEnable(true);
			super.onPostExecute(result);
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			try {
				Thread.sleep(300);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			return null;
		}


	}

	/**
	 * Whether this presenter has shown the dislike and the like hint; once both are set, the
	 * shared preference first becomes true and the widget's showDialog shows nothing from then on.
	 */
	private boolean left;
	private boolean right;
	@Override
	public void onDislike(int position) {
		if (!left) {
			iview.showDialog("没感觉并不再推荐此用户");
			left = true;
		}
		if (left && right) {
			SPManager.getInstance().putBoolean("first", true);
		}
		removeCard(position);
		new TouchEnableTask().execute();
	}


	@Override
	public void onLike(int position) {
		if (!right) {
			iview.showDialog("有感觉并打招呼");
			right = true;
		}

		if (left && right) {
			SPManager.getInstance().putBoolean("first", true);
		}
		// Greets the top card's uid before removeCard drops that card; in the other order the
		// greeting would go to the card beneath it.
		greet(adapter.getData().get(adapter.getData().size()-1).getDescription());
		removeCard(position);
		new TouchEnableTask().execute();
	}


}
