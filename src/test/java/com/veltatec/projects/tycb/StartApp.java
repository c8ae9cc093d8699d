/*
 * Launches the app's launcher activity and replays the taps given in the taps system property,
 * printing the visible texts of the screen after every step. For each entry, top() chooses a
 * showing dialog or else the activity's window, and the entry is applied there. The main looper
 * then runs 1.5 seconds of delayed work, and any activity started from the current screen is
 * launched and becomes the new screen. A toast is printed only when a different toast object has
 * appeared since the last one printed.
 */
package com.veltatec.projects.tycb;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;

import java.time.Duration;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start under Robolectric: opens the manifest's launcher activity and prints what each
 * screen holds. -Dtaps="同意;>;立即体验" taps the views showing those texts in turn; ">" swipes the
 * screen's pager to its next page, "#name" taps the view with that id (an image without text),
 * and "hint=value" types value into the field with that hint.
 */
public class StartApp extends AppTest {

    @Test
    public void run() {
        Activity screen = launch();
        Toast toast = null;
        print(screen);
        // Splitting an empty property gives one empty entry, and empty entries are skipped. With
        // no taps, only the first screen is printed.
        for (String tap : System.getProperty("taps", "").split(";")) {
            if (tap.isEmpty()) {
                continue;
            }
            View root = top(screen);
            if (tap.equals(">")) {
                // Uses the first ViewPager found in a depth-first walk of the top view.
                ViewPager pager = pager(root);
                pager.setCurrentItem(pager.getCurrentItem() + 1);
                idle();
            } else if (tap.startsWith("#")) {
                // The text after "#" is looked up as an id name in the app's package.
                click(root.findViewById(screen.getResources().getIdentifier(tap.substring(1), "id", screen.getPackageName())));
            } else if (tap.contains("=")) {
                // Text before the first '=' is the hint and the rest is typed. "name=abc" types
                // abc into the field whose hint is name.
                EditText field = (EditText) hint(root, tap.substring(0, tap.indexOf('=')));
                field.setText(tap.substring(tap.indexOf('=') + 1));
            } else {
                View view = text(root, tap);
                // A label is often not clickable itself, so the tap goes to its nearest clickable
                // ancestor.
                while (!view.isClickable() && view.getParent() instanceof View) {
                    view = (View) view.getParent();
                }
                click(view);
            }
            // The user looks at the screen for a moment: delayed work (e.g. the "me" tab's reload) runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
            idle();
            // Only activities started by the current screen are followed. A new screen is launched
            // with start() and replaces the old one.
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null) {
                screen = start(next);
            }
            System.out.println("\n> " + tap);
            print(screen);
            // The toast object is compared by identity, so the same toast is not printed again
            // after later taps.
            if (ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast() != toast) {
                toast = ShadowToast.getLatestToast();
                System.out.println("  (toast) " + ShadowToast.getTextOfLatestToast());
            }
        }
    }

    /** The shown dialog over the screen, if any, else the screen itself. */
    private static View top(Activity screen) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : screen.getWindow().getDecorView();
    }

    private static ViewPager pager(View view) {
        // The loop condition stops at views that are not groups. The first pager found wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View child = ((ViewGroup) view).getChildAt(i);
            ViewPager found = child instanceof ViewPager ? (ViewPager) child : pager(child);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View hint(View view, String hint) {
        // A field without a hint becomes "null" under String.valueOf, so it matches only that
        // exact text.
        if (view instanceof EditText && hint.equals(String.valueOf(((EditText) view).getHint()))) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = hint(((ViewGroup) view).getChildAt(i), hint);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName());
        print(top(screen), "  ");
    }

    private static void print(View view, String indent) {
        // Hidden and gone views are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            // Prints the text if there is any, else the hint in parentheses. Fields are wrapped in
            // brackets, so an empty field with the hint code prints as "[(code)]".
            String s = tv.getText().length() > 0 ? tv.getText().toString() : tv.getHint() == null ? "" : "(" + tv.getHint() + ")";
            if (!s.isEmpty()) {
                System.out.println(indent + (view instanceof EditText ? "[" + s + "]" : s));
            }
        }
        // Children keep the same indent, so the printout is a flat list in tree order.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i), indent);
        }
    }
}
