package com.tornelix.fnaf3;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app as Android would, here in Robolectric: prints the rows of the first screen and
 * saves the window as target/screen.png. Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView rows = (ListView) ((ViewGroup) activity.findViewById(android.R.id.content))
				.getChildAt(0);
		System.out.println(activity.getTitle());
		for (int i = 0; i < rows.getChildCount(); i++) {
			System.out.println(((TextView) rows.getChildAt(i).findViewById(R.id.txtRecipeTitle))
					.getText());
		}
		View window = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(),
				Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(bitmap));
		FileOutputStream out = new FileOutputStream("target/screen.png");
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}
}
