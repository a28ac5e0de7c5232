/*
 * A generic RecyclerView adapter binds each item of a list owned by the calling screen to a row
 * inflated from the layout its subclass passes in. Subclasses supply the row text through
 * getName() and, for picture rows, an address through getCoverUrl(). Binding writes the text into
 * tv_name and, when the row has iv_cover, loads that address with Glide, showing default_head if
 * loading fails. The list is kept by reference, so screens change it in place and then call
 * notifyDataSetChanged().
 */
package com.zz.clouddoctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zz.clouddoctor.R;

import java.util.List;

/**
 * What the app's list adapters share: a row shows an item's name, and its cover picture where the row layout
 * has one; a tap on a row reports its position to the listener, where there is one.
 */
public abstract class ItemAdapter<T> extends RecyclerView.Adapter<ItemAdapter.ViewHolder> {

    /**
     * Each subclass's listener interface extends this one, so every screen receives the same
     * single call with the row position.
     */
    public interface OnItemOnclickListenter {
        void onClick(int position);
    }

    private final Context context;
    private final List<T> list;
    private final OnItemOnclickListenter listener;
    private final int layoutId;

    protected ItemAdapter(Context context, List<T> list, OnItemOnclickListenter listener, int layoutId) {
        this.context = context;
        // Only the reference is stored; the adapter always reads the caller's current contents.
        this.list = list;
        this.listener = listener;
        this.layoutId = layoutId;
    }

    protected abstract String getName(T item);

    /**
     * Returns null by default, for adapters whose rows have no picture.
     */
    protected String getCoverUrl(T item) {
        return null;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        T item = list.get(position);
        holder.tvName.setText(getName(item));
        // ivCover is null when the row layout has no iv_cover, which is true of item_text rows.
        if (holder.ivCover != null) {
            Glide.with(context).load(getCoverUrl(item)).error(R.mipmap.default_head).into(holder.ivCover);
        }
        // With a null listener, rows get no click handler.
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the tap happens, not at binding, because rows can
                    // shift after they were bound.
                    listener.onClick(holder.getAdapterPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the row's views once, when the row is created, instead of on every bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final ImageView ivCover;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            ivCover = itemView.findViewById(R.id.iv_cover);
        }
    }
}
