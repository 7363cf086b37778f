// Stand-in for the Vimeo link extractor: reads the player configuration of a Vimeo video and
// answers its progressive stream URLs by quality. The configuration address is the system
// property vimeo.configUrl (%s stands for the video id), so a test can point it at this machine.
package vimeo;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class VimeoExtractor {

    public static final String CONFIG_URL_PROPERTY = "vimeo.configUrl";
    private static final String DEFAULT_CONFIG_URL = "https://player.vimeo.com/video/%s/config";
    private static final Pattern VIDEO_ID = Pattern.compile("vimeo\\.com/(?:.*/)?(\\d+)");
    private static final int TIMEOUT_MS = 15_000;

    private static VimeoExtractor instance;

    private VimeoExtractor() {
    }

    public static synchronized VimeoExtractor getInstance() {
        if (instance == null) {
            instance = new VimeoExtractor();
        }
        return instance;
    }

    /** Looks the video of a page URL such as https://vimeo.com/123 up on a background thread. */
    public void fetchVideoWithUrl(String pageUrl, VimeoCallback callback) {
        new Thread(() -> {
            VimeoResponse video;
            try {
                video = fetch(pageUrl);
            } catch (IOException | JSONException e) {
                Log.w("VimeoExtractor", "no streams for " + pageUrl, e);
                callback.onFailure();
                return;
            }
            callback.onSuccess(video);
        }, "vimeo-extractor").start();
    }

    private static VimeoResponse fetch(String pageUrl) throws IOException, JSONException {
        Matcher id = VIDEO_ID.matcher(pageUrl == null ? "" : pageUrl);
        if (!id.find()) {
            throw new IOException("not a Vimeo video URL");
        }
        String address = String.format(System.getProperty(CONFIG_URL_PROPERTY, DEFAULT_CONFIG_URL), id.group(1));
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        String body;
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            body = readAll(connection.getInputStream());
        } finally {
            connection.disconnect();
        }
        JSONArray progressive = new JSONObject(body).getJSONObject("request")
                .getJSONObject("files").getJSONArray("progressive");
        Map<String, String> files = new LinkedHashMap<>();
        for (int i = 0; i < progressive.length(); i++) {
            JSONObject file = progressive.getJSONObject(i);
            files.put(file.getString("quality"), file.getString("url"));
        }
        return new VimeoResponse(files);
    }

    private static String readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString(StandardCharsets.UTF_8.name());
        }
    }
}
