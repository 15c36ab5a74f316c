/*
 * Checks that the launcher lists six titles with "Animals" second. It also checks that a tap on
 * position 1 stores category 2 in AppState and starts Main2Activity.
 */
package com.lorvinia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.lorvinia.AdHelper.AppState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void tapOnATitleOpensThatCategory() {
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(6, launcher.getListView().getCount());
        assertEquals("Animals", launcher.getListView().getItemAtPosition(1));

        // A null view is enough, since only the position reaches AppState.selectedCategory.
        launcher.getListView().performItemClick(null, 1, 1);

        assertEquals(2, AppState.selectedCategory);
        assertEquals(Main2Activity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }
}
