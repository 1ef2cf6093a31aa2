/*
 * Shows trending articles in the same entertainment_item row layout, filling in the thumbnail,
 * title, first author name, date and category for each item. setItems replaces the list and
 * rebinds all rows. Taps on the container or share view reach the registered listeners as adapter
 * positions, which the caller maps back to items, for instance through getItems.
 */
package com.evtara.saptahik.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evtara.saptahik.R;
import com.evtara.saptahik.utils.AppUtils;
import com.evtara.saptahik.utils.ImageOptions;
import com.evtara.saptahik.utils.ThumbUrls;

import java.util.ArrayList;

import com.evtara.saptahik.utils.ImageTransitions;
import com.evtara.saptahik.listeners.OnRelatedArticleClickListener;
import com.evtara.saptahik.listeners.OnRelatedShareListener;
import com.evtara.saptahik.models.RelatedArticleItem;

public class TrendingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Stored as given by setItems; null makes the list empty.
     */
    ArrayList<RelatedArticleItem> items;
    private OnRelatedArticleClickListener containerClickListener;
    private OnRelatedShareListener shareClickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.entertainment_item, parent, false);
        // Only the container listener is handed to the holder here, so it must be set before rows
        // are created; the share listener is read from the adapter when tapped.
        return new TrendingViewHolder(view, containerClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RelatedArticleItem relatedArticles = items.get(position);
        TrendingViewHolder relatedArticlesHolder = (TrendingViewHolder) holder;

        Glide.with(holder.itemView.getContext())
                .load(ThumbUrls.buildThumbUrl(relatedArticles.getImageUrl(), 100, 0.6666667f, 20))
                .transition(ImageTransitions.defaultTransition())
                .apply(ImageOptions.defaultOptions()).into(relatedArticlesHolder.ivBanner);
        // The author/date divider appears only if both strings are non-null and non-empty, so an
        // item with an author but a null date hides it.
        if (relatedArticles.getAuthorName() != null && relatedArticles.getPublishedDate() != null &&
                !relatedArticles.getAuthorName().isEmpty() && !relatedArticles.getPublishedDate().isEmpty()) {
            relatedArticlesHolder.tvVerticalView.setVisibility(View.VISIBLE);
        } else {
            relatedArticlesHolder.tvVerticalView.setVisibility(View.GONE);
        }
        // Only the text before the first comma is shown, so "Ann, Bo" shows "Ann"; a null author
        // leaves the view empty.
        relatedArticlesHolder.tvAuthorName.setText(relatedArticles.getAuthorName() == null ? null : relatedArticles.getAuthorName().split(",")[0]);
        relatedArticlesHolder.tvPublicDate.setText(AppUtils.fromHtml(relatedArticles.getPublishedDate()));
        relatedArticlesHolder.tvTitle.setText(relatedArticles.getTitle());
        // Category text is set on every bind, unlike EntertainmentAdapter, which hides it.
        relatedArticlesHolder.tvCategory.setText(relatedArticles.getCategory());
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so binding never runs before setItems.
        return items == null ? 0 : items.size();
    }

    /**
     * Stores the list itself and refreshes every row; later edits to that list need another notify
     * call.
     */
    public void setItems(ArrayList<RelatedArticleItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setContainerClickListener(OnRelatedArticleClickListener containerClickListener) {
        this.containerClickListener = containerClickListener;
    }

    public void setShareClickListener(OnRelatedShareListener shareClickListener) {
        this.shareClickListener = shareClickListener;
    }

    public ArrayList<RelatedArticleItem> getItems() {
        return items;
    }

    public class TrendingViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivBanner)
        ImageView ivBanner;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvAuthorName)
        TextView tvAuthorName;
        @BindView(R.id.tvPublicDate)
        TextView tvPublicDate;
        @BindView(R.id.tvCategory)
        TextView tvCategory;
        @BindView(R.id.tvShare)
        TextView tvShare;
        @BindView(R.id.tvVerticalView)
        TextView tvVerticalView;
        @BindView(R.id.container)
        View container;

        public TrendingViewHolder(View itemView, final OnRelatedArticleClickListener containerClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            tvShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Skips clicks while the row has no adapter position, such as during removal.
                    if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                        // Reads the adapter's current share listener at tap time, so
                        // setShareClickListener works for existing rows too.
                        if (shareClickListener != null) {
                            shareClickListener.onShareClick(getAdapterPosition());
                        }
                    }
                }
            });
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                        // This is the listener captured by the constructor, not the adapter's
                        // field, so later setContainerClickListener calls do not reach this row.
                        if (containerClickListener != null) {
                            containerClickListener.onItemClick(getAdapterPosition());
                        }
                    }
                }
            });
        }
    }
}
