/*
 * Stand-in for an outside library's class that its obfuscated name alone names here; the library
 * and the service behind it can't be had, so a() answers false.
 */
package d.e.a.a.c.b;

import android.app.Activity;

public class c_2 {
    public static boolean a(Activity activity) {
        return false;
    }
}
