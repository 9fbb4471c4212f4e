/*
 * Checks, with a plain Application in place of the app's own, that every field in R's nested
 * classes except styleable equals the id that the resource table gives its name. It also checks
 * that one literal number resolves to an id resource.
 */
package com.github.zalrivio;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.res.Resources;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The given com.github.zalrivio.R holds fixed ids; public.xml must make the app's table agree. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RIdsTest {

    @Test
    public void everyGivenIdIsTheOneTheResourceTableGivesItsName() throws Exception {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        int checked = 0;
        for (Class<?> type : R.class.getDeclaredClasses()) {
            // styleable holds index arrays and attribute indexes rather than resource ids, and
            // getInt would fail on its int[] fields.
            if (type == R.styleable.class) {
                continue;
            }
            for (Field field : type.getDeclaredFields()) {
                // getIdentifier gives 0 for an unknown name, so a missing resource fails with
                // type/name as the message.
                int id = resources.getIdentifier(field.getName(), type.getSimpleName(),
                        "com.example.cyleRoBao.PlaceOrder");
                assertEquals(type.getSimpleName() + "/" + field.getName(), field.getInt(null), id);
                checked++;
            }
        }
        // Stops the test passing with nothing compared: exactly 14 fields must be checked.
        assertEquals(14, checked);
    }

    @Test
    public void theLiteralViewIdOfInstallOrderActivityIsAnId() {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        assertEquals("id", resources.getResourceTypeName(2131231491));
    }
}
