package com.valnotor.livecrickettv2022.livehdcricket;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.valnotor.livecrickettv2022.livehdcricket.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import cricketserver.CricketApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's run command: Robolectric is the Android host. It starts the stand-in API server
 * with its sample data, lets the real Application start SplashActivity as the launcher does, and
 * follows each screen the app opens by itself, printing its Activity class and saving a picture of
 * it to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    @Test
    public void run() throws Exception {
        // Must run before anything loads Retrofit. Once its Platform class has started, the VM
        // name is never read again.
        answerOnMainThread();
        File data = new File("stubs/cricketserver/sample-data.json");
        // The key given to the server must match the cricket.header.key value set below, or the
        // app's requests would carry a different key.
        CricketApiServer server = new CricketApiServer(CricketApiServer.readData(data), "local-key", 0, new File(data.getParentFile(), "public"));
        // Both properties are set before the splash screen is built, so they are in place when the
        // app starts.
        System.setProperty("cricket.base.url", server.baseUrl());
        System.setProperty("cricket.header.key", "local-key");
        File screens = new File("target/screens");
        screens.mkdirs();

        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        Activity screen = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // n counts screens from 1 and names each picture, e.g. "2-MainActivity.png". The walk ends
        // at the first screen that opens no other within the wait.
        for (int n = 1; screen != null; n++) {
            System.out.println("Screen " + n + ": " + screen.getClass().getName());
            Intent next = null;
            // The host keeps running for up to 30 s of app time, waiting for the screen to open another.
            for (int tick = 0; tick < 300 && next == null; tick++) {
                // The real sleep lets the server and network threads make progress between looper
                // steps. At most 300 × 20 ms gives about 6 s of wall time per screen.
                Thread.sleep(20);
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                // Taking the intent removes it from the queue, so each started screen is followed
                // once.
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            // The picture is taken after the wait, so it shows the screen after its data has
            // arrived.
            save(screen, new File(screens, n + "-" + screen.getClass().getSimpleName() + ".png"));
            // The started intent is passed on so the next screen gets its extras. The previous
            // screen is left as it is.
            screen = next == null ? null : Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        server.stop();
    }

    /**
     * Robolectric's JVM does not call itself Dalvik, so Retrofit would answer on its own threads;
     * on Android it answers on the main thread. Retrofit reads the VM name once, as its Platform
     * class starts, so it starts here as on Android.
     */
    public static void answerOnMainThread() throws ClassNotFoundException {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            // Passing true forces the static setup now, while the VM name reads Dalvik.
            Class.forName("retrofit2.Platform", true, RunApp.class.getClassLoader());
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    public static void save(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        // createBitmap rejects a zero width or height. A view that was never laid out gives a 1×1
        // picture.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
