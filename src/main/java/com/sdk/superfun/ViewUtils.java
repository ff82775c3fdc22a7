package com.sdk.superfun;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.InputStream;

public class ViewUtils {

	public static int dip2px(Context context, float dip) {
		// Adding 0.5 rounds to the nearest pixel. For example, 10 dip at density 2.75 is 27.5,
		// which becomes 28.
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/**
	 * An image view of the given size in dip, placed by gravity with margins {left, top, right,
	 * bottom} in dip inside a FrameLayout. A null stream leaves the view empty.
	 */
	public static ImageView getImageView(Context context, InputStream input_stream, int width, int height,
			int gravity, int[] margins, View.OnClickListener click_listener) {
		ImageView image = new ImageView(context);
		if (input_stream != null) {
			// If the data cannot be decoded, the bitmap is null and the view stays empty.
			Bitmap bitmap = BitmapFactory.decodeStream(input_stream);
			image.setImageBitmap(bitmap);
			try {
				// The stream is closed here, so the caller must not read it again.
				input_stream.close();
			} catch (Exception e) {
			}
		}
		image.setScaleType(ImageView.ScaleType.FIT_CENTER);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(dip2px(context, width), dip2px(context, height), gravity);
		// margins must hold at least four entries, or indexing throws.
		params.setMargins(dip2px(context, margins[0]), dip2px(context, margins[1]), dip2px(context, margins[2]), dip2px(context, margins[3]));
		image.setLayoutParams(params);
		if (click_listener != null) {
			image.setOnClickListener(click_listener);
		}
		return image;
	}
}
