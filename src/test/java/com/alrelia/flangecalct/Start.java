/*
 * The walk follows getNextStartedActivity from the launched MainActivity, building each recorded
 * intent with setup until an activity starts no other. For each screen, show forces a measure and
 * layout tall enough for the whole scroll content, draws the decor view onto a white bitmap and
 * writes it under the activity's simple name. print then walks the same tree depth first, skipping
 * anything not visible. find locates the ScrollView that decides the extra height.
 */
package com.alrelia.flangecalct;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): launches the app under Robolectric as the launcher does,
 * brings up each activity that it starts, and leaves a PNG and a print of the visible texts
 * of each screen in screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void start() throws Exception {
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setClassName("com.alrelia.flangecalct", MainActivity.class.getName());
		Activity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
		new File("screens").mkdirs();
		// setup runs onCreate through onResume before drawing, and each next activity is built
		// from the intent its predecessor recorded, so its extras reach it as in the app.
		while (activity != null) {
			show(activity);
			Intent next = shadowOf(activity).getNextStartedActivity();
			activity = next == null ? null : (Activity) Robolectric.buildActivity(
					Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
		}
	}

	/** Draws the whole screen, with the scrolled form unrolled, and prints its visible texts. */
	private static void show(Activity activity) throws Exception {
		String name = activity.getClass().getSimpleName();
		View root = activity.getWindow().getDecorView();
		ScrollView scroll = find(root, ScrollView.class);
		int width = root.getWidth();
		// The extra height is the content height minus the viewport; e.g. a 1920 window whose 1700
		// viewport holds 5000 of content becomes 1920 + 3300 = 5220. With no ScrollView the window
		// height is kept.
		int height = root.getHeight() + (scroll == null ? 0 : scroll.getChildAt(0).getHeight() - scroll.getHeight());
		// EXACTLY specs force this size, so the ScrollView is laid out with room for all its
		// content.
		root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, width, height);
		// Pre-draw listeners run here as they would before a real frame.
		root.getViewTreeObserver().dispatchOnPreDraw();
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		// White first, so views with no background do not leave transparent areas in the PNG.
		canvas.drawColor(Color.WHITE);
		root.draw(canvas);
		File png = new File("screens", name + ".png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("== " + name + " (" + png + ")");
		print(root);
	}

	private static void print(View view) {
		// A view that is not VISIBLE prunes its whole subtree, so texts inside a GONE group are
		// never printed.
		if (view.getVisibility() != View.VISIBLE) return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
		}
	}

	private static <T extends View> T find(View view, Class<T> type) {
		// Depth first in child order, the root itself included; the first match wins and null
		// means none.
		if (type.isInstance(view)) return type.cast(view);
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				T found = find(((ViewGroup) view).getChildAt(i), type);
				if (found != null) return found;
			}
		}
		return null;
	}
}
