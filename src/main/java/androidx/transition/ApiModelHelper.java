/*
 * Static helpers that build Android framework objects (a media notification style, touch delegate
 * info, remote media user info) or set an EditorInfo field. Each passes its arguments straight
 * through, with no checks and no shared state.
 */
package androidx.transition;

import android.app.Notification;
import android.graphics.Region;
import android.media.session.MediaSessionManager;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.EditorInfo;

import java.util.Map;

public final class ApiModelHelper {

    public static Notification.DecoratedMediaCustomViewStyle newDecoratedMediaCustomViewStyle() {
        return new Notification.DecoratedMediaCustomViewStyle();
    }

    public static void setContentMimeTypes(EditorInfo editorInfo, String[] contentMimeTypes) {
        // Stores the array reference itself, so later changes to the caller's array show through
        // editorInfo.
        editorInfo.contentMimeTypes = contentMimeTypes;
    }

    public static AccessibilityNodeInfo.TouchDelegateInfo newTouchDelegateInfo(
            Map<Region, View> targetMap) {
        // Each map entry pairs a touch Region with a View.
        return new AccessibilityNodeInfo.TouchDelegateInfo(targetMap);
    }

    public static MediaSessionManager.RemoteUserInfo newRemoteUserInfo(
            String packageName, int pid, int uid) {
        return new MediaSessionManager.RemoteUserInfo(packageName, pid, uid);
    }
}
