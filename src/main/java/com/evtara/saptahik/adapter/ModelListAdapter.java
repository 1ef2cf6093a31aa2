/*
 * Lists models as rows from the fragment_main_model layout, each showing a name, the first
 * featured model's picture and a blurred copy of that picture behind it. setItems swaps in the
 * list and rebinds. onBindViewHolder loads both images with Glide, or clears them for models
 * without featured models. Taps on a row's container reach the listener as adapter positions.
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
import com.bumptech.glide.request.RequestOptions;
import com.evtara.saptahik.R;
import com.evtara.saptahik.utils.ImageOptions;

import java.util.ArrayList;

import jp.wasabeef.glide.transformations.BlurTransformation;
import com.evtara.saptahik.utils.ImageTransitions;
import com.evtara.saptahik.models.ModelItem;
import com.evtara.saptahik.listeners.OnRelatedArticleClickListener;

public class ModelListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Kept by reference from setItems; null means no rows.
     */
    ArrayList<ModelItem> items;
    private OnRelatedArticleClickListener containerClickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_main_model, parent, false);
        // Each holder receives and keeps the listener, so setContainerClickListener has to be
        // called before rows are created.
        return new ModelViewHolder(view, containerClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ModelViewHolder modelViewHolder = (ModelViewHolder) holder;
        ModelItem modelItem = items.get(position);
        // Images are loaded only when the model has at least one featured model; the get(0)
        // calls below rely on this check.
        // Otherwise a reused row's images are cleared. The name is set either way.
        if (modelItem.getFeaturedModels() != null && !modelItem.getFeaturedModels().isEmpty()) {

            Glide.with(holder.itemView.getContext())
                    .load(modelItem.getFeaturedModels().get(0).getImageUrl())
                    .transition(ImageTransitions.defaultTransition())
                    .apply(ImageOptions.getOptions(false))
                    .into(modelViewHolder.ivMainModel);
            modelViewHolder.tvModelName.setText(modelItem.getName());

            // The same URL is loaded a second time into the background with BlurTransformation at
            // radius 25, as a separate request with its own transform.
            Glide.with(holder.itemView.getContext())
                    .load(modelItem.getFeaturedModels().get(0).getImageUrl())
                    .transition(ImageTransitions.defaultTransition())
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(25)))
                    .into(modelViewHolder.ivModelBg);
        } else {
            // Clearing cancels any pending load for the reused view and empties it, so a late
            // image from an earlier item cannot land in this row.
            Glide.with(holder.itemView.getContext()).clear(modelViewHolder.ivMainModel);
            Glide.with(holder.itemView.getContext()).clear(modelViewHolder.ivModelBg);
            modelViewHolder.tvModelName.setText(modelItem.getName());
        }
    }

    @Override
    public int getItemCount() {
        // A null list reads as zero rows.
        return items == null ? 0 : items.size();
    }

    public ArrayList<ModelItem> getItems() {
        return items;
    }

    /**
     * Rebinds all rows. The list is stored as given, so later changes to it need another notify
     * call.
     */
    public void setItems(ArrayList<ModelItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setContainerClickListener(OnRelatedArticleClickListener containerClickListener) {
        this.containerClickListener = containerClickListener;
    }

    /**
     * Holds the four views of one model row. Its click handler uses the listener captured in the
     * constructor, not the adapter's field.
     */
    public class ModelViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.container)
        View container;
        @BindView(R.id.ivMainModel)
        ImageView ivMainModel;
        @BindView(R.id.ivModelBg)
        ImageView ivModelBg;
        @BindView(R.id.tvModelName)
        TextView tvModelName;

        public ModelViewHolder(View itemView, final OnRelatedArticleClickListener containerClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks with no adapter position, as during removal animations, are ignored.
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
