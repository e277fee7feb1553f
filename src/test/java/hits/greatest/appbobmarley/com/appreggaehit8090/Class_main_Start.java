/*
 * The native graphics mode makes drawing the decor view give real pixels, and any row without a
 * txt_button_name view is printed as an ad.
 */
package hits.greatest.appbobmarley.com.appreggaehit8090;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app in its host: Robolectric launches the launcher screen, prints the rows it shows
 * and writes target/screen.png. Run by the README's start command, not by the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Class_main_Start {

    @Test
    public void start() throws Exception {
        Class_main act = Robolectric.setupActivity(Class_main.class);
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = act.findViewById(R.id.recycler_view);
        // Only rows currently laid out as children are printed, not every item of the adapter.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView name = row.findViewById(R.id.txt_button_name);
            TextView des = row.findViewById(R.id.txt_des);
            System.out.println(name == null ? "[ad]" : name.getText().toString().trim() + " | " + des.getText().toString().trim());
        }

        View screen = act.getWindow().getDecorView();
        // The bitmap takes the decor view's size after setup; createBitmap throws if either side
        // is 0.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The target folder must already exist, or FileOutputStream throws FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to target/screen.png");
    }
}
