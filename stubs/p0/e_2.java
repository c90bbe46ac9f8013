// Stand-in for androidx's content info (API level 25 form): a plain holder of the content uri, its description and the link uri.
package p0;

import android.content.ClipDescription;
import android.net.Uri;

public class e_2 {
    public final Uri a;
    public final ClipDescription b;
    public final Uri c;

    public e_2(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.a = contentUri;
        this.b = description;
        this.c = linkUri;
    }
}
