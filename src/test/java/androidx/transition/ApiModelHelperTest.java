/*
 * Checks under Robolectric that ApiModelHelper's factory and setter methods give working platform
 * objects: editor MIME types, touch-delegate info built from a region map, remote user info and a
 * media notification style. Each result is read back through the platform type's own getters
 * rather than through the helper. A second test requires an empty region map to be refused.
 */
package androidx.transition;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import android.app.Notification;
import android.content.Context;
import android.graphics.Region;
import android.media.session.MediaSessionManager;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.EditorInfo;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApiModelHelperTest {

  @Test
  public void forwardsToThePlatformTypes() {
    Context context = RuntimeEnvironment.getApplication();

    EditorInfo editorInfo = new EditorInfo();
    String[] mimeTypes = {"image/png", "image/gif"};
    ApiModelHelper.setContentMimeTypes(editorInfo, mimeTypes);
    // The assertion expects this change, made after the call, to show in editorInfo, so the helper
    // must keep the caller's array itself rather than a copy.
    mimeTypes[1] = "image/webp";
    assertArrayEquals(new String[] {"image/png", "image/webp"}, editorInfo.contentMimeTypes);

    Region left = new Region(0, 0, 10, 10);
    Region right = new Region(10, 0, 20, 10);
    Map<Region, View> targets = new HashMap<>();
    targets.put(left, new View(context));
    targets.put(right, new View(context));
    AccessibilityNodeInfo.TouchDelegateInfo touchDelegate = ApiModelHelper.newTouchDelegateInfo(targets);
    assertEquals(2, touchDelegate.getRegionCount());
    // The regions are compared as a set, so the test does not depend on which index each region is
    // given.
    Set<Region> regions = new HashSet<>();
    regions.add(touchDelegate.getRegionAt(0));
    regions.add(touchDelegate.getRegionAt(1));
    assertEquals(targets.keySet(), regions);
    // Each region must get its own accessibility id, so left and right may not share one.
    assertNotEquals(
        touchDelegate.getAccessibilityIdForRegion(left),
        touchDelegate.getAccessibilityIdForRegion(right));

    MediaSessionManager.RemoteUserInfo user = ApiModelHelper.newRemoteUserInfo("com.example", 12, 10034);
    assertEquals("com.example", user.getPackageName());
    assertEquals(12, user.getPid());
    assertEquals(10034, user.getUid());

    Notification notification = new Notification.Builder(context, "media")
        .setStyle(ApiModelHelper.newDecoratedMediaCustomViewStyle())
        .build();
    // The built notification records the style only as its class name, stored in its extras under
    // EXTRA_TEMPLATE.
    assertEquals(Notification.DecoratedMediaCustomViewStyle.class.getName(),
        notification.extras.getString(Notification.EXTRA_TEMPLATE));
  }

  @Test
  public void touchDelegateInfoRejectsAnEmptyRegionMap() {
    // An empty map must throw IllegalArgumentException instead of producing info that has no
    // regions.
    assertThrows(IllegalArgumentException.class,
        () -> ApiModelHelper.newTouchDelegateInfo(new HashMap<Region, View>()));
  }
}
