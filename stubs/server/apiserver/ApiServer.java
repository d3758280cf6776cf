/*
 * Stand-in for the wallpaper API server (stubs/, see README), for the tests and the start.
 * Serves every path of IRetrofitService from stubs/server/api.json as {"status":1,"data":[...]},
 * keeps only the entries that match the "id" and "tag" queries, answers {"status":0,"message":...}
 * when none is left, and serves the images under stubs/server/img/ that the data names.
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import hd.wallsinc.carlivewallpapers.api.RetrofitManager;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public class ApiServer extends Dispatcher {
    private static final File DIR = new File("stubs/server");
    /** Each API path and the list of api.json that it serves. */
    private static final Map<String, String> PATHS = new HashMap<>();

    static {
        PATHS.put("wallpaper/get-all-box", "boxes");
        PATHS.put("notification/get-all", "notifications");
        PATHS.put("home/get-all", "cars");
        PATHS.put("car/get-all", "cars");
        PATHS.put("car/auto-change-wallpaper", "cars");
        PATHS.put("car/get-detail", "cars");
        PATHS.put("car/get-category-detail", "cars");
    }

    public final MockWebServer server = new MockWebServer();
    private final JsonObject data;

    private ApiServer() throws IOException {
        Logger.getLogger(MockWebServer.class.getName()).setLevel(Level.WARNING);
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        data = new JsonParser().parse(new String(Files.readAllBytes(new File(DIR, "api.json").toPath()),
                StandardCharsets.UTF_8).replace("http://HOST/", server.url("/").toString())).getAsJsonObject();
        server.setDispatcher(this);
    }

    /** Starts the server on 127.0.0.1 and points the app's API client at it. */
    public static ApiServer start() throws IOException {
        ApiServer api = new ApiServer();
        RetrofitManager.BASE_URL = api.server.url("/api/").toString();
        return api;
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String path = url.encodedPath();
        if (path.startsWith("/img/")) {
            File image = new File(DIR, path.substring(1));
            try {
                return new MockResponse().setHeader("Content-Type", "image/png")
                        .setBody(new Buffer().write(Files.readAllBytes(image.toPath())));
            } catch (IOException e) {
                return new MockResponse().setResponseCode(404);
            }
        }
        String list = path.startsWith("/api/") ? PATHS.get(path.substring(5)) : null;
        if (list == null) {
            return new MockResponse().setResponseCode(404);
        }
        JsonArray entries = new JsonArray();
        for (JsonElement entry : data.getAsJsonArray(list)) {
            if (matches(entry, url, "id") && matches(entry, url, "tag")) {
                entries.add(entry);
            }
        }
        JsonObject body = new JsonObject();
        if (entries.size() == 0) {
            body.addProperty("status", 0);
            body.addProperty("message", "No wallpaper matches " + url.query());
        } else {
            body.addProperty("status", 1);
            body.add("data", entries);
        }
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(body.toString());
    }

    private static boolean matches(JsonElement entry, HttpUrl url, String query) {
        String wanted = url.queryParameter(query);
        JsonElement value = entry.getAsJsonObject().get(query);
        return wanted == null || value != null && wanted.equals(value.getAsString());
    }
}
