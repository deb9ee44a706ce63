package start;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.welnezo.inspireethiopia.MainActivity;
import com.welnezo.inspireethiopia.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import testsupport.Backend;

/**
 * The start (README "Start"): runs the launcher with the backend stand-in serving stubs/data for a
 * signed-in user, writes target/start.png (480x800) and prints the texts on the screen.
 * Not a test (its name escapes surefire's patterns): run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class StartApp {
    @Rule
    public Backend backend = new Backend(new File("stubs/data"));

    @Test
    public void start() throws Exception {
        FirebaseAuth.getInstance().signInWithEmailAndPassword("reader@inspire.example", "start");
        shadowOf(Looper.getMainLooper()).idle();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView tips = activity.findViewById(R.id.home_recycle_view);
        Backend.idleUntil(() -> tips.getAdapter().getItemCount() > 0 && tips.getChildCount() > 0);
        ImageView heart = tips.getChildAt(0).findViewById(R.id.usefull_btn);
        for (int i = 0; i < 300 && heart.getDrawable() == null; i++) { // Glide's heart, if it comes
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote target/start.png; the screen shows:");
        print(root);
    }

    private static void print(View view) {
        if (view instanceof TextView && view.isShown() && view.getGlobalVisibleRect(new Rect())
                && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
