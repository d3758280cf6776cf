/*
 * Exercises Repository and BaseRepository against a local test server. It checks each call's
 * request path and parsed answer, and how status-0 replies, HTTP errors and lost connections
 * become error responses. It also checks how delivery waits for a paused host activity and gives
 * up once that activity finishes, and it tries the Observable and JSON variants. Callbacks and
 * subscribers all add to the shared responses list, and each test waits on the list's size before
 * asserting.
 */
package hd.wallsinc.carlivewallpapers;

import android.os.Looper;

import com.google.gson.JsonElement;
import com.jalbevik.base.services.api.ApiCallBack;
import com.jalbevik.base.services.api.ApiResponse;
import com.jalbevik.base.services.api.BaseRepository;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import hd.wallsinc.carlivewallpapers.api.Repository;
import hd.wallsinc.carlivewallpapers.api.RetrofitManager;
import hd.wallsinc.carlivewallpapers.model.BoxModel;
import hd.wallsinc.carlivewallpapers.model.DetailModel;
import io.reactivex.Observable;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Url;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class RepositoryTest extends ApiTestBase {
    private static final String ERROR_DATA_MESSAGE = "Có lỗi trong quá trình xử lý dữ liệu";
    private static final String ERROR_NETWORK_MESSAGE = "Có lỗi trong quá trình kết nối đến server";
    /**
     * Copy-on-write, so the test can read the size while callbacks add to the list.
     */
    private final List<ApiResponse> responses = new CopyOnWriteArrayList<>();
    private final ApiCallBack collect = responses::add;

    @Test
    public void eachCallReachesItsPathAndGivesTheServersAnswer() throws Exception {
        Repository repository = new Repository();
        repository.getBoxWallpaper(collect);
        // The first calls are made one at a time so responses.get(n) matches the nth call. The
        // five calls further down are sent together and checked only by path.
        waitFor(() -> responses.size() == 1);
        assertEquals(2, ((BoxModel) responses.get(0).getData()).getData().size());
        repository.getDetail(2, collect);
        waitFor(() -> responses.size() == 2);
        assertTrue(responses.get(1).getData() instanceof DetailModel);
        repository.getImageDetailLive("sport cars & co", collect);
        waitFor(() -> responses.size() == 3);
        assertTrue(responses.get(2).isError());
        // The tag is URL-encoded, with spaces as %20 and & as %26, so it reaches the server as one
        // parameter. The reply echoes the tag decoded.
        assertEquals("No wallpaper matches tag=sport cars & co", responses.get(2).getMessage());
        repository.getImageAll(collect);
        repository.getAllNotification(collect);
        repository.autoChangeWallpaper(collect);
        repository.getDetail(null, collect);
        repository.getImageAllHome(collect);
        waitFor(() -> responses.size() == 8);
        // Eight requests reached the server. A set is compared because the concurrent calls can
        // arrive in any order, and its size of eight shows no path repeated. The null id at
        // getDetail(null) left the query off.
        Set<String> paths = new HashSet<>();
        for (int i = 0; i < 8; i++) {
            paths.add(api.server.takeRequest().getPath());
        }
        assertEquals(new HashSet<>(Arrays.asList("/api/wallpaper/get-all-box", "/api/car/get-detail?id=2",
                "/api/car/get-category-detail?tag=sport%20cars%20%26%20co", "/api/car/get-all",
                "/api/notification/get-all", "/api/car/auto-change-wallpaper", "/api/car/get-detail",
                "/api/home/get-all")), paths);
    }

    @Test
    public void failuresGiveErrorsWithTheirMessages() throws Exception {
        MockWebServer server = new MockWebServer();
        // The queued answers are used in order: a body with status 0 and no message, then HTTP
        // 500. Both must give the data-error message.
        server.enqueue(new MockResponse().setBody("{\"status\":0}"));
        server.enqueue(new MockResponse().setResponseCode(500));
        // The base URL is pointed at this server before the Repository is built.
        RetrofitManager.BASE_URL = server.url("/api/").toString();
        Repository repository = new Repository();
        repository.getBoxWallpaper(collect);
        waitFor(() -> responses.size() == 1);
        repository.getBoxWallpaper(collect);
        waitFor(() -> responses.size() == 2);
        // After shutdown the third call cannot connect, and here only an error with some message
        // is required.
        server.shutdown();
        repository.getBoxWallpaper(collect);
        waitFor(() -> responses.size() == 3);
        assertEquals(ERROR_DATA_MESSAGE, responses.get(0).getMessage());
        assertEquals(ERROR_DATA_MESSAGE, responses.get(1).getMessage());
        assertTrue(responses.get(2).isError());
        assertNotNull(responses.get(2).getMessage());
    }

    @Test
    public void deliveryWaitsForPausedHostActivity() throws Exception {
        // The host is left paused after setup, so a Repository tied to it must hold the answer
        // back until resume.
        ActivityController<BoxActivity> host = Robolectric.buildActivity(BoxActivity.class).setup().pause();
        List<Boolean> onMainThread = new ArrayList<>();
        new Repository(host.get()).getImageAllHome(response -> {
            onMainThread.add(Looper.myLooper() == Looper.getMainLooper());
            responses.add(response);
        });
        long heldUntil = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > heldUntil);
        assertTrue(responses.isEmpty());
        host.resume();
        waitFor(() -> responses.size() == 1);
        assertTrue(responses.get(0).isSuccess());
        // A single true shows the callback ran once, on the main looper.
        assertEquals(Arrays.asList(true), onMainThread);
    }

    @Test
    public void finishedHostActivityStopsTheWait() throws Exception {
        ActivityController<BoxActivity> host = Robolectric.buildActivity(BoxActivity.class).setup().pause();
        host.get().finish();
        long timers = timerThreads();
        new Repository(host.get()).getImageAllHome(collect);
        // java.util.Timer names its threads "Timer-" plus a number. The count rising and then
        // falling back shows the repository started a timer for the wait and that the timer ended
        // without delivering anything.
        waitFor(() -> timerThreads() > timers);
        waitFor(() -> timerThreads() == timers);
        assertTrue(responses.isEmpty());
    }

    private static long timerThreads() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-")).count();
    }

    @Test
    public void observablesEmitAndJsonPathAppliesStatusRule() throws Exception {
        TestRepository repository = new TestRepository();
        repository.data().subscribe(responses::add);
        repository.json("car/get-detail?id=3").subscribe(responses::add);
        waitFor(() -> responses.size() == 2);
        // id=99 matches no entry, so the server answers status 0 with its own message, which the
        // JSON variant passes through.
        repository.json("car/get-detail?id=99").subscribe(responses::add);
        waitFor(() -> responses.size() == 3);
        // An unknown path gets a 404, which becomes the data-error message. After the shutdown
        // below, the failed connection must give the network-error message instead.
        repository.json("no/such-path").subscribe(responses::add);
        waitFor(() -> responses.size() == 4);
        api.server.shutdown();
        repository.json("car/get-all").subscribe(responses::add);
        waitFor(() -> responses.size() == 5);
        assertTrue(responses.get(0).getData() instanceof BoxModel);
        assertEquals(3, responses.get(1).getRawData().getAsJsonObject().getAsJsonArray("data")
                .get(0).getAsJsonObject().get("id").getAsInt());
        assertEquals("No wallpaper matches id=99", responses.get(2).getMessage());
        assertEquals(ERROR_DATA_MESSAGE, responses.get(3).getMessage());
        assertEquals(ERROR_NETWORK_MESSAGE, responses.get(4).getMessage());
    }

    interface JsonService {
        @GET
        Call<JsonElement> get(@Url String url);
    }

    /** Opens the protected Observable and JSON variants of BaseRepository. */
    private static class TestRepository extends BaseRepository {
        Observable<ApiResponse> data() {
            return callApiWithDataResponse(RetrofitManager.getService().getBoxWallpaper());
        }

        /**
         * Builds a separate Retrofit client on the current BASE_URL with a Gson converter, so the
         * JSON variant receives a JsonElement.
         */
        Observable<ApiResponse> json(String path) {
            return callApiWithJsonResponse(new Retrofit.Builder().baseUrl(RetrofitManager.BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create()).build()
                    .create(JsonService.class).get(path));
        }
    }
}
