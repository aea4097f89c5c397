/*
 * Parameterised smoke test. It reads activity class names from the manifest source with a regex,
 * then builds each activity through setup and checks that it has a window decor view. Each name
 * becomes one test case, labelled by that name.
 */
package com.quameza.app;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertNotNull;

/** Every activity of the manifest starts once, from a plain intent, without an exception. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class ActivitiesStartTest {
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> activities() throws Exception {
        // The path is relative to the working directory, so the test must run from the module
        // root.
        String manifest = new String(Files.readAllBytes(Paths.get("src/main/AndroidManifest.xml")), "UTF-8");
        // Only activity tags whose first attribute is android:name are collected. The value goes
        // to Class.forName unchanged, so it must be a full class name.
        Matcher m = Pattern.compile("<activity\\s+android:name=\"([^\"]+)\"").matcher(manifest);
        List<Object[]> list = new ArrayList<>();
        while (m.find()) list.add(new Object[]{m.group(1)});
        return list;
    }

    private final String name;

    public ActivitiesStartTest(String name) {
        this.name = name;
    }

    @Test
    public void starts() throws Exception {
        // setup drives create, start and resume, so an exception thrown in any of them fails that
        // activity's case.
        Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class)).setup().get();
        assertNotNull(activity.getWindow().getDecorView());
    }
}
