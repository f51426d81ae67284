/*
 * Turns the parameter map and headers of a ConfigHolder into an HttpRequest, with kind choosing
 * the layout: kind 0 puts encoded parameters in the URL with an empty body, kind 1 sends a query
 * string built by AppUtils as the body, and any other kind sends the encoded pairs as the body.
 * store, cast to String, serves as the base URL.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class EncodedQueryRequest extends AbstractValueReader {
    public EncodedQueryRequest(HttpTransport httpTransport, String url, int i) {
        super(httpTransport, url);
        this.kind = i;
    }

    @Override
    public HttpRequest buildRule(ConfigHolder configHolder) {
        switch (kind) {
            case 0: {
                // Parameters are appended to the URL as an encoded query string.
                StringBuilder url = new StringBuilder().append((String) store).append("?");
                // As in the other branches, entries with a null value are dropped before encoding.
                Map params = AppUtils.filterNonNullEntries((Map) configHolder.params);
                List<String> encodedParams = new ArrayList<>();
                for (Map.Entry entry : (Set<Map.Entry>) params.entrySet()) {
                    try {
                        // Only values are URL-encoded as UTF-8, so keys pass through raw; for
                        // example {q: "a b"} yields q=a+b. A value that is not a String fails the
                        // cast with ClassCastException.
                        encodedParams.add((String) entry.getKey() + "=" + URLEncoder.encode((String) entry.getValue(), "UTF-8"));
                    } catch (UnsupportedEncodingException e) {
                        // UTF-8 support is required of every Java platform, so this wrap is not
                        // expected to be reached.
                        throw NetworkException.wrap(e, ErrorType.UNSUPPORTED_ENCODING_EXCEPTION, null);
                    }
                }
                // The question mark is appended even when no parameter survives filtering, giving
                // a URL that ends in ?; type code 2 pairs with an empty body.
                return new HttpRequest(url.append(StringUtils.join(encodedParams)).toString(), 2, "", (HashMap) configHolder.headers);
            }
            case 1: {
                return new HttpRequest((String) store, 1, AppUtils.buildQueryString(AppUtils.filterNonNullEntries((Map) configHolder.params)), (HashMap) configHolder.headers);
            }
            default: {
                // Same encoding as kind 0, but the joined pairs become the body with type code 3
                // while the URL is left unchanged.
                Map filtered = AppUtils.filterNonNullEntries((Map) configHolder.params);
                List<String> encodedPostData = new ArrayList<>();
                for (Map.Entry entry : (Set<Map.Entry>) filtered.entrySet()) {
                    try {
                        encodedPostData.add((String) entry.getKey() + "=" + URLEncoder.encode((String) entry.getValue(), "UTF-8"));
                    } catch (UnsupportedEncodingException e) {
                        throw NetworkException.wrap(e, ErrorType.UNSUPPORTED_ENCODING_EXCEPTION, null);
                    }
                }
                return new HttpRequest((String) store, 3, StringUtils.join(encodedPostData), (HashMap) configHolder.headers);
            }
        }
    }

    public final int kind;
}
