package com.valritia.mvxplayermusic.host;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start under Robolectric, which is its host here, as a phone's launcher starts it: the
 * config server's and the media store's stand-ins are set up, the storage permissions granted, and
 * the launcher activity started; then each activity the app asks for, until it waits for the user.
 * Each screen's activity and visible texts are printed and a PNG of it written to target/start/.
 * Run: mvn test -Dtest=AppStart -Dmedia.dir=FOLDER
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        runsAsDevice(application);
        ConfigServer server = ConfigServer.withShippedRecords();
        System.setProperty("config.url", server.url());
        MediaStoreProvider.register(new File(System.getProperty("media.dir", "media")));
        shadowOf(application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        Intent intent = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        File pictures = new File("target/start");
        pictures.mkdirs();
        for (int screen = 1; intent != null; screen++) {
            Class<? extends Activity> activityClass = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(activityClass, intent).setup().get();
            runFor(Duration.ofSeconds(7));
            System.out.println("Screen " + screen + ": " + activityClass.getSimpleName() + " " + texts(activity.getWindow().getDecorView()));
            save(activity.getWindow().getDecorView(), new File(pictures, screen + "-" + activityClass.getSimpleName() + ".png"));
            intent = shadowOf(application).getNextStartedActivity();
        }
        server.stop();
    }

    /**
     * What a device does and Robolectric doesn't: it names its VM, by which Retrofit and OkHttp tell
     * a device and only then hand their results to the main thread, as the app expects; and it
     * creates the manifest's content providers when the app starts.
     */
    public static void runsAsDevice(Application application) throws Exception {
        System.setProperty("java.vm.name", "Dalvik");
        PackageInfo info = application.getPackageManager().getPackageInfo(application.getPackageName(), PackageManager.GET_PROVIDERS);
        for (ProviderInfo provider : info.providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }
    }

    /** Lets the main looper and clock run, in steps, while background work (network, images) comes in. */
    public static void runFor(Duration duration) throws InterruptedException {
        for (long waited = 0; waited < duration.toMillis(); waited += 100) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    private static void save(View view, File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
