package cn.m4399.operate.extension.index;

public class UrlUtils {

    /** Appends the query to the url, after "?" or "&" as the url needs. */
    public static String appendQuery(String url, String query) {
        // e.g. "a?x=1" with "y=2" gives "a?x=1&y=2"; "a" gives "a?y=2".
        return url + (url.contains("?") ? "&" : "?") + query;
    }
}
