/*
 * Feeds a RecyclerView from one mixed List<Object> and picks each row's layout by the element's
 * runtime type. An ArticleItem becomes a WebView holding the HTML body, a String the heading row,
 * and anything else a related-article row. Rows report only adapter positions to the click and
 * share listeners. Those positions index the list that getItems returns. The list is held by
 * reference, so a caller changes it and calls setItems to refresh the rows.
 */
package com.evtara.saptahik.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evtara.saptahik.R;
import com.evtara.saptahik.utils.AppUtils;
import com.evtara.saptahik.utils.ImageOptions;
import com.evtara.saptahik.utils.ThumbUrls;

import java.util.List;

import com.evtara.saptahik.models.ArticleItem;
import com.evtara.saptahik.utils.ImageTransitions;
import com.evtara.saptahik.listeners.OnRelatedArticleClickListener;
import com.evtara.saptahik.listeners.OnRelatedShareListener;
import com.evtara.saptahik.models.RelatedArticleItem;

/**
 * The article screen's list: the article body (an ArticleItem), the heading of the related list
 * (a String), then the related articles as rows like the other article lists.
 */
public class ArticleDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes that getItemViewType returns and onCreateViewHolder matches to a layout.
     */
    private static final int TYPE_ARTICLE = 0;
    private static final int TYPE_HEADING = 1;
    private static final int TYPE_RELATED = 2;

    /**
     * Element order decides row order; while the list is null the adapter reports zero rows.
     */
    private List<Object> items;
    private OnRelatedArticleClickListener itemClickListener;
    private OnRelatedShareListener shareListener;

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        if (item instanceof ArticleItem) {
            return TYPE_ARTICLE;
        } else if (item instanceof String) {
            return TYPE_HEADING;
        }
        // Every element that is neither an ArticleItem nor a String lands here, and
        // onBindViewHolder then casts it to RelatedArticleItem, so the list may hold only those
        // three types.
        return TYPE_RELATED;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_ARTICLE) {
            return new ArticleViewHolder(inflater.inflate(R.layout.article_body_item, parent, false));
        } else if (viewType == TYPE_HEADING) {
            return new HeadingViewHolder(inflater.inflate(R.layout.related_heading_item, parent, false));
        }
        // Related rows reuse the entertainment_item layout, so they look like the other article
        // lists.
        return new RelatedViewHolder(inflater.inflate(R.layout.entertainment_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        // Dispatches on the holder's class, which follows from the view type chosen for this
        // position; heading holders fall through with nothing to bind.
        if (holder instanceof ArticleViewHolder) {
            // The template ends right after <body>, so the body and the closing tags follow it.
            String html = AppUtils.getHtmlTemplate(0) + ((ArticleItem) item).getContent() + "</body></html>";
            ((ArticleViewHolder) holder).wvBody.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        } else if (holder instanceof RelatedViewHolder) {
            RelatedArticleItem relatedArticle = (RelatedArticleItem) item;
            RelatedViewHolder relatedHolder = (RelatedViewHolder) holder;

            // The thumbnail url comes from ThumbUrls with the fixed arguments 100, 0.6666667f (two
            // thirds) and 20, and cross-fades in with the app's default options.
            Glide.with(holder.itemView.getContext())
                    .load(ThumbUrls.buildThumbUrl(relatedArticle.getImageUrl(), 100, 0.6666667f, 20))
                    .transition(ImageTransitions.defaultTransition())
                    .apply(ImageOptions.defaultOptions())
                    .into(relatedHolder.ivBanner);

            // The divider shows only when author and date are both non-empty.
            String authorName = relatedArticle.getAuthorName();
            String publishedDate = relatedArticle.getPublishedDate();
            if (authorName != null && publishedDate != null && !authorName.isEmpty() && !publishedDate.isEmpty()) {
                relatedHolder.tvVerticalView.setVisibility(View.VISIBLE);
            } else {
                // Both branches set visibility because holders are recycled: a row reused from one
                // that had author and date would otherwise keep its divider.
                relatedHolder.tvVerticalView.setVisibility(View.GONE);
            }
            // Only the first of comma-separated authors is shown.
            relatedHolder.tvAuthorName.setText(authorName == null ? null : authorName.split(",")[0]);
            // The date passes through AppUtils.fromHtml, so markup in it is rendered rather than
            // shown raw.
            relatedHolder.tvPublicDate.setText(AppUtils.fromHtml(publishedDate));
            relatedHolder.tvTitle.setText(relatedArticle.getTitle());
            relatedHolder.tvCategory.setText(relatedArticle.getCategory());
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before any data arrives.
        return items == null ? 0 : items.size();
    }

    /**
     * Keeps the caller's list itself, not a copy; notifyDataSetChanged rebinds every row,
     * including the WebView body.
     */
    public void setItems(List<Object> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Returns the very list being shown, so the positions handed to the listeners index straight
     * into it.
     */
    public List<Object> getItems() {
        return items;
    }

    public void setItemClickListener(OnRelatedArticleClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setShareListener(OnRelatedShareListener shareListener) {
        this.shareListener = shareListener;
    }

    static class ArticleViewHolder extends RecyclerView.ViewHolder {
        WebView wvBody;

        ArticleViewHolder(View itemView) {
            super(itemView);
            wvBody = itemView.findViewById(R.id.wvBody);
        }
    }

    /**
     * Binds nothing, so the heading text comes from the layout, not from the String element.
     */
    static class HeadingViewHolder extends RecyclerView.ViewHolder {
        HeadingViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Inner rather than static, so its click handlers can reach the adapter's current listener
     * fields.
     */
    class RelatedViewHolder extends RecyclerView.ViewHolder {
        ImageView ivBanner;
        TextView tvTitle;
        TextView tvAuthorName;
        TextView tvPublicDate;
        TextView tvCategory;
        TextView tvShare;
        TextView tvVerticalView;
        View container;

        RelatedViewHolder(View itemView) {
            super(itemView);
            ivBanner = itemView.findViewById(R.id.ivBanner);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvAuthorName = itemView.findViewById(R.id.tvAuthorName);
            tvPublicDate = itemView.findViewById(R.id.tvPublicDate);
            tvCategory = itemView.findViewById(R.id.tvCategory);
            tvShare = itemView.findViewById(R.id.tvShare);
            tvVerticalView = itemView.findViewById(R.id.tvVerticalView);
            container = itemView.findViewById(R.id.container);

            // Listeners are read at tap time, so setting them after rows exist still works.
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition gives NO_POSITION while a row is being removed or the
                    // data is changing; such taps are dropped, as are taps with no listener set.
                    if (getAdapterPosition() != RecyclerView.NO_POSITION && itemClickListener != null) {
                        itemClickListener.onItemClick(getAdapterPosition());
                    }
                }
            });
            tvShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getAdapterPosition() != RecyclerView.NO_POSITION && shareListener != null) {
                        shareListener.onShareClick(getAdapterPosition());
                    }
                }
            });
        }
    }
}
