/*
 * Checks the ReactRootView that the launcher activity puts into the content frame: its module
 * name, UI manager type and launch properties. The first test uses the default flags, and the
 * second runs after the new-architecture entry point has been loaded. The entry point keeps its
 * flags in static fields, so an @After step clears them, and one test cannot then leave Fabric on
 * for the next.
 */
package com.elvarix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import com.facebook.react.ReactRootView;
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint;
import com.facebook.react.uimanager.common.UIManagerType;
import java.lang.reflect.Field;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as Android would: the manifest's launcher activity, and prints what it shows. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

  @After
  public void resetNewArchitectureFlags() throws Exception {
    // Every boolean field is reset whatever its name or access, and the null target in setBoolean
    // means these fields must be static.
    for (Field flag : DefaultNewArchitectureEntryPoint.class.getDeclaredFields()) {
      if (flag.getType() == boolean.class) {
        flag.setAccessible(true);
        flag.setBoolean(null, false);
      }
    }
  }

  private static ReactRootView launch() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    Class<? extends Activity> screen =
        Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
    Activity activity = Robolectric.buildActivity(screen, launcher).setup().get();
    ViewGroup content = activity.findViewById(android.R.id.content);
    // The React root must be the first child of android.R.id.content; the cast throws
    // ClassCastException if the activity puts another view there.
    ReactRootView root = (ReactRootView) content.getChildAt(0);
    System.out.println(activity.getTitle() + ": " + screen.getSimpleName() + " shows a "
        + root.getClass().getSimpleName() + " for \"" + root.getJSModuleName() + "\" ("
        + (root.getUIManagerType() == UIManagerType.FABRIC ? "FABRIC" : "DEFAULT")
        + ", launch options " + root.getAppProperties() + ")");
    return root;
  }

  @Test
  public void launcherActivityHostsTheReceivesmsComponent() throws Exception {
    ReactRootView root = launch();
    assertEquals("receivesms", root.getJSModuleName());
    // With no entry point loaded, the root uses the DEFAULT UI manager and gets no launch
    // properties.
    assertEquals(UIManagerType.DEFAULT, root.getUIManagerType());
    assertNull(root.getAppProperties());
  }

  @Test
  public void newArchitectureEntryPointTurnsOnFabric() throws Exception {
    DefaultNewArchitectureEntryPoint.load();
    ReactRootView root = launch();
    assertEquals(UIManagerType.FABRIC, root.getUIManagerType());
    // Once the entry point is loaded, the root switches to Fabric and the launch properties carry
    // concurrentRoot set to true.
    assertTrue(root.getAppProperties().getBoolean("concurrentRoot"));
  }
}
