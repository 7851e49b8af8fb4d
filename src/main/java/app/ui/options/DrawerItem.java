/*
 * Drawer entry with an icon, a title and separate normal and selected colors for text and icon.
 * Its holder looks up the icon and title views once, and on each bind chooses one color from each
 * pair by the entry's selected flag.
 */
package app.ui.options;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.karumi.dexter.R;

public class DrawerItem extends DrawerEntry<DrawerItem.Holder> {
	public Drawable icon;
	public String title;

	/**
	 * The color fields are plain ints, so they stay 0 until a caller sets them.
	 */
	public int textColor;
	public int selectedTextColor;

	public int iconColor;
	public int selectedIconColor;

	public DrawerItem(Drawable icon, String title) {
		this.icon = icon;
		this.title = title;
	}

	@Override
	public Holder getHolder(View view, DrawerAdapter adapter) {
		Holder holder = new Holder(view);
		// The adapter is set on the holder so its clicks reach the adapter's select.
		holder.adapter = adapter;
		return holder;
	}

	public static class Holder extends DrawerAdapter.OptionHolder<DrawerItem> {
		public TextView titleView;
		public ImageView iconView;

		public Holder(View itemView) {
			super(itemView);
			// R here is the imported one, so these ids resolve through that class rather than the
			// app's own R.
			iconView = itemView.findViewById(R.id.icon);
			titleView = itemView.findViewById(R.id.title);
		}

		@Override
		public void bind(DrawerItem option) {
			titleView.setText(option.title);
			iconView.setImageDrawable(option.icon);

			// Rebinding after select's row refresh is what switches the colors, because the holder
			// keeps no selection state of its own.
			titleView.setTextColor(option.isSelected() ? option.selectedTextColor : option.textColor);
			iconView.setColorFilter(option.isSelected() ? option.selectedIconColor : option.iconColor);
		}
	}
}
