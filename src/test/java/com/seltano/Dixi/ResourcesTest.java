/*
 * Robolectric tests check the app's resources against the shared application context. They confirm
 * that every R constant resolves back to its type and entry name, that the main layout and menu
 * inflate with the expected text, padding and title, and that the splash theme uses the static
 * splash drawable as its window background.
 */
package com.seltano.Dixi;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.*;
import android.widget.TextView;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void everyIdOfBothRClassesNamesItsResource() throws Exception {
        // Both R classes are walked, so ids from the second package must also resolve through this
        // app's resources.
        for (Class<?> r : new Class<?>[] {R.class, com.example.androidnative.R.class}) {
            for (Class<?> type : r.getDeclaredClasses()) {
                for (Field field : type.getFields()) {
                    // R fields are static, so null serves as the receiver.
                    int id = field.getInt(null);
                    assertEquals(type.getSimpleName(), context.getResources().getResourceTypeName(id));
                    assertEquals(field.getName(), context.getResources().getResourceEntryName(id));
                }
            }
        }
    }

    @Test
    public void mainLayoutAndMenuInflate() {
        TextView view = (TextView) LayoutInflater.from(context).inflate(R.layout.activity_main, null);
        // This converts 16dp to pixels: density 1.0 gives 16 and density 2.0 gives 32, rounded.
        int margin = Math.round(16 * context.getResources().getDisplayMetrics().density);
        assertEquals("Hello world!", view.getText().toString());
        for (int padding : new int[] {view.getPaddingLeft(), view.getPaddingRight(), view.getPaddingTop(), view.getPaddingBottom()}) {
            assertEquals(margin, padding);
        }
        // RoboMenu supplies a concrete Menu to inflate into without an activity.
        Menu menu = new RoboMenu(context);
        new MenuInflater(context).inflate(R.menu.main, menu);
        assertEquals("Settings", menu.findItem(R.id.action_settings).getTitle().toString());
    }

    @Test
    public void splashThemeShowsSplashImage() {
        // Wrapping the context applies the theme, so obtainStyledAttributes reads its
        // windowBackground. The default 0 would fail the comparison if the theme left it unset.
        Context themed = new ContextThemeWrapper(context, R.style.UnityThemeSelector);
        TypedArray attrs = themed.obtainStyledAttributes(new int[] {android.R.attr.windowBackground});
        assertEquals(R.drawable.unity_static_splash, attrs.getResourceId(0, 0));
    }
}
