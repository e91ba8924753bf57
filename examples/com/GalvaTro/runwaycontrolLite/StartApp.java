/*
 * Launches the app's Main screen the way the home-screen launcher would, inside Robolectric on an
 * 800x480 landscape mdpi screen. It prints the resulting view tree to standard output. It then
 * draws the decor view into a bitmap and saves that bitmap as a PNG, so the start screen can be
 * looked at without a device.
 */
package com.GalvaTro.runwaycontrolLite;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the program as the launcher does, with Robolectric as the phone: it prints each view of
 * the screen with its id and text and writes what the screen shows to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setClassName("com.GalvaTro.runwaycontrolLite", Main.class.getName());
		// setup() runs create, start and resume, so the window is laid out and the decor view has
		// its real size before it is measured below.
		Activity screen = Robolectric.buildActivity(Main.class, launch).setup().get();
		View root = screen.getWindow().getDecorView();
		print(root, "");
		// The bitmap takes the laid-out size of the decor view; at w800dp-h480dp on mdpi one dp is
		// one pixel, so the shot is 800 by 480.
		Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(shot));
		try (FileOutputStream out = new FileOutputStream("target/start.png")) {
			// PNG is lossless, so the quality value of 100 is ignored.
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screen written to target/start.png");
	}

	private static void print(View view, String indent) {
		// Views without an id get an empty name, because asking for the resource entry name of
		// NO_ID would throw.
		String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
		String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
		// Views with neither an id nor text are skipped in the output but still walked, so
		// labelled views nested inside them are still printed.
		if (!id.isEmpty() || !text.isEmpty()) {
			System.out.println(indent + view.getClass().getSimpleName() + " " + id + text);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				// Each level of nesting indents by two more spaces.
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
