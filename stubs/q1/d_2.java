// Stand-in for androidx.webkit's web message listener.
package q1;

import android.net.Uri;
import android.webkit.WebView;

public interface d_2 {
    void onPostMessage(WebView view, c_2 message, Uri sourceOrigin, boolean isMainFrame, r1.g_2 replyProxy);
}
