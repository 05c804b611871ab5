package com.app.activity.persenter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

/**
 * Shows pictures from the network, downloaded off the main thread and kept in memory by url.
 */
public class ImagePresenter {
	private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(64);
	private final int defaultImage;

	public ImagePresenter(int defaultImage) {
		this.defaultImage = defaultImage;
	}

	/**
	 * 显示图片，已下载的取自缓存。The view keeps its latest url as tag, so a recycled view ends
	 * showing that url's picture only.
	 */
	public void displayImageWithCacheable(final String url, final ImageView imageView) {
		imageView.setTag(url);
		imageView.setImageResource(defaultImage);
		if (TextUtils.isEmpty(url)) {
			return;
		}
		Bitmap bitmap = cache.get(url);
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
			return;
		}
		new AsyncTask<Void, Void, Bitmap>() {

			@Override
			protected Bitmap doInBackground(Void... arg0) {
				try (InputStream in = new URL(url).openStream()) {
					return BitmapFactory.decodeStream(in);
				} catch (Exception e) {
					return null;
				}
			}

			@Override
			protected void onPostExecute(Bitmap result) {
				if (result == null) {
					return;
				}
				cache.put(url, result);
				if (url.equals(imageView.getTag())) {
					imageView.setImageBitmap(result);
				}
			}
		}.execute();
	}
}
