/*
 * Shows videos as thumbnail-only rows from the video_item_view layout. onBindViewHolder loads each
 * item's thumbnail with Glide through ThumbUrls.buildThumbUrl, and a tap on the row's container
 * reaches the listener as an adapter position. setItems replaces the list and rebinds every row.
 */
package com.evtara.saptahik.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evtara.saptahik.R;
import com.evtara.saptahik.utils.ImageOptions;
import com.evtara.saptahik.utils.ThumbUrls;

import java.util.ArrayList;

import com.evtara.saptahik.utils.ImageTransitions;
import com.evtara.saptahik.listeners.OnRelatedArticleClickListener;
import com.evtara.saptahik.models.VideoItem;

public class VideosAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Kept by reference from setItems; null counts as empty.
     */
    ArrayList<VideoItem> items;
    private OnRelatedArticleClickListener containerClickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_item_view, parent, false);
        // The holder keeps the container listener it receives here, so setContainerClickListener
        // must run before rows are created.
        return new VideoViewHolder(view, containerClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VideoItem videoItem = items.get(position);
        VideoViewHolder videoHolder = (VideoViewHolder) holder;
        // Only the thumbnail is bound, since this row has no text views.
        Glide.with(holder.itemView.getContext())
                .load(ThumbUrls.buildThumbUrl(videoItem.getThumbnailUrl(), 100, 0.6666667f, 20))
                .transition(ImageTransitions.defaultTransition())
                .apply(ImageOptions.defaultOptions()).into(videoHolder.ivBanner);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public ArrayList<VideoItem> getItems() {
        return items;
    }

    public void setItems(ArrayList<VideoItem> items) {
        this.items = items;
        // Rebinds all rows. The stored list is the caller's own instance, so later edits need
        // another notify call.
        notifyDataSetChanged();
    }

    public void setContainerClickListener(OnRelatedArticleClickListener containerClickListener) {
        this.containerClickListener = containerClickListener;
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivVideoThumbnail)
        ImageView ivBanner;
        @BindView(R.id.container)
        View container;

        public VideoViewHolder(View itemView, final OnRelatedArticleClickListener containerClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Uses the listener captured at construction, and ignores taps while the row has no
            // adapter position, such as during removal.
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                        if (containerClickListener != null) {
                            containerClickListener.onItemClick(getAdapterPosition());
                        }
                    }
                }
            });
        }
    }
}
