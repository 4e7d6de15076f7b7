package com.valroto.foxfast.universal.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxfast.universal.R;
import com.valroto.foxfast.universal.callbacks.AutocompleteCallback;
import com.valroto.foxfast.universal.callbacks.AutocompleteItemCallback;
import com.valroto.foxfast.universal.databinding.RecyclerviewRowAutocompleteBinding;

import java.util.List;

/**
 * An adapter for maintaining a list of autocompleted strings and a callback notified when an item is clicked.
 */
public class AutocompleteAdapter extends RecyclerView.Adapter<AutocompleteAdapter.AutocompleteViewHolder> {

    // Autocomplete strings shown in the list
    private List<String> autocompletes;
    // notified when an item has been selected
    private AutocompleteItemCallback callback;

    /**
     * Constructs the Adapter
     * @param autocompletes - autocompletes to display
     */
    public AutocompleteAdapter(List<String> autocompletes) {
        setHasStableIds(false);
        this.autocompletes = autocompletes;
    }

    /**
     * Clears the list of autocompletes
     */
    public void clear(){
        // Empties the list in place, which is the caller's own list because the adapter keeps a
        // reference rather than a copy. It does not notify observers, so the caller must refresh
        // the view.
        autocompletes.clear();
    }

    /**
     * Sets the list of autocompletes
     * @param autocompletes - items to display in the Recyclerview
     */
    public void setAutocompletes(List<String> autocompletes){
        // Stores the reference, so later changes the caller makes to this list appear after the
        // next notify.
        this.autocompletes = autocompletes;

        notifyDataSetChanged();
    }

    /**
     * Sets the callback whose onAutocompleteItemClicked method is called when an item is clicked
     * @param callback - receiver of autocomplete item clicks
     */
    public void setCallback(AutocompleteItemCallback callback) {
        this.callback = callback;
    }

    /**
     * Gets the number of autocomplete items to display in the Recyclerview
     * @return - number of autocomplete items
     */
    @Override
    public int getItemCount() {
        // The list must not be null; neither the constructor nor setAutocompletes checks it.
        return autocompletes.size();
    }

    /**
     * Creates a new ViewHolder for this RecyclerView
     * @param parent - Parent view hosting the RecyclerView
     * @param viewType - Type of view
     * @return - ViewHolder for this Adapter
     */
    @Override
    public AutocompleteViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        RecyclerviewRowAutocompleteBinding binding = DataBindingUtil.inflate(inflater, R.layout.recyclerview_row_autocomplete, parent, false);

        return new AutocompleteViewHolder(binding);
    }

    /**
     * Binds the autocomplete at the given position and its click callback to the ViewHolder
     * @param autoCompleteViewHolder - ViewHolder to bind to Adapter
     * @param position - current position in Recyclerview
     */
    @Override
    public void onBindViewHolder(AutocompleteViewHolder autoCompleteViewHolder, final int position) {
        String autocomplete = autocompletes.get(position);

        /*
         *   Set the bound autocomplete value
         */
        autoCompleteViewHolder.recyclerviewRowAutocompleteBinding.setAutocomplete(autocomplete);

        autoCompleteViewHolder.recyclerviewRowAutocompleteBinding.setCallback(new AutocompleteCallback()
        {
            @Override
            public void onAutocompleteClicked()
            {
                // setCallback must be called before any row can be clicked, since this
                // dereferences callback. Only the position captured at bind time is passed, so the
                // receiver has to look up the string in the same list.
                callback.onAutocompleteItemClicked(position);
            }
        });
    }

    /**
     * Holds the binding for each row
     */
    public static class AutocompleteViewHolder extends RecyclerView.ViewHolder
    {
        private final RecyclerviewRowAutocompleteBinding recyclerviewRowAutocompleteBinding;

        /**
         * Creates a new ViewHolder for the given row binding.
         * @param recyclerviewRowAutocompleteBinding - binding wrapping the layout.
         */
        public AutocompleteViewHolder(RecyclerviewRowAutocompleteBinding recyclerviewRowAutocompleteBinding) {
            super(recyclerviewRowAutocompleteBinding.getRoot());

            this.recyclerviewRowAutocompleteBinding = recyclerviewRowAutocompleteBinding;
        }

        /**
         * Exposes the row binding as the general ViewDataBinding type.
         */
        public ViewDataBinding getBinding()
        {
            return recyclerviewRowAutocompleteBinding;
        }
    }
}
