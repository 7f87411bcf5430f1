/*
 * Sets up bt fully, then goes through its component descriptors in creation order. For each one it
 * prints the name, class and container, plus text and visibility for components with a view. It
 * then draws the window's decor view into an ARGB bitmap and saves it as a PNG.
 */
package com.sylalio.arduino_voice_control;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;
import com.google.appinventor.components.runtime.AndroidViewComponent;
import gnu.kawa.reflect.SlotGet;
import gnu.lists.LList;
import java.io.FileOutputStream;
import kawa.lib.lists;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: launches bt as Android does, prints each component of its screen and writes a picture
 * of it to target/bt.png. Run it with mvn -B -q test -Dtest=Start (the test run leaves it out).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        bt screen = Robolectric.buildActivity(bt.class).setup().get();
        System.out.println("screen " + screen.getTitle());
        // Each new descriptor goes to the front of components$Mnto$Mncreate, so reversing the list
        // gives the order the components were added.
        for (Object descriptor : lists.reverse(screen.components$Mnto$Mncreate)) {
            LList info = (LList) descriptor;
            // The third element of a descriptor is the component's name, which is also the name of
            // the screen's field. SlotGet reads that field by name, and the first element is
            // printed as the container.
            Object component = SlotGet.field(screen, info.get(2).toString());
            String line = info.get(2) + " (" + component.getClass().getSimpleName() + ") in " + info.get(0);
            if (component instanceof AndroidViewComponent) {
                View view = ((AndroidViewComponent) component).getView();
                // Buttons are TextViews too, so they are left out and only labels print their
                // text. isShown is true only when the view and all its ancestors are visible.
                line += (view instanceof TextView && !(view instanceof android.widget.Button) ? " text \"" + ((TextView) view).getText() + "\"" : "")
                        + (view.isShown() ? " visible" : " hidden");
            } else {
                line += " non-visible";
            }
            System.out.println(line);
        }
        View decor = screen.getWindow().getDecorView();
        // The NATIVE graphics mode lets draw fill the bitmap with real pixels. The size is the
        // decor view's size after setup.
        Bitmap picture = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/bt.png")) {
            // PNG is lossless, so the quality value 100 has no effect.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture " + decor.getWidth() + "x" + decor.getHeight() + " in target/bt.png");
    }
}
