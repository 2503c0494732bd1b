package com.app.birthdaysongwithname;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.core.content.FileProvider;

import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * The host's part for the tests: the song server stand-in and waiting for background work.
 */
final class TestHost {
    /**
     * Holds the base URL after the first start; later calls reuse it.
     */
    private static String songServer;

    /**
     * Starts stubs/song-server/SongServer once (it has no package, so it is reached by name) and
     * points song.server at it. Retrofit delivers callbacks on the main looper when the VM is
     * Android's, as on a device.
     */
    static synchronized String startSongServer() throws Exception {
        if (songServer == null) {
            // Port 0 lets the system pick a free port, which is read back from the bound address.
            HttpServer server = (HttpServer) Class.forName("SongServer").getMethod("start", int.class).invoke(null, 0);
            songServer = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            System.setProperty("song.server", songServer);
            // Set for the whole JVM, so it stays for every later test that runs in it.
            System.setProperty("java.vm.name", "Dalvik");
        }
        return songServer;
    }

    /**
     * Runs the main looper until the condition holds, while background threads finish their work.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // After 15 seconds the test fails instead of hanging.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Runs callbacks that background threads posted to the main looper; the sleep gives
            // those threads time to post more.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * FileProvider caches the folders it resolved, while Robolectric gives every test new ones.
     */
    static void forgetFileProviderRoots() throws Exception {
        // Tied by reflection to FileProvider's private sCache; if that field is renamed this
        // throws NoSuchFieldException.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }
}
