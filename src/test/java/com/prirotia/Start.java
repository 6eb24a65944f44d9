package com.prirotia;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.IOException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowView;
import pictures.PictureServer;

/** The app's start under Robolectric: creates and resumes MainActivity and prints its screen. */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void main() throws IOException {
        print(start().findViewById(android.R.id.content), "");
    }

    /**
     * Gives the host the external storage that a phone has (Environment reads it at start) and the
     * replacement of the picture services, then starts the app. View animations run as Android runs
     * them, as the view is drawn: Robolectric's own runner would turn the loading spinner, which
     * starts again each time it ends, for ever within one pass of the main looper.
     */
    static MainActivity start() throws IOException {
        ShadowView.setUseRealViewAnimations(true);
        if (System.getProperty("pictures.server") == null) PictureServer.start();
        ShadowEnvironment.addExternalDir("emulated/0");
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Each view's id, kind and text, hidden or not, with its top margin and error hint where it has them. */
    static void print(View view, String indent) {
        StringBuilder line = new StringBuilder(indent + view.getId() + " " + view.getClass().getSimpleName());
        if (view instanceof TextView) line.append(" \"").append(((TextView) view).getText()).append('"');
        if (view.getVisibility() != View.VISIBLE) line.append(" (hidden)");
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams
                && ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).topMargin != 0) {
            line.append(" topMargin=").append(((ViewGroup.MarginLayoutParams) view.getLayoutParams()).topMargin);
        }
        if (view instanceof TextView && ((TextView) view).getError() != null) {
            line.append(" error=").append(((TextView) view).getError());
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) view).getChildCount(); k++) print(((ViewGroup) view).getChildAt(k), indent + "  ");
        }
    }
}
