/*
 * Mutable holder for a single image Uri, with no behavior.
 */
package app.data.uri;

import android.net.Uri;

public class ImageItem {
	public Uri uri;
}
