/*
 * Holds a list of items for a RecyclerView and routes row creation and binding through overridable
 * hooks. onCreateViewHolder defers to createHolder. onBindViewHolder hands each holder the item at
 * its position. setItems replaces the whole list and makes RecyclerView rebind every row.
 */
package com.ellenor.easygame.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends RecyclerView.Adapter {
    private List<T> items = new ArrayList<>();
    View lastInflatedView;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds only while every holder comes from createHolder, or from a subclass
        // override that returns a BaseHolder.
        bindHolder((BaseHolder) holder, position);
    }

    public void bindHolder(BaseHolder holder, int position) {
        holder.bind(items.get(position), position);
    }

    /**
     * Copies the given elements into the adapter's own list, so later changes to the caller's list
     * are not seen. A null list throws after the clear has already emptied the items.
     */
    public void setItems(List<T> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    protected abstract int getLayoutId();

    public BaseHolder createHolder(ViewGroup parent, int viewType) {
        lastInflatedView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        return new BaseHolder(lastInflatedView);
    }

    public class BaseHolder extends RecyclerView.ViewHolder {

        public BaseHolder(View itemView) {
            super(itemView);
            // Subclass @BindView fields are filled during this super call. A field initializer in
            // a subclass runs after it and would overwrite the bound view.
            ButterKnife.bind(this, itemView);
        }


        public void bind(T item, int position) {

        }

    }
}
