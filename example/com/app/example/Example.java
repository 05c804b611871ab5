package com.app.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.andtinder.view.CardContainer;
import com.app.cardwidget.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import appserver.AppServer;

/**
 * Starts the stand-in server and HostActivity under Robolectric, prints the screen, then does the
 * commands typed on standard input: like, dislike, open, province NAME, refresh, quit.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
	private int printed = 0;

	@Test
	public void run() throws Exception {
		AppServer server = AppServer.start(0);
		HostActivity host = start(server);
		await(() -> topCard(host) != null, 5000);
		settle();
		print(host);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("quit");) {
			View card = topCard(host);
			String[] words = line.trim().split("\\s+", 2);
			if (words[0].equals("like") && card != null) {
				card.findViewById(R.id.button_love).performClick();
			} else if (words[0].equals("dislike") && card != null) {
				card.findViewById(R.id.button_dislike).performClick();
			} else if (words[0].equals("open") && card != null) {
				card.performClick();
			} else if (words[0].equals("province") && words.length == 2) {
				host.widget.changeProvince(words[1]);
			} else if (words[0].equals("refresh")) {
				host.widget.refresh();
			} else {
				System.out.println("? like | dislike | open | province NAME | refresh | quit");
				continue;
			}
			settle();
			settle();// and what the answers started, such as a new page's avatars
			print(host);
		}
		server.stop();
	}

	public static HostActivity start(AppServer server) {
		Intent intent = new Intent().putExtra(HostActivity.EXTRA_SERVER, server.url());
		return Robolectric.buildActivity(HostActivity.class, intent).setup().get();
	}

	/** Runs what reaches the main thread until done() holds or ms have passed; tells done(). */
	public static boolean await(BooleanSupplier done, long ms) throws InterruptedException {
		long end = System.currentTimeMillis() + ms;
		do {
			boolean met = done.getAsBoolean();
			shadowOf(Looper.getMainLooper()).idle();
			if (met) {
				return true;
			}
			Thread.sleep(10);
		} while (System.currentTimeMillis() < end);
		return false;
	}

	/** Lets the background tasks queued so far end, for 5 s at most, and runs what they posted. */
	public static void settle() throws InterruptedException {
		CountDownLatch queued = new CountDownLatch(1);
		AsyncTask.SERIAL_EXECUTOR.execute(queued::countDown);
		await(() -> queued.getCount() == 0, 5000);
	}

	/** The view of the top card, or null when there is none. */
	public static View topCard(HostActivity host) {
		CardContainer cards = host.findViewById(R.id.layout_view);
		return cards.getChildCount() == 0 ? null : cards.getChildAt(cards.getChildCount() - 1);
	}

	/** Whether the image shows a picture other than the default avatar. */
	public static boolean avatarCame(ImageView image) {
		Drawable avatar = image.getDrawable();
		return avatar != null && !avatar.getConstantState().equals(
				image.getContext().getDrawable(R.drawable.avatar_default).getConstantState());
	}

	private void print(HostActivity host) {
		View card = topCard(host);
		CardContainer cards = host.findViewById(R.id.layout_view);
		System.out.println("---- " + cards.getChildCount() + " card(s)");
		if (card != null) {
			System.out.println("top card: " + ((TextView) card.findViewById(R.id.txt_name_age)).getText()
					+ ", " + ((TextView) card.findViewById(R.id.txt_location)).getText()
					+ ", avatar " + (avatarCame((ImageView) card.findViewById(R.id.image)) ? "shown" : "not come"));
		}
		for (; printed < host.messages.size(); printed++) {
			System.out.println("host: " + host.messages.get(printed));
		}
		String hint = hint();
		if (hint != null) {
			System.out.println("hint: " + hint + " [OK]");
		}
	}

	/** The text of the hint dialog on screen, which is then closed with its button; null if none. */
	public static String hint() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog == null || !dialog.isShowing()) {
			return null;
		}
		String text = ((TextView) dialog.findViewById(R.id.txtView_dialog)).getText().toString();
		dialog.findViewById(R.id.btn_dialog).performClick();
		return text;
	}
}
