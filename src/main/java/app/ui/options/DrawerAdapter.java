/*
 * RecyclerView adapter for drawer entries that gives each distinct entry class its own view type
 * and builds holders through one sample entry of that class. Holders pass clicks back to the
 * adapter. It moves the selected flag to the clicked entry, refreshes the changed rows and reports
 * the position to an optional listener.
 */
package app.ui.options;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quasavia.hdwalls.wallpapers.hd.backgrounds.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DrawerAdapter extends RecyclerView.Adapter {
	public List<DrawerEntry> options;
	/**
	 * Maps each entry class to its view type number. It is filled only in the constructor from the
	 * list given there.
	 */
	public Map<Class<? extends DrawerEntry>, Integer> viewTypes;
	/**
	 * Reverse lookup from view type to the first entry seen of that class, which
	 * onCreateViewHolder uses as the holder factory.
	 */
	public SparseArray<DrawerEntry> viewTypeOptions;

	public DrawerItemListener listener;

	public DrawerAdapter(List<DrawerEntry> options) {
		this.options = options;
		viewTypes = new HashMap<>();
		viewTypeOptions = new SparseArray<>();

		int viewType = 0;

		// One view type per distinct entry class, in order of first appearance
		for (DrawerEntry option :
				this.options) {
			if (!viewTypes.containsKey(option.getClass())) {
				viewTypes.put(option.getClass(), viewType);
				viewTypeOptions.put(viewType, option);
				viewType++;
			}
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		((OptionHolder<DrawerEntry>) holder).bind(options.get(position));
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Every view type inflates the same item_option layout, and only the holder class returned
		// by the sample entry differs.
		return viewTypeOptions
				.get(viewType)
				.getHolder(LayoutInflater
						.from(parent.getContext())
						.inflate(R.layout.item_option, parent, false), this);
	}

	@Override
	public int getItemCount() {
		return options.size();
	}

	@Override
	public int getItemViewType(int position) {
		// Unboxes the Integer mapped to the entry's runtime class.
		int type = viewTypes.get(options.get(position).getClass());
		return type;
	}

	public abstract static class OptionHolder<T extends DrawerEntry> extends RecyclerView.ViewHolder
			implements View.OnClickListener {

		public DrawerAdapter adapter;

		public OptionHolder(View itemView) {
			super(itemView);
			itemView.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			// getAdapterPosition gives the row's current position in the adapter, which select
			// reads from options.
			adapter.select(getAdapterPosition());
		}

		public abstract void bind(T option);
	}

	private void select(int position) {
		DrawerEntry current = options.get(position);

		// Unselectable entries ignore clicks entirely, so no rows refresh and no listener call
		// happens.
		if (!current.isSelectable()) {
			return;
		}

		int selected = -1;

		// Deselect the previously selected entry, if any
		for (int i = 0; i < options.size(); i++) {
			DrawerEntry option = options.get(i);
			if (option.isSelected() && option.isSelectable()) {
				option.setSelected(false);
				selected = i;
				notifyItemRangeChanged(selected, 1);
				break;
			}
		}

		current.setSelected(true);
		notifyItemRangeChanged(position, 1);

		if (listener != null) {
			listener.onOptionSelected(position);
		}
	}

	public interface DrawerItemListener {
		void onOptionSelected(int position);
	}
}
