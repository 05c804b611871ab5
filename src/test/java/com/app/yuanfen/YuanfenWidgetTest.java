/*
 * Runs the widget inside HostActivity against AppServer. setUp starts a fresh server on a free
 * port and waits up to 5 s for the first card, and tearDown stops the server. Helpers read the top
 * card's texts, count cards, click and settle, and filter host.messages by prefix. Each test
 * drives clicks or presenter calls, then checks cards, messages, dialogs, preferences and
 * server.greeted.
 */
package com.app.yuanfen;

import static com.app.example.Example.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.activity.persenter.ImagePresenter;
import com.app.cardwidget.R;
import com.app.controller.ControllerFactory;
import com.app.example.Example;
import com.app.example.HostActivity;
import com.app.model.protocol.UsersP;
import com.app.model.protocol.bean.UserSimpleB;
import com.app.util.SPManager;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import appserver.AppServer;

/** The widget's jobs, through HostActivity as the example joins it, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class YuanfenWidgetTest {
	private AppServer server;
	private HostActivity host;

	@Before
	public void setUp() throws Exception {
		server = AppServer.start(0);
		host = Example.start(server);
		// Every test starts with the first page shown; this fails if no card came within 5 s.
		assertTrue(await(() -> Example.topCard(host) != null, 5000));
	}

	@After
	public void tearDown() {
		server.stop();
	}

	private String top(int id) {
		// Throws NullPointerException when the stack is empty, so call it only while cards() is
		// above 0.
		return ((TextView) Example.topCard(host).findViewById(id)).getText().toString();
	}

	private int cards() {
		return ((ViewGroup) host.findViewById(R.id.layout_view)).getChildCount();
	}

	/** Clicks a button of the top card, then lets its greeting and the 250 ms and 300 ms re-enables run. */
	private void click(int id) throws InterruptedException {
		Example.topCard(host).findViewById(id).performClick();
		Example.settle();
	}

	/** The messages that reached the host and start with prefix. */
	private List<String> messages(String prefix) {
		List<String> found = new ArrayList<String>();
		for (String message : host.messages) {
			if (message.startsWith(prefix)) {
				found.add(message);
			}
		}
		return found;
	}

	private YuanfenPresenter presenter() {
		return (YuanfenPresenter) host.widget.getPresenter();
	}

	@Test
	public void firstPageShowsItsFirstUserOnTop() throws Exception {
		assertEquals("小雨  24岁", top(R.id.txt_name_age));
		assertEquals("0.5公里", top(R.id.txt_location));
		ImageView avatar = Example.topCard(host).findViewById(R.id.image);
		// The avatar arrives from an AsyncTask download, so this polls for up to 5 s instead of
		// checking once.
		assertTrue(await(() -> Example.avatarCame(avatar), 5000));
		assertTrue(host.messages.contains("changeProvinces 广东"));
		// The progress indicator is hidden once the first page is shown.
		assertEquals(View.GONE, host.findViewById(R.id.pgb_wait).getVisibility());
	}

	@Test
	public void likeGreetsTheTopUserFirstThreeTimesWithGreetFirst() throws Exception {
		click(R.id.button_love);
		// One like sends exactly one greet, for 1001, the first user on top.
		assertEquals(Collections.singleton("1001"), server.greeted);
		assertEquals("greetFirst 打招呼成功，等待TA的回复吧", host.messages.get(host.messages.size() - 1));
		// Example.hint also clicks the dialog's button, which closes it.
		assertEquals("有感觉并打招呼", Example.hint());
		assertEquals("晓晴  26岁", top(R.id.txt_name_age));
		// Across the four likes, three answers reach the host as greetFirst and one as
		// greetSuccess.
		for (int i = 0; i < 3; i++) {
			click(R.id.button_love);
		}
		assertEquals(3, messages("greetFirst").size());
		assertEquals(1, messages("greetSuccess").size());
	}

	@Test
	public void dislikePassesWithoutGreeting() throws Exception {
		click(R.id.button_dislike);
		assertEquals("晓晴  26岁", top(R.id.txt_name_age));
		assertTrue(server.greeted.isEmpty());
		assertEquals("没感觉并不再推荐此用户", Example.hint());
	}

	@Test
	public void emptyStackShowsTheNextPage() throws Exception {
		for (int i = 0; i < 3; i++) {// 一页4人
			click(R.id.button_dislike);
		}
		// No settle here, so the request for the next page is still queued when onShowProfile
		// runs.
		Example.topCard(host).findViewById(R.id.button_dislike).performClick();
		presenter().onShowProfile();// while the next page is on its way: no card to open
		assertTrue(messages("userDetails").isEmpty());
		assertTrue(await(() -> cards() > 0, 5000));
		assertEquals("婉儿  25岁", top(R.id.txt_name_age));
	}

	@Test
	public void tapOpensTheTopUsersProfile() throws Exception {
		Example.topCard(host).performClick();
		presenter().onShowProfile();
		// The tap and the direct onShowProfile call each route one userDetails for 1001, giving
		// two.
		assertEquals(2, messages("userDetails 1001").size());
	}

	@Test
	public void withoutAContainerOrAPageNothingHappens() {
		// With null as the second argument and no page loaded, none of the calls below may reach
		// the router.
		YuanfenPresenter alone = new YuanfenPresenter(host.widget, null);
		alone.getDataSuccess(host);
		alone.onClickIgnoreButton();
		alone.onClickGreetButton();
		alone.onShowProfile();
		assertTrue(messages("userDetails").isEmpty());
	}

	@Test
	public void failedPageIsReportedOnceAndHidesProgress() throws Exception {
		// Stopping the server first makes the new host's page request fail to connect, so
		// UserController hands null to the callback.
		server.stop();
		host = Example.start(server);
		Example.settle();
		// Exactly one failure message, carrying the network_error string, shows that the failure
		// is reported once.
		assertEquals(Collections.singletonList("requestDataFail " + host.getString(R.string.network_error)),
				messages("requestDataFail"));
		assertEquals(View.GONE, host.findViewById(R.id.pgb_wait).getVisibility());
	}

	@Test
	public void changeProvinceShowsOnlyThatProvince() throws Exception {
		host.widget.changeProvince("北京");
		// Polls up to 5 s for requestDataFinish before checking the other messages.
		assertTrue(await(() -> host.messages.contains("requestDataFinish"), 5000));
		assertTrue(host.messages.contains("startRequestData"));
		assertTrue(host.messages.contains("provinceChanged 北京"));
		// The server answers only users whose province matches the one asked for; here that is
		// three.
		assertEquals(3, cards());
		assertEquals("安琪  22岁", top(R.id.txt_name_age));

		int before = host.messages.size();
		// The same province again makes UserController.changeProvince return false without a
		// request, so no message reaches the host.
		host.widget.changeProvince("北京");
		Example.settle();
		assertEquals(before, host.messages.size());
	}

	@Test
	public void getUserProvinceFallsBackToOwnThenDefault() {
		UserSimpleB user = ControllerFactory.getUserController().getCurrentLocalUser();
		// A named searched province is returned as it is.
		user.setRe_province("上海");
		assertEquals("上海", host.widget.getUserProvince("默认"));
		// 不限 falls back to the user's own province, 广东, set in HostActivity.onCreate.
		user.setRe_province("不限");
		assertEquals("广东", host.widget.getUserProvince("默认"));
		// With neither a searched nor an own province, the given default is returned.
		user.setRe_province(null);
		user.setProvince("");
		assertEquals("默认", host.widget.getUserProvince("默认"));
	}

	@Test
	public void selectProvinceIsPromptedForSexOneOnly() {
		// One prompt already came during setup, with HostActivity's user of sex 1.
		assertEquals(1, messages("showSelectProvince").size());
		ControllerFactory.getUserController().getCurrentLocalUser().setSex(2);
		// After sex is set to 2, a further call adds no prompt.
		presenter().showSelectProvince();
		assertEquals(1, messages("showSelectProvince").size());
	}

	@Test
	public void greetIsRememberedForTheDay() throws Exception {
		click(R.id.button_love);
		// The successful greet to 1001 was stored under today's date; 1012 was never greeted.
		assertTrue(presenter().isGreetToday("1001"));
		assertFalse(presenter().isGreetToday("1012"));
		presenter().alreadyGreet();
		assertTrue(host.messages.contains("greetSuccess " + host.getString(R.string.yuanfen_already_greet)));
	}

	@Test
	public void refreshAndGetDataSuccessShowCardsAgain() throws Exception {
		host.widget.refresh();
		// refresh brings a page whose first user is 婉儿, polled for up to 5 s.
		assertTrue(await(() -> top(R.id.txt_name_age).startsWith("婉儿"), 5000));
		click(R.id.button_dislike);
		// A direct getDataSuccess rebuilds the stack from the current page: four cards again, with
		// 婉儿 on top.
		presenter().getDataSuccess(host);
		assertEquals(4, cards());
		assertEquals("婉儿  25岁", top(R.id.txt_name_age));
	}

	@Test
	public void hintsStopOnceBothWereShownAlsoInANewWidget() throws Exception {
		click(R.id.button_love);
		click(R.id.button_dislike);
		// After one like and one dislike the first preference is true; SharedPreferences keeps it,
		// so the second host below opens no new dialogs.
		assertTrue(SPManager.getInstance().getBoolean("first"));
		int shown = ShadowDialog.getShownDialogs().size();
		host = Example.start(server);
		assertTrue(await(() -> Example.topCard(host) != null, 5000));
		click(R.id.button_love);
		click(R.id.button_dislike);
		assertEquals(shown, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void greetErrorsReachTheHost() throws Exception {
		// With 1001 already in greeted, the server answers its greet with error 2 and the reason
		// asserted below.
		server.greeted.add("1001");
		Example.topCard(host).findViewById(R.id.button_love).performClick();
		click(R.id.button_love);// within 250 ms: ignored
		assertEquals(Collections.singletonList("greetFail 今天已经和TA打过招呼了"), messages("greetFail"));
		// A failed greet still moves on to the next card.
		assertEquals("晓晴  26岁", top(R.id.txt_name_age));

		server.stop();
		// With the server down the request fails, the callback gets null and the host sees
		// greetFail with network_error.
		click(R.id.button_love);
		assertEquals("greetFail " + host.getString(R.string.network_error), messages("greetFail").get(1));

		ConnectivityManager cm = (ConnectivityManager) host.getSystemService(Context.CONNECTIVITY_SERVICE);
		// No active network makes Presenter.isNetAvailable false, so the like that follows gives
		// netUnablePrompt.
		shadowOf(cm).setActiveNetworkInfo(null);
		click(R.id.button_love);
		assertTrue(host.messages.contains("netUnablePrompt"));
	}

	@Test
	public void nextPageAfterTheLastIsTheFirst() throws Exception {
		// Gson fills only the two page fields: this is page 3 of 3, the last.
		UsersP last = new Gson().fromJson("{\"current_page\": 3, \"total_page\": 3}", UsersP.class);
		List<UsersP> pages = new ArrayList<UsersP>();
		// pages::add serves as the callback; after the last page the next one should be page 1.
		ControllerFactory.getUserController().getUsersNextPage(last, pages::add);
		assertTrue(await(() -> !pages.isEmpty(), 5000));
		assertEquals(1, pages.get(0).getCurrent_page());
	}

	@Test
	public void imageViewShowsOnlyItsLatestUrlAndDefaultOnFailure() throws Exception {
		ImageView view = new ImageView(host);
		ImagePresenter images = new ImagePresenter(R.drawable.avatar_default);
		// The second call retags the view with a url the server answers 404 for. The first
		// download still finishes and is cached, but its url no longer matches the tag, so the
		// view keeps the default.
		images.displayImageWithCacheable(server.url() + "/avatars/1.png", view);
		images.displayImageWithCacheable(server.url() + "/avatars/none.png", view);
		Example.settle();
		assertFalse(Example.avatarCame(view));
		// The picture now comes from the cache at once, with no download.
		images.displayImageWithCacheable(server.url() + "/avatars/1.png", view);
		assertTrue(Example.avatarCame(view));
	}
}
