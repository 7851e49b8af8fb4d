/*
 * Base drawer entry holding a selected flag and a holder factory. Entries are selectable unless a
 * subclass overrides isSelectable.
 */
package app.ui.options;

import android.view.View;

public abstract class DrawerEntry<T extends DrawerAdapter.OptionHolder> {
	public boolean selected;

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public boolean isSelectable() {
		return true;
	}

	public abstract T getHolder(View view, DrawerAdapter adapter);
}
