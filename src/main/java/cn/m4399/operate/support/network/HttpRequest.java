/*
 * Runs a form POST on a shared thread pool and posts the outcome to the main looper. request
 * writes the url-encoded params from form() to target(), reads the body, and builds a fresh
 * instance of the given JsonParsable type to judge and parse it. Each caught failure becomes a
 * failed Result whose message is a looked-up string resource, or the body's own message.
 */
package cn.m4399.operate.support.network;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.m4399.operate.ResLookup;
import cn.m4399.operate.Result;
import cn.m4399.operate.ResultCallback;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts a form to the SDK's server off the main thread and answers on it. When the system property
 * {@code m4399.server} is set (for example {@code http://127.0.0.1:8399}), every request goes to
 * that host with its own path and query.
 */
public class HttpRequest {

    /**
     * Static, so all requests share the pool; a cached pool reuses idle threads and starts new
     * ones when none are free.
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    private String url;
    private Map<String, String> params = new HashMap<>();

    public static HttpRequest create() {
        return new HttpRequest();
    }

    public void url(String url) {
        this.url = url;
    }

    public void params(Map<String, String> params) {
        this.params = params;
    }

    public void execute(ResultCallback<HttpResponse> callback) {
        execute(HttpResponse.class, callback);
    }

    public <T extends JsonParsable> void execute(final Class<T> type, final ResultCallback<T> callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final Result<T> result = request(type);
                // The result is posted back to the main looper, so callback.onResult never runs on
                // a pool thread.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResult(result);
                    }
                });
            }
        });
    }

    private <T extends JsonParsable> Result<T> request(Class<T> type) {
        try {
            HttpURLConnection connection = (HttpURLConnection) target().openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form().getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            // Any status but 200 ends here, before the body is read or parsed.
            if (status != HttpURLConnection.HTTP_OK) {
                return failure("m4399_network_error_server");
            }
            JSONObject body = new JSONObject(read(connection.getInputStream()));
            // The type needs a no-argument constructor, and setAccessible lets a non-public one
            // serve. If it can't be built, the error is rethrown on the pool thread and the
            // callback is not called.
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            T data = constructor.newInstance();
            if (!data.isSuccess(status, body)) {
                String message = body.optString("message");
                // A rejected answer carries the body's message when it has one, else the generic
                // error text.
                return TextUtils.isEmpty(message)
                        ? failure("m4399_network_error_normal") : new Result<T>(false, message, null);
            }
            // optJSONObject gives null when the body has no result object, so parseJson can
            // receive null.
            data.parseJson(body.optJSONObject("result"));
            return new Result<>(true, null, data);
        } catch (IOException e) {
            return failure("m4399_network_error_network");
        } catch (JSONException e) {
            return failure("m4399_network_error_parse");
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static <T> Result<T> failure(String message) {
        return new Result<>(false, ResLookup.text(ResLookup.string(message)), null);
    }

    private URL target() throws IOException {
        String server = System.getProperty("m4399.server");
        URL target = new URL(url);
        // getFile keeps the path and query, so a url whose path and query are /a/b.html?x=1 goes
        // to the configured server followed by /a/b.html?x=1. An unset or empty property keeps the
        // url as it is.
        return TextUtils.isEmpty(server) ? target : new URL(server + target.getFile());
    }

    private String form() throws IOException {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (form.length() > 0) {
                form.append('&');
            }
            // Keys and values are encoded as UTF-8 form fields, so the key state with the value a
            // b becomes state=a+b; pairs follow the map's iteration order.
            form.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(String.valueOf(param.getValue()), "UTF-8"));
        }
        return form.toString();
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = input.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
}
