/*
 * Boots the app through its launch intent, then dumps what a user would see. That is the visible
 * texts depth-first, the pages submenu's titles, and a PNG of the whole window. Output goes to
 * standard output and the target folder, and nothing is asserted.
 */
package com.moe.eemp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: Robolectric is this app's host. Starts MainActivity as the launcher would, prints the
 * texts on screen and the options menu's titles, and writes the screen to target/screen.png.
 * Run it with: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.moe.eemp");
        // setup() runs create, start and resume and makes the window visible, so the decor view is
        // laid out and has a size.
        Activity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        Menu menu = shadowOf(activity).getOptionsMenu();
        // Assumes the first menu item is the pages header carrying a submenu, or getSubMenu
        // returns null and the loop fails.
        Menu pages = menu.getItem(0).getSubMenu();
        System.out.println("menu: " + menu.getItem(0).getTitle());
        for (int i = 0; i < pages.size(); i++) {
            System.out.println("  " + pages.getItem(i).getTitle());
        }
        // NATIVE graphics mode makes draw() paint real pixels, and the root's width and height
        // must be positive or createBitmap throws.
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: target/screen.png");
    }

    private static void printTexts(View view) {
        // Buttons extend TextView, so their labels print too; hidden text is skipped, and each
        // ViewGroup is searched child by child in order.
        if (view instanceof TextView && view.isShown()) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
