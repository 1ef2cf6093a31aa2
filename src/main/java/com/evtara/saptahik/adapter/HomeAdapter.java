/*
 * Shows the home feed, a mixed list in which article items and featured model items share one
 * RecyclerView. getItemViewType picks the view type from each item's class, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder branches on the holder's class to fill it.
 * Article rows report taps to the registered listeners as positions. A featured row handles its
 * own taps with the stored Context, either opening a detail screen or sharing text.
 */
package com.evtara.saptahik.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.evtara.saptahik.activities.ModelDetailActivity;
import com.evtara.saptahik.utils.AppUtils;
import com.evtara.saptahik.utils.ImageOptions;
import com.evtara.saptahik.utils.ThumbUrls;

import java.util.List;

import com.evtara.saptahik.utils.ImageTransitions;
import com.evtara.saptahik.models.ModelItem;
import com.evtara.saptahik.listeners.OnRelatedArticleClickListener;
import com.evtara.saptahik.listeners.OnRelatedShareListener;
import com.evtara.saptahik.models.RelatedArticleItem;

public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Featured row clicks use this to build and start the detail Intent; no new-task flag is
     * added, so it should be an Activity context.
     */
    Context context;
    /**
     * Holds RelatedArticleItem and ModelItem objects side by side. Any other class would be
     * treated as featured and fail the ModelItem cast in onBindViewHolder.
     */
    List<Object> items;
    /**
     * These are the two view type codes; onCreateViewHolder treats any code other than the
     * featured one as an article.
     */
    private static int viewTypeFeatured = 0;
    private static int viewTypeArticle = 1;
    private OnRelatedArticleClickListener containerClickListener;
    private OnRelatedShareListener shareClickListener;

    public HomeAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == viewTypeFeatured) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.featured_model_layout, parent, false);
            return new FeaturedViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.entertainment_item, parent, false);
            return new ArticleViewHolder(view);
        }
    }

    public void setContainerClickListener(OnRelatedArticleClickListener containerClickListener) {
        this.containerClickListener = containerClickListener;
    }

    public void setShareClickListener(OnRelatedShareListener shareClickListener) {
        this.shareClickListener = shareClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Articles get the article layout, every other item is a featured model
        if (items.get(position) instanceof RelatedArticleItem) {
            return viewTypeArticle;
        } else {
            return viewTypeFeatured;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof FeaturedViewHolder) {
            // Every featured item needs at least one entry in getFeaturedModels, because that
            // first entry supplies the image here and the share text below; an empty list throws.
            final ModelItem featuredModel = (ModelItem) items.get(position);
            final FeaturedViewHolder featuredHolder = (FeaturedViewHolder) holder;
            Glide.with(holder.itemView.getContext())
                    .load(featuredModel.getFeaturedModels().get(0).getImageUrl())
                    .transition(ImageTransitions.defaultTransition())
                    .apply(ImageOptions.getOptions(false))
                    .into(featuredHolder.ivFeaturedModel);
            featuredHolder.tvModelName.setText(featuredModel.getName());

            // Listeners are set on each bind and capture this item, so a recycled row always acts
            // on the item it currently shows.
            featuredHolder.ivFeaturedModel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ModelDetailActivity.class);
                    // The key "Featured Model" must match the key the receiving activity reads.
                    intent.putParcelableArrayListExtra("Featured Model", featuredModel.getFeaturedModels());
                    context.startActivity(intent);
                }
            });
            featuredHolder.tvShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // On each tap, reads the share text from the first featured model and passes
                    // it to AppUtils.shareText with the adapter's Context.
                    String message = featuredModel.getFeaturedModels().get(0).getShareText();
                    AppUtils.shareText(context, message);

                }
            });

        } else if (holder instanceof ArticleViewHolder) {
            final ArticleViewHolder articleHolder = (ArticleViewHolder) holder;
            RelatedArticleItem relatedArticle = (RelatedArticleItem) items.get(position);
            Glide.with(holder.itemView.getContext())
                    .load(ThumbUrls.buildThumbUrl(relatedArticle.getImageUrl(), 100, 0.6666667f, 20))
                    .transition(ImageTransitions.defaultTransition())
                    .apply(ImageOptions.defaultOptions()).into(articleHolder.ivBanner);

            // The divider shows only when author and date are both non-null and non-empty.
            if (relatedArticle.getAuthorName() != null && relatedArticle.getPublishedDate() != null &&
                    !relatedArticle.getAuthorName().isEmpty() && !relatedArticle.getPublishedDate().isEmpty()) {
                articleHolder.tvVerticalView.setVisibility(View.VISIBLE);
            } else {
                articleHolder.tvVerticalView.setVisibility(View.GONE);
            }
            // Shows only the first name of a comma list, so "Ann, Bo" becomes "Ann"; null clears
            // the field.
            articleHolder.tvAuthorName.setText(relatedArticle.getAuthorName() == null ? null : relatedArticle.getAuthorName().split(",")[0]);
            articleHolder.tvPublicDate.setText(AppUtils.fromHtml(relatedArticle.getPublishedDate()));
            articleHolder.tvTitle.setText(relatedArticle.getTitle());
            // Category is set from the item here, and this adapter never hides the category view.
            articleHolder.tvCategory.setText(relatedArticle.getCategory());

        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before setItems is called.
        return items == null ? 0 : items.size();
    }

    public List<Object> getItems() {
        return items;
    }

    /**
     * Keeps the list by reference and rebinds every row. The items must already match what
     * getItemViewType and onBindViewHolder expect.
     */
    public void setItems(List<Object> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Only binds its views; its click listeners are attached in onBindViewHolder instead.
     */
    public class FeaturedViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivFeaturedModel)
        ImageView ivFeaturedModel;
        @BindView(R.id.tvModelName)
        TextView tvModelName;
        @BindView(R.id.tvShare)
        TextView tvShare;

        public FeaturedViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Unlike the holders in the other adapters, this one takes no listener argument. It reads both
     * listener fields of the adapter at click time, so the setters may be called before or after
     * rows exist.
     */
    public class ArticleViewHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.tvVerticalView)
        TextView tvVerticalView;
        @BindView(R.id.tvShare)
        TextView tvShare;
        @BindView(R.id.container)
        View container;

        public ArticleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            tvShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps while the row has no adapter position, such as during removal, are
                    // ignored.
                    if (getAdapterPosition() != RecyclerView.NO_POSITION) {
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
                        if (containerClickListener != null) {
                            containerClickListener.onItemClick(getAdapterPosition());
                        }
                    }
                }
            });
        }
    }
}
