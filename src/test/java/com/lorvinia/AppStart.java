/*
 * Drives the app as a device launcher would. It resolves the package's launch intent, builds that
 * activity through its full lifecycle, then prints and draws its window with show. With a category
 * given, it taps that row of the launcher's list. It then launches whatever intent the launcher
 * recorded as started, and shows that screen the same way.
 */
package com.lorvinia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Starts the app under Robolectric: mvn test -Dtest=AppStart [-Dcategory=N]. Launches the
 * manifest's launcher activity, prints what its screen shows and saves target/start.png; with
 * -Dcategory=N it taps that category and does the same for the word screen (target/category.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Activity launcher = launch(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        show(launcher, "start");
        String category = System.getProperty("category");
        if (category == null) return;
        ListView list = launcher.findViewById(android.R.id.list);
        // The property counts from 1; -Dcategory=2 taps row index 1.
        int position = Integer.parseInt(category) - 1;
        // A freshly laid-out list starts at its top, so child index and adapter position agree.
        list.performItemClick(list.getChildAt(position), position, position);
        show(launch(shadowOf(launcher).getNextStartedActivity()), "category");
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        // The class comes from the intent's explicit component; setup runs create, start and
        // resume before the activity is returned.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    private static void show(Activity activity, String name) throws IOException {
        // Runs posted work first, so that both the printed text and the drawing include it.
        shadowOf(Looper.getMainLooper()).idle();
        View screen = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getSimpleName() + ": " + activity.getTitle());
        print(screen);
        // The bitmap takes the decor view's laid-out size; a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Prints each text on a line of its own, those of a row side by side, and every row of a list. */
    private static void print(View view) {
        // Invisible and gone views are left out together with all their children.
        if (view.getVisibility() != View.VISIBLE) return;
        // Buttons are TextViews too, so they print as plain text through this first branch.
        if (view instanceof TextView) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof LinearLayout && ((LinearLayout) view).getOrientation() == LinearLayout.HORIZONTAL) {
            StringBuilder row = new StringBuilder();
            String separator = "";
            for (int i = 0; i < ((LinearLayout) view).getChildCount(); i++) {
                View child = ((LinearLayout) view).getChildAt(i);
                // Only the row's direct TextView children are joined, giving for example "dog |
                // der Hund".
                if (child instanceof TextView) {
                    row.append(separator).append(((TextView) child).getText());
                    separator = " | ";
                }
            }
            System.out.println(row);
        } else if (view instanceof ListView) {
            ListView list = (ListView) view;
            for (int i = 0; i < list.getCount(); i++) print(list.getAdapter().getView(i, null, list));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
