package app.adx.callbacks;

/**
 * Builds the url a param tracking task requests: url with each non-empty part ("key=value")
 * appended to its query, param first.
 */
public final class TrackingUrlBuilder {
    private TrackingUrlBuilder() {
    }

    public static String build(String url, String param, String extra) {
        StringBuilder out = new StringBuilder(url);
        for (String part : new String[]{param, extra}) {
            if (part != null && !part.isEmpty()) {
                out.append(out.indexOf("?") < 0 ? '?' : '&').append(part);
            }
        }
        return out.toString();
    }
}
